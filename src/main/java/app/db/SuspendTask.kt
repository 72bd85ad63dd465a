/*
 * Runs one of five suspend jobs, chosen by which constructor built the instance: re-running a
 * query whenever a table observer is signalled, sending one email request, or sending a list of
 * items for one of three search view models. Each constructor fills only its own group of fields
 * and fixes kind, and invoke dispatches on kind, so each branch reads the fields of its own
 * constructor with !!. The email and list jobs report progress only through the view model's
 * state. They post InitialState first, then success or failure values.
 */
package app.db

import api.request.ApiCallCoroutine
import app.favorites.CouponSearchViewModel
import app.favorites.RegionSearchViewModel
import app.favorites.TicketSearchViewModel
import app.login.IcocaViewModel
import app.login.SendIcocaEmailCoroutine
import app.error.ApiErrorBody
import app.webview.WebUtils
import util.postFailure
import parser.ErrorParser
import app.web.bridge.FailureState
import app.web.bridge.InitialState
import app.web.bridge.PrefKey
import app.web.bridge.SuccessState
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.room.InvalidationTracker
import androidx.work.impl.WorkDatabase_Impl
import jp.co.norladex.elnolio.domain.repository.EmailResponseData
import retrofit2.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation

/**
 * Used as a suspend lambda over CoroutineScope. The receiver scope is ignored, and every call to
 * invoke runs the chosen job again from the start.
 */
class SuspendTask : suspend (CoroutineScope) -> Unit {

    /**
     * 0 selects table observation and 1 selects email. 2 and 3 select coupon and region, and any
     * other value falls to the ticket branch.
     */
    private val kind: Int

    /**
     * Set only by the observation constructor and null otherwise, so any other kind reaching
     * observeTables would throw NullPointerException.
     */
    private var database: WorkDatabase_Impl? = null
    private var observer: InvalidationTracker.Observer? = null
    private var observerChannel: Channel<Unit>? = null
    private var callable: Callable<Any?>? = null
    private var resultChannel: Channel<Any?>? = null

    /**
     * Set only by the email constructor; the four strings are passed unchanged to
     * SendIcocaEmailCoroutine.
     */
    private var icocaViewModel: IcocaViewModel? = null
    private var first: String? = null
    private var second: String? = null
    private var third: String? = null
    private var fourth: String? = null

    /**
     * The list branches cast this to a concrete view model type, so a kind that does not match the
     * view model's class throws ClassCastException.
     */
    private var listViewModel: AndroidViewModel? = null
    private var key: String? = null

    /**
     * The continuation argument is accepted but not stored.
     */
    constructor(viewModel: IcocaViewModel, first: String?, second: String?, third: String?, fourth: String?, continuation: Continuation<*>?) {
        kind = 1
        icocaViewModel = viewModel
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * kind comes from the caller here, so 0 or 1 would route to a branch whose fields this
     * constructor leaves null.
     */
    constructor(viewModel: AndroidViewModel, key: String, kind: Int) {
        this.kind = kind
        listViewModel = viewModel
        this.key = key
    }

    constructor(
        database: WorkDatabase_Impl,
        observer: InvalidationTracker.Observer,
        observerChannel: Channel<Unit>,
        callable: Callable<Any?>,
        resultChannel: Channel<Any?>
    ) {
        kind = 0
        this.database = database
        this.observer = observer
        this.observerChannel = observerChannel
        this.callable = callable
        this.resultChannel = resultChannel
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> observeTables()
            1 -> sendEmail()
            2 -> sendCouponItems()
            3 -> sendRegionItems()
            else -> sendTicketItems()
        }
    }

    // Registers the observer, then re-runs the query on every invalidation signal
    private suspend fun observeTables() {
        // Fields are copied to locals because they are mutable vars; the smart cast and the !!
        // check happen once.
        val observer = observer!!
        val observerChannel = observerChannel!!
        val callable = callable!!
        val resultChannel = resultChannel!!
        val tracker = database!!.invalidationTracker

        // addObserver resolves views to their tables, counts the observed tables and syncs the
        // triggers when needed; an unknown table name throws here, before anything is registered.
        tracker.addObserver(observer)
        // finally removes the observer however the loop ends: the signal channel closing,
        // cancellation while suspended in receive or send, or callable throwing.
        try {
            // Each received element triggers exactly one query; the element's value is unused.
            for (signal in observerChannel) {
                val result = callable.call()
                // send suspends while resultChannel is full, so the next signal is not taken until
                // the consumer has read the previous result.
                resultChannel.send(result)
            }
        } finally {
            tracker.removeObserver(observer)
        }
    }

    private suspend fun sendEmail() {
        val viewModel = icocaViewModel!!
        val state = viewModel.state
        // InitialState is posted before any work, so observers see a reset before the outcome.
        state.postValue(InitialState)
        val applicationContext = viewModel.getApplication<Application>().applicationContext
        // A missing token yields the empty default, which is still passed to the request.
        val accessToken = applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
            .getString(PrefKey.ACCESS_TOKEN.name, "")
        val first = first
        val second = second
        val third = third
        val fourth = fourth
        // runCatching turns a throw from the IO-dispatched request into a failed Result, which is
        // handled at the end instead of escaping.
        val result: Result<Response<EmailResponseData>> = runCatching {
            withContext(Dispatchers.IO, SendIcocaEmailCoroutine(accessToken, first, second, third, fourth))
        }
        result.onSuccess { response ->
            response.code()
            val data: EmailResponseData? = response.body()
            Objects.toString(data?.response)
            // Example mapping: 200 posts SuccessState(200 to body.response) and 400 posts
            // SuccessState(400 to parsed error). 504 posts a FailureState with no message, 401
            // posts "401", and any other code of 400 or above, such as 500, posts "E_002".
            if (response.code() < 400) {
                state.postValue(SuccessState(Pair(response.code(), response.body()?.response)))
            } else if (response.code() == 400) {
                // With a null error body, the let block is skipped and nothing follows
                // InitialState.
                response.errorBody()?.string()?.let { text ->
                    val error = ErrorParser.parse(text)
                    Objects.toString(error)
                    state.postValue(SuccessState(Pair(response.code(), error)))
                }
            } else if (response.code() == 504) {
                state.postValue(FailureState(Exception()))
            } else if (response.code() == 401) {
                state.postValue(FailureState(Exception("401")))
            } else {
                state.postValue(FailureState(Exception("E_002")))
            }
        }
        // Only a thrown call reaches here, so at most one of this and onSuccess runs.
        result.exceptionOrNull()?.let { postFailure(it, state) }
    }

    private suspend fun sendCouponItems() {
        val viewModel = listViewModel as CouponSearchViewModel
        // The copy fixes which items are sent, so changes to viewModel.items during the loop do
        // not alter it.
        val items = ArrayList(viewModel.items)
        viewModel.state.postValue(InitialState)
        // The session check gates all requests: false posts E_003, an ApiErrorBody posts its message,
        // a FailureState is forwarded as is. Any other outcome proceeds.
        val check = WebUtils(7).verifySession(viewModel.getApplication<Application>())
        when (check) {
            is SuccessState -> {
                val data = check.data
                if (data is Boolean && !data) {
                    viewModel.state.postValue(FailureState(Exception("E_003")))
                    return
                }
                if (data is ApiErrorBody) {
                    viewModel.state.postValue(FailureState(Exception(data.message)))
                    return
                }
            }
            is FailureState -> {
                viewModel.state.postValue(check)
                return
            }
            else -> {}
        }
        val key = key
        // Trace: codes 200, 500, 200 post one E_002 at the second item, set failed, and skip the
        // final success.
        var failed = false
        for (item in items) {
            val result = runCatching {
                withContext(Dispatchers.IO, ApiCallCoroutine(viewModel, key, item, 16) as suspend CoroutineScope.() -> Response<*>)
            }
            // A code of 400 or more gives false and a thrown call gives null; both differ from
            // true and mark the run failed.
            if (result.getOrNull()?.code()?.let { it < 400 } != true) failed = true
            // The loop keeps going after a failure, so later items are still sent and each failing
            // item posts its own state.
            result.onSuccess { response ->
                if (response.code() == 504) {
                    viewModel.state.postValue(FailureState(Exception()))
                } else if (response.code() > 400) {
                    viewModel.state.postValue(FailureState(Exception("E_002")))
                } else if (response.code() == 400) {
                    viewModel.state.postValue(FailureState(Exception()))
                }
            }
            result.exceptionOrNull()?.let { postFailure(it, viewModel.state) }
        }
        // Posted after the loop only when every item succeeded.
        if (!failed) viewModel.state.postValue(SuccessState(null))
    }

    private suspend fun sendRegionItems() {
        // Same flow as the coupon branch; only the view model type and the number passed to
        // ApiCallCoroutine differ.
        val viewModel = listViewModel as RegionSearchViewModel
        val items = ArrayList(viewModel.items)
        viewModel.state.postValue(InitialState)
        val check = WebUtils(7).verifySession(viewModel.getApplication<Application>())
        when (check) {
            is SuccessState -> {
                val data = check.data
                if (data is Boolean && !data) {
                    viewModel.state.postValue(FailureState(Exception("E_003")))
                    return
                }
                if (data is ApiErrorBody) {
                    viewModel.state.postValue(FailureState(Exception(data.message)))
                    return
                }
            }
            is FailureState -> {
                viewModel.state.postValue(check)
                return
            }
            else -> {}
        }
        val key = key
        var failed = false
        for (item in items) {
            val result = runCatching {
                withContext(Dispatchers.IO, ApiCallCoroutine(viewModel, key, item, 18) as suspend CoroutineScope.() -> Response<*>)
            }
            // Same failure test as the coupon branch: a thrown call or a code of 400 or more
            // blocks the final success.
            if (result.getOrNull()?.code()?.let { it < 400 } != true) failed = true
            result.onSuccess { response ->
                if (response.code() == 504) {
                    viewModel.state.postValue(FailureState(Exception()))
                } else if (response.code() > 400) {
                    viewModel.state.postValue(FailureState(Exception("E_002")))
                } else if (response.code() == 400) {
                    viewModel.state.postValue(FailureState(Exception()))
                }
            }
            result.exceptionOrNull()?.let { postFailure(it, viewModel.state) }
        }
        // An empty item list reaches here with failed still false, so success is posted without
        // any request.
        if (!failed) viewModel.state.postValue(SuccessState(null))
    }

    private suspend fun sendTicketItems() {
        // Same flow again, for the ticket view model with its own number to ApiCallCoroutine.
        val viewModel = listViewModel as TicketSearchViewModel
        val items = ArrayList(viewModel.items)
        viewModel.state.postValue(InitialState)
        val check = WebUtils(7).verifySession(viewModel.getApplication<Application>())
        when (check) {
            is SuccessState -> {
                val data = check.data
                if (data is Boolean && !data) {
                    viewModel.state.postValue(FailureState(Exception("E_003")))
                    return
                }
                if (data is ApiErrorBody) {
                    viewModel.state.postValue(FailureState(Exception(data.message)))
                    return
                }
            }
            is FailureState -> {
                viewModel.state.postValue(check)
                return
            }
            else -> {}
        }
        val key = key
        var failed = false
        for (item in items) {
            val result = runCatching {
                withContext(Dispatchers.IO, ApiCallCoroutine(viewModel, key, item, 20) as suspend CoroutineScope.() -> Response<*>)
            }
            // A thrown call or a code of 400 or more marks this run failed.
            if (result.getOrNull()?.code()?.let { it < 400 } != true) failed = true
            result.onSuccess { response ->
                if (response.code() == 504) {
                    viewModel.state.postValue(FailureState(Exception()))
                } else if (response.code() > 400) {
                    viewModel.state.postValue(FailureState(Exception("E_002")))
                } else if (response.code() == 400) {
                    viewModel.state.postValue(FailureState(Exception()))
                }
            }
            result.exceptionOrNull()?.let { postFailure(it, viewModel.state) }
        }
        // Posted once, after all items, and only if none of them failed.
        if (!failed) viewModel.state.postValue(SuccessState(null))
    }
}
