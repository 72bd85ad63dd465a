// Stand-in for jp.quavalor.popinfo.sdk.baseui.PopinfoBasePopup of the popinfo push SDK: the base of
// the popup shown for an arriving message; it reads id, text and icon from the intent.
package jp.quavalor.popinfo.sdk.baseui;

import android.app.Activity;
import android.os.Bundle;

public abstract class PopinfoBasePopup extends Activity {

    public static final String EXTRA_ID = "jp.quavalor.popinfo.sdk.POPUP_ID";
    public static final String EXTRA_MESSAGE = "jp.quavalor.popinfo.sdk.POPUP_MESSAGE";
    public static final String EXTRA_ICON = "jp.quavalor.popinfo.sdk.POPUP_ICON";

    public abstract void onInitialized(long id, String message, String icon);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String message = getIntent().getStringExtra(EXTRA_MESSAGE);
        String icon = getIntent().getStringExtra(EXTRA_ICON);
        onInitialized(getIntent().getLongExtra(EXTRA_ID, -1L), message == null ? "" : message, icon == null ? "" : icon);
    }
}
