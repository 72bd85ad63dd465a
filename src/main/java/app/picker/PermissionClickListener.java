/*
 * Click listener for CallConfirmDialogFragment's buttons. Kind 0 places the call, first asking for
 * CALL_PHONE if it is not granted; any other kind dismisses the dialog.
 */
package app.picker;

import android.view.View;

public final class PermissionClickListener implements View.OnClickListener {
    public final int kind;
    public final CallConfirmDialogFragment fragment;

    public PermissionClickListener(CallConfirmDialogFragment callConfirmDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = callConfirmDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CallConfirmDialogFragment callConfirmDialogFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Any result other than PERMISSION_GRANTED (0) starts the request; the answer
                // arrives in the fragment's onRequestPermissionsResult under its requestCode, not
                // here.
                if (androidx.core.content.ContextCompat.checkSelfPermission(callConfirmDialogFragment.requireContext(), "android.permission.CALL_PHONE") != 0) {
                    callConfirmDialogFragment.requestPermissions(new String[]{"android.permission.CALL_PHONE"}, callConfirmDialogFragment.requestCode);
                } else {
                    callConfirmDialogFragment.callPhone();
                }
                return;
            default:
                callConfirmDialogFragment.dismiss();
                return;
        }
    }
}
