/*
 * Declares the Retrofit call for the map's spots and the Gson types its JSON answer is read into.
 * The call is returned unexecuted, so the caller decides whether to run it at once or in the
 * background.
 */
package app.map

import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The spots the region map draws as pins (GET elnolio/spots on the app's API host, through
 * ApiClientManager's Retrofit): the region's spots of a top-row category (MapCategory name) or of a
 * category of the category list (CategoryListItem id, as sub_category).
 */
interface MapSpotApi {
    @GET("elnolio/spots")
    fun spots(
        @Query("region_id") regionId: String,
        @Query("category") category: String?,
        @Query("sub_category") subCategory: String?
    ): Call<MapSpotData>
}

/** The answer's envelope: {"response":[spot…]}. */
class MapSpotData(@JvmField @SerializedName("response") val response: List<MapSpot>?)

/** One spot: where it is, its name and picture, and its page. */
class MapSpot(
    @JvmField @SerializedName("id") val id: String?,
    @JvmField @SerializedName("name") val name: String?,
    @JvmField @SerializedName("latitude") val latitude: Double,
    @JvmField @SerializedName("longitude") val longitude: Double,
    @JvmField @SerializedName("thumbnail_url") val thumbnailUrl: String?,
    @JvmField @SerializedName("url") val url: String?
)
