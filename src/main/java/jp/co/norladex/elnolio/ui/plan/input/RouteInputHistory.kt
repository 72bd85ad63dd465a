/*
 * Wraps a replaceable list of route input history items; items is a var, so the whole list can be
 * swapped.
 */
package jp.co.norladex.elnolio.ui.plan.input

import app.ui.schedule.RouteInputHistoryItem

data class RouteInputHistory (
    var items: List<RouteInputHistoryItem>
)
