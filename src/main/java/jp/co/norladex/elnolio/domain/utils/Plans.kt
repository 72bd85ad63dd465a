/*
 * Holds a plan's id and name as an immutable, Java-serializable value.
 */
package jp.co.norladex.elnolio.domain.utils

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Plans(
    val id: String,
    val name: String,
) : Serializable
