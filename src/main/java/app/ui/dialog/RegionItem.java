/*
 * A row model that pairs a region with a mutable flag saying whether the row is the selected one.
 */
package app.ui.dialog;

import jp.co.norladex.elnolio.domain.repository.entity.Region;

/**
 * One row of the region list in the region selection sheet: the region and whether it is the
 * selected one (the list's click handler moves the selection).
 */
public final class RegionItem {
    public final Region region;
    /**
     * Mutable so a click can move the selection between rows without rebuilding the items.
     */
    public boolean selected;

    public RegionItem(Region region, boolean selected) {
        this.region = region;
        this.selected = selected;
    }
}
