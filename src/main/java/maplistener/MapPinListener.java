/*
 * Plain holder of the two final references a spot-row click needs. The pin is fixed at
 * construction, so every row refers to the pin the list was built for.
 */
package maplistener;

import jp.co.norladex.elnolio.ui.map.MapFragment;
import jp.co.norladex.elnolio.ui.map.MapPinInfo;

/**
 * The click target of a map pin's spot list (MultiTypeListAdapter kind 2, held in its extra):
 * the map screen and the pin whose spots the rows show. ItemClickListener kind 1 selects the
 * tapped row's spot through MapFragment.selectSpot.
 */
public final class MapPinListener {
    public final MapFragment fragment;
    public final MapPinInfo pinInfo;

    public MapPinListener(MapFragment fragment, MapPinInfo pinInfo) {
        this.fragment = fragment;
        this.pinInfo = pinInfo;
    }
}
