/*
 * Reads the map category screen's required categories argument from a navigation Bundle into a
 * typed array. A missing or null value is rejected with IllegalArgumentException.
 */
package app.map

import android.os.Bundle
import androidx.navigation.NavArgs
import util.ArgsUtils
import jp.co.norladex.elnolio.ui.map.CategoryListItem

data class MapCategoryFragmentArgs(
    val categories: Array<CategoryListItem>
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MapCategoryFragmentArgs {
            val raw = if (ArgsUtils.containsArgument(bundle, "bundle", MapCategoryFragmentArgs::class.java, "categories")) {
                // Each Parcelable element is cast to CategoryListItem, so an element of any other
                // type throws ClassCastException.
                bundle.getParcelableArray("categories")?.map { it as CategoryListItem }
            } else {
                throw IllegalArgumentException("Required argument \"categories\" is missing and does not have an android:defaultValue")
            }
            return MapCategoryFragmentArgs(raw?.toTypedArray()
                ?: throw IllegalArgumentException("Argument \"categories\" is marked as non-null but was passed a null value."))
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapCategoryFragmentArgs) return false
        if (categories != other.categories) return false
        return true
    }

    /**
     * The hash follows the array's elements, so two args holding equal categories in the same
     * order hash alike.
     */
    override fun hashCode(): Int = categories.contentHashCode()
}
