/*
 * Describes navigation from the model course detail to the map screen's slotPinsSpotList
 * destination. It packs the pins, map mode, category and origin key into the Bundle that the
 * destination reads under fixed key names.
 */
package app.course.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.norladex.elnolio.R
import jp.co.norladex.elnolio.ui.map.MapCategory
import jp.co.norladex.elnolio.ui.map.MapMode
import jp.co.norladex.elnolio.ui.map.MapPinInfo
import java.io.Serializable

data class ModelCourseDetailToMapAction(
    val pinInfos: Array<MapPinInfo>,
    val mapMode: MapMode,
    val mapCategory: MapCategory,
    val mapFromViewKey: String
) : NavDirections {
    /**
     * A new Bundle is built on every read, so later changes to the pin array show up in later
     * reads.
     */
    override val arguments: Bundle get() {
        return Bundle().apply {
            // These class checks decide how the enums are stored: Parcelable is tried first, then
            // Serializable, and a type that is neither is left out of the Bundle entirely.
            if (Parcelable::class.java.isAssignableFrom(MapMode::class.java)) {
                putParcelable("mapMode", mapMode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MapMode::class.java)) {
                putSerializable("mapMode", mapMode as Serializable)
            }
            if (Parcelable::class.java.isAssignableFrom(MapCategory::class.java)) {
                putParcelable("mapCategory", mapCategory as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MapCategory::class.java)) {
                putSerializable("mapCategory", mapCategory as Serializable)
            }
            putParcelableArray("mapPinInfoListKey", pinInfos as Array<Parcelable>)
            putString("mapFromViewKey", mapFromViewKey)
        }
    }

    override val actionId: Int get() = R.id.slotPinsSpotList

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModelCourseDetailToMapAction) return false
        if (pinInfos != other.pinInfos) return false
        if (mapMode != other.mapMode) return false
        if (mapCategory != other.mapCategory) return false
        if (mapFromViewKey != other.mapFromViewKey) return false
        return true
    }

    override fun hashCode(): Int {
        // The pin array is hashed by content, then each further field is folded in with the usual
        // factor 31.
        var result = pinInfos.contentHashCode()
        result = 31 * result + mapMode.hashCode()
        result = 31 * result + mapCategory.hashCode()
        result = 31 * result + mapFromViewKey.hashCode()
        return result
    }

    /**
     * The label printed here differs from the class name, so logs show this text rather than
     * ModelCourseDetailToMapAction.
     */
    override fun toString(): String =
        "ActionNavigationModelCourseDetailToMapFuntion(" +
            "mapPinInfoListKey=${pinInfos.contentToString()}, " +
            "mapMode=$mapMode, " +
            "mapCategory=$mapCategory, " +
            "mapFromViewKey=$mapFromViewKey" +
            ")"
}
