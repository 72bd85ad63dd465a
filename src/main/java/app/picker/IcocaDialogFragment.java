/*
 * Shows an untitled, full-width dialog whose text comes from a format string filled with icocaIdi,
 * split into single characters, and a label chosen by isSecond. The button click goes to
 * ClickHandler with index 1. No binding is kept: views are looked up on the dialog after its
 * content is set.
 */
package app.picker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import api.request.ClickHandler;

import kotlin.jvm.internal.Intrinsics;

import app.login.ConstantLambda;

import java.util.ArrayList;

public final class IcocaDialogFragment extends DialogFragment {
    public final ConstantLambda emptyCallbacks;
    public final String icocaIdi;
    public final boolean isSecond;

    /**
     * icocaIdi must be non-null or the parameter check throws.
     */
    public IcocaDialogFragment(String str, boolean z) {
        ConstantLambda instance = ConstantLambda.INSTANCE;
        Intrinsics.checkNotNullParameter(str, "icocaIdi");
        this.icocaIdi = str;
        this.isSecond = z;
        this.emptyCallbacks = instance;
    }

    @Override
    public final void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setLayout(-1, -2);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(1);
        dialog.setContentView(2131558503);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(17170445);
        }
        // findViewById only finds these views because setContentView ran above.
        TextView textView = (TextView) dialog.findViewById(2131363521);
        Button button = (Button) dialog.findViewById(2131362016);
        String label = isSecond ? getString(2132017445) : getString(2132017444);
        Intrinsics.checkNotNull(label);
        String str = this.icocaIdi;
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Split the ID into single characters joined by zero-width spaces so it can wrap anywhere
        int length = str.length();
        // length % 1 is always 0, so the capacity is exactly length; for "AB12" that is 4.
        ArrayList arrayList = new ArrayList((length % 1 == 0 ? 0 : 1) + length);
        int i = 0;
        // Each pass copies one char, so "AB12" yields "A", "B", "1", "2", and an empty ID yields
        // an empty list.
        while (i >= 0 && i < length) {
            int i2 = i + 1;
            if (i2 < 0 || i2 > length) {
                i2 = length;
            }
            CharSequence subSequence = str.subSequence(i, i2);
            Intrinsics.checkNotNullParameter(subSequence, "it");
            arrayList.add(subSequence.toString());
            i = i2;
        }
        // The format string takes two arguments in this order: the processed ID, then the label.
        textView.setText(getResources().getString(2132017446, new Object[]{k6.j_2.x0(arrayList, "\u200b", null, null, null, 62), label}));
        button.setOnClickListener(new ClickHandler(this, 1));
        return dialog;
    }
}
