package jp.co.norladex.elnolio.ui.debug;

import app.db.ProviderLambda;

import dialogs.DebugBottomSheetFragment;

import android.os.Bundle;

import base.BaseActivity;

public final class DebugActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DebugBottomSheetFragment fragment = new DebugBottomSheetFragment();
        fragment.callback = new ProviderLambda(this, 7);
        fragment.y0(q(), "DEBUG_BOTTOM_SHEET_DIALOG");
    }
}
