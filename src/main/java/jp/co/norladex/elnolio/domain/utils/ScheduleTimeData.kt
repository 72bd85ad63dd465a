/*
 * Groups start, goal, first and last operation times, all kept as strings.
 */
package jp.co.norladex.elnolio.domain.utils

import androidx.annotation.Keep

@Keep
data class ScheduleTimeData(
    val start_time: String,
    val goal_time: String,
    val first_operation: String,
    val last_operation: String,
)
