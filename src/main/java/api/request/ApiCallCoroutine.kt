/*
 * Runs one of many unrelated network or session tasks in a coroutine, the task picked by the
 * integer kind and its inputs taken from four untyped slots that each task casts as it needs.
 * invoke starts run directly in the caller's continuation, and run dispatches on kind. Most tasks
 * post InitialState or ApiLoading into a view model's LiveData, run the blocking Retrofit call on
 * Dispatchers.IO, and map the reply's HTTP code through the shared helpers postPair, postValue,
 * postApiState, codePair or stateOf. Instances share nothing but the preferences file, and each
 * request gets a freshly built service.
 */
package api.request

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.work.impl.constraints.ConstraintsState
import app.favorites.CouponSearchViewModel
import app.favorites.MypageViewModel
import app.favorites.RegionSearchViewModel
import app.favorites.TicketSearchViewModel
import app.home.areainfo.AreaInfoEventViewModel
import app.login.ConfirmMembershipInformationViewModel
import app.login.InputViewModel
import app.login.LoginViewModel
import app.reservation.share.ReservationViewModel
import app.ticket.TicketUseViewModel
import app.web.bridge.FailureState
import app.web.bridge.InitialState
import app.web.bridge.PrefKey
import app.web.bridge.ResultState
import app.web.bridge.SuccessState
import app.web.transition.TransitionModel
import app.webview.WebUtils
import app.campaign.HomeViewModel
import common.ApiError
import common.ApiLoading
import common.ApiState
import common.ApiSuccess
import jp.co.norladex.elnolio.domain.repository.ApiClientManager
import jp.co.norladex.elnolio.domain.repository.IApiService
import jp.co.norladex.elnolio.domain.repository.TicketPutData
import jp.co.norladex.elnolio.domain.repository.TicketUseData
import jp.co.norladex.elnolio.domain.repository.entity.MembershipInformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import parser.ErrorParser
import retrofit2.Response
import util.ArgsUtils
import util.postFailure
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The app's merged request coroutine: one class, an int kind, one request a kind. Instances are
 * handed to launch (Java callers pass them as Function2), to withContext, or to a callback flow.
 *
 * Kinds, by their callers:
 *  1  card edit url for the home view model's cardResult (MainMenuAction, menu "card")
 *  2  login check: the session result is handed to the callback (ElnolioUiUtils.checkLoginState,
 *     and the three-argument form)
 *  5  area information (ResponseAreaInfo) of a prefecture code into AreaInfoEventViewModel.events
 *  9  login url for the popinfo id into LoginViewModel.popinfoResult
 * 10  membership registration into ConfirmMembershipInformationViewModel.result (ApiState)
 * 11  address of a postal code into InputViewModel.liveData (ApiState)
 * 14  network state of a NetworkRequestConstraintController (callback flow body)
 * 16, 18, 20  removal of one favorite (coupon, model, ticket lists); returns the Response
 * 17, 19, 21  favorites of the user (tickets, coupons, model courses) into messageLiveData
 * 22  token check of the my page screen into MypageViewModel.cookies
 * 24  campaigns of a display place into ReservationViewModel.state (ApiState)
 * 27  ticket use into TicketUseViewModel.useResult
 * 29  login check of the transition screen into TransitionModel.transitionState (ApiState)
 */
class ApiCallCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int
) : (CoroutineScope, Continuation<Any?>) -> Any? {

    /** (context, callback, continuation): the login check of kind 2. */
    constructor(first: Any?, second: Any?, continuation: Continuation<*>?) : this(first, second, null, null, 2)

    /** (owner, value, continuation or item, kind). */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(first, second, third, null, kind)

    /** (owner, context, value, value, continuation, kind). */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, continuation: Continuation<*>?, kind: Int) :
        this(first, second, third, fourth, kind)

    /**
     * Returns COROUTINE_SUSPENDED when run suspends, otherwise run's own result. The scope is
     * handed on as run's argument so that kind 14 can send into it. The continuation is used
     * without interception, so run starts on the caller's thread.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(scope, continuation)

    private suspend fun run(scope: CoroutineScope): Any? {
        // Dispatch is by kind alone, and each task's casts assume that kind's slot layout. A
        // mismatched kind fails with ClassCastException at the first cast, and an unlisted kind,
        // for example 3, throws IllegalStateException.
        return when (kind) {
            1 -> fetchCardUrl()
            2 -> checkLogin()
            5 -> fetchAreaInfo()
            9 -> fetchLoginUrl()
            10 -> registerMembership()
            11 -> fetchAddress()
            14 -> trackNetwork(scope)
            // Only these kinds return a value, the raw Response; the others return Unit and report
            // through LiveData.
            16, 18, 20 -> deleteFavorite()
            // searchFavorites picks the endpoint from the view model's class, not from which of
            // these three kinds was given.
            17, 19, 21 -> searchFavorites()
            22 -> checkMypageToken()
            24 -> fetchCampaigns()
            27 -> useTicket()
            29 -> checkTransitionLogin()
            else -> throw IllegalStateException("ApiCallCoroutine: unknown kind $kind")
        }
    }

    /**
     * Builds a new service on every call; no instance is kept between tasks.
     */
    private fun api(): IApiService =
        ArgsUtils.createService(ApiClientManager.Companion, IApiService::class.java) as IApiService

    private fun prefs(context: Context) =
        context.applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE)

    /**
     * When no token is stored the header becomes the prefix alone.
     */
    private fun bearer(context: Context): String =
        "Bearer " + (prefs(context).getString(PrefKey.ACCESS_TOKEN.name, "") ?: "")

    /**
     * The app's usual mapping: below 400 SuccessState(Pair(code, body)), 504 a failure without
     * message, 400 SuccessState(Pair(code, parsed error)) when there is an error body, any other
     * code E_002. A thrown error goes to postFailure.
     */
    private suspend fun <T> postPair(
        liveData: MutableLiveData<*>,
        request: suspend () -> Response<T>,
        body: (T?) -> Any?
    ) {
        // The unchecked cast is erased at runtime and never fails here; a state of the wrong type
        // would only surface in the observer that casts it.
        @Suppress("UNCHECKED_CAST")
        val target = liveData as MutableLiveData<Any?>
        // Any exception from building the service or executing the call lands in onFailure and
        // goes to postFailure instead of escaping the coroutine.
        runCatching { withContext(Dispatchers.IO) { request() } }
            .onSuccess { response ->
                when {
                    // The < 400 test comes first, so 2xx and 3xx count as successes; a 401, for
                    // example, passes the next two tests and falls to E_002.
                    response.code() < 400 -> target.postValue(SuccessState(Pair(response.code(), body(response.body()))))
                    response.code() == 504 -> target.postValue(FailureState(Exception()))
                    // A 400 without an error body posts nothing, so the LiveData keeps its
                    // previous value, InitialState in fetchCardUrl.
                    response.code() == 400 -> response.errorBody()?.string()?.let {
                        target.postValue(SuccessState(Pair(response.code(), ErrorParser.parse(it))))
                    }
                    else -> target.postValue(FailureState(Exception("E_002")))
                }
            }
            .onFailure { postFailure(it, target) }
    }

    /**
     * Below 400 SuccessState(body), 504 a failure without message, 400 and 401 a failure carrying
     * the server's error code (token_expired, not_login, …) so that parseAuthError can read it,
     * any other code E_002.
     */
    private suspend fun <T> postValue(
        liveData: MutableLiveData<*>,
        request: suspend () -> Response<T>,
        body: (T?) -> Any?
    ) {
        @Suppress("UNCHECKED_CAST")
        val target = liveData as MutableLiveData<Any?>
        // Unlike postPair, the success value is the body's result alone, without the HTTP code.
        runCatching { withContext(Dispatchers.IO) { request() } }
            .onSuccess { response ->
                target.postValue(stateOf(response, body))
            }
            .onFailure { postFailure(it, target) }
    }

    /**
     * For the screens that follow common.ApiState: ApiLoading first, then ApiSuccess with what
     * [result] makes of the response, or ApiError with the thrown error.
     */
    private suspend fun <T> postApiState(
        liveData: MutableLiveData<*>,
        request: suspend () -> Response<T>,
        result: (Response<T>) -> ApiState<Any?>
    ) {
        @Suppress("UNCHECKED_CAST")
        val target = liveData as MutableLiveData<Any?>
        // postValue keeps only the latest pending value, so with a fast reply an observer may see
        // only the final state and never ApiLoading.
        target.postValue(ApiLoading)
        runCatching { withContext(Dispatchers.IO) { request() } }
            .onSuccess { target.postValue(result(it)) }
            .onFailure { target.postValue(ApiError(it)) }
    }

    /**
     * ApiSuccess(Pair(code, body)): below 400 the response's payload, on 400 the parsed error
     * reply, above 400 null.
     */
    private fun <T> codePair(response: Response<T>, payload: (T?) -> Any?): ApiState<Any?> =
        ApiSuccess(
            Pair(
                response.code(),
                when {
                    // Example: a 404 gives ApiSuccess(Pair(404, null)), not ApiError; in
                    // postApiState only a thrown error produces ApiError.
                    response.code() < 400 -> payload(response.body())
                    // A 400 without an error body gives Pair(400, null).
                    response.code() == 400 -> response.errorBody()?.string()?.let { ErrorParser.parse(it) }
                    else -> null
                }
            )
        )

    private fun <T> stateOf(response: Response<T>, body: (T?) -> Any?): ResultState = when {
        response.code() < 400 -> SuccessState(body(response.body()))
        response.code() == 504 -> FailureState(Exception())
        response.code() == 400 || response.code() == 401 -> {
            val error = response.errorBody()?.string()?.let { ErrorParser.parse(it) }
            // Example: a 401 whose error body parses to error code token_expired becomes
            // FailureState(Exception("token_expired")). A body that yields no error code falls
            // back to E_002.
            FailureState(Exception(error?.errorCode ?: "E_002"))
        }
        else -> FailureState(Exception("E_002"))
    }

    private suspend fun fetchCardUrl() {
        val viewModel = first as HomeViewModel
        val context = second as Context
        val userId = third as String?
        val westerId = fourth as String?
        viewModel.cardResult.postValue(InitialState)
        // InitialState was posted just before, so observers reset before the reply. The lambda
        // runs on Dispatchers.IO inside postPair, and null ids are sent as empty strings.
        postPair(viewModel.cardResult, {
            fetchCreditCardEditUrl(context, userId.orEmpty(), westerId.orEmpty())
        }) { it?.response }
    }

    private suspend fun checkLogin() {
        val context = first as Context
        @Suppress("UNCHECKED_CAST")
        val callback = second as ((Any) -> Unit)?
        val state = runCatching { WebUtils(7).verifySession(context) }
            .getOrElse { FailureState(it) }
        // A null callback drops the result. Otherwise the callback gets verifySession's state as
        // is, or a FailureState of whatever it threw.
        callback?.invoke(state)
    }

    private suspend fun fetchAreaInfo() {
        val viewModel = first as AreaInfoEventViewModel
        val prefectureId = second as String
        // The application context of the AndroidViewModel supplies both the preferences and the
        // popinfo id.
        val context = viewModel.getApplication<android.app.Application>()
        // An unset region reads as an empty string and is sent that way.
        val regionId = prefs(context).getString(PrefKey.REGION_ID_SELECTED.name, "")
        val popinfoId = jp.quavalor.popinfo.sdk.Popinfo.getPopinfoId(context)
        viewModel.events.postValue(InitialState)
        // AreaInfoObserver reads the whole ResponseAreaInfo from SuccessState.
        postValue(viewModel.events, {
            api().getAreaInfo(prefectureId, regionId, popinfoId, "app").execute()
        }) { it }
    }

    private suspend fun fetchLoginUrl() {
        val viewModel = first as LoginViewModel
        val popinfoId = second as String
        viewModel.popinfoResult.postValue(InitialState)
        // Only the inner response object of the reply becomes the success value.
        postValue(viewModel.popinfoResult, {
            api().getLoginUrl("app", popinfoId, true).execute()
        }) { it?.response }
    }

    private suspend fun registerMembership() {
        // No InitialState is posted here, because postApiState posts ApiLoading itself.
        val viewModel = first as ConfirmMembershipInformationViewModel
        val membership = second as MembershipInformation
        // StateObserver 5 follows ApiState<Pair<Int, Any?>>.
        postApiState(viewModel.result, { api().createMembership(membership).execute() }) { response ->
            codePair(response) { it?.response }
        }
    }

    private suspend fun fetchAddress() {
        val viewModel = first as InputViewModel
        val postalCode = second as String
        val liveData = viewModel.liveData
        // StateObserver 8 follows ApiState<Pair<Int, Any?>>.
        postApiState(liveData, { api().getAddressByPostalCode(postalCode).execute() }) { response ->
            codePair(response) { it?.response }
        }
    }

    /**
     * Body of the controller's callback flow: ConstraintsMet while a network with internet is
     * there, ConstraintsNotMet when it is lost or none came within the controller's timeout.
     */
    private suspend fun trackNetwork(scope: CoroutineScope) {
        // Kind 14 must be started by a callback flow builder whose ProducerScope is the scope run
        // receives; any other scope fails this cast.
        @Suppress("UNCHECKED_CAST")
        val producer = scope as ProducerScope<ConstraintsState>
        // The controller (a NetworkRequestConstraintController) is a Java class whose library
        // supertype Kotlin does not see here, so its two public fields are read by name.
        val controller = second as Any
        val connectivityManager =
            controller.javaClass.getField("connectivityManager").get(controller) as ConnectivityManager
        val timeoutMillis = controller.javaClass.getField("timeoutMillis").getLong(controller)
        // The timeout job runs in the producer scope, so closing the flow cancels it too. If no
        // network callback arrives within timeoutMillis, NotMet is sent once.
        val timeoutJob = producer.launch {
            delay(timeoutMillis)
            producer.trySend(ConstraintsState.ConstraintsNotMet(STOP_REASON_CONSTRAINT_CONNECTIVITY))
        }
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                // Cancelling the pending timeout keeps a late timeout from overwriting
                // ConstraintsMet; cancelling a finished job does nothing.
                timeoutJob.cancel(null)
                // This is sent on every capability change of a matching network, so collectors may
                // see ConstraintsMet repeated.
                producer.trySend(ConstraintsState.ConstraintsMet)
            }

            override fun onLost(network: Network) {
                timeoutJob.cancel(null)
                producer.trySend(ConstraintsState.ConstraintsNotMet(STOP_REASON_CONSTRAINT_CONNECTIVITY))
            }
        }
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        // The callback is registered after the timeout job starts, so even an immediate callback
        // finds a job to cancel.
        connectivityManager.registerNetworkCallback(request, callback)
        // Suspends until the flow is closed or its collector cancels, then unregisters the
        // callback. A callback flow requires its body to suspend here rather than return.
        producer.awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }

    private suspend fun deleteFavorite(): Response<*> {
        val viewModel = first as AndroidViewModel
        val userId = second as String?
        val favoriteId = third.toString()
        val context = viewModel.getApplication<android.app.Application>()
        // No dispatcher switch happens here, so the blocking execute() runs on the caller's
        // dispatcher. A null favorite id becomes the text "null".
        return api().deleteFavorite(bearer(context), userId.orEmpty(), favoriteId).execute()
    }

    private suspend fun searchFavorites() {
        val viewModel = first as AndroidViewModel
        val userId = second as String
        val context = viewModel.getApplication<android.app.Application>()
        // The token and region are read once, before the branch, and all three requests share
        // them.
        val token = bearer(context)
        val regionId = prefs(context).getString(PrefKey.REGION_ID_SELECTED.name, "")
        // A view model of any other class throws IllegalStateException before anything is posted
        // or requested.
        when (viewModel) {
            is TicketSearchViewModel -> {
                viewModel.messageLiveData.postValue(InitialState)
                postValue(viewModel.messageLiveData, {
                    api().getFavoriteTickets(token, userId, regionId).execute()
                }) { it?.response }
            }
            // the model tab (FavoriteListFragment) holds the CouponSearchViewModel
            is CouponSearchViewModel -> {
                viewModel.messageLiveData.postValue(InitialState)
                postValue(viewModel.messageLiveData, {
                    api().getFavoriteModels(token, userId, regionId).execute()
                }) { it?.response }
            }
            // the coupon tab (FavoriteCouponListFragment) holds the RegionSearchViewModel
            is RegionSearchViewModel -> {
                viewModel.messageLiveData.postValue(InitialState)
                postValue(viewModel.messageLiveData, {
                    api().getFavoriteCoupons(token, userId, regionId).execute()
                }) { it?.response }
            }
            else -> throw IllegalStateException("ApiCallCoroutine $kind: no search view model")
        }
    }

    private suspend fun checkMypageToken() {
        val viewModel = first as MypageViewModel
        val token = second as String?
        viewModel.cookies.postValue(InitialState)
        postValue(viewModel.cookies, {
            // Here the token comes from the caller rather than from preferences, and a null token
            // sends the prefix alone.
            api().validateAuthToken("Bearer " + token.orEmpty()).execute()
        }) { it }
    }

    private suspend fun fetchCampaigns() {
        val viewModel = first as ReservationViewModel
        val displayPlace = second as String?
        // No prefecture or region is sent (Retrofit leaves null queries out): the summary is that
        // of the display place. StateObserver 13 follows ApiState<NtaCampaignSummaryData?>.
        postApiState(viewModel.state, {
            api().getNtaCampaign(displayPlace, null, null).execute()
        }) { response ->
            when {
                // Unlike codePair, a 400 here becomes ApiError("E_002") rather than a parsed
                // success, and the possibly null body is the whole success value.
                response.code() < 400 -> ApiSuccess(response.body())
                response.code() == 504 -> ApiError(Exception())
                else -> ApiError(Exception("E_002"))
            }
        }
    }

    /**
     * The ticket use (PUT elnolio/purchased/{user_id}/use, SuspendTask kind 27). Below 400 the
     * TicketUse goes to useResult and to the view model's ticket-use flow (SuspendTask kind 28:
     * TicketUseNotifier posts the ticket-use notification); a refused use (400 and any other reply
     * with the error envelope) keeps the envelope in ticketCode, where TicketUseObserver 0 reads
     * the error code and message for its dialog, and posts SuccessState(null); 401 (not_login,
     * token_expired) a failure carrying the code, so the observer opens the login screen.
     */
    private suspend fun useTicket() {
        val viewModel = first as TicketUseViewModel
        val ticket = second as TicketPutData
        // InitialState goes out before the IO call, so the screen shows progress before the reply.
        viewModel.useResult.postValue(InitialState)
        // The request itself is SuspendTask kind 27, run on Dispatchers.IO. A thrown error,
        // including a failed cast of its result, reaches postFailure.
        runCatching {
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO) { SuspendTask(viewModel, ticket, null, 27).invoke(null) as Response<TicketUseData> }
        }.onSuccess { response ->
            val use = response.body()?.response
            // An error body can be read only once, so its text is kept and used both for the error
            // code and for ticketCode.
            val errorText = if (response.isSuccessful) null else response.errorBody()?.string()
            val errorCode = errorText?.let { ErrorParser.parse(it)?.errorCode }
            when {
                // isSuccessful covers only 200 to 299, so a 3xx reply takes the error branches
                // here, unlike the < 400 rule of the helpers above.
                response.isSuccessful -> {
                    viewModel.useResult.postValue(SuccessState(use))
                    // The notification task runs only after useResult is posted, and only when the
                    // body carried a TicketUse. It runs in this coroutine, so useTicket finishes
                    // after it does.
                    if (use != null) SuspendTask(viewModel, use, null, 28).invoke(null)
                }
                // Example: a 400 whose body parses to an error code goes to the else branch. A 500
                // whose body yields no code becomes FailureState(E_002).
                response.code() == 401 || errorCode == null ->
                    viewModel.useResult.postValue(FailureState(Exception(errorCode ?: "E_002")))
                else -> {
                    // ticketCode is set before SuccessState(null) is posted, so an observer
                    // reacting to the post already finds the envelope stored.
                    viewModel.ticketCode = errorText
                    viewModel.useResult.postValue(SuccessState(null))
                }
            }
        }.onFailure { postFailure(it, viewModel.useResult) }
    }

    /**
     * StateObserver 18 follows ApiState: ApiSuccess(true) with a valid session (the page is then
     * loaded with the Authorization header), ApiSuccess(null) without one, ApiError on failure.
     */
    private suspend fun checkTransitionLogin() {
        val model = first as TransitionModel
        val context = second as Context?
        model.transitionState.postValue(ApiLoading)
        // Without a context no session check is made, and the screen is treated as not logged in.
        if (context == null) {
            model.transitionState.postValue(ApiSuccess(null))
            return
        }
        // A thrown error becomes a FailureState here and then ApiError with the same throwable
        // below.
        val state = runCatching { WebUtils(7).verifySession(context) }
            .getOrElse { FailureState(it) }
        // Only a SuccessState whose data is exactly true maps to ApiSuccess(true). Any other data,
        // or another state such as InitialState, maps to ApiSuccess(null).
        model.transitionState.postValue(
            when (state) {
                is FailureState -> ApiError(state.throwable)
                is SuccessState -> ApiSuccess(if (state.data == true) true else null)
                else -> ApiSuccess(null)
            }
        )
    }

    private companion object {
        /** WorkInfo.STOP_REASON_CONSTRAINT_CONNECTIVITY. */
        const val STOP_REASON_CONSTRAINT_CONNECTIVITY = 7
    }
}
