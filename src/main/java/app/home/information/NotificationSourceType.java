/*
 * Each entry carries the string resource of its tab title, fixed when the entry is built. FANSHIP
 * is declared first, so its ordinal is 0 and INFORMATION's is 1.
 */
package app.home.information;

import jp.co.norladex.elnolio.R;

/**
 * Where a notification tab's rows come from (the tab's "source_name" argument): FANSHIP, the
 * Popinfo push messages kept on the device, or INFORMATION, the region's notices from the server.
 */
public enum NotificationSourceType {
    FANSHIP(R.string.notification_tab_fanship),
    INFORMATION(R.string.notification_tab_information);

    /** The tab's title (NotificationTabFragment's tab strip). */
    public final int titleRes;

    NotificationSourceType(int titleRes) {
        this.titleRes = titleRes;
    }
}
