/*
 * Shows an untitled, full-width dialog with the icocaIdi string, a message and two buttons. The
 * confirm button runs onConfirm and the cancel button runs onCancel, and ChoiceDialogListener
 * dismisses the dialog after either one. isSecondChoice picks the message string and the confirm
 * button label. The binding exists only between onCreateDialog and onDestroyView, so reading it
 * outside that window fails the non-null checks.
 */
package app.picker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.PanelBinding;

import kotlin.jvm.internal.Intrinsics;

import app.login.IcocaFragmentLambda;

public final class ChoiceDialogFragment extends DialogFragment {
    /**
     * Set in onCreateDialog and cleared in onDestroyView, so it is null before the dialog is built
     * and after its view is gone.
     */
    public PanelBinding binding;
    public final IcocaFragmentLambda onCancel;
    public final IcocaFragmentLambda onConfirm;
    /**
     * True selects resources 2132017448 and 2132017443 for the message and confirm label; false
     * selects 2132017447 and 2132017793.
     */
    public final boolean isSecondChoice;
    public final String icocaIdi;

    /**
     * icocaIdi must be non-null or the parameter check throws; both callbacks are stored without
     * any check and are invoked unconditionally on click.
     */
    public ChoiceDialogFragment(String str, boolean z, IcocaFragmentLambda icocaFragmentLambda, IcocaFragmentLambda icocaFragmentLambda2) {
        Intrinsics.checkNotNullParameter(str, "icocaIdi");
        this.icocaIdi = str;
        this.isSecondChoice = z;
        this.onConfirm = icocaFragmentLambda;
        this.onCancel = icocaFragmentLambda2;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the fragment holds no views once they are destroyed.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // The window exists here, after onCreateDialog: -1 (MATCH_PARENT) spans the full width
            // and -2 (WRAP_CONTENT) fits the height to the content.
            window.setLayout(-1, -2);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(requireContext());
        View inflate = LayoutInflater.from(getContext()).inflate(2131558467, (ViewGroup) null, false);
        // i always holds the ID currently being looked up, so the exception at the end names the
        // first view that is missing.
        int i = 2131362015;
        View idView = ViewBindings.findChildViewById(inflate, 2131362015);
        if (idView != null) {
            i = 2131362020;
            View cancelButton = ViewBindings.findChildViewById(inflate, 2131362020);
            if (cancelButton != null) {
                i = 2131363510;
                View confirmButton = ViewBindings.findChildViewById(inflate, 2131363510);
                if (confirmButton != null) {
                    i = 2131363511;
                    View titleView = ViewBindings.findChildViewById(inflate, 2131363511);
                    if (titleView != null) {
                        this.binding = new PanelBinding((ViewGroup) (LinearLayout) inflate, (Button) idView, (Button) cancelButton, (TextView) confirmButton, (Object) (TextView) titleView, 2);
                        // The no-title feature must be requested before setContentView on the next
                        // lines, otherwise the window rejects it.
                        dialog.requestWindowFeature(1);
                        PanelBinding panelBinding = this.binding;
                        Intrinsics.checkNotNull(panelBinding);
                        dialog.setContentView((LinearLayout) panelBinding.root);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawableResource(17170445);
                        }
                        PanelBinding panelBinding2 = this.binding;
                        Intrinsics.checkNotNull(panelBinding2);
                        TextView textView = (TextView) panelBinding2.extra;
                        PanelBinding panelBinding3 = this.binding;
                        Intrinsics.checkNotNull(panelBinding3);
                        // This view shows the raw icocaIdi string; the view read just above gets
                        // the message text.
                        TextView textView2 = (TextView) panelBinding3.first;
                        PanelBinding panelBinding4 = this.binding;
                        Intrinsics.checkNotNull(panelBinding4);
                        Button button = (Button) panelBinding4.third;
                        PanelBinding panelBinding5 = this.binding;
                        Intrinsics.checkNotNull(panelBinding5);
                        Button button2 = (Button) panelBinding5.second;
                        boolean z = this.isSecondChoice;
                        textView.setText(getString(z ? 2132017448 : 2132017447));
                        textView2.setText(this.icocaIdi);
                        button.setText(z ? 2132017443 : 2132017793);
                        // Index 0 runs onConfirm and index 1 runs onCancel, and each is followed
                        // by dismiss.
                        button.setOnClickListener(new ChoiceDialogListener(this, 0));
                        button2.setOnClickListener(new ChoiceDialogListener(this, 1));
                        return dialog;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
