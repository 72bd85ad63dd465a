/*
 * Pulls only the first error of an error reply into ApiErrorBody; any missing layer gives null
 * rather than an exception.
 */
package parser

import app.error.ApiErrorBody
import org.json.JSONException
import org.json.JSONObject

/** Reads the API's error replies. */
object ErrorParser {
    /**
     * The first entry of {"response":{"errors":[{"error_code":…,"error_message":…}]}}, or null
     * when the text is no such reply (not JSON, or without errors).
     */
    @JvmStatic
    fun parse(body: String): ApiErrorBody? {
        return try {
            val errors = JSONObject(body).optJSONObject("response")?.optJSONArray("errors") ?: return null
            val first = errors.optJSONObject(0) ?: return null
            // takeIf turns a missing key into null instead of optString's empty text. A numeric
            // code such as 100 comes back as the text "100".
            ApiErrorBody(
                first.optString("error_code").takeIf { first.has("error_code") },
                first.optString("error_message").takeIf { first.has("error_message") }
            )
        } catch (e: JSONException) {
            null
        }
    }
}
