package app.error

/**
 * The first entry of an API error reply ({"response":{"errors":[{"error_code":…,"error_message":…}]}})
 * when a request answered with an error status that carries a body.
 */
class ApiErrorBody(
    @JvmField val errorCode: String?,
    @JvmField val message: String?
)
