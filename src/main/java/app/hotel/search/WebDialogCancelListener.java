/*
 * Dialog cancel listener whose onCancel only reads TabiwaWebFragment.STATE_DEFAULT into a local
 * variable and returns.
 */
package app.hotel.search;

import android.content.DialogInterface;

import jp.co.norladex.elnolio.ui.home.tabiwahome.TabiwaWebFragment;

public final class WebDialogCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int state = TabiwaWebFragment.STATE_DEFAULT;
    }
}
