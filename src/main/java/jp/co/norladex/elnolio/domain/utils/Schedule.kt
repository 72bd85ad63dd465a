/*
 * Pairs a schedule id with a route id as a serializable value.
 */
package jp.co.norladex.elnolio.domain.utils

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Schedule(
    val scheduleId: String,
    val routeId: String,
) : Serializable
