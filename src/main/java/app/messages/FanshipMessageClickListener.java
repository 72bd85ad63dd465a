/*
 * Routes a click on a message view by its URL. A URL that parses to a FavoriteTab saves the tab
 * index in the elnolioData preferences, starts MainActivity and closes the message view. Any other
 * URL goes to PopinfoUiUtils.openUrl together with the message id.
 */
package app.messages;

import util.ArgsUtils;

import app.web.bridge.FavoriteTab;
import app.web.bridge.PrefKey;
import app.web.bridge.ElnolioUiUtils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.ui.home.fanship.FanshipMessageView;
import jp.quavalor.popinfo.sdk.PopinfoUiUtils;
import jp.quavalor.popinfo.sdk.exception.InvalidArgumentException;

public final class FanshipMessageClickListener implements View.OnClickListener {
    public final FanshipMessageView view;
    public final String url;
    public final long messageId;

    public FanshipMessageClickListener(FanshipMessageView fanshipMessageView, String url, long messageId) {
        this.view = fanshipMessageView;
        this.url = url;
        this.messageId = messageId;
    }

    @Override
    public final void onClick(View clicked) {
        // The null-to-empty swap only feeds the parse; the openUrl call below passes the field as
        // stored.
        String url = this.url;
        if (url == null) {
            url = "";
        }
        app.web.bridge.TabTarget bootNextTab = ElnolioUiUtils.parseFavoriteTab(url);
        if (bootNextTab instanceof FavoriteTab) {
            FavoriteTab tab = (FavoriteTab) bootNextTab;
            SharedPreferences.Editor editor = ArgsUtils.editPreferences(this.view.getApplicationContext(), "elnolioData", 0);
            // The key is the enum constant's name. apply() updates the in-memory preferences at
            // once and writes them to disk in the background.
            editor.putInt(PrefKey.BOOT_FANSHIP_FAVORITE_TAB.name(), tab.tabIndex);
            editor.apply();
            Intent mainIntent = new Intent(this.view, MainActivity.class);
            mainIntent.setFlags(268468224);
            this.view.startActivity(mainIntent);
            this.view.finish();
        } else {
            // If openUrl throws InvalidArgumentException, the click has no effect.
            try {
                PopinfoUiUtils.openUrl(this.view, this.url, messageId);
            } catch (InvalidArgumentException e) {
            }
        }
    }
}
