/*
 * Fixes, for each point, its title string, its result code and its search hint through the
 * constructor.
 */
package jp.co.norladex.elnolio.ui.plan.input;

import jp.co.norladex.elnolio.R;

/**
 * Which point of a route the route input screens fill in: the start (from), the goal (to) or a
 * stop on the way (via), with the texts the input screens show for it. The order matters:
 * ScheduleInputLaunchFragment routes by ordinal (0 and 1 to the registered-point screen, 2 to the
 * search input).
 */
public enum PointType {
    /**
     * Codes rise by ten in declaration order; moving a constant changes its ordinal, and so its
     * routing, but not its code.
     */
    from(R.string.route_point_from_title, 90, R.string.route_point_from_hint),
    to(R.string.route_point_to_title, 100, R.string.route_point_to_hint),
    via(R.string.route_point_via_title, 110, R.string.route_point_via_hint);

    /**
     * String resource for the title that the input screens show for this point.
     */
    public final int titleResId;
    /** The "resultCode" ScheduleInputActivity returns for this point: 90, 100 or 110 (see ScheduleFragment's result handling). */
    public final int code;
    /** Hint of the search field of the search input screen for this point. */
    public final int hintResId;

    PointType(int titleResId, int code, int hintResId) {
        this.titleResId = titleResId;
        this.code = code;
        this.hintResId = hintResId;
    }
}
