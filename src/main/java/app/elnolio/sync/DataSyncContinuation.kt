/*
 * Fetches the versions record and five data sets from S3Api in parallel and waits for all of them
 * and for a network warm-up. Each data set that arrives with a body is saved as JSON in the
 * "elnolioData" preferences, together with a saved flag. The versions response then decides the
 * final state. Success needs a versions body and every data set to be either just fetched with
 * code 200 or flagged as saved by an earlier run. LiveData `state` carries InitialState first and
 * then the outcome.
 */
package app.elnolio.sync

import android.content.Context
import androidx.core.content.edit
import app.network.S3Api
import app.startup.NetworkWarmUp
import app.web.bridge.FailureState
import app.web.bridge.InitialState
import app.web.bridge.PrefKey
import app.web.bridge.SuccessState
import com.google.gson.Gson
import jp.co.norladex.elnolio.domain.repository.entity.ObjectBlackListWhiteList
import jp.co.norladex.elnolio.domain.repository.entity.Versions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import retrofit2.Response

/**
 * The requests run as async children of coroutineScope. Each one wraps its call in runCatching, so
 * an exception thrown by a request is kept as a failed Result instead of escaping from await and
 * cancelling the scope.
 */
suspend fun SplashViewModel.syncData(coroutineScope: CoroutineScope) {
    // Posted before any request starts, so observers move to the loading state at once. postValue
    // hands the value to the main thread, so it works from any dispatcher.
    state.postValue(InitialState)

    val s3Api = S3Api()

    // The versions request is kept at index 0 of resultList and is read last, after the data sets
    // are saved.
    val version = coroutineScope.async(Dispatchers.IO) { runCatching { s3Api.getVersions() } }

    val dataDeparture = coroutineScope.async(Dispatchers.IO) { runCatching { s3Api.getDataListDeparture() } }
    val dataDirection = coroutineScope.async(Dispatchers.IO) { runCatching { s3Api.getDataListDirection() } }
    val dataPrefecture = coroutineScope.async(Dispatchers.IO) { runCatching { s3Api.getDataListPrefecture() } }
    val dataArea = coroutineScope.async(Dispatchers.IO) { runCatching { s3Api.getDataListArea() } }
    val dataWhiteListBackList = coroutineScope.async(Dispatchers.IO) { runCatching { s3Api.getWhiteListBackList() } }

    // Runs on the caller's dispatcher rather than IO, and is awaited so the function does not go
    // on before warm-up finishes.
    // Its result is not used, so a failed or timed-out warm-up (no network, unknown host) is
    // caught here and the versions result below decides the outcome.
    val warmUp = coroutineScope.async { runCatching { NetworkWarmUp.warmUp() } }

    // Index 0 holds the versions response, indices 1-5 the data lists.
    val resultList = listOf(
            version.await(),
            dataDeparture.await(),
            dataDirection.await(),
            dataPrefecture.await(),
            dataArea.await(),
            dataWhiteListBackList.await()
    ).also {
        // Awaited inside also, so resultList is built only after the warm-up has ended, whether it
        // succeeded or not.
        warmUp.await()
    }

    // A data set is written only when its request did not throw and the body is non-null. Retrofit
    // gives a null body for an unsuccessful response, so an error code leaves the earlier stored
    // JSON and flag untouched.
    resultList[1].onSuccess {
        it?.let {
            (it as Response<List<*>>).body()?.let {
                val departureInfoValue = Gson().toJson(it)
                // Each edit block applies on its own. The JSON string is stored before its saved
                // flag is set to true.
                context().applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE).edit {
                    putString(PrefKey.DATA_LIST_DEPARTURE.name, departureInfoValue)
                }
                // The availability check below reads this flag back, so it also counts data saved
                // by a previous launch.
                context().applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE).edit {
                    putBoolean(PrefKey.SAVE_LIST_DEPARTURE.name, true)
                }
            }
        }
    }

    // Same save pattern as the departure list, using the direction keys.
    resultList[2].onSuccess {
        it?.let {
            (it as Response<List<*>>).body()?.let {
                val directionInfoValue = Gson().toJson(it)
                context().applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE).edit {
                    putString(PrefKey.DATA_LIST_DIRECTION.name, directionInfoValue)
                }
                context().applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE).edit {
                    putBoolean(PrefKey.SAVE_LIST_DIRECTION.name, true)
                }
            }
        }
    }

    // Same save pattern, using the prefecture keys.
    resultList[3].onSuccess {
        it?.let {
            (it as Response<List<*>>).body()?.let {
                val prefectureInfoValue = Gson().toJson(it)
                context().applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE).edit {
                    putString(PrefKey.DATA_LIST_PREFECTURE.name, prefectureInfoValue)
                }
                context().applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE).edit {
                    putBoolean(PrefKey.SAVE_LIST_PREFECTURE.name, true)
                }
            }
        }
    }

    // Same save pattern, using the area keys.
    resultList[4].onSuccess {
        it?.let {
            (it as Response<List<*>>).body()?.let {
                val areaInfoValue = Gson().toJson(it)
                context().applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE).edit {
                    putString(PrefKey.DATA_LIST_AREA.name, areaInfoValue)
                }
                context().applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE).edit {
                    putBoolean(PrefKey.SAVE_LIST_AREA.name, true)
                }
            }
        }
    }

    // This result holds a single ObjectBlackListWhiteList rather than a list, but it is serialized
    // and flagged in the same way.
    resultList[5].onSuccess {
        it?.let {
            (it as Response<ObjectBlackListWhiteList?>).body()?.let {
                val value = Gson().toJson(it)
                context().applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE).edit {
                    putString(PrefKey.DATA_WHITE_LIST_BACK_LIST.name, value)
                }
                context().applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE).edit {
                    putBoolean(PrefKey.SAVE_WHITE_LIST_BACK_LIST.name, true)
                }
            }
        }
    }

    // This block runs only if the versions request did not throw. A thrown error goes to onFailure
    // below.
    resultList[0].onSuccess {
        val versionsResp = (it).let {
            it as Response<Versions?>
        }
        // Any code under 400 counts as a response worth checking, so a 3xx code also takes this
        // branch.
        if (versionsResp.code() < 400) {
            // androidVersion is updated whenever a body is present, even if the final state turns
            // out to be a failure.
            versionsResp.body()?.let { androidVersion = it.android }
            // A list counts as available when it was just fetched or was saved by an earlier run.
            val dataDeparture = (resultList[1].getOrNull())?.let { it as Response<List<*>?> }?.code() == 200 || context().applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE).getBoolean(PrefKey.SAVE_LIST_DEPARTURE.name, false)
            val dataDirection = (resultList[2].getOrNull())?.let { it as Response<List<*>?> }?.code() == 200 || context().applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE).getBoolean(PrefKey.SAVE_LIST_DIRECTION.name, false)
            val dataPrefecture = (resultList[3].getOrNull())?.let { it as Response<List<*>?> }?.code() == 200 || context().applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE).getBoolean(PrefKey.SAVE_LIST_PREFECTURE.name, false)
            val dataArea = (resultList[4].getOrNull())?.let { it as Response<List<*>?> }?.code() == 200 || context().applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE).getBoolean(PrefKey.SAVE_LIST_AREA.name, false)
            val whiteBlackList = (resultList[5].getOrNull())?.let { it as Response<ObjectBlackListWhiteList?> }?.code() == 200 || context().applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE).getBoolean(PrefKey.SAVE_WHITE_LIST_BACK_LIST.name, false)

            // Example: versions returns 200 with a body, but the area request threw and no area
            // flag was ever saved. Then dataArea is false and the state becomes FailureState with
            // "9999".
            if (versionsResp.body() != null && dataDeparture && dataDirection && dataPrefecture && dataArea && whiteBlackList) {
                state.postValue(SuccessState((versionsResp.body() as Versions).android))
            } else {
                state.postValue(FailureState(Exception("9999")))
            }
        } else if (versionsResp.code() == 504) {
            state.postValue(FailureState(Exception()))
        } else {
            state.postValue(FailureState(Exception("E_002")))
        }
    }.onFailure {
        // util.postFailure receives the exception thrown by the versions request, together with
        // state.
        util.postFailure(it, state)
    }
}
