/*
 * An immutable value holding a row's service, icon and link, with getters under the names the
 * adapter reads.
 */
package app.reservation.share;

import app.web.bridge.RegionInfo;

/**
 * One row of a reservation link list: which service it is, its icon and the link it opens
 * (blank when the row leads to another screen instead).
 */
public final class ReservationItem {
    public final RegionInfo type;
    /**
     * Boxed, so it can hold null where an int cannot.
     */
    public final Integer iconRes;
    public final String url;

    public ReservationItem(RegionInfo type, Integer iconRes, String url) {
        this.type = type;
        this.iconRes = iconRes;
        this.url = url;
    }

    /** The service of this row (read as item.service by the adapter). */
    public RegionInfo getService() {
        return type;
    }

    /** The link of this row (read as item.link by the adapter). */
    public String getLink() {
        return url;
    }
}
