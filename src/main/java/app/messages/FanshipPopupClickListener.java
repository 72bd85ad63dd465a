/*
 * Handles a click on a message popup. When the shared config is enabled, the message opens at once
 * in the SDK message view. Otherwise the message id is saved under BOOT_FANSHIP_MESSAGE_ID in the
 * elnolioData preferences, LaunchActivity is started and the popup closes.
 */
package app.messages;

import util.ArgsUtils;

import app.web.bridge.PrefKey;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import jp.co.norladex.elnolio.ui.home.fanship.FanshipPopup;
import jp.co.norladex.elnolio.ui.launch.LaunchActivity;
import jp.quavalor.popinfo.sdk.PopinfoUiUtils;

public final class FanshipPopupClickListener implements View.OnClickListener {
    public final FanshipPopup popup;
    public final long messageId;

    public FanshipPopupClickListener(FanshipPopup fanshipPopup, long messageId) {
        this.popup = fanshipPopup;
        this.messageId = messageId;
    }

    @Override
    public final void onClick(View view) {
        int popupId = FanshipPopup.defaultState;
        // The flag is read afresh through ConfigHolder.lock on each click.
        if (ConfigHolder.lock.getInstance().enabled) {
            PopinfoUiUtils.showMessageView(popup, messageId);
        } else {
            SharedPreferences.Editor editor = ArgsUtils.editPreferences(popup.getApplicationContext(), "elnolioData", 0);
            editor.putLong(PrefKey.BOOT_FANSHIP_MESSAGE_ID.name(), messageId);
            editor.apply();
            popup.startActivity(new Intent(popup, LaunchActivity.class));
            popup.finish();
        }
    }
}
