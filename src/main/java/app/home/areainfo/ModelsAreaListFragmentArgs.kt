/*
 * Holds the title and AreaModel array passed to the area list screen and rebuilds them from a
 * Bundle. fromBundle is the way in from a Bundle, and it rejects a missing or null entry with
 * IllegalArgumentException. hashCode and toString are overridden so that the array is read by its
 * contents.
 */
package app.home.areainfo

import android.os.Bundle
import androidx.navigation.NavArgs
import jp.co.norladex.elnolio.domain.repository.entity.AreaModel

data class ModelsAreaListFragmentArgs(
    val title: String,
    val models: Array<AreaModel>
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ModelsAreaListFragmentArgs

        if (title != other.title) return false
        if (models != other.models) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // The array is folded in by content, so a title hash h and a content hash c give 31h + c.
        result = 31 * result + models.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "ModelsAreaListFragmentArgs(title=$title, models=${models.contentToString()})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModelsAreaListFragmentArgs {
            // Setting the class loader lets the Bundle unparcel AreaModel entries, whose class the
            // default loader may not find.
            bundle.classLoader = ModelsAreaListFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __models : Array<AreaModel>?
            if (bundle.containsKey("models")) {
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                val parcelableArray = bundle.getParcelableArray("models")
                // getParcelableArray returns a Parcelable array, so each element is cast one by
                // one into a new array; any element that is not an AreaModel throws
                // ClassCastException.
                __models = parcelableArray?.map { it as AreaModel }?.toTypedArray()
                if (__models == null) {
                    throw IllegalArgumentException("Argument \"models\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"models\" is missing and does not have an android:defaultValue")
            }
            return ModelsAreaListFragmentArgs(__title, __models)
        }
    }
}
