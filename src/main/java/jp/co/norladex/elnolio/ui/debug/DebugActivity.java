/*
 * Shows the debug bottom sheet as soon as this activity is created, with a callback built from
 * this activity attached before the sheet is shown.
 */
package jp.co.norladex.elnolio.ui.debug;

import app.db.ProviderLambda;

import dialogs.DebugBottomSheetFragment;

import android.os.Bundle;

import h.h_2;

public final class DebugActivity extends h_2 {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DebugBottomSheetFragment fragment = new DebugBottomSheetFragment();
        fragment.callback = new ProviderLambda(this, 7);
        fragment.show(q(), "DEBUG_BOTTOM_SHEET_DIALOG");
    }
}
