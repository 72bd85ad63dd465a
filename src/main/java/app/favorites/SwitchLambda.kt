/*
 * SwitchLambda is a zero-argument function that picks one of several unrelated actions by kind and
 * casts target to the type that action needs. A target of the wrong type throws
 * ClassCastException. Some kinds return a fragment's arguments or throw when they are null. One
 * checks a Preferences file's extension, and one resets WorkManager's scheduled state and
 * schedules again. Every other kind builds a NavHostController for a NavHostFragment in
 * createNavController. That setup runs in a fixed order: lifecycle owner, view model store,
 * navigators, restored state, save providers, and finally the graph.
 */
package app.favorites

import android.view.View
import androidx.lifecycle.T_2
import androidx.lifecycle.ViewModelStoreOwner
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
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
     * The result type depends on kind: kinds 1 and 7 return Unit, and any value outside 0 to 10
     * goes to createNavController.
     */
    override fun invoke(): Any {
        return when (kind) {
            // For kind 0 the target is itself a function, and its result must be a
            // ViewModelStoreOwner.
            0 -> (target as () -> Any).invoke() as ViewModelStoreOwner
            1 -> {
                (target as MypageWebBridge).activity.finish()
                Unit
            }
            2 -> T_2.h(target as ViewModelStoreOwner)
            3 -> {
                val file = (target as () -> File).invoke()
                // The extension is the text after the last dot, so "settings.preferences_pb"
                // passes and "settings.pb" throws.
                if (file.extension != "preferences_pb") {
                    throw IllegalStateException(
                        "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                    )
                }
                file
            }
            4 -> {
                val fragment = target as ScheduleAroundSpotFragment
                // Kinds 4, 5, 6 and 8 return the fragment's arguments Bundle and throw when it is
                // null.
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
                // The scheduled state is reset inside one transaction, and work is scheduled again
                // only after that transaction has finished.
                workDatabase.runInTransaction { workDatabase.workSpecDao().resetScheduledState() }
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
                // Kind 10 builds a new NavInflater from the controller's context and navigator
                // provider.
                NavInflater(navController.context, navController.navigatorProvider)
            }
            else -> createNavController(target as NavHostFragment)
        }
    }

    private fun createNavController(fragment: NavHostFragment): NavController {
        // The context is null until the fragment is attached.
        val context = fragment.context
            ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
        val navController = NavHostController(context)

        // move the controller's lifecycle observer onto this fragment
        navController.setLifecycleOwner(fragment)

        // Replacing the view model store is refused once the back stack holds entries
        // ("ViewModelStore should be set before setGraph call").
        navController.setViewModelStore(fragment.viewModelStore)

        // Dialog and fragment destinations both use the fragment's child fragment manager.
        val dialogNavigator = DialogFragmentNavigator(fragment.requireContext(), fragment.childFragmentManager)
        val navigatorProvider = navController.navigatorProvider
        navigatorProvider.addNavigator(dialogNavigator)
        val navigatorContext = fragment.requireContext()
        val fragmentManager = fragment.childFragmentManager
        val fragmentId = fragment.id
        // A fragment added without an id (0 or NO_ID) uses R.id.nav_host_fragment_container as the
        // container; otherwise its own id is used.
        val containerId = if (fragmentId == 0 || fragmentId == View.NO_ID) R.id.nav_host_fragment_container else fragmentId
        navigatorProvider.addNavigator(FragmentNavigator(navigatorContext, fragmentManager, containerId))

        val savedStateRegistry = fragment.savedStateRegistry
        // Returns null on first creation and a Bundle only when the fragment is recreated with
        // saved state; consuming removes the entry.
        val state = savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
        if (state != null) {
            // The class loader is set so that Parcelables in the restored Bundle can be read with
            // the app's classes.
            state.classLoader = context.classLoader
            // Navigator states, back stack, saved back stacks and the deep-link flag, as the
            // provider below saved them.
            navController.restoreState(state)
        }
        savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState") {
            // Runs at save time; Bundle.EMPTY is stored when the controller has nothing to save.
            navController.saveState() ?: Bundle.EMPTY
        }

        val graphState = savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
        var savedGraphId = 0
        if (graphState != null) {
            savedGraphId = graphState.getInt("android-support-nav:fragment:graphId")
        }
        // Only a restored graph id is written back; when the graph comes from the arguments, this
        // value is 0 and the saved Bundle stays empty.
        val graphIdToSave = savedGraphId
        savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId") {
            Bundle().apply { if (graphIdToSave != 0) putInt("android-support-nav:fragment:graphId", graphIdToSave) }
        }

        // A restored graph id takes precedence over the arguments and is set with no start
        // arguments.
        if (savedGraphId != 0) {
            navController.setGraph(navController.navInflater.inflate(savedGraphId), null)
        } else {
            val arguments = fragment.arguments
            var graphId = 0
            if (arguments != null) {
                graphId = arguments.getInt("android-support-nav:fragment:graphId")
            }
            val startDestinationArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
            // With no arguments or no graph id in them, no graph is set and the controller is
            // returned without one.
            if (graphId != 0) {
                navController.setGraph(navController.navInflater.inflate(graphId), startDestinationArgs)
            }
        }
        return navController
    }
}
