/*
 * Runs once per delivered location. It reads and clears the fragment's pending state, then either
 * navigates at once or resolves an address on the IO dispatcher before handing the point to the
 * activity.
 */
package startgoal

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.ProgressBinding
import app.ui.schedule.StartGoalState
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
 * the device location arrives): after "stations around" (state stationBusStop) it opens the
 * around-spot list for the location; otherwise the location's address line, looked up off the main thread (or
 * "現在地" when there is none), is handed with its coordinates to ScheduleInputActivity as the
 * chosen point, after the screen's loading overlay is hidden. Nothing happens once the screen has
 * left its activity, or when it waits for no location.
 */
class LocationTask(
        private val location: Location,
        private val fragment: ScheduleStartGoalInputFragment,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
        private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The context is null once the fragment is detached, and then nothing runs; the
        // application context is what the geocoder gets.
        val context = fragment.context?.applicationContext ?: return
        // A location delivered again (the screen's view re-created on the way back) was handled
        // already: only a tap on current location or stations around waits for one.
        val waitingFor = fragment.state
        if (waitingFor == StartGoalState.none) return
        // This is cleared before any suspension. A second delivery that arrives while the address
        // lookup below is suspended then finds none and returns.
        fragment.state = StartGoalState.none
        if (waitingFor == StartGoalState.stationBusStop) {
            // "Stations around": the around-spot list for this location, for the same point.
            fragment.binding?.let { (it.panel as ProgressBinding).root.visibility = View.GONE }
            // The bundle carries the Location itself and the view model's pointType, so the
            // around-spot screen gets both the place and which point it fills.
            NavHostFragment.findNavController(fragment).navigate(R.id.action_startGoal_to_aroundSpot,
                    bundleOf("location" to location, "target" to fragment.viewModel.pointType))
            return
        }
        // The elvis covers every empty outcome of addressOf: no Geocoder, a thrown lookup, no
        // result or a blank line all fall back to the current_location_name string.
        val name = withContext(Dispatchers.IO) { addressOf(context, location) }
                ?: context.getString(R.string.current_location_name)
        // The overlay is hidden only after the lookup returns, so it stays up during the IO wait;
        // if the view was destroyed meanwhile, binding is null and this is skipped.
        fragment.binding?.let { (it.panel as ProgressBinding).root.visibility = View.GONE }
        // Checked after the suspension, since the fragment may have left the activity while the
        // lookup ran.
        val activity = fragment.activity as? ScheduleInputActivity ?: return
        // The coordinates go as Double.toString text; a latitude of 35.5, for example, is passed
        // as "35.5".
        activity.onSpotSelected(null, name, location.latitude.toString(), location.longitude.toString())
    }

    /**
     * Asks for at most one result and takes its first address line. runCatching turns any
     * exception from the geocoder into null, and a blank line counts as none. The call blocks,
     * which is why invoke runs it on Dispatchers.IO.
     */
    private fun addressOf(context: Context, location: Location): String? {
        if (!Geocoder.isPresent()) return null
        return runCatching {
            @Suppress("DEPRECATION")
            Geocoder(context, Locale.JAPAN).getFromLocation(location.latitude, location.longitude, 1)
                    ?.firstOrNull()?.getAddressLine(0)
        }.getOrNull()?.takeIf { it.isNotBlank() }
    }
}
