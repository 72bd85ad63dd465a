/*
 * Pairs a screen id with its parameter map, serialized together as one value.
 */
package jp.co.norladex.elnolio.domain.utils

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class WebTransitionData(
    val screenId: String,
    val parameter: WebParameterData,
) : Serializable
