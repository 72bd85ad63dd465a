/*
 * Checks that a tapped spot row still matches the search view model's spots and can serve as a
 * route point, then passes the tap's position to the fragment's query listener.
 */
package schedule;

import adapter.SpotAdapter;

import jp.co.norladex.elnolio.domain.repository.RouteSpot;
import jp.co.norladex.elnolio.ui.plan.input.ScheduleSearchInputFragment;

/**
 * A tap on a row of the spot search result: the fragment's ScheduleSearchQueryListener takes it
 * (onItemClick: the view model's spot at that position goes to ScheduleInputActivity as the chosen
 * point and into the route input history).
 */
public final class SearchSpotClickListener implements SpotAdapter.OnSpotClickListener {
    public final ScheduleSearchInputFragment fragment;

    public SearchSpotClickListener(ScheduleSearchInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSpotClick(int position, Object item) {
        // The identity check below compares against this array. A tap from a list that has since
        // been replaced is dropped instead of forwarding another spot's position: the index may
        // now be past the end, or another object may sit at it.
        RouteSpot[] spots = fragment.getSearchViewModel().spots;
        // A spot without a name or position cannot be a route point.
        if (!(item instanceof RouteSpot) || position >= spots.length || spots[position] != item
                || ((RouteSpot) item).getName() == null || ((RouteSpot) item).getCoord() == null) {
            return;
        }
        // requireView throws when the fragment has no view, so this call needs the fragment's view
        // to exist at tap time.
        fragment.queryListener.onItemClick(fragment.requireView(), position);
    }
}
