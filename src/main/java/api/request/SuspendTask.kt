/*
 * Runs one of several coroutine jobs, chosen by the integer kind given at construction. Each kind
 * casts argument, and sometimes owner, to the type it needs. The job is then a blocking Retrofit
 * request, a delayed UI call, a flow or channel relay, or a resource load. Request kinds 15,
 * 17–20, 22 and 27 check for an active network and return the raw Response. Kinds 1, 9, 11 and 23
 * pass Loading and then Success or Failure to a view model's state through m, running their
 * request inside withContext on Dispatchers.IO. Kind 23 builds a kind 22 instance and hands it to
 * withContext as the block, so invoke's parameter then receives the CoroutineScope; any kind
 * number not listed falls to the MenuViewModel branch.
 */
package api.request

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import app.ui.dialog.RegionViewModel
import app.web.bridge.PrefKey as PreferenceKey
import common.ApiError as Failure
import common.ApiLoading as Loading
import common.ApiSuccess as Success
import client.ClientViewModel
import content.ContentViewModel
import detail.DetailInfoViewModel
import detail.DetailListViewModel
import detail.DetailViewModel
import detail.PaymentViewModel
import favorite.FavoriteViewModel
import home.HomeTab
import home.HomeViewModel
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger
import jp.co.norladex.elnolio.Application
import jp.co.norladex.elnolio.MainActivity
import jp.co.norladex.elnolio.domain.repository.ApiClientManager
import jp.co.norladex.elnolio.domain.repository.Favorite
import jp.co.norladex.elnolio.domain.repository.IApiService
import jp.co.norladex.elnolio.domain.repository.PurchasedTicketData
import jp.co.norladex.elnolio.domain.repository.RetrofitClientManager
import jp.co.norladex.elnolio.domain.repository.TicketApiClientManager
import jp.co.norladex.elnolio.domain.repository.TicketPutData
import jp.co.norladex.elnolio.domain.repository.TicketUse
import jp.co.norladex.elnolio.domain.repository.TicketUseData
import jp.co.norladex.elnolio.domain.repository.entity.Client
import jp.co.norladex.elnolio.domain.repository.entity.RegionsList
import jp.co.norladex.elnolio.domain.repository.entity.RegisterPaymentBody
import jp.co.norladex.elnolio.ui.custom.BannerViewPager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import loader.ResourceLoader
import api.request.MenuViewModel
import model.DeviceInfo
import parser.ErrorParser
import repository.RemoteRepository
import retrofit2.Response
import session.TicketSession
import util.ApiHelper
import viewmodel.SettingViewModel
import app.ticket.TicketUseViewModel as TicketViewModel
import viewmodel.UserViewModel

// kind ごとに処理を切り替える、複数のコルーチン処理をまとめたクラス
@Suppress("UNCHECKED_CAST")
class SuspendTask(
    val argument: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    val kind: Int
) : suspend (Any?) -> Any? {

    /**
     * Null unless the four-argument constructor sets it, so kinds that cast owner (0, 2, 6, 7, 14,
     * 15, 17–22, 24, 25, 27, 28 and the else branch) need that constructor or they fail at the
     * cast.
     */
    var owner: Any? = null

    constructor(owner: Any?, argument: Any?, continuation: Continuation<*>?, kind: Int) :
        this(argument, continuation, kind) {
        this.owner = owner
    }

    /**
     * The parameter is whatever the caller invokes this with: the CoroutineScope when an instance
     * runs as a withContext block, a ProducerScope for kinds 3 and 16, a FlowCollector for kind 4,
     * or the value to emit for kind 5. The result is Unit for kinds that only update state, the
     * Response for request kinds, fetch's result for kind 7 and a Result for kind 10.
     */
    override suspend fun invoke(scope: Any?): Any? {
        return when (kind) {
            0 -> {
                val activity = owner as MainActivity
                val intent = argument as Intent
                val schemeIntent = intent
                // The intent reaches the activity unchanged, since schemeIntent is the same
                // reference, after a 300 ms suspension that is cancellable like any delay.
                delay(300L)
                activity.handleUserInfoIntent(schemeIntent, true)
                Unit
            }
            11 -> {
                val regions = (argument as RegionViewModel).state
                // Loading is passed to m first, ahead of whichever Success or Failure follows.
                regions.m(Loading)
                val outcome = runCatching {
                    // execute() is Retrofit's blocking call, hence Dispatchers.IO. runCatching
                    // wraps only this call, so an exception thrown by the request lands in
                    // exceptionOrNull below, while an exception raised inside onSuccess is not
                    // caught.
                    withContext(
                        Dispatchers.IO,
                    ) { ApiHelper.createService(ApiClientManager.Companion, IApiService::class.java).getRegions().execute() }
                }
                // Status is split three ways. Below 400 is success, e.g. 200. Exactly 504 gives a
                // Failure whose Exception has no message. Anything else from 400 up, e.g. 404 or
                // 500, gives Failure with E_002.
                outcome.onSuccess { response ->
                    if (response.code() < 400) {
                        // The whole RegionsList goes on (the prefecture screen reads it from the
                        // arguments); a null body throws a NullPointerException here.
                        val list = response.body() as RegionsList?
                        regions.m(Success(list!!))
                    } else if (response.code() == 504) {
                        regions.m(Failure(Exception()))
                    } else {
                        regions.m(Failure(Exception("E_002")))
                    }
                }
                // Only one of onSuccess and this branch runs, since a Result holds either a value
                // or a failure.
                outcome.exceptionOrNull()?.let { ApiHelper.postError(it, regions) }
                Unit
            }
            2 -> {
                val upstream = owner as Flow<Any?>
                val shared = argument as MutableSharedFlow<Any?>
                // If J6.G_2.b and J6.G_2.a are the same reference, collection starts at once.
                // Otherwise it first suspends in subscriptionCount.first with the predicate from
                // LambdaTask kind 1 and starts collecting only after a count satisfies it.
                if (J6.G_2.b === J6.G_2.a) {
                    // A MutableSharedFlow is itself a FlowCollector, so each upstream value is
                    // emitted into shared; collect returns only when upstream completes.
                    upstream.collect(shared)
                    return Unit
                }
                shared.subscriptionCount.first(LambdaTask(2, null, 1) as suspend (Int) -> Boolean)
                upstream.collect(shared)
                Unit
            }
            // Kinds 3 and 4 only forward the invoke parameter, cast to a ProducerScope or a
            // FlowCollector, to a method on argument.
            3 -> {
                (argument as K6.e_2).c(scope as ProducerScope<Any?>)
                Unit
            }
            4 -> {
                (argument as K6.f).f(scope as FlowCollector<Any?>)
                Unit
            }
            // Emits the invoke parameter itself into the collector held in argument; emit can
            // suspend while downstream handles the value.
            5 -> {
                (argument as FlowCollector<Any?>).emit(scope)
                Unit
            }
            6 -> {
                // Same 300 ms suspension as kind 0. The list cast is unchecked for its element
                // type, so only the List itself is verified here.
                delay(300L)
                (owner as BannerViewPager).submitCampaigns(argument as List<jp.co.norladex.elnolio.domain.repository.entity.Campaign>)
                Unit
            }
            7 -> {
                val repository = (owner as HomeViewModel).informationRepository
                // Returns fetch's result instead of Unit, so the caller receives it as the value
                // of invoke.
                repository.fetch(argument as String)
            }
            8 -> {
                val viewModel = argument as HomeViewModel
                // A null from d() ends this kind with no badge change; a non-null result that
                // isn't a List fails the cast.
                val list = viewModel.informationList.d() as List<*>? ?: return Unit
                val unreadCount = viewModel.readStatusManager.countUnread(list)
                viewModel.setBadgeCount(HomeTab.INFORMATION, unreadCount)
                // Collapses the count to a flag, e.g. 3 unread gives 1 and 0 unread gives 0.
                val hasUnread = if (unreadCount > 0) 1 else 0
                // badgeState gets the flag only on the first run that reaches here; later runs
                // still set the tab badge count but leave badgeState alone.
                if (!viewModel.isBadgeInitialized) {
                    viewModel.isBadgeInitialized = true
                    viewModel.badgeState.m(hasUnread)
                }
                Unit
            }
            9 -> {
                val clientState = (argument as ClientViewModel).client
                // Same status handling as kind 11. Here the request comes from LambdaTask kind 2
                // run as the withContext block. Its result is cast to Response inside runCatching,
                // so a non-Response goes to postError.
                clientState.m(Loading)
                val outcome = runCatching {
                    withContext(
                        Dispatchers.IO,
                        LambdaTask(2, null, 2) as suspend CoroutineScope.() -> Any?
                    ) as Response<*>
                }
                outcome.onSuccess { response ->
                    if (response.code() < 400) {
                        // A success status with a null body becomes Failure with E_002 instead of
                        // throwing.
                        if (response.body() != null) {
                            val body = response.body() as Client
                            clientState.m(Success(body))
                        } else {
                            clientState.m(Failure(Exception("E_002")))
                        }
                    } else if (response.code() == 504) {
                        clientState.m(Failure(Exception()))
                    } else {
                        clientState.m(Failure(Exception("E_002")))
                    }
                }
                outcome.exceptionOrNull()?.let { ApiHelper.postError(it, clientState) }
                Unit
            }
            // Returns the Result itself, so a thrown exception or a non-Response value becomes a
            // failed Result instead of escaping invoke; no state is touched.
            10 -> runCatching { (argument as RemoteRepository).fetch() as Response<*> }
            1 -> {
                val contentState = (argument as ContentViewModel).content
                // Same flow as kind 9, with RequestLambda kind 2 supplying the request; a null
                // body below 400 is passed on as Success(null).
                contentState.m(Loading)
                val outcome = runCatching {
                    withContext(
                        Dispatchers.IO,
                        RequestLambda(2, null, 2) as suspend CoroutineScope.() -> Any?
                    ) as Response<*>
                }
                outcome.onSuccess { response ->
                    if (response.code() < 400) {
                        contentState.m(Success(response.body()))
                    } else if (response.code() == 504) {
                        contentState.m(Failure(Exception()))
                    } else {
                        contentState.m(Failure(Exception("E_002")))
                    }
                }
                outcome.exceptionOrNull()?.let { ApiHelper.postError(it, contentState) }
                Unit
            }
            12 -> {
                a.a_2.a(argument as List<*>, scope as Y.r_2)
                Unit
            }
            13 -> {
                // Needs a positive count in the AtomicInteger held in d; zero or less throws
                // IllegalStateException before any message is read.
                val actor = argument as d1.n_2
                val remaining = actor.d as AtomicInteger
                if (remaining.get() <= 0) {
                    throw IllegalStateException("Check failed.")
                }
                // Each pass checks that the scope in a is still active, suspends on receive from
                // the channel in c, runs the consumer from b on the message, then decrements. A
                // count of 3 handles three messages and returns Unit after the third. Cancellation
                // surfaces from ensureActive or receive, and a closed channel makes receive throw.
                while (true) {
                    (actor.a as CoroutineScope).ensureActive()
                    val consumer = actor.b as suspend (Any?) -> Any?
                    val message = (actor.c as ReceiveChannel<Any?>).receive()
                    consumer(message)
                    if (remaining.decrementAndGet() == 0) {
                        return Unit
                    }
                }
                Unit
            }
            14 -> {
                val controller = owner as app.flow.NetworkRequestConstraintController
                // Suspends for the controller's timeout, and nothing is sent if this coroutine is
                // cancelled first. trySend then offers ConstraintsNotMet without suspending, and
                // its result is ignored, so a closed producer drops the value.
                delay(controller.timeoutMillis)
                androidx.work.Logger.get()
                (argument as ProducerScope<Any?>).trySend(androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet(7))
                Unit
            }
            15 -> {
                val viewModel = owner as FavoriteViewModel
                var token = viewModel.getApplication<android.app.Application>().applicationContext
                    .getSharedPreferences("elnolioData", 0).getString(PreferenceKey.ACCESS_TOKEN.name, "")
                // A missing access token becomes an empty string, so the header is then "Bearer "
                // with nothing after it.
                if (token == null) {
                    token = ""
                }
                val userId = viewModel.getApplication<android.app.Application>().applicationContext
                    .getSharedPreferences("elnolioData", 0).getString(PreferenceKey.USER_ID.name, "")!!
                val spotId = argument as String
                val manager = Application.context.getSystemService("connectivity") as ConnectivityManager
                // The check runs before any request. With no capabilities for the active network,
                // including no active network at all, it throws E_001, and the caller gets an
                // exception instead of a Response.
                if (manager.getNetworkCapabilities(manager.activeNetwork) == null) {
                    throw Exception("E_001")
                }
                val favorite = Favorite(spotId)
                // execute() blocks the calling thread for the round trip, and the Response is
                // returned as-is whatever its status.
                ApiHelper.createService(ApiClientManager.Companion, IApiService::class.java)
                    .addFavorite("Bearer $token", userId, favorite).execute()
            }
            16 -> {
                val producer = scope as ProducerScope<Any?>
                val controller = argument as a1.b_2
                val listener = a1.a_2(controller, producer)
                val tracker = controller.a
                // Under the lock in tracker.c, a listener is handled only if add returns true.
                // When it becomes the only entry in d, e is first reassigned from a() and c() is
                // called. Every newly added listener is then called with e.
                synchronized(tracker.c) {
                    if (tracker.d.add(listener)) {
                        if (tracker.d.size == 1) {
                            tracker.e = tracker.a()
                            androidx.work.Logger.get()
                            Objects.toString(tracker.e)
                            tracker.c()
                        }
                        listener.a(tracker.e)
                    }
                }
                // Suspends until the producer is closed or cancelled, then runs DispatchLambda kind 9
                // built with this controller and listener.
                producer.awaitClose(DispatchLambda(9, argument, listener) as () -> Unit)
                Unit
            }
            // Kinds 17, 18 and 19 differ only in owner type and endpoint; each sends the same
            // token, id and region id and returns the Response.
            17 -> {
                val viewModel = owner as DetailViewModel
                var token = viewModel.getApplication<android.app.Application>().applicationContext
                    .getSharedPreferences("elnolioData", 0).getString(PreferenceKey.ACCESS_TOKEN.name, "")
                if (token == null) {
                    token = ""
                }
                val id = argument as String
                var regionId = viewModel.getApplication<android.app.Application>().applicationContext
                    .getSharedPreferences("elnolioData", 0).getString(PreferenceKey.REGION_ID_SELECTED.name, "")
                // A missing or empty region id falls back to "10"; any stored non-empty id is sent
                // unchanged.
                if (regionId == null || regionId.length == 0) {
                    regionId = "10"
                }
                val manager = Application.context.getSystemService("connectivity") as ConnectivityManager
                if (manager.getNetworkCapabilities(manager.activeNetwork) == null) {
                    throw Exception("E_001")
                }
                ApiHelper.createService(ApiClientManager.Companion, IApiService::class.java)
                    .getDetail("Bearer $token", id, regionId).execute()
            }
            18 -> {
                val viewModel = owner as DetailListViewModel
                var token = viewModel.getApplication<android.app.Application>().applicationContext
                    .getSharedPreferences("elnolioData", 0).getString(PreferenceKey.ACCESS_TOKEN.name, "")
                if (token == null) {
                    token = ""
                }
                val id = argument as String
                var regionId = viewModel.getApplication<android.app.Application>().applicationContext
                    .getSharedPreferences("elnolioData", 0).getString(PreferenceKey.REGION_ID_SELECTED.name, "")
                if (regionId == null || regionId.length == 0) {
                    regionId = "10"
                }
                val manager = Application.context.getSystemService("connectivity") as ConnectivityManager
                if (manager.getNetworkCapabilities(manager.activeNetwork) == null) {
                    throw Exception("E_001")
                }
                ApiHelper.createService(ApiClientManager.Companion, IApiService::class.java)
                    .getDetailList("Bearer $token", id, regionId).execute()
            }
            19 -> {
                val viewModel = owner as DetailInfoViewModel
                var token = viewModel.getApplication<android.app.Application>().applicationContext
                    .getSharedPreferences("elnolioData", 0).getString(PreferenceKey.ACCESS_TOKEN.name, "")
                if (token == null) {
                    token = ""
                }
                val id = argument as String
                var regionId = viewModel.getApplication<android.app.Application>().applicationContext
                    .getSharedPreferences("elnolioData", 0).getString(PreferenceKey.REGION_ID_SELECTED.name, "")
                if (regionId == null || regionId.length == 0) {
                    regionId = "10"
                }
                val manager = Application.context.getSystemService("connectivity") as ConnectivityManager
                if (manager.getNetworkCapabilities(manager.activeNetwork) == null) {
                    throw Exception("E_001")
                }
                ApiHelper.createService(ApiClientManager.Companion, IApiService::class.java)
                    .getDetailInfo("Bearer $token", id, regionId).execute()
            }
            // Unlike the other request kinds, a null token fails the !! here. The client is also
            // built from TicketApiClientManager's base URL through RetrofitClientManager rather
            // than ApiHelper.
            20 -> {
                val token = (owner as PaymentViewModel).getApplication<android.app.Application>().applicationContext
                    .getSharedPreferences("elnolioData", 0).getString(PreferenceKey.ACCESS_TOKEN.name, "")!!
                val paymentId = argument as String
                val manager = Application.context.getSystemService("connectivity") as ConnectivityManager
                if (manager.getNetworkCapabilities(manager.activeNetwork) == null) {
                    throw Exception("E_001")
                }
                val body = RegisterPaymentBody(paymentId)
                RetrofitClientManager.getRetrofit(TicketApiClientManager.getBaseUrl())
                    .create(IApiService::class.java).registerPayment("Bearer $token", body).execute()
            }
            21 -> {
                // join returns once the launched job finishes, fails or is cancelled, so invoke
                // resumes in each case; only cancellation of this caller makes join throw.
                val lifecycle = owner as LifecycleCoroutineScope
                val block = argument as suspend CoroutineScope.() -> Unit
                // Dispatchers.Main.immediate runs without a redispatch when the caller is already
                // on the main thread.
                // The block waits for RESUMED in the scope's lifecycle; this waits for the block.
                withContext(Dispatchers.Main.immediate) { lifecycle.launchWhenResumed(block).join() }
                Unit
            }
            22 -> {
                // The token starts empty and is replaced only by a non-null stored value, the same
                // fallback as kinds 15 and 17–19.
                var token = ""
                val stored = (owner as UserViewModel).getApplication<android.app.Application>().applicationContext
                    .getSharedPreferences("elnolioData", 0).getString(PreferenceKey.ACCESS_TOKEN.name, "")
                if (stored != null) {
                    token = stored
                }
                // Serialized before the network check, so toJson runs even when the request is
                // then refused with E_001.
                val deviceInfo = (argument as DeviceInfo).toJson()
                val manager = Application.context.getSystemService("connectivity") as ConnectivityManager
                if (manager.getNetworkCapabilities(manager.activeNetwork) == null) {
                    throw Exception("E_001")
                }
                ApiHelper.createService(ApiClientManager.Companion, IApiService::class.java)
                    .registerDevice("Bearer $token", deviceInfo).execute()
            }
            23 -> {
                val viewModel = argument as UserViewModel
                val userState = viewModel.userState
                userState.m(Loading)
                // DeviceInfo is built on the caller's dispatcher, then handed as argument to a
                // kind 22 instance that withContext runs on Dispatchers.IO.
                val deviceInfo = DeviceInfo(viewModel.getApplication())
                val outcome = runCatching {
                    withContext(Dispatchers.IO, SuspendTask(viewModel, deviceInfo, null, 22)) as Response<*>
                }
                // Only this kind singles out 401, giving E_003; 504 gets no special case and falls
                // into the error-body path.
                outcome.onSuccess { response ->
                    if (response.code() < 400) {
                        userState.m(Success(response.body()))
                    } else if (response.code() == 401) {
                        userState.m(Failure(Exception("E_003")))
                    } else {
                        // string() reads the error body to its end, and a body can be read once. A
                        // parsed error is passed on wrapped in Success, and the return leaves
                        // invoke with Unit, which is allowed because onSuccess is inline.
                        val errorText = response.errorBody()?.string()
                        if (errorText != null) {
                            val error = ErrorParser.parse(errorText)
                            if (error != null) {
                                userState.m(Success(error))
                                return Unit
                            }
                        }
                        // Reached for a missing or unparsable error body, e.g. a 500 with an empty
                        // body gives E_002.
                        userState.m(Failure(Exception("E_002")))
                    }
                }
                outcome.exceptionOrNull()?.let { ApiHelper.postError(it, userState) }
                Unit
            }
            24 -> {
                // Kinds 24, 25 and the else branch differ only in owner type. Success maps to
                // Success of its data and Failure to Failure of its exception. Any other result
                // leaves Loading as the last value passed, and an exception from load escapes
                // invoke.
                val loadState = (owner as UserViewModel).loadState
                loadState.m(Loading)
                val resource = ResourceLoader(7).load(argument as Context)
                if (resource is Success) {
                    loadState.m(Success(resource.data))
                } else if (resource is Failure) {
                    loadState.m(Failure(resource.exception))
                }
                Unit
            }
            25 -> {
                val loadState = (owner as SettingViewModel).loadState
                loadState.m(Loading)
                val resource = ResourceLoader(7).load(argument as Context)
                if (resource is Success) {
                    loadState.m(Success(resource.data))
                } else if (resource is Failure) {
                    loadState.m(Failure(resource.exception))
                }
                Unit
            }
            26 -> {
                val viewModel = argument as TicketViewModel
                val ticketState = viewModel.purchasedTicket
                // BackgroundTask kind 7, with the view model as owner, supplies the request run on
                // Dispatchers.IO.
                val outcome = runCatching {
                    withContext(
                        Dispatchers.IO,
                        BackgroundTask(viewModel, null, 7) as suspend CoroutineScope.() -> Any?
                    ) as Response<*>
                }
                outcome.onSuccess { response ->
                    val data = response.body() as PurchasedTicketData?
                    if (data != null) {
                        val ticket = data.response
                        // TicketSession is written before ticketState, so code reacting to the
                        // state can read the ticket id, type and code; first() takes the first
                        // serial number and needs at least one.
                        if (ticket != null) {
                            TicketSession.ticketId = ticket.ticketDetail.id
                            TicketSession.ticketType = ticket.ticketType
                            TicketSession.code = ticket.ticketDetail.serialNumber.first()
                        }
                    }
                    // Unlike the other request kinds, no Loading is posted first, and a null body
                    // or ticket is published as Success(null).
                    // TicketUseActivity's observer (TicketUseObserver kind 1) reads ResultState.
                    ticketState.m(app.web.bridge.SuccessState((response.body() as PurchasedTicketData?)?.response))
                }
                outcome.exceptionOrNull()?.let {
                    it.toString()
                    // A failure leaves TicketSession untouched and is wrapped in FailureState.
                    ticketState.m(app.web.bridge.FailureState(it))
                }
                Unit
            }
            27 -> {
                val viewModel = owner as TicketViewModel
                var token = viewModel.getApplication<android.app.Application>().applicationContext
                    .getSharedPreferences("elnolioData", 0).getString(PreferenceKey.ACCESS_TOKEN.name, "")
                if (token == null) {
                    token = ""
                }
                val userId = viewModel.getApplication<android.app.Application>().applicationContext
                    .getSharedPreferences("elnolioData", 0).getString(PreferenceKey.USER_ID.name, "")!!
                val putData = argument as TicketPutData
                val manager = Application.context.getSystemService("connectivity") as ConnectivityManager
                if (manager.getNetworkCapabilities(manager.activeNetwork) == null) {
                    throw Exception("E_001")
                }
                // Typed as Response<TicketUseData> and returned unchanged, for success and error
                // status alike.
                val response: Response<TicketUseData> =
                    ApiHelper.createService(ApiClientManager.Companion, IApiService::class.java)
                        .putTicketUse("Bearer $token", userId, putData).execute()
                response
            }
            // Emits into ticketUseEvents of the view model in owner; emit can suspend, and invoke
            // returns only after it does.
            28 -> {
                (owner as TicketViewModel).ticketUseEvents.emit(argument as TicketUse)
                Unit
            }
            else -> {
                // Reached for every kind not listed above, including negative numbers; the when
                // names Loading as a no-op.
                val loadState = (owner as MenuViewModel).loadState
                loadState.m(Loading)
                val resource = ResourceLoader(7).load(argument as Context)
                when (resource) {
                    is Success -> loadState.m(Success(resource.data))
                    is Failure -> loadState.m(Failure(resource.exception))
                    Loading -> {}
                }
                Unit
            }
        }
    }

}
