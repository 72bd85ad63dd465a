/*
 * A lazy initializer that builds the region screen's view model.
 */
package app.ui.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The initializer of RegionSelectionFragment's lazy view model: a new RegionViewModel. */
public final class RegionViewModelProvider extends Lambda<RegionViewModel> implements Function0<RegionViewModel> {
    /**
     * One shared stateless instance; each invoke still returns a new model.
     */
    public static final RegionViewModelProvider INSTANCE = new RegionViewModelProvider();

    private RegionViewModelProvider() {
        super(0);
    }

    @Override
    public RegionViewModel invoke() {
        // Returns a fresh instance on every call; the lazy delegate calls this once and keeps the
        // result.
        return new RegionViewModel();
    }
}
