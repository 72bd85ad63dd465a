/*
 * Shows a confirmation dialog for a phone number and places the call with an ACTION_CALL intent.
 * The Call button (PermissionClickListener kind 0) checks CALL_PHONE first: if the permission is
 * missing, it requests it under requestCode and onRequestPermissionsResult calls callPhone once it
 * is granted; if it is present, callPhone runs at once. phoneNumber must be set before the dialog
 * is created, because onCreateDialog copies it into the text view only once. The binding exists
 * from onCreateDialog until onDestroyView clears it.
 */
package app.picker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.ui.binding.PanelBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CallConfirmDialogFragment extends androidx.fragment.app.DialogFragment {
    public PanelBinding binding;
    /**
     * Read by onCreateDialog for display and by callPhone for the tel: URI, so a later change
     * reaches the dialled number but not the shown text.
     */
    public String phoneNumber;
    /**
     * Tags this fragment's CALL_PHONE request so that onRequestPermissionsResult can ignore
     * results that belong to other requests.
     */
    public final int requestCode;

    public CallConfirmDialogFragment() {
        this.requestCode = 1001;
        this.phoneNumber = "";
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        if (code != this.requestCode) {
            return;
        }
        // An interrupted permission request delivers no results
        if (grantResults.length > 0 && Integer.valueOf(grantResults[0]).equals(0)) {
            // Only the first result is read because the request asks for the single CALL_PHONE
            // permission; 0 is PERMISSION_GRANTED, and on a denial the dialog stays open.
            callPhone();
        }
    }

    @Override
    public final void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // Width is 90% of the screen and height is WRAP_CONTENT (-2); on a 1080 px wide
            // display the width is (int)(1080 * 0.9) = 972 px.
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.9d), -2);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(requireContext());
        PanelBinding inflate = PanelBinding.inflate(LayoutInflater.from(getContext()));
        this.binding = inflate;
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        // FEATURE_NO_TITLE must be requested before setContentView below, or the window throws.
        window.requestFeature(1);
        Window window2 = dialog.getWindow();
        Intrinsics.checkNotNull(window2);
        window2.setFlags(1024, 256);
        PanelBinding panelBinding = this.binding;
        Intrinsics.checkNotNull(panelBinding);
        dialog.setContentView((ConstraintLayout) panelBinding.root);
        Window window3 = dialog.getWindow();
        Intrinsics.checkNotNull(window3);
        // A transparent background lets only the panel layout's own drawing show around the
        // content.
        window3.setBackgroundDrawable(new ColorDrawable(0));
        PanelBinding panelBinding2 = this.binding;
        Intrinsics.checkNotNull(panelBinding2);
        TextView textView = (TextView) panelBinding2.first;
        PanelBinding panelBinding3 = this.binding;
        Intrinsics.checkNotNull(panelBinding3);
        Button button = (Button) panelBinding3.extra;
        PanelBinding panelBinding4 = this.binding;
        Intrinsics.checkNotNull(panelBinding4);
        Button button2 = (Button) panelBinding4.second;
        textView.setText(this.phoneNumber);
        button.setText(getString(R.string.commonCall));
        // Kind 0 runs the permission-checked call; kind 1, on the Cancel button, only dismisses.
        button.setOnClickListener(new PermissionClickListener(this, 0));
        button2.setText(getString(R.string.commonCancel));
        button2.setOnClickListener(new PermissionClickListener(this, 1));
        return dialog;
    }

    public final void callPhone() {
        PackageManager packageManager;
        Intent intent = new Intent("android.intent.action.CALL");
        intent.setData(Uri.parse("tel:" + this.phoneNumber));
        Context context = getActivity();
        if (context != null) {
            packageManager = context.getPackageManager();
        } else {
            packageManager = null;
        }
        // Throws NullPointerException when the fragment is detached, because getActivity then
        // returns null.
        Intrinsics.checkNotNull(packageManager);
        // Starts the call only if some activity handles ACTION_CALL, and dismisses the dialog in
        // either case.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent);
        }
        dismiss();
    }
}
