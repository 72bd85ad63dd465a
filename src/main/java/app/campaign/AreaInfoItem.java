/*
 * Enumerates the two area-tab filters, each tied to its button, label and icon.
 */
package app.campaign;

import jp.co.norladex.elnolio.R;

/**
 * The area filter of the area tab. all shows every area of the selected prefecture; back marks the
 * state restored on returning to the tab, which keeps the header icon as it is. Each value has a
 * button in the area tab's view (buttonId) that selects it; id is the area id the list is
 * filtered by (null for both); label is the filter's name sent with the analytics events.
 */
public enum AreaInfoItem {
    all(null, "すべて", R.id.area_filter_all),
    back(null, "戻る", R.id.area_filter_back);

    public final String id;
    public final String label;
    /** The same name, as the ticket list events send it. */
    public final String screenName;
    public final int buttonId;
    public final int iconRes;

    AreaInfoItem(String id, String label, int buttonId) {
        this.id = id;
        this.label = label;
        // screenName is the label itself, so the two fields always hold the same text.
        this.screenName = label;
        this.buttonId = buttonId;
        // Every value gets the same prefecture icon, so switching filters never changes the icon
        // this field supplies.
        this.iconRes = R.drawable.ic_area_tab_prefecture;
    }
}
