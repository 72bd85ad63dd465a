/*
 * Turns a push link into at most one stored preference: a favorite tab index, or, when the link
 * parses to FavoriteNone, the message id.
 */
package jp.co.norladex.elnolio.domain.utils.fanship;

import app.web.bridge.FavoriteNone;
import app.web.bridge.FavoriteTab;
import app.web.bridge.PrefKey;
import app.web.bridge.PreferenceStore;
import app.web.bridge.ElnolioUiUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MyPopinfoCallbackKt {
    public static final void applyPushPayload(PreferenceStore pref, long messageId, String linkUrl) {
        Intrinsics.checkNotNullParameter(pref, "pref");
        // A null link is parsed as the empty string.
        app.web.bridge.TabTarget parsed = ElnolioUiUtils.parseFavoriteTab(linkUrl == null ? "" : linkUrl);
        if (parsed instanceof FavoriteTab) {
            // Each call writes at most one of the two keys; a parse result other than FavoriteTab
            // or FavoriteNone writes nothing.
            pref.putInt(PrefKey.BOOT_FANSHIP_FAVORITE_TAB, ((FavoriteTab) parsed).tabIndex);
        } else if (parsed.equals(FavoriteNone.INSTANCE)) {
            pref.putLong(PrefKey.BOOT_FANSHIP_MESSAGE_ID, messageId);
        }
    }
}
