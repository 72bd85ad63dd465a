/*
 * Runs suspend calls that feed a database flow and UI state holders: a query re-run on table
 * invalidation, a recommendation fetch limited to one display per item every seven days, and two
 * login requests. Each network method does its blocking ApiClient call on Dispatchers.IO inside
 * runCatching. It then maps the HTTP status to a SuccessState or FailureState and, last, hands any
 * caught exception to a failure path. The query method reuses a dispatcher cached on the database
 * and keeps its table observer registered only while the producing coroutine runs.
 */
package app.db

import android.content.Context
import androidx.work.impl.WorkDatabase_Impl
import api.request.ApiClient
import api.request.LoginUrlViewModel
import app.campaign.HomeViewModel
import app.campaign.RecommendPopRawFetchResult
import app.login.AuthenticationTokenError
import app.login.LoginViewModel
import app.web.bridge.EmptyState
import app.web.bridge.ErrorState
import app.web.bridge.FailureState
import app.web.bridge.InitialState
import app.web.bridge.MatchedState
import app.web.bridge.PrefKey
import app.web.bridge.PreferenceStore
import app.web.bridge.RecommendPopDisplay
import app.web.bridge.RecommendPopUiState
import app.web.bridge.ServerErrorState
import app.web.bridge.SuccessState
import app.web.bridge.ViewState
import com.google.gson.Gson
import app.web.bridge.ElnolioUiUtils
import invalidation.QueryCallable
import invalidation.TableObserver
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import parser.ErrorParser as ErrorBodyParser

class ApiCallCoroutine {

    /**
     * Emits callable's result once at start and again after each invalidation of tables, for as
     * long as the collector keeps collecting.
     */
    suspend fun runDatabaseQuery(
        collector: FlowCollector<Any?>,
        db: WorkDatabase_Impl,
        tables: Array<String>,
        callable: QueryCallable
    ): Unit = coroutineScope {
        // CONFLATED keeps at most one pending signal, so several invalidations during a running
        // query cause only one more run.
        val observerChannel = Channel<Unit>(Channel.CONFLATED)
        val observer = TableObserver(tables, observerChannel)
        // The initial signal makes the first query run right after the observer is registered,
        // before any table has changed.
        observerChannel.trySend(Unit)
        // A transaction element never reaches this query; its presence is a failed cast
        if (coroutineContext[TransactionContextElement] != null) {
            throw ClassCastException()
        }
        // Cached under this key, so every call on the same db reuses one dispatcher wrapping
        // queryExecutor instead of creating another.
        val queryDispatcher = db.backingFieldMap.getOrPut("QueryDispatcher") {
            db.queryExecutor.asCoroutineDispatcher()
        } as CoroutineDispatcher
        // A rendezvous channel, so the producer waits until the collector takes each result before
        // it reads the next signal.
        val resultChannel = Channel<Any?>()
        launch(queryDispatcher) {
            db.invalidationTracker.addObserver(observer)
            // The finally block removes the observer however the loop ends, whether by channel
            // close or cancellation of this scope.
            try {
                for (signal in observerChannel) {
                    resultChannel.send(callable.call())
                }
            } finally {
                db.invalidationTracker.removeObserver(observer)
            }
        }
        // Results reach the collector in query order; since the producer is a child of this scope,
        // cancelling collection also cancels it.
        collector.emitAll(resultChannel)
    }

    /**
     * Returns data unchanged only for an empty items list; cleanUps is not read.
     */
    suspend fun runEmpty(data: Any?, items: List<Any?>, cleanUps: ArrayList<Any?>): Any? {
        for (item in items) {
            // No element type survives here, so any element fails
            if (item != null) throw ClassCastException()
            throw NullPointerException()
        }
        return data
    }

    suspend fun runRecommendPop(viewModel: HomeViewModel, accessToken: String, s: String, prefs: PreferenceStore) {
        val event = viewModel.recommendPopEvent
        event.m(ViewState(InitialState))
        val result = runCatching {
            val userInfoResponse = withContext(Dispatchers.IO) {
                ApiClient.getUserInfo(accessToken, s)
            }
            val area = userInfoResponse.body()?.response?.jitakuAddressTodofuken
            // Without a prefecture the second request is skipped, so recommendCode below is null
            // and only userInfoCode decides the state.
            val recommendPopResponse = if (area == null) {
                null
            } else {
                withContext(Dispatchers.IO) {
                    ApiClient.getRecommendPops(accessToken, area)
                }
            }
            RecommendPopRawFetchResult(recommendPopResponse, userInfoResponse)
        }
        result.onSuccess { fetched ->
            val userInfoResponse = fetched.userInfoResponse
            val recommendPopResponse = fetched.recommendPopResponse
            val recommendCode = recommendPopResponse?.code()
            val userInfoCode = userInfoResponse.code()
            val recommendPopsData = recommendPopResponse?.body()
            val userInfo = userInfoResponse.body()?.response
            val key = prefs.getRecommendPopKey()
            // Example: user info 200 with no prefecture gives EmptyState; user info 504 gives
            // ServerErrorState; 401 gives ErrorState.
            val uiState: RecommendPopUiState = if (recommendCode == null) {
                if (userInfoCode == 504) {
                    ServerErrorState
                } else if (userInfoCode >= 400) {
                    ErrorState()
                } else {
                    EmptyState
                }
            } else if (recommendCode >= 400 || userInfoCode >= 400) {
                // Example: recommend 500 with user info 200 gives ErrorState, while recommend 504
                // with user info 200 gives ServerErrorState.
                if (recommendCode != 504 && userInfoCode != 504) {
                    ErrorState()
                } else {
                    ServerErrorState
                }
            } else {
                val area = userInfo?.jitakuAddressTodofuken
                // Only the first recommendation is used; an empty or missing list leads to
                // EmptyState.
                val content = recommendPopsData?.response?.recommendations?.firstOrNull()
                val display = if (area != null && content != null) {
                    RecommendPopDisplay(content, area, key)
                } else {
                    null
                }
                if (display != null) MatchedState(display) else EmptyState
            }
            if (uiState is MatchedState) {
                val display = uiState.display
                val id = display.content.id
                var lastShown: Date? = null
                val lastSuccessTime = prefs.getRecommendPopLastSuccessTimeMap()[id]
                if (lastSuccessTime != null) {
                    lastShown = Date(lastSuccessTime)
                }
                val now = Date()
                // Whole days by integer division: a display last shown 6.9 days ago gives 6 and is
                // suppressed, while one shown 7.0 days ago gives 7 and is shown again.
                if (lastShown == null || (now.time - lastShown.time) / TimeUnit.DAYS.toMillis(1L) >= 7L) {
                    event.m(ViewState(SuccessState(display)))
                    val shownAt = Date()
                    // The map is read again and only this id's entry is replaced, so stored times
                    // for other ids are kept when the JSON is rewritten.
                    val map = prefs.getRecommendPopLastSuccessTimeMap().toMutableMap()
                    map[id] = shownAt.time
                    prefs.putString(PrefKey.RECOMMEND_POP_LAST_SUCCESS_TIME_MAP, Gson().toJson(map))
                } else {
                    val message = "\u76f4\u8fd1\u306b\u8868\u793a\u6e08\u307f\u306e\u305f\u3081\u6291\u5236 id=" + id
                    event.m(ViewState(FailureState(Exception(message))))
                }
            } else if (uiState == EmptyState) {
                event.m(ViewState(FailureState(Exception("\u8a72\u5f53\u3059\u308b\u5730\u57df\u5225\u30ec\u30b3\u30e1\u30f3\u30c9\u304c\u672a\u767b\u9332"))))
            } else if (uiState == ServerErrorState) {
                event.m(ViewState(FailureState(Exception())))
            } else if (uiState is ErrorState) {
                event.m(ViewState(FailureState(Exception("E_002"))))
            }
        }
        // Only exceptions thrown by the requests arrive here; an exception inside the onSuccess
        // block is outside runCatching and propagates to the caller.
        result.exceptionOrNull()?.let {
            event.m(ViewState(FailureState(it)))
        }
    }

    /**
     * Posts a pair of the status code and either the token response or a parsed
     * AuthenticationTokenError, or a FailureState for other statuses.
     */
    suspend fun runAuthToken(viewModel: LoginViewModel, name: String, s: String, code: String) {
        val state = viewModel.authTokenResult
        val result = runCatching {
            withContext(Dispatchers.IO) {
                ApiClient.getAuthenticationToken(name, s, code)
            }
        }
        result.onSuccess { response ->
            response.code()
            response.body()?.response.toString()
            if (response.code() < 400) {
                state.m(SuccessState(Pair(response.code(), response.body()?.response)))
            } else if (response.code() == 504) {
                state.m(FailureState(Exception()))
            } else if (listOf(400, 401).contains(response.code())) {
                // With no error body, nothing is posted for a 400 or 401.
                response.errorBody()?.string()?.let { body ->
                    val responseCode = response.code()
                    var error: AuthenticationTokenError? = null
                    // Malformed JSON or a missing "response" object throws JSONException here,
                    // which escapes this method rather than being posted.
                    val jsonObject = JSONObject(body).getJSONObject("response")
                    if (jsonObject.has("errors")) {
                        val errors = jsonObject.getJSONArray("errors")
                        // isNull(0) is also true for an empty array, so the pair is then posted
                        // with a null error.
                        if (!errors.isNull(0)) {
                            val item = errors.getJSONObject(0)
                            // Each missing field defaults to an empty string rather than failing.
                            val westerId = if (item.has("wester_id")) item.getString("wester_id") else ""
                            val tempTokenId = if (item.has("temp_token_id")) item.getString("temp_token_id") else ""
                            val errorCode = if (item.has("error_code")) item.getString("error_code") else ""
                            val errorMessage = if (item.has("error_message")) item.getString("error_message") else ""
                            error = AuthenticationTokenError(westerId, tempTokenId, errorCode, errorMessage)
                        }
                    }
                    // The error is wrapped in SuccessState; callers must tell it apart from a
                    // token by the status code in the pair.
                    state.m(SuccessState(Pair(responseCode, error)))
                }
            } else {
                // Every remaining status, for example 403 or 500, ends here.
                state.m(FailureState(Exception()))
            }
        }
        result.exceptionOrNull()?.let {
            ElnolioUiUtils.postError(it, state)
        }
    }

    /**
     * Same status mapping as runAuthToken, except that only 400 has its error body parsed.
     */
    suspend fun runLogin(viewModel: LoginUrlViewModel, context: Context, s: String, s1: String) {
        // InitialState is set before the request starts, so observers see a reset before the
        // result arrives.
        viewModel.loginUrlResult.m(InitialState)
        val result = runCatching {
            withContext(Dispatchers.IO) {
                ApiClient.getLoginUrl(context, s, s1)
            }
        }
        result.onSuccess { response ->
            if (response.code() < 400) {
                viewModel.loginUrlResult.m(SuccessState(Pair(response.code(), response.body()?.response)))
            } else if (response.code() == 504) {
                viewModel.loginUrlResult.m(FailureState(Exception()))
            } else if (response.code() == 400) {
                response.errorBody()?.string()?.let { body ->
                    viewModel.loginUrlResult.m(SuccessState(Pair(response.code(), ErrorBodyParser.parse(body))))
                }
            } else {
                // Unlike 504, which carries an empty exception, these statuses, including 401,
                // carry the message "E_002".
                viewModel.loginUrlResult.m(FailureState(Exception("E_002")))
            }
        }
        // Request exceptions go to ElnolioUiUtils.postError together with the same loginUrlResult
        // holder.
        result.exceptionOrNull()?.let {
            ElnolioUiUtils.postError(it, viewModel.loginUrlResult)
        }
    }
}
