/*
 * Builds a fresh JSON object on each toJson call from system properties, the package manager and
 * the Popinfo SDK; nothing is cached between calls.
 */
package model

import android.app.Application
import android.os.Build
import com.google.gson.JsonObject
import jp.quavalor.popinfo.sdk.common.PopinfoCommonUtils

/**
 * This device as the app registers it (api.request.SuspendTask kinds 22 and 23): platform, OS
 * version, model, installed app version and the device's Popinfo id.
 */
class DeviceInfo(private val application: Application) {
    fun toJson(): JsonObject {
        val json = JsonObject()
        json.addProperty("platform", "android")
        json.addProperty("os_version", Build.VERSION.RELEASE)
        json.addProperty("model", Build.MODEL)
        json.addProperty(
            "app_version",
            runCatching { application.packageManager.getPackageInfo(application.packageName, 0).versionName }.getOrNull()
        )
        json.addProperty("popinfo_id", PopinfoCommonUtils.getPopinfoId(application))
        return json
    }
}
