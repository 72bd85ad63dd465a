/*
 * Maps a kind to a local read and wraps the outcome in ApiState, so callers get an ApiError, never
 * an exception, from load, including for unknown kinds.
 */
package loader

import android.content.Context
import common.ApiError
import common.ApiState
import common.ApiSuccess

/**
 * Loads one of the app's local resources by kind for the settings, user and menu screens
 * (api.request.SuspendTask kinds 24, 25 and the default kind). Kind 7: the installed app's version
 * name, as ApiSuccess(String), or ApiError when the package cannot be read.
 */
class ResourceLoader(private val kind: Int) {
    fun load(context: Context): ApiState<Any?> {
        return when (kind) {
            7 -> try {
                // Flag 0 asks for no extra package data. versionName can be null, which gives
                // ApiSuccess(null).
                ApiSuccess(context.packageManager.getPackageInfo(context.packageName, 0).versionName)
            } catch (e: Exception) {
                ApiError(e)
            }
            else -> ApiError(IllegalArgumentException("unknown resource kind $kind"))
        }
    }
}
