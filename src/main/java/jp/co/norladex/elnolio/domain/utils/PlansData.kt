/*
 * Wraps an array of plans; data-class equality compares the array reference, not its contents.
 */
package jp.co.norladex.elnolio.domain.utils

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PlansData(
    val plans: Array<Plans>,
) : Serializable
