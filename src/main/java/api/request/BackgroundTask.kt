/*
 * Runs one of several coroutine bodies, chosen by the integer id, as a suspend function object
 * that a coroutine builder can launch directly. Each branch casts the untyped type argument to the
 * receiver it needs. Ids 1 and 2 work together: id 1 moves to the remote config IO dispatcher and
 * runs a new id 2 task, which loads defaults and starts a background fetch under a mutex unless
 * already initialized. Other ids collect flows, delete a favorite or confirm ticket use with the
 * token and user id read from shared preferences, start login, hide the home floating buttons
 * after a delay, or cancel and delete due ticket notifications.
 */
package api.request

import android.content.Context
import android.net.ConnectivityManager
import app.startup.RemoteConfigManager
import app.course.ui.CourseDetailViewModel
import app.event.EventObserver
import app.repository.startLogin
import app.ticket.TicketUseViewModel
import app.web.bridge.PrefKey
import jp.co.norladex.elnolio.Application
import jp.co.norladex.elnolio.domain.repository.ApiClientManager
import jp.co.norladex.elnolio.domain.repository.IApiService
import jp.co.norladex.elnolio.ui.home.HomeFragment
import jp.co.norladex.elnolio.ui.login.LoginActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * type must be the exact receiver that the chosen id expects, or the cast inside that branch
 * throws ClassCastException.
 */
class BackgroundTask(
        private val type: Any?,
        continuation: kotlin.coroutines.Continuation<*>?,
        private val id: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    /**
     * Lets an instance be passed as a coroutine block; the scope is ignored and the work runs in
     * the caller's coroutine context.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = invoke()

    suspend fun invoke(): Any? {
        return when (id) {
            8 -> {
                val eventObserver = type as EventObserver
                // collect suspends until the events flow completes, so this branch returns only
                // then, and events are handled one at a time in order.
                eventObserver.events.collect { eventObserver.onEvent(it) }
                Unit
            }
            6 -> {
                val courseDetailViewModel = type as CourseDetailViewModel
                val eventChannel = courseDetailViewModel.eventChannel
                val courseId = courseDetailViewModel.query
                val d = courseDetailViewModel.getApplication<android.app.Application>()
                // Both values come from the same preference file; a missing access token becomes
                // an empty string, and the branch result is whatever deleteFavorite returns.
                eventChannel.deleteFavorite(
                        d.applicationContext.getSharedPreferences("elnolioData", 0)
                                .getString(PrefKey.ACCESS_TOKEN.name, "") ?: "",
                        d.applicationContext.getSharedPreferences("elnolioData", 0)
                                .getString(PrefKey.USER_ID.name, "")!!,
                        courseId)
            }
            3 -> {
                (type as kotlinx.coroutines.flow.Flow<*>).collect {}
                Unit
            }
            7 -> {
                val ticketUseViewModel = type as TicketUseViewModel

                val accessToken = ticketUseViewModel.getApplication<android.app.Application>().applicationContext.getSharedPreferences("elnolioData", 0)
                        .getString(PrefKey.ACCESS_TOKEN.name, "") ?: ""

                val userId = ticketUseViewModel.getApplication<android.app.Application>().applicationContext.getSharedPreferences("elnolioData", 0)
                        .getString(PrefKey.USER_ID.name, "")!!

                // Fail early when there is no active network
                val manager = Application.appContext
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Null capabilities for the active network means there is no usable connection, so
                // the request is not attempted.
                if (manager.getNetworkCapabilities(manager.activeNetwork) == null) {
                    throw Exception("E_001")
                }

                // The ticket detail id and serial number are read from TicketUseCache when this
                // runs, so they must be set first; the executed call's result is the branch
                // result.
                ApiClientManager.createService(IApiService::class.java)
                        .getTicketUseConfirm("Bearer $accessToken", userId, ticketdata.TicketUseCache.ticketDetailId, ticketdata.TicketUseCache.serialNumber)
                        .execute()
            }
            5 -> {
                startLogin(type as LoginActivity)
                Unit
            }
            1 -> {
                // Keeps the config load off the caller's dispatcher, and the caller resumes only
                // after the load step returns.
                withContext(RemoteConfigManager.ioDispatcher) {
                    BackgroundTask(null, null, 2).invoke()
                }
                Unit
            }
            2 -> {
                // Loads only once; the mutex serialises concurrent callers
                RemoteConfigManager.mutex.withLock {
                    // The flag is checked inside the lock, so a caller queued behind one that is
                    // loading skips the load once initialized reads true.
                    if (!RemoteConfigManager.initialized) {
                        RemoteConfigManager.loadDefaults()
                        RemoteConfigManager.fetchInBackground()
                    }
                }
                Unit
            }
            4 -> {
                // Waits 5000 ms; if the coroutine is cancelled during the delay, the buttons are
                // never hidden.
                delay(5000)
                (type as HomeFragment).hideFloatingButtons(true)
                Unit
            }
            0 -> {
                (type as Application).let { application ->
                    val ids = application.ticketNotificationManager.getIdsNotAfter(System.currentTimeMillis())
                    // Each id is converted with toInt and cancelled with a null tag, before the
                    // stored entries are deleted.
                    ids.forEach { notificationId ->
                        androidx.core.app.NotificationManagerCompat.from(application).cancel(null, notificationId.toInt())
                    }
                    val manager = application.ticketNotificationManager
                    // Deletion runs on the manager's own dispatcher and uses the same id list that
                    // was cancelled above.
                    withContext(manager.dispatcher) {
                        manager.deleteNotified(ids)
                    }
                }
                Unit
            }
            9 -> {
                (type as kotlinx.coroutines.flow.FlowCollector<Any?>).emit(emptyList<Any?>())
                Unit
            }
            else -> {
                (type as v0.a_2).a.b()
            }
        }
    }

}
