package app.map

import android.app.Application
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.version.DelegatingHandler
import app.web.bridge.PrefKey
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import jp.co.norladex.elnolio.ui.map.MapCategory
import jp.co.norladex.elnolio.ui.map.MapMode
import jp.co.norladex.elnolio.ui.map.MapPinInfo

/**
 * 地図画面の状態を保持する ViewModel。
 */
class MapViewModel(
    application: Application
) : AndroidViewModel(application) {

    @JvmField var selectedPinInfo: MapPinInfo? = null

    var locationRequested: Boolean = false

    var fusedLocationClient: com.google.android.gms.location.FusedLocationProviderClient? = null

    var isMapReady: Boolean = false

    var currentLocation: Location? = null

    var pendingQuery: String? = null

    // 現在の地図モード
    var mapMode: MapMode = MapMode.normal

    var mapSource: MapSource = MapSource.etc

    @JvmField var pinInfoList = ArrayList<MapPinInfo>()

    val mapState = MutableLiveData<Any>()

    init {
        ArrayList<Any>()
    }

    var mapCategory: MapCategory = MapCategory.tourism

    val categoryState = MutableLiveData<Any>()

    // 地域ごとの初期表示位置
    var defaultLocation = Location("")

    var locationState = MutableLiveData<Any>()

    var centerLocation = Location("")

    var isFirstDisplay: Boolean = true

    var isFollowingLocation: Boolean = true

    @JvmField var zoomLevel: Int = 15

    val noImageFileName: String = "common_spot_no_image.svg"

    val itemList = ArrayList<Any>()

    /**
     * Runs after defaultLocation and centerLocation are initialized above. Moving this block above
     * their declarations would make it write to uninitialized fields during construction.
     */
    init {
        setDefaultLocationByRegion()
    }

    val locationCallback = LocationCallbackAdapter(this, 0)

    fun initLocationClient() {
        fusedLocationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(getApplication<Application>().applicationContext)
        fusedLocationClient?.requestLocationUpdates(com.google.android.gms.location.LocationRequest.Builder(com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY, 5000L).build(), locationCallback, android.os.Looper.getMainLooper())
    }

    fun isGpsEnabled(): Boolean {
        // "location" and "gps" are the values of Context.LOCATION_SERVICE and
        // LocationManager.GPS_PROVIDER.
        val locationManager = getApplication<Application>().getSystemService("location") as LocationManager
        return locationManager.isProviderEnabled("gps")
    }

    // 保存済みの地域 ID に応じて初期表示位置を設定する。未設定時は "10" とみなす。
    fun setDefaultLocationByRegion() {
        val applicationContext = getApplication<Application>().applicationContext
        // Mode 0 is Context.MODE_PRIVATE.
        var regionId = applicationContext.getSharedPreferences("elnolioData", 0)
            .getString(PrefKey.REGION_ID_SELECTED.name, "")
        if (regionId.isNullOrEmpty()) {
            regionId = "10"
        }
        // An ID other than these four leaves both locations unchanged.
        when (regionId) {
            "10" -> {
                // The map centre starts equal to the region default. Each region sets both to the
                // same point.
                defaultLocation.latitude = 34.3977
                defaultLocation.longitude = 132.4753
                centerLocation.latitude = 34.3977
                centerLocation.longitude = 132.4753
            }

            "20" -> {
                defaultLocation.latitude = 36.578
                defaultLocation.longitude = 136.6482
                centerLocation.latitude = 36.578
                centerLocation.longitude = 136.6482
            }

            "30" -> {
                defaultLocation.latitude = 35.42325
                defaultLocation.longitude = 133.33619
                centerLocation.latitude = 35.42325
                centerLocation.longitude = 133.33619
            }

            "40" -> {
                defaultLocation.latitude = 33.59006
                defaultLocation.longitude = 130.42075
                centerLocation.latitude = 33.59006
                centerLocation.longitude = 130.42075
            }
        }
    }

    // The names the map screen's callers use for the state above.

    /** The category entries of the map's spot list, rebuilt for the selected region (ResultObserver). */
    @JvmField val spotList = ArrayList<Any?>()

    /** The category the map shows (same as mapCategory). */
    var selectedCategory: MapCategory
        get() = mapCategory
        set(value) { mapCategory = value }

    /** The map mode (same as mapMode). */
    val mode: MapMode
        get() = mapMode

    /** The pins the map page draws, as a ResultState. */
    @JvmField val pinsLiveData = androidx.lifecycle.E_2<Any?>()

    /** The pins the map page draws (same as pinsLiveData). */
    val mapData: androidx.lifecycle.E_2<Any?>
        get() = pinsLiveData

    /** The region's default point, used when no present location is known. */
    val fallbackLocation: Location
        get() = defaultLocation

    /** Present-location updates (same as locationState). */
    var locationLiveData: MutableLiveData<Any>
        get() = locationState
        set(value) { locationState = value }

    /** True once the map page has been set up (same as isMapReady). */
    val isMapInitialized: Boolean
        get() = isMapReady

    /** True while the map follows the present location. */
    fun usesCurrentLocation(): Boolean = isFollowingLocation

    /** Starts the present-location updates. */
    fun startLocationSearch() {
        locationRequested = true
        initLocationClient()
    }

    /** Centres the map on the selected region's default point. */
    fun applyRegionCenter() {
        setDefaultLocationByRegion()
        currentLocation = null
    }

    /**
     * Loads the region's spots of a top-row category (category, a MapCategory name) or of a listed
     * category (subCategory, a CategoryListItem id) from elnolio/spots and posts them to pinsLiveData
     * as pins (InitialState, then SuccessState with the MapPinInfo list or FailureState). Spots at
     * the same position share one pin, as a course's spots do.
     */
    fun loadSpots(category: String?, subCategory: String?) {
        val regionId = regionId()
        spotQuery = Triple(regionId, category, subCategory)
        // Only the latest request's answer is shown.
        spotJob?.cancel()
        pinsLiveData.value = app.web.bridge.InitialState
        spotJob = viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            val state = try {
                val response = jp.co.norladex.elnolio.domain.repository.ApiClientManager.getRetrofit()
                    .create(MapSpotApi::class.java).spots(regionId, category, subCategory).execute()
                if (!response.isSuccessful) throw java.io.IOException("E_002")
                app.web.bridge.SuccessState(toPins(response.body()?.response ?: emptyList()))
            } catch (e: Exception) {
                app.web.bridge.FailureState(e)
            }
            if (isActive) pinsLiveData.postValue(state)
        }
    }

    /** The last spot request (region, category, sub-category) and its job. */
    private var spotQuery: Triple<String, String?, String?>? = null
    private var spotJob: kotlinx.coroutines.Job? = null

    /**
     * The map is shown again: the spots asked for last time in this region (e.g. a category of the
     * category list), else those of the selected category.
     */
    fun reloadSpots() {
        val regionId = regionId()
        val last = spotQuery
        if (last != null && last.first == regionId) loadSpots(last.second, last.third)
        else loadSpots(selectedCategory.name, null)
    }

    /** The chosen region; none stored means "10". */
    private fun regionId(): String = getApplication<Application>().getSharedPreferences("elnolioData", 0)
        .getString(PrefKey.REGION_ID_SELECTED.name, "").let { if (it.isNullOrEmpty()) "10" else it }

    private fun toPins(spots: List<MapSpot>): List<MapPinInfo> {
        val pins = ArrayList<MapPinInfo>()
        for (spot in spots) {
            if (pins.any { it.lat == spot.latitude && it.lon == spot.longitude }) continue
            val here = spots.filter { it.latitude == spot.latitude && it.longitude == spot.longitude }
                .map { MapPinSpotInfo(it.name ?: "", it.thumbnailUrl, it.id, it.url) }
            pins.add(MapPinInfo(pins.size, spot.latitude, spot.longitude, MapPinType.spot, here.toTypedArray(), pins.size))
        }
        return pins
    }

    // The state above is read from Java both as fields (PinClickAction, ResultObserver,
    // MapFragmentAccessor) and through accessors (TaskRunner, CallbackDispatcher, MapFragment).
    fun getSelectedPinInfo(): MapPinInfo? = selectedPinInfo
    fun setSelectedPinInfo(value: MapPinInfo?) { selectedPinInfo = value }
    fun getPinInfoList(): ArrayList<MapPinInfo> = pinInfoList
    fun setPinInfoList(value: ArrayList<MapPinInfo>) { pinInfoList = value }
    fun getZoomLevel(): Int = zoomLevel
    fun setZoomLevel(value: Int) { zoomLevel = value }
    fun getPinsLiveData(): androidx.lifecycle.E_2<Any?> = pinsLiveData
}
