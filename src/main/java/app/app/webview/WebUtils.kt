package app.webview

import android.content.ContentResolver
import android.content.Context
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.graphics.fonts.FontStyle
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.w_2
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import auth.AuthRequests
import app.web.bridge.AppWebChromeClient
import app.web.bridge.AppWebViewClient
import app.web.bridge.FailureState
import app.web.bridge.PrefKey
import app.web.bridge.ResultState
import bridge.SessionUtils
import app.web.bridge.SuccessState
import app.web.bridge.WebBridge
import bytes.ByteString
import bytes.ByteStringChecks
import clock.TimeClock
import com.google.android.material.datepicker.b_2
import com.google.android.material.datepicker.e_2
import com.google.android.material.tabs.TabLayout
import corruption.CorruptDataException
import corruption.CorruptDataHandler
import density.DensityUtils
import errors.ApiErrorCode
import executors.WrappedExecutor
import fonts.FontFile
import hex.HexDigits
import indicator.IndicatorMath
import jp.co.norladex.elnolio.Application
import jp.co.norladex.elnolio.domain.repository.AuthenticationTokenResponseData
import jp.co.norladex.elnolio.domain.utils.WebParameterData
import jp.co.norladex.elnolio.domain.utils.fanship.FanshipBootstrap
import jp.co.norladex.elnolio.domain.utils.fanship.PopinfoWebInterface
import keyboard.KeyboardControllerApi30
import keyboardcompat.KeyboardControllerLegacy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import origins.WebOrigins
import provision.InstanceProvider
import retrofit2.Response
import scheduler.SchedulerPriority
import app.ui.favorite.SchedulerConfig
import app.ui.favorite.SchedulerFlag
import app.ui.favorite.SchedulerImpl
import sessions.SessionSettings
import settings.FeatureFlags
import settings.SettingsData
import settings.SettingsTransform
import stacktrace.StackTrimmer
import app.ui.tabs.TabContentView
import tasks.PendingTask
import tasks.TaskContinuation
import taskutil.TaskResults
import app.ticket.TicketBackPressedHandler
import timesource.TimeSource
import app.web.transition.TransitionEventHandler
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlin.math.abs

class WebUtils : TaskContinuation, SettingsTransform, StackTrimmer, InstanceProvider, TimeClock,
    CorruptDataHandler, e_2 {

    // Selects which object get() provides.
    val variant: Int

    constructor(variant: Int) {
        this.variant = variant
    }

    constructor() {
        variant = 10
        ConcurrentHashMap<Any, Any>()
    }

    constructor(view: View) {
        variant = 16
        if (Build.VERSION.SDK_INT >= 30) {
            KeyboardControllerApi30(view).view = view
        } else {
            KeyboardControllerLegacy(view)
        }
    }

    override fun get(): Any {
        when (variant) {
            14 -> return WrappedExecutor(Executors.newSingleThreadExecutor(), 0)
            else -> {
                val taskSupplier = WebUtils(21)
                val priorityConfig = HashMap<SchedulerPriority, SchedulerConfig>()
                val flags = Collections.emptySet<SchedulerFlag>()
                if (flags == null) {
                    throw NullPointerException("Null flags")
                }
                priorityConfig[SchedulerPriority.DEFAULT] = SchedulerConfig(30000L, 86400000L, flags)
                if (flags == null) {
                    throw NullPointerException("Null flags")
                }
                priorityConfig[SchedulerPriority.HIGHEST] = SchedulerConfig(1000L, 86400000L, flags)
                if (flags == null) {
                    throw NullPointerException("Null flags")
                }
                val idleFlags = Collections.unmodifiableSet(HashSet(Arrays.asList(*arrayOf(SchedulerFlag.DEVICE_IDLE))))
                if (idleFlags == null) {
                    throw NullPointerException("Null flags")
                }
                priorityConfig[SchedulerPriority.VERY_LOW] = SchedulerConfig(86400000L, 86400000L, idleFlags)

                if (priorityConfig.keys.size < SchedulerPriority.values().size) {
                    throw IllegalStateException("Not all priorities have been configured")
                }

                HashMap<Any, Any>()

                return SchedulerImpl(taskSupplier, priorityConfig)
            }
        }
    }

    override fun getId(): Int = 2

    override fun thenApply(l: Void?): PendingTask = TaskResults.forValue(true)

    override fun handle(status: CorruptDataException): Any = throw status

    override fun buildSettings(from: TimeSource, failed: JSONObject): SettingsData = defaultSettings(from)

    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    override fun trimStub(stackTrace: Array<StackTraceElement?>): Array<StackTraceElement?> {
        if (stackTrace.size <= 1024) {
            return stackTrace
        }
        // Keep the first and the last 512 frames.
        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(stackTrace, 0, trimmed, 0, 512)
        System.arraycopy(stackTrace, stackTrace.size - 512, trimmed, 512, 512)
        return trimmed
    }

    override fun l(list: List<b_2?>, date: Long): Boolean {
        for (validator in list) {
            if (validator == null || validator.c(date)) {
                continue
            }
            return false
        }
        return true
    }

    fun updateIndicatorForOffset(tabLayout: TabLayout, startTitle: View?, endTitle: View?, fraction: Float, indicator: Drawable) {
        val startIndicator = getTabIndicatorBounds(tabLayout, startTitle)
        val endIndicator = getTabIndicatorBounds(tabLayout, endTitle)
        indicator.setBounds(
            IndicatorMath.lerp(startIndicator.left.toInt(), fraction, endIndicator.left.toInt()),
            indicator.bounds.top,
            IndicatorMath.lerp(startIndicator.right.toInt(), fraction, endIndicator.right.toInt()),
            indicator.bounds.bottom
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun createTypeface(style: Int, context: Context, fontInfos: List<*>): Typeface? {
        val contentResolver = context.contentResolver
        try {
            val family = buildFontFamily(fontInfos[0] as Array<FontFile>, contentResolver)
            if (family != null) {
                val builder = Typeface.CustomFallbackBuilder(family)
                for (i in 1 until fontInfos.size) {
                    val fallback = buildFontFamily(fontInfos[i] as Array<FontFile>, contentResolver)
                    if (fallback != null) {
                        builder.addCustomFallback(fallback)
                    }
                }
                return builder.setStyle(selectFont(family, style).style).build()
            }
        } catch (e: Exception) {
        }
        return null
    }

    suspend fun verifySession(context: Context): ResultState {
        if (SessionUtils.isLoggedIn(context)) {
            return checkAuthentication(context)
        }
        return SuccessState(false)
    }

    suspend fun checkAuthentication(context: Context): ResultState {
        val sharedPreferences = EncryptedSharedPreferences.create(
            "secret_shared_prefs_elnolio",
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        val refreshToken = sharedPreferences.getString("REFRESH_TOKEN", "")
        if (refreshToken != null && !refreshToken.isBlank()) {
            val westerId = context.applicationContext.getSharedPreferences("elnolioData", 0)
                .getString(PrefKey.WESTER_ID.name, "")!!
            if (!westerId.isBlank()) {
                val result = runCatching {
                    withContext(Dispatchers.IO) { AuthRequests.checkToken(context) }
                }
                if (result.isSuccess) {
                    val response = result.getOrThrow()
                    val state: ResultState
                    if (response.code() < 400) {
                        state = SuccessState(true)
                    } else if (listOf(401, 400).contains(response.code())) {
                        SessionUtils.logout(context)
                        state = SuccessState(false)
                    } else {
                        state = if (response.code() == 504) FailureState(Exception()) else FailureState(Exception("E_002"))
                    }
                    return state
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    return FailureState(error)
                }
                return SuccessState(false)
            }
        }
        SessionUtils.logout(context)
        return SuccessState(false)
    }

    suspend fun refreshTokens(context: Context): ResultState {
        val sharedPreferences = EncryptedSharedPreferences.create(
            "secret_shared_prefs_elnolio",
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        val refreshToken = sharedPreferences.getString("REFRESH_TOKEN", "")
        if (refreshToken != null && !refreshToken.isBlank()) {
            val westerId = context.applicationContext.getSharedPreferences("elnolioData", 0)
                .getString(PrefKey.WESTER_ID.name, "")!!
            if (!westerId.isBlank()) {
                val result = runCatching {
                    withContext(Dispatchers.IO) { AuthRequests.refreshToken(refreshToken) }
                }
                if (result.isSuccess) {
                    val response: Response<AuthenticationTokenResponseData> = result.getOrThrow()
                    if (response.code() < 400) {
                        val data = response.body()
                        if (data != null) {
                            val tokens = data.token
                            if (tokens != null) {
                                val applicationContext = context.applicationContext
                                val editor = applicationContext.getSharedPreferences("elnolioData", 0).edit()
                                editor.putString(PrefKey.ACCESS_TOKEN.name, tokens.accessToken)
                                editor.apply()
                                val newRefreshToken = tokens.refreshToken
                                val encryptedPreferences = EncryptedSharedPreferences.create(
                                    "secret_shared_prefs_elnolio",
                                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                                    context,
                                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                                )
                                val encryptedEditor = encryptedPreferences.edit()
                                encryptedEditor.putString("REFRESH_TOKEN", newRefreshToken)
                                encryptedEditor.apply()
                                return SuccessState(true)
                            }
                        }
                        return SuccessState(false)
                    }
                    val state: ResultState
                    if (listOf(401, 400).contains(response.code())) {
                        SessionUtils.logout(context)
                        state = SuccessState(false)
                    } else {
                        state = if (response.code() == 504) FailureState(Exception()) else FailureState(Exception("E_002"))
                    }
                    return state
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    return FailureState(error)
                }
                return SuccessState(false)
            }
        }
        SessionUtils.logout(context)
        return SuccessState(false)
    }

    companion object {
        @JvmField
        var sharedInstance: WebUtils? = null

        @JvmField
        var secondaryInstance: WebUtils? = null

        fun joinQueryValues(s: String, array: Array<String>): String {
            var output = ""
            var first = true
            for (element in array) {
                output = if (first) {
                    "$s=$element".also { first = false }
                } else {
                    "$output&$s=$element"
                }
            }
            return output
        }

        @Suppress("UNCHECKED_CAST")
        fun buildUrlWithParameters(url: String, parameters: WebParameterData?): String {
            var output = ""
            if (parameters != null) {
                var first = true

                for ((key, value) in parameters.parameters) {

                    output = if (first) {
                        if (value is Array<*>) {
                            output + "?${joinQueryValues(key, value as Array<String>)}"
                        } else {
                            "$output?${key}=$value"
                        }
                    } else {
                        if (value is Array<*>) {
                            output + "&${joinQueryValues(key, value as Array<String>)}"
                        } else {
                            "$output&${key}=$value"
                        }
                    }

                    first = false

                }
            }
            return url + output
        }

        fun defaultSettings(timeSource: TimeSource): SettingsData {
            val expiresAt = System.currentTimeMillis() + 3600000
            return SettingsData(expiresAt, SessionSettings(8), FeatureFlags(true, false, false), 10.0, 1.2, 60)
        }

        fun selectFont(family: FontFamily, style: Int): Font {
            val fontBold = FontStyle.FONT_WEIGHT_BOLD
            val fontNormal = FontStyle.FONT_WEIGHT_NORMAL
            val replacementSlant = FontStyle.FONT_SLANT_ROMAN
            val replacementSlant2 = FontStyle.FONT_SLANT_ITALIC

            val bit = if ((style and 1) != 0) fontBold else fontNormal
            val slantStyle: Int = if ((style and 2) != 0) replacementSlant2 else replacementSlant

            val target = FontStyle(bit, slantStyle)


            var bestFont = family.getFont(0)
            var bestDistance = fontStyleDistance(target, bestFont.style)

            for (i in 1..family.size.dec()) {
                val current = family.getFont(i)
                val dist = fontStyleDistance(target, current.style)
                if (dist < bestDistance) {
                    bestFont = current
                    bestDistance = dist
                }
            }
            return bestFont
        }

        fun buildFontFamily(files: Array<FontFile>, resolver: ContentResolver): FontFamily? {
            var builder: FontFamily.Builder? = null

            for (file in files) {
                try {
                    val fd = resolver.openFileDescriptor(file.uri, "r", null) ?: continue

                    fd.use { pfd ->
                        val font = Font.Builder(pfd)
                            .setWeight(file.weight)
                            .setSlant(if (file.italic) FontStyle.FONT_SLANT_ITALIC else FontStyle.FONT_SLANT_ROMAN)
                            .setTtcIndex(file.ttcIndex)
                            .build()
                        if (builder == null) {
                            builder = FontFamily.Builder(font)
                        } else {
                            builder!!.addFont(font)
                        }
                    }
                } catch (e: IOException) {
                }
            }
            return builder?.build()
        }


        val application: Application
            get() = Application.instance

        fun fontStyleDistance(a: FontStyle, b: FontStyle): Int =
            ((abs(a.weight - b.weight)) / 100) +
                    if (a.slant == b.slant) 0 else 2

        fun createLinePath(from: Float, to: Float, width: Float, height: Float): Path = Path().apply {
            moveTo(from, to)
            lineTo(width, height)
        }


        fun parseAuthError(errorCode: String): ApiErrorCode? {
            return when (errorCode) {
                "invalid_wester_id" -> ApiErrorCode.INVALID_WESTER_ID
                "token_expired" -> ApiErrorCode.TOKEN_EXPIRED
                "kaiin_status_taikai" -> ApiErrorCode.KAIIN_STATUS_TAIKAI
                "kaiin_status_kiyakumidoui" -> ApiErrorCode.KAIIN_STATUS_KIYAKUMIDOUI
                "kaiin_status_kinkyuteishi" -> ApiErrorCode.KAIIN_STATUS_KINKYUTEISHI
                "not_login" -> ApiErrorCode.NOT_LOGIN
                else -> null
            }
        }

        fun getTabIndicatorBounds(tabLayout: TabLayout, tabView: View?): RectF {
            if (tabView == null) {
                return RectF()
            }
            if (!tabLayout.U && tabView is TabContentView) {
                val withValue = tabView
                var mg2 = withValue.getContentWidth()
                val contentHeight = withValue.getContentHeight()
                val gapNumerator = DensityUtils.dpToPx(withValue.context, 24).toInt()
                var contentWidth = mg2
                if (mg2 < gapNumerator) {
                    contentWidth = gapNumerator
                }
                val l = withValue.left
                val centerX = (withValue.right + l) / 2
                val centerY = (withValue.bottom + withValue.top) / 2
                mg2 = contentWidth / 2
                val left = centerX - mg2
                val top = centerY - contentHeight / 2
                val right = centerX + mg2
                val bottom = centerY + contentHeight / 2

                return RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
            }

            return RectF(tabView.left.toFloat(), tabView.top.toFloat(), tabView.right.toFloat(), tabView.bottom.toFloat())
        }

        fun decodeHex(s: String): ByteString {
            val length = s.length
            if (length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: $s")
            }

            val decodedBytes = ByteArray(length / 2)
            for (i in decodedBytes.indices) {
                val high = HexDigits.decodeHexDigit(s[i * 2])
                val low = HexDigits.decodeHexDigit(s[i * 2 + 1])
                decodedBytes[i] = ((high shl 4) + low).toByte()
            }

            return ByteString(decodedBytes)
        }

        // Decodes standard or URL-safe Base64; returns null for malformed input.
        fun decodeBase64(input: String): ByteString? {
            var limit = input.length
            while (limit > 0) {
                val c = input[limit - 1]
                if (!(c == '=' || c == '\n' || c == '\r' || c == ' ' || c == '\t')) break
                limit--
            }

            val out = ByteArray((limit.toLong() * 6L / 8L).toInt())
            var outCount = 0
            var buffer = 0
            var bits = 0
            var valid = true

            for (word in 0 until limit) {
                val c = input[word]
                val v = when (c) {
                    in 'A'..'Z' -> c - 'A'
                    in 'a'..'z' -> c - 'a' + 26
                    in '0'..'9' -> c - '0' + 52
                    '+', '-' -> 62
                    '/', '_' -> 63
                    '\n', '\r', ' ', '\t' -> continue
                    else -> {
                        valid = false
                        break
                    }
                }

                buffer = (buffer shl 6) or v
                bits++

                if (bits % 4 == 0) {
                    out[outCount++] = (buffer shr 16).toByte()
                    out[outCount++] = (buffer shr 8).toByte()
                    out[outCount++] = buffer.toByte()
                }
            }

            if (!valid) return null

            when (bits % 4) {
                1 -> valid = false
                2 -> out[outCount++] = (buffer shl 12 shr 16).toByte()
                3 -> {
                    buffer = buffer shl 6
                    out[outCount++] = (buffer shr 16).toByte()
                    out[outCount++] = (buffer shr 8).toByte()
                }
            }

            if (!valid) return null
            return ByteString(if (outCount == out.size) out else out.copyOf(outCount))
        }

        fun toByteString(s: String): ByteString {
            val cachedBytes = s.toByteArray(Charsets.UTF_8)
            val result = ByteString(cachedBytes)
            result.utf8 = s
            return result
        }

        fun copyToByteString(arr: ByteArray): ByteString {
            ByteStringChecks.checkOffsetAndCount(arr.size, 0, arr.size)
            val selected = arr.copyOfRange(0, arr.size)
            return ByteString(selected)
        }


        fun injectAuthTokens(context: Context, webView: WebView?, pendingJsInjection: (() -> Unit)?) {
            val prefs = context.applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
            val tokenValue = prefs.getString(PrefKey.ACCESS_TOKEN.name, "") ?: ""
            val currentUrl = webView?.url ?: ""

            val sharedPreferences = EncryptedSharedPreferences.create(
                "secret_shared_prefs_elnolio",
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )

            val refreshToken = sharedPreferences.getString("REFRESH_TOKEN", "") ?: ""
            val originUrl = WebOrigins.webOrigin()
            val isMatch = originUrl != null && WebOrigins.isWebOrigin(currentUrl)

            if (isMatch) {
                val injectedJS = """
                    if (location.origin === ${JSONObject.quote(originUrl)}) {
                        setAccessToken({
                            access: ${JSONObject.quote(tokenValue)},
                            refresh: ${JSONObject.quote(refreshToken)}
                        });
                    }
                """.trimIndent()
                webView?.evaluateJavascript(injectedJS, null)
            }

            if (pendingJsInjection != null) {
                pendingJsInjection.invoke()
            } else if (isMatch && currentUrl.contains("access_token", false)) {
                if (webView != null) {
                    val parsedUri = Uri.parse(currentUrl)
                    val newUrl = parsedUri.buildUpon()
                        .clearQuery()
                        .apply {
                            parsedUri.queryParameterNames.forEach { paramName ->
                                val paramValue = when (paramName) {
                                    "access_token" -> tokenValue
                                    "refresh_token" -> refreshToken
                                    else -> parsedUri.getQueryParameter(paramName)
                                }
                                appendQueryParameter(paramName, paramValue)
                            }
                        }
                        .build()
                        .toString()

                    webView.loadUrl(newUrl)
                }
            } else {
                webView?.reload()
            }
        }

        fun setupWebView(
            activity: w_2,
            webView: WebView?,
            backPressedHandler: TicketBackPressedHandler? = null,
            transitionHandler: TransitionEventHandler? = null
        ) {
            if (webView != null) {
                webView.setInitialScale(1)
                webView.settings.loadWithOverviewMode = true
                webView.settings.useWideViewPort = true
                webView.settings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true
                webView.settings.setGeolocationEnabled(true)
                val userAgentString = webView.settings.userAgentString
                webView.settings.userAgentString = userAgentString + "Elnolio-Android-App-Ph13.4.2"
                webView.settings.allowContentAccess = true
                webView.settings.mediaPlaybackRequiresUserGesture = false
                FanshipBootstrap.install(webView)
                webView.webViewClient = AppWebViewClient(activity, webView, webView)
                webView.webChromeClient = AppWebChromeClient(backPressedHandler)
                webView.addJavascriptInterface(WebBridge(activity, webView, transitionHandler), "android")
                webView.addJavascriptInterface(PopinfoWebInterface(activity.f0(), webView), "PopinfoWebInterface")
            }
        }
    }
}
