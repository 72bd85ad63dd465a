/*
 * Builds a confirmation dialog that cannot be cancelled, is 90% of the screen wide, and has a
 * title, an optional icon and up to two buttons. The constructor's bit mask decides which
 * arguments are kept. onCreateDialog then falls back to a string resource when the title is null,
 * shows the icon only when iconRes is set, and hides any button whose text is null or empty. Both
 * buttons use ConfirmButtonListener, which runs the matching action if there is one and then
 * dismisses. The binding lives from onCreateDialog until onDestroyView.
 */
package app.picker;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.PanelBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogFragment extends DialogFragment {
    public PanelBinding binding;
    public final Function0 negativeAction;
    public final String negativeText;
    public final Function0 positiveAction;
    public final String positiveText;
    public final String title;
    /**
     * Null means the icon view is left with the visibility it was inflated with.
     */
    public final Integer iconRes;

    public ConfirmDialogFragment() {
        // Mask 1023 has all ten low bits set, including 1, 2, 16, 128, 256 and 512. Every field is
        // therefore null: the dialog shows the fallback title, no icon, and both buttons hidden.
        this(null, null, null, null, null, 1023);
    }

    public ConfirmDialogFragment(String str, String str2, String str3, Function0 authCallback, Function0 authCallback2, int i) {
        // Default icon resource, kept unless bit 512 is set.
        Integer num = 2131231124;
        // Each set bit in i leaves the matching argument at its default, null
        this.title = (i & 1) != 0 ? null : str;
        this.positiveText = (i & 2) != 0 ? null : str2;
        // Bits 4, 8, 32 and 64 affect no field. For example, mask 3 nulls only title and
        // positiveText, and mask 0 keeps every argument plus the default icon.
        this.negativeText = (i & 16) != 0 ? null : str3;
        this.positiveAction = (i & 128) != 0 ? null : authCallback;
        this.negativeAction = (i & 256) != 0 ? null : authCallback2;
        this.iconRes = (i & 512) != 0 ? null : num;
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
            // For a screen 1080 px wide this gives 972 px; the cast truncates any fraction, and
            // the height wraps the content.
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.9), -2);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        boolean z;
        Dialog dialog = new Dialog(requireContext());
        View inflate = LayoutInflater.from(getContext()).inflate(2131558501, null, false);
        // i follows the ID being looked up so the exception can name the missing view.
        int i = 2131362766;
        View titleView = ViewBindings.findChildViewById(inflate, 2131362766);
        if (titleView != null) {
            i = 2131362906;
            View negativeButton = ViewBindings.findChildViewById(inflate, 2131362906);
            if (negativeButton != null) {
                i = 2131363075;
                View iconView = ViewBindings.findChildViewById(inflate, 2131363075);
                if (iconView != null) {
                    i = 2131363078;
                    View positiveButton = ViewBindings.findChildViewById(inflate, 2131363078);
                    if (positiveButton != null) {
                        this.binding = new PanelBinding((LinearLayout) inflate, (TextView) titleView, (Button) negativeButton, (ImageView) iconView, (Object) (Button) positiveButton, 5);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            // Requested before setContentView as the window requires; if the
                            // window is null, all three settings are skipped.
                            window.requestFeature(1);
                            window.setFlags(1024, 256);
                            // Color 0 is fully transparent, so only the inflated layout's own
                            // background is drawn.
                            window.setBackgroundDrawable(new ColorDrawable(0));
                        }
                        PanelBinding panelBinding = this.binding;
                        Intrinsics.checkNotNull(panelBinding);
                        dialog.setContentView((LinearLayout) panelBinding.root);
                        PanelBinding panelBinding2 = this.binding;
                        Intrinsics.checkNotNull(panelBinding2);
                        TextView textView = (TextView) panelBinding2.first;
                        String str = this.title;
                        // Only null falls back to the resource; an empty title is shown as empty.
                        if (str == null) {
                            str = getString(2132017917);
                        }
                        textView.setText(str);
                        PanelBinding panelBinding3 = this.binding;
                        Intrinsics.checkNotNull(panelBinding3);
                        ImageView imageView = (ImageView) panelBinding3.third;
                        Integer num = this.iconRes;
                        // Only switches the icon on. With iconRes null, the view keeps its
                        // inflated visibility.
                        if (num != null) {
                            imageView.setVisibility(0);
                            imageView.setImageResource(num.intValue());
                        }
                        PanelBinding panelBinding4 = this.binding;
                        Intrinsics.checkNotNull(panelBinding4);
                        Button button = (Button) panelBinding4.extra;
                        String str2 = this.positiveText;
                        // Null or "" gives GONE (8), so the button takes no space; any non-empty
                        // text such as "OK" gives VISIBLE (0).
                        if (str2 == null || str2.length() == 0) {
                            z = false;
                        } else {
                            z = true;
                        }
                        button.setVisibility(z ? 0 : 8);
                        button.setText(str2);
                        button.setOnClickListener(new ConfirmButtonListener(this, 0));
                        PanelBinding panelBinding5 = this.binding;
                        Intrinsics.checkNotNull(panelBinding5);
                        Button button2 = (Button) panelBinding5.second;
                        String str3 = this.negativeText;
                        // Same rule for the negative button: hidden when its text is null or
                        // empty.
                        button2.setVisibility(!(str3 == null || str3.length() == 0) ? 0 : 8);
                        button2.setText(str3);
                        button2.setOnClickListener(new ConfirmButtonListener(this, 1));
                        // Back presses and outside touches do not close the dialog, so a button
                        // click is the only way this code dismisses it.
                        setCancelable(false);
                        return dialog;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
