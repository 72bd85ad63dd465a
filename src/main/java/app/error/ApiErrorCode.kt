/*
 * Maps API error-code strings to the constants the screens handle.
 */
package app.error

/** Error codes the API returns in response.errors[].error_code that the screens react to. */
enum class ApiErrorCode(val code: String) {
    INVALID_WESTER_ID("invalid_wester_id"),
    TOKEN_EXPIRED("token_expired"),
    KAIIN_STATUS_TAIKAI("kaiin_status_taikai"),
    KAIIN_STATUS_KIYAKUMIDOUI("kaiin_status_kiyakumidoui"),
    KAIIN_STATUS_KINKYUTEISHI("kaiin_status_kinkyuteishi"),
    NOT_LOGIN("not_login");

    companion object {
        /** The constant for an error code, or null for a code the app does not handle. */
        @JvmStatic
        fun parseAuthError(code: String): ApiErrorCode? = entries.firstOrNull { it.code == code }

        @JvmStatic
        fun fromCode(code: String): ApiErrorCode? = parseAuthError(code)
    }
}
