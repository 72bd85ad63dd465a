/*
 * Extension functions run the course detail screen's two server calls, loading a model course's
 * detail and adding or removing its favorite. Each call's outcome goes to the view model's state
 * holders as InitialState, SuccessState or FailureState. Each public step first sets InitialState
 * and consults WebUtils(7).refreshTokens, stopping if that step fails. It then runs a blocking
 * Retrofit call on Dispatchers.IO inside runCatching, using the token and user id from the
 * elnolioData preferences. Loading the detail stores the favorite id in query; updateFavorite
 * reads query to choose between adding and deleting, then reloads the detail so query follows the
 * change.
 */
package app.course.ui

import android.app.Application
import app.error.ApiErrorBody
import app.webview.WebUtils
import app.web.bridge.FailureState
import app.web.bridge.InitialState
import app.web.bridge.SuccessState
import android.content.Context
import android.net.ConnectivityManager
import app.network.FavoriteApi
import app.web.bridge.PrefKey
import jp.co.norladex.elnolio.domain.repository.ApiClientManager
import jp.co.norladex.elnolio.domain.repository.Favorite
import jp.co.norladex.elnolio.domain.repository.FavoriteAddData
import jp.co.norladex.elnolio.domain.repository.FavoriteDeleteData
import jp.co.norladex.elnolio.domain.repository.IApiService
import jp.co.norladex.elnolio.domain.repository.ModelCourseDetailData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import retrofit2.Response
import kotlinx.coroutines.withContext

/**
 * モデルコース詳細を取得し、結果を _loadState に反映する。
 */
internal suspend fun CourseDetailViewModel.loadCourseDetail(courseId: String) {
    // Observers see InitialState first, so the screen can show loading until one of the later
    // states replaces it.
    detailState.value = InitialState
    // A SuccessState carrying an ApiErrorBody ends the load with that body's message, a
    // FailureState is passed on unchanged, and InitialState lets the request go ahead.
    when (val state = WebUtils(7).refreshTokens(getApplication<Application>())) {
        is SuccessState -> {
            val offline = state.value
            if (offline is ApiErrorBody) {
                detailState.value = FailureState(Exception(offline.message))
                return
            }
        }

        is FailureState -> {
            detailState.value = state
            return
        }

        InitialState -> Unit
    }

    // runCatching turns any thrown exception, including E_001 from requireNetwork, into a
    // FailureState holding that exception.
    runCatching {
        withContext(Dispatchers.IO) {
            fetchModelCourseDetail(courseId)
        }
    }.onSuccess { response ->
        if (response.code() < 400) {
            // query keeps the favorite id as text so that updateFavorite can tell whether the
            // course is already a favorite.
            query = response.body()?.response?.favoriteId.toString()
            detail = response.body()?.response
            detailState.value = SuccessState(response.body()?.response)
        } else if (response.code() == 504) {
            detailState.value = FailureState(Exception())
        } else {
            detailState.value = FailureState(Exception("E_002"))
        }
    }.onFailure {
        it.toString()
        detailState.value = FailureState(it)
    }
}

/**
 * modelId が空ならお気に入り登録、そうでなければ解除を行い、結果を _updateState に反映する。
 */
internal suspend fun CourseDetailViewModel.updateFavorite(courseId: String) {
    mapState.value = InitialState
    when (val state = WebUtils(7).refreshTokens(getApplication<Application>())) {
        is SuccessState -> {
            val offline = state.value
            // Unlike the detail load, a Boolean false from the token step fails here with E_003
            // before any request is sent.
            if (offline is Boolean && offline == false) {
                mapState.value = FailureState(Exception("E_003"))
                return
            }
            if (offline is ApiErrorBody) {
                mapState.value = FailureState(Exception(offline.message))
                return
            }
        }

        is FailureState -> {
            mapState.value = state
            return
        }

        InitialState -> Unit
    }

    // An exactly empty query means no favorite is stored, so the course is added; any other value
    // is taken as the favorite id to delete.
    if (query == "") {
        runCatching {
            withContext(Dispatchers.IO) {
                addFavorite(courseId)
            }
        }.onSuccess { response ->
            if (response.code() < 400) {
                // The detail is reloaded before mapState is set, so query and detailState already
                // reflect the change when observers see SuccessState; a null body leaves mapState
                // at InitialState.
                requestCourseDetail(courseId)
                response.body()?.let { mapState.value = SuccessState(it) }
            } else if (response.code() == 400) {
                mapState.value = FailureState(Exception())
            } else if (response.code() == 504) {
                detailState.value = FailureState(Exception())
            } else {
                mapState.value = FailureState(Exception("E_002"))
            }
        }.onFailure {
            it.toString()
            mapState.value = FailureState(it)
        }
    } else {
        runCatching {
            withContext(Dispatchers.IO) {
                deleteFavorite()
            }
        }.onSuccess { response ->
            if (response.code() < 400) {
                requestCourseDetail(courseId)
                response.body()?.let { mapState.value = SuccessState(it) }
            } else if (response.code() == 400) {
                mapState.value = FailureState(Exception())
            } else if (response.code() == 504) {
                detailState.value = FailureState(Exception())
            } else {
                mapState.value = FailureState(Exception("E_002"))
            }
        }.onFailure {
            it.toString()
            mapState.value = FailureState(it)
        }
    }
}

/** The stored login: the access token and the user id the favorite and detail requests need. */
private fun CourseDetailViewModel.login(): Pair<String, String> {
    // Mode 0 opens the file as private; a missing token or user id reads as an empty string rather
    // than null.
    val prefs = getApplication<Application>().getSharedPreferences("elnolioData", 0)
    return Pair(
        prefs.getString(PrefKey.ACCESS_TOKEN.name, "") ?: "",
        prefs.getString(PrefKey.USER_ID.name, "") ?: ""
    )
}

/** Throws Exception("E_001") when no network is active, before any request is sent. */
private fun CourseDetailViewModel.requireNetwork() {
    val cm = getApplication<Application>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A null capabilities result, as when no network is active, aborts with E_001 before the
    // credentials are read.
    cm.getNetworkCapabilities(cm.activeNetwork) ?: throw Exception("E_001")
}

/** GET elnolio/models/{id}/ for the signed-in user. Blocks; call it on the IO dispatcher. */
private fun CourseDetailViewModel.fetchModelCourseDetail(courseId: String): Response<ModelCourseDetailData> {
    requireNetwork()
    val (token, userId) = login()
    // A new service proxy is created on each call, and execute() runs the request synchronously on
    // the calling thread.
    return ApiClientManager.getRetrofit().create(IApiService::class.java)
        .getModelCourseDetail("Bearer $token", courseId, userId)
        .execute()
}

/** POST elnolio/users/{userId}/favorite/ with the course as the favorite. Blocks. */
private fun CourseDetailViewModel.addFavorite(courseId: String): Response<FavoriteAddData> {
    requireNetwork()
    val (token, userId) = login()
    return ApiClientManager.getRetrofit().create(IApiService::class.java)
        .addFavorite("Bearer $token", userId, Favorite(courseId))
        .execute()
}

/** DELETE the course's favorite (its id is kept in query after the detail loads). Blocks. */
private fun CourseDetailViewModel.deleteFavorite(): Response<FavoriteDeleteData> {
    val (token, userId) = login()
    return FavoriteApi.deleteFavorite(token, userId, query)
}

/** Loads the detail again so the favorite mark and id follow the change. */
private suspend fun CourseDetailViewModel.requestCourseDetail(courseId: String) = loadCourseDetail(courseId)

/**
 * The view model's request as a coroutine block: kind 0 loads the course detail, any other kind
 * adds or removes the course's favorite.
 */
class ApiRequestSuspendLambda(
    private val viewModel: CourseDetailViewModel,
    private val courseId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    // The scope argument is not used; the chosen step runs in the caller's coroutine.
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            viewModel.loadCourseDetail(courseId)
        } else {
            viewModel.updateFavorite(courseId)
        }
    }
}

