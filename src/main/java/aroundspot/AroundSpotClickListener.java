/*
 * Maps a clicked row position back to the view model's node array and forwards the node's id, name
 * and coordinates as text. The item the adapter passes is ignored.
 */
package aroundspot;

import adapter.SpotAdapter;

import jp.co.norladex.elnolio.domain.repository.Coordinate;
import jp.co.norladex.elnolio.domain.repository.Node;
import jp.co.norladex.elnolio.ui.plan.input.ScheduleAroundSpotFragment;
import jp.co.norladex.elnolio.ui.plan.input.ScheduleInputActivity;

/**
 * A tap on a row of the around-spot list: the node at that position (the view model's nearbyNodes,
 * which the rows follow in order) is handed to ScheduleInputActivity as the chosen point.
 */
public final class AroundSpotClickListener implements SpotAdapter.OnSpotClickListener {
    public final ScheduleAroundSpotFragment fragment;

    public AroundSpotClickListener(ScheduleAroundSpotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSpotClick(int position, Object item) {
        Node[] nodes = fragment.getViewModel().nearbyNodes;
        // A null array or an out-of-range position is ignored rather than throwing.
        if (nodes == null || position < 0 || position >= nodes.length) {
            return;
        }
        Node node = nodes[position];
        Coordinate coord = node.getCoord();
        String name = node.getName();
        // A node without a name or position cannot be a route point.
        if (coord == null || name == null || !(fragment.requireActivity() instanceof ScheduleInputActivity)) {
            return;
        }
        ((ScheduleInputActivity) fragment.requireActivity()).onSpotSelected(
                node.getId(), name, String.valueOf(coord.getLat()), String.valueOf(coord.getLon()));
    }
}
