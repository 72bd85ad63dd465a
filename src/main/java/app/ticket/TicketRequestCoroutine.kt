/*
 * Wraps one of three suspending tasks in a function object that can be launched as a coroutine
 * block, choosing the task by mode. Mode 0 collects the activity view model's cipherHelper flow
 * with a TicketUseNotifier, and mode 1 repeats that mode-0 collection each time the activity
 * reaches STARTED. Any other mode checks for a network and then makes a blocking route-spot API
 * request.
 */
package app.ticket

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import android.content.Context
import android.net.ConnectivityManager
import jp.co.norladex.elnolio.Application
import jp.co.norladex.elnolio.domain.repository.ApiClientManager
import jp.co.norladex.elnolio.domain.repository.IApiService
import jp.co.norladex.elnolio.ui.ticket.TicketUseActivity
import retrofit2.Response

class TicketRequestCoroutine(private val mode : Int, private val id : String, private val isVia : Boolean, private val argument : Any?) : suspend (Any?) -> Any? {
    /** The form launched from Java (TicketUseActivity): argument first, mode last; the continuation is not used. */
    constructor(argument : Any?, id : String, isVia : Boolean, @Suppress("UNUSED_PARAMETER") continuation : kotlin.coroutines.Continuation<*>?, mode : Int) :
        this(mode, id, isVia, argument)

    /** Run as a coroutine block; the scope is not used. */
    override suspend fun invoke(scope : Any?): Any? = run()

    // modeに応じて、フローの購読・ライフサイクルに合わせた購読・APIリクエストのいずれかを行う
    suspend fun run(): Any? {
        return when (mode) {
            0 -> requestFromActivity(argument as TicketUseActivity)
            1 -> observeLifecycle(argument as TicketUseActivity)
            else -> fetchTicketUse(argument as String)
        }
    }

    /**
     * The Nothing return type means this collection never finishes normally and stops only through
     * cancellation or an exception.
     */
    private suspend fun requestFromActivity(ta : TicketUseActivity): Nothing = ta.viewModel.cipherHelper.collect(TicketUseNotifier(ta, id, isVia))

    private suspend fun observeLifecycle(ta : TicketUseActivity) {
        // repeatOnLifecycle cancels the inner block when the activity drops below STARTED and
        // launches a new mode-0 task when the activity is started again.
        ta.repeatOnLifecycle(Lifecycle.State.STARTED) { TicketRequestCoroutine(0, id, isVia, ta).run() }
    }

    private suspend fun fetchTicketUse(from : String): Response<*> {
        val via : String? = if (isVia) "via" else null
        val ti : String = from

        val manager = Application.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Null capabilities means there is no active network, so no request is sent and an
        // exception with the message "E_001" is thrown.
        if (manager.getNetworkCapabilities(manager.activeNetwork) == null)
            throw Exception("E_001")

        // execute() runs the call synchronously on the calling thread and returns the Response
        // even for non-2xx status codes.
        return ApiClientManager.getRetrofit().create(IApiService::class.java).searchRouteSpots(id, via, ti).execute()
    }
}
