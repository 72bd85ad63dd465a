package app.favorites

import android.view.View
import androidx.lifecycle.T_2
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavController
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavInflater
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl
import failure.FailureTarget
import java.io.File
import jp.co.norladex.elnolio.R
import jp.co.norladex.elnolio.ui.plan.input.ScheduleAroundSpotFragment
import jp.co.norladex.elnolio.ui.plan.input.ScheduleInputHistoryFragment
import jp.co.norladex.elnolio.ui.plan.input.ScheduleSearchInputFragment
import jp.co.norladex.elnolio.ui.weather.WeatherDetailFragment
import kotlin.jvm.internal.Lambda
import listeners.FailureListenerLambda

/**
 * Zero-argument function whose behaviour on [target] is selected by [kind].
 */
class SwitchLambda(val target: Any, val kind: Int) : Lambda<Any>(0), Function0<Any> {

    /**
     * Each branch casts target to the type its kind expects; a mismatch throws ClassCastException.
     * Every kind not listed, including negatives, builds a NavController.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> (target as () -> Any).invoke() as ViewModelStoreOwner
            1 -> {
                (target as ActivityHolder).activity.finish()
                Unit
            }
            2 -> T_2.h(target as ViewModelStoreOwner)
            3 -> {
                val file = (target as () -> File).invoke()
                // Only the preferences_pb extension is accepted. Any other file fails before it is
                // returned.
                if (file.extension != "preferences_pb") {
                    throw IllegalStateException(
                        "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                    )
                }
                file
            }
            // Kinds 4, 5, 6 and 8 require arguments; null throws instead of yielding an empty
            // bundle.
            4 -> {
                val fragment = target as ScheduleAroundSpotFragment
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            5 -> {
                val fragment = target as ScheduleInputHistoryFragment
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            6 -> {
                val fragment = target as ScheduleSearchInputFragment
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            7 -> {
                val workManagerImpl = target as WorkManagerImpl
                val workDatabase = workManagerImpl.workDatabase
                workDatabase.runInTransaction(b2.g_2(6, workDatabase, workManagerImpl))
                // Scheduling runs only after the transaction call has returned.
                Schedulers.schedule(workManagerImpl.configuration, workDatabase, workManagerImpl.schedulers)
                Unit
            }
            8 -> {
                val fragment = target as WeatherDetailFragment
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            9 -> FailureListenerLambda(target as FailureTarget)
            10 -> {
                val navController = target as NavController
                NavInflater(navController.context, navController.navigatorProvider)
            }
            else -> createNavController(target as NavHostFragment)
        }
    }

    /**
     * Builds a NavController for the host fragment in a fixed order: lifecycle owner, view model
     * store, dialog and fragment navigators, restored state, then the graph.
     */
    private fun createNavController(fragment: NavHostFragment): NavController {
        val context = fragment.context
            ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
        val navController = NavController(context)

        // move the controller's lifecycle observer onto this fragment
        if (fragment != navController.n) {
            val previousOwner = navController.n
            val observer = navController.r
            if (previousOwner != null) {
                previousOwner.lifecycle.removeObserver(observer)
            }
            navController.n = fragment
            fragment.lifecycle.addObserver(observer)
        }

        val viewModelStore = fragment.viewModelStore
        val factory = NavControllerViewModel.e
        // Replacing o is refused once g holds entries, as the exception states.
        if (navController.o != A1.d_2(viewModelStore, factory, 0).m(NavControllerViewModel::class.java) as NavControllerViewModel) {
            if (!navController.g.isEmpty()) {
                throw IllegalStateException("ViewModelStore should be set before setGraph call")
            }
            navController.o = A1.d_2(viewModelStore, factory, 0).m(NavControllerViewModel::class.java) as NavControllerViewModel
        }

        val dialogNavigator = DialogFragmentNavigator(fragment.requireContext(), fragment.childFragmentManager)
        val navigatorProvider = navController.navigatorProvider
        navigatorProvider.addNavigator(dialogNavigator)
        val navigatorContext = fragment.requireContext()
        val fragmentManager = fragment.childFragmentManager
        val fragmentId = fragment.id
        // An id of 0 or NO_ID falls back to the default container id.
        val containerId = if (fragmentId == 0 || fragmentId == View.NO_ID) R.id.nav_host_fragment_container else fragmentId
        navigatorProvider.addNavigator(FragmentNavigator(navigatorContext, fragmentManager, containerId))

        val savedStateRegistry = fragment.savedStateRegistry
        // Consuming returns the restored bundle only once. The provider registered below writes it
        // again on the next save.
        val state = savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
        if (state != null) {
            state.classLoader = context.classLoader
            navController.d = state.getBundle("android-support-nav:controller:navigatorState")
            navController.e = state.getParcelableArray("android-support-nav:controller:backStack")
            val backStackStates = navController.m
            backStackStates.clear()
            val destIds = state.getIntArray("android-support-nav:controller:backStackDestIds")
            val ids = state.getStringArrayList("android-support-nav:controller:backStackIds")
            // destIds and ids are read in step, so entry k of each forms one pair in l.
            if (destIds != null && ids != null) {
                var index = 0
                for (destId in destIds) {
                    navController.l.put(destId, ids[index])
                    index++
                }
            }
            val stateIds = state.getStringArrayList("android-support-nav:controller:backStackStates")
            if (stateIds != null) {
                for (id in stateIds) {
                    val parcelables = state.getParcelableArray("android-support-nav:controller:backStackStates:$id")
                    if (parcelables != null) {
                        // Entries keep their saved order.
                        val entryStates = ArrayDeque<NavBackStackEntryState>(parcelables.size)
                        for (parcelable in parcelables) {
                            entryStates.addLast(parcelable as NavBackStackEntryState)
                        }
                        backStackStates.put(id, entryStates)
                    }
                }
            }
            navController.f = state.getBoolean("android-support-nav:controller:deepLinkHandled")
        }
        savedStateRegistry.registerSavedStateProvider(
            "android-support-nav:fragment:navControllerState",
            androidx.fragment.app.F_2(navController, 2)
        )

        // A restored graph id takes precedence over the one in the arguments.
        val graphState = savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
        if (graphState != null) {
            fragment.s0 = graphState.getInt("android-support-nav:fragment:graphId")
        }
        savedStateRegistry.registerSavedStateProvider(
            "android-support-nav:fragment:graphId",
            androidx.fragment.app.F_2(fragment, 3)
        )

        val savedGraphId = fragment.s0
        // Zero means no graph. With neither a saved id nor an argument, no graph is set.
        if (savedGraphId != 0) {
            navController.setGraph(navController.navInflater.inflate(savedGraphId), null)
        } else {
            val arguments = fragment.arguments
            var graphId = 0
            if (arguments != null) {
                graphId = arguments.getInt("android-support-nav:fragment:graphId")
            }
            val startDestinationArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
            if (graphId != 0) {
                navController.setGraph(navController.navInflater.inflate(graphId), startDestinationArgs)
            }
        }
        return navController
    }
}
