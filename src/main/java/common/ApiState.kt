package common

/**
 * State of one API request as the screens observed by app.campaign.StateObserver receive it:
 * [ApiLoading] while it runs, then [ApiSuccess] with the response data or [ApiError] with the
 * failure (whose message is the error code, e.g. "E_001" offline, "E_002" server error).
 */
sealed class ApiState<out T>

/** The request is running. */
object ApiLoading : ApiState<Nothing>()

/** The request ended with [data]. */
class ApiSuccess<out T>(@JvmField val data: T) : ApiState<T>()

/** The request failed with [error]. */
class ApiError(@JvmField val error: Throwable) : ApiState<Nothing>() {
    /** The same failure under the name api.request.SuspendTask reads. */
    val exception: Throwable get() = error
}
