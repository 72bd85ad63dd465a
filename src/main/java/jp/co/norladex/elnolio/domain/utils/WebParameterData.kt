/*
 * Holds a mutable map of named values; Java serialization succeeds only when every value is
 * serializable.
 */
package jp.co.norladex.elnolio.domain.utils

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class WebParameterData(
    val parameters: MutableMap<String, Any>,
) : Serializable
