package schedule;

import adapter.SpotAdapter;

import jp.co.norladex.elnolio.domain.repository.Coordinate;
import jp.co.norladex.elnolio.domain.repository.RouteSpot;
import jp.co.norladex.elnolio.ui.plan.input.ScheduleInputActivity;
import jp.co.norladex.elnolio.ui.plan.input.ScheduleSearchInputFragment;

/**
 * A tap on a row of the spot search result: that RouteSpot is handed to ScheduleInputActivity as
 * the chosen point (its code as the spot id).
 */
public final class SearchSpotClickListener implements SpotAdapter.OnSpotClickListener {
    public final ScheduleSearchInputFragment fragment;

    public SearchSpotClickListener(ScheduleSearchInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSpotClick(int position, Object item) {
        if (!(item instanceof RouteSpot)) {
            return;
        }
        RouteSpot spot = (RouteSpot) item;
        Coordinate coord = spot.getCoord();
        String name = spot.getName();
        // A spot without a name or position cannot be a route point.
        if (coord == null || name == null || !(fragment.requireActivity() instanceof ScheduleInputActivity)) {
            return;
        }
        ((ScheduleInputActivity) fragment.requireActivity()).onSpotSelected(
                spot.getCode(), name, String.valueOf(coord.getLat()), String.valueOf(coord.getLon()));
    }
}
