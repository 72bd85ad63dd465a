/*
 * Shows a message dialog with one button that the user cannot cancel. onCreateDialog inflates the
 * layout, looks up the button and text by ID into a FooterBinding, fills them with the
 * constructor's message and label, and attaches a ClickHandler to the button. The binding exists
 * from onCreateDialog until onDestroyView clears it, and onStart sizes the window to 90% of the
 * screen width with wrap-content height.
 */
package app.picker;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import api.request.ClickHandler;
import app.ui.binding.FooterBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MessageDialogFragment extends androidx.fragment.app.DialogFragment {
    public FooterBinding binding;
    public final String message;
    public final String buttonText;

    /**
     * The first argument becomes the message text and the second the button label; both are shown
     * as given.
     */
    public MessageDialogFragment(String str, String str2) {
        this.message = str;
        this.buttonText = str2;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.9d), -2);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(requireContext());
        View view = LayoutInflater.from(getContext()).inflate(2131558472, null, false);
        // Holds the ID of the lookup in progress, so the exception at the end names the view that
        // was not found.
        int missingId = 2131362089;
        Button buttonView = (Button) ViewBindings.findChildViewById(view, 2131362089);
        if (buttonView != null) {
            missingId = 2131362767;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362767);
            if (textView != null) {
                this.binding = new FooterBinding((ConstraintLayout) view, buttonView, textView, 2);
                Window window = dialog.getWindow();
                // The no-title, flag and transparent-background setup is skipped if the dialog has
                // no window; requestFeature must still come before setContentView below.
                if (window != null) {
                    window.requestFeature(1);
                    window.setFlags(1024, 256);
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                FooterBinding footerBinding = this.binding;
                Intrinsics.checkNotNull(footerBinding);
                dialog.setContentView((ConstraintLayout) footerBinding.root);
                FooterBinding footerBinding2 = this.binding;
                Intrinsics.checkNotNull(footerBinding2);
                ((TextView) footerBinding2.secondaryView).setText(this.message);
                FooterBinding footerBinding3 = this.binding;
                Intrinsics.checkNotNull(footerBinding3);
                Button button = (Button) footerBinding3.primaryView;
                button.setText(this.buttonText);
                // The button's action is the ClickHandler with kind 4, bound to this fragment.
                button.setOnClickListener(new ClickHandler(this, 4));
                // Back presses and touches outside the dialog do not close it, so it closes only
                // when code dismisses it.
                setCancelable(false);
                return dialog;
            }
        }
        // Reached when either lookup returns null; the message carries the resource name of the
        // missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
