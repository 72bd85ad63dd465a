package app.course.ui

import android.app.Application
import app.api.ApiErrorBody
import app.network.ApiStatusChecker
import app.web.bridge.FailureState
import app.web.bridge.InitialState
import app.web.bridge.SuccessState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * モデルコース詳細を取得し、結果を _loadState に反映する。
 */
internal suspend fun CourseDetailViewModel.loadCourseDetail(courseId: String) {
    // The state is reset first, so observers see the initial state before the status check or the
    // request runs.
    _loadState.value = InitialState
    // This is a pre-flight check. A FailureState or an ApiErrorBody result stops here without
    // calling the API, and InitialState proceeds.
    when (val state = ApiStatusChecker(7).check(getApplication<Application>())) {
        is SuccessState -> {
            val offline = state.value
            if (offline is ApiErrorBody) {
                _loadState.value = FailureState(Exception(offline.message))
                return
            }
        }

        is FailureState -> {
            _loadState.value = state
            return
        }

        InitialState -> Unit
    }

    runCatching {
        // The request runs on the IO dispatcher. The state writes after it resume on the caller's
        // context.
        withContext(Dispatchers.IO) {
            fetchModelCourseDetail(courseId)
        }
    }.onSuccess { response ->
        if (response.code() < 400) {
            modelId = response.body()?.response?.modelId.toString()
            modelCourseDetailData = response.body()?.response
            _loadState.value = SuccessState(response.body()?.response)
        } else if (response.code() == 504) {
            _loadState.value = FailureState(Exception())
        } else {
            // All other 4xx and 5xx codes map to E_002.
            _loadState.value = FailureState(Exception("E_002"))
        }
    }.onFailure {
        it.toString()
        _loadState.value = FailureState(it)
    }
}

/**
 * modelId が空ならお気に入り登録、そうでなければ解除を行い、結果を _updateState に反映する。
 */
internal suspend fun CourseDetailViewModel.updateFavorite(courseId: String) {
    _updateState.value = InitialState
    when (val state = ApiStatusChecker(7).check(getApplication<Application>())) {
        is SuccessState -> {
            val offline = state.value
            // Only an explicit false fails with E_003. Any other value that is not an ApiErrorBody
            // proceeds.
            if (offline is Boolean && offline == false) {
                _updateState.value = FailureState(Exception("E_003"))
                return
            }
            if (offline is ApiErrorBody) {
                _updateState.value = FailureState(Exception(offline.message))
                return
            }
        }

        is FailureState -> {
            _updateState.value = state
            return
        }

        InitialState -> Unit
    }

    if (modelId == "") {
        runCatching {
            withContext(Dispatchers.IO) {
                addFavorite(courseId)
            }
        }.onSuccess { response ->
            if (response.code() < 400) {
                // The detail is reloaded before success is published. A null body publishes no
                // update state at all.
                requestCourseDetail(courseId)
                response.body()?.let { _updateState.value = SuccessState(it) }
            } else if (response.code() == 400) {
                _updateState.value = FailureState(Exception())
            } else if (response.code() == 504) {
                _loadState.value = FailureState(Exception())
            } else {
                _updateState.value = FailureState(Exception("E_002"))
            }
        }.onFailure {
            it.toString()
            _updateState.value = FailureState(it)
        }
    } else {
        runCatching {
            withContext(Dispatchers.IO) {
                deleteFavorite()
            }
        }.onSuccess { response ->
            if (response.code() < 400) {
                requestCourseDetail(courseId)
                response.body()?.let { _updateState.value = SuccessState(it) }
            } else if (response.code() == 400) {
                _updateState.value = FailureState(Exception())
            } else if (response.code() == 504) {
                _loadState.value = FailureState(Exception())
            } else {
                _updateState.value = FailureState(Exception("E_002"))
            }
        }.onFailure {
            it.toString()
            _updateState.value = FailureState(it)
        }
    }
}
