/*
 * Runs the one request this class has for every kind: the travel area content for the stored
 * region, returned as getAreaInfo's result.
 */
package api.request

import android.content.Context
import app.area.getAreaInfo
import app.web.bridge.PrefKey
import jp.co.norladex.elnolio.Application
import kotlin.coroutines.Continuation

/**
 * Blocking requests of SuspendTask, run on the IO dispatcher, chosen by kind. Kind 2: the travel
 * tab's area content (prefecture "0") of the selected region, "10" when none is stored.
 */
class RequestLambda(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        return when (kind) {
            else -> {
                val regionId = Application.context.getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
                    .getString(PrefKey.REGION_ID_SELECTED.name, "")
                // Example: with no stored region the empty value sends "10", while a stored "3" is
                // sent as "3".
                getAreaInfo("0", if (regionId.isNullOrEmpty()) "10" else regionId)
            }
        }
    }
}
