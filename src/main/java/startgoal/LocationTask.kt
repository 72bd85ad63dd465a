package startgoal

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.view.View
import app.ui.binding.ProgressBinding
import jp.co.norladex.elnolio.R
import jp.co.norladex.elnolio.ui.plan.input.ScheduleInputActivity
import jp.co.norladex.elnolio.ui.plan.input.ScheduleStartGoalInputFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.coroutines.Continuation

/**
 * The start/goal screen's "current location" point (launched on the main thread with kind 8 once
 * the device location arrives): the location's address line, looked up off the main thread (or
 * "現在地" when there is none), is handed with its coordinates to ScheduleInputActivity as the
 * chosen point, after the screen's loading overlay is hidden. Nothing happens once the screen has
 * left its activity.
 */
class LocationTask(
        private val location: Location,
        private val fragment: ScheduleStartGoalInputFragment,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
        private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.context?.applicationContext ?: return
        val name = withContext(Dispatchers.IO) { addressOf(context, location) }
                ?: context.getString(R.string.current_location_name)
        fragment.binding?.let { (it.panel as ProgressBinding).root.visibility = View.GONE }
        val activity = fragment.activity as? ScheduleInputActivity ?: return
        activity.onSpotSelected(null, name, location.latitude.toString(), location.longitude.toString())
    }

    private fun addressOf(context: Context, location: Location): String? {
        if (!Geocoder.isPresent()) return null
        return runCatching {
            @Suppress("DEPRECATION")
            Geocoder(context, Locale.JAPAN).getFromLocation(location.latitude, location.longitude, 1)
                    ?.firstOrNull()?.getAddressLine(0)
        }.getOrNull()?.takeIf { it.isNotBlank() }
    }
}
