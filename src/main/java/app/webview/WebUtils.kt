/*
 * Bundles helpers for the app's web screens together with several library callbacks. An instance
 * plays many callback roles at once: scheduler clock and config provider, settings fallback, stack
 * trimmer and task continuation. Only `variant` changes its behaviour, and only in get(). The
 * companion configures web views and checks or refreshes the login session. It pushes stored
 * tokens into pages and builds query strings, font families and typefaces. It also computes tab
 * indicator geometry and decodes hex or Base64 text. Three functions share one store layout:
 * checkAuthentication, refreshTokens and injectAuthTokens. The plain preferences file holds
 * WESTER_ID and the access token, and the encrypted store holds the refresh token.
 */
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
import androidx.fragment.app.Fragment
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import auth.AuthRequests
import app.web.bridge.AppWebChromeClient
import app.web.bridge.AppWebViewClient
import app.web.bridge.FailureState
import app.web.bridge.PrefKey
import app.web.bridge.ResultState
import app.web.bridge.ElnolioUiUtils
import app.web.bridge.SuccessState
import app.web.bridge.WebBridge
import okio.ByteString
import okio.ByteString.Companion.toByteString
import com.google.android.datatransport.runtime.time.Clock
import com.google.android.material.datepicker.CalendarConstraints.DateValidator
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.material.tabs.TabLayout
import androidx.datastore.core.CorruptionException
import com.google.android.material.internal.ViewUtils
import app.error.ApiErrorCode
import com.google.android.gms.tasks.Task
import androidx.core.provider.FontsContractCompat.FontInfo
import com.google.android.gms.tasks.Tasks
import com.google.android.material.animation.AnimationUtils
import jp.co.norladex.elnolio.Application
import jp.co.norladex.elnolio.domain.repository.AuthenticationTokenResponseData
import jp.co.norladex.elnolio.domain.utils.WebParameterData
import jp.co.norladex.elnolio.domain.utils.fanship.FanshipBootstrap
import jp.co.norladex.elnolio.domain.utils.fanship.PopinfoWebInterface
import androidx.core.view.SoftwareKeyboardControllerCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import origins.WebOrigins
import javax.inject.Provider
import retrofit2.Response
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import sessions.SessionSettings
import settings.FeatureFlags
import settings.SettingsData
import settings.SettingsTransform
import stacktrace.StackTrimmer
import app.ui.tabs.TabContentView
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

/**
 * Every role shares the same instance state, which is only `variant`; the other overrides return
 * fixed or time-based values whatever the variant.
 */
class WebUtils : SuccessContinuation<Void?, Boolean>, SettingsTransform, StackTrimmer, Provider<Any>,
    Clock {

    // Selects which object get() provides.
    val variant: Int

    /**
     * The variant is stored as given; get() treats 14 specially and every other value as the
     * scheduler-config case.
     */
    constructor(variant: Int) {
        this.variant = variant
    }

    /**
     * The no-argument form fixes variant at 10, so get() on such an instance builds a scheduler
     * config.
     */
    constructor() {
        variant = 10
        ConcurrentHashMap<Any, Any>()
    }

    /**
     * The View form fixes variant at 16, which get() also treats as the scheduler-config case.
     */
    constructor(view: View) {
        variant = 16
        if (Build.VERSION.SDK_INT >= 30) {
            SoftwareKeyboardControllerCompat(view)
        } else {
            SoftwareKeyboardControllerCompat(view)
        }
    }

    /**
     * Every call builds new objects: variant 14 yields a fresh single-thread executor, any other
     * variant a new scheduler config.
     */
    override fun get(): Any {
        when (variant) {
            14 -> return Executors.newSingleThreadExecutor()
            else -> {
                // A variant-21 instance acts as the config's clock; its getTime() reads
                // System.currentTimeMillis().
                val taskSupplier = WebUtils(21)
                val priorityConfig = HashMap<Priority, SchedulerConfig.ConfigValue>()
                val flags = Collections.emptySet<SchedulerConfig.Flag>()
                if (flags == null) {
                    throw NullPointerException("Null flags")
                }
                // DEFAULT: delta 30000 ms (30 s), at most 86400000 ms (one day) of delay, no extra
                // constraints.
                priorityConfig[Priority.DEFAULT] = SchedulerConfig.ConfigValue.builder().setDelta(30000L).setMaxAllowedDelay(86400000L).setFlags(flags).build()
                if (flags == null) {
                    throw NullPointerException("Null flags")
                }
                // HIGHEST: delta 1000 ms with the same one-day ceiling.
                priorityConfig[Priority.HIGHEST] = SchedulerConfig.ConfigValue.builder().setDelta(1000L).setMaxAllowedDelay(86400000L).setFlags(flags).build()
                if (flags == null) {
                    throw NullPointerException("Null flags")
                }
                // VERY_LOW work is limited to device-idle, held in an unmodifiable one-element
                // set.
                val idleFlags = Collections.unmodifiableSet(HashSet(Arrays.asList(*arrayOf(SchedulerConfig.Flag.DEVICE_IDLE))))
                if (idleFlags == null) {
                    throw NullPointerException("Null flags")
                }
                // VERY_LOW: delta and ceiling are both one day.
                priorityConfig[Priority.VERY_LOW] = SchedulerConfig.ConfigValue.builder().setDelta(86400000L).setMaxAllowedDelay(86400000L).setFlags(idleFlags).build()

                // Requires an entry for every Priority constant; a new enum constant without a
                // matching entry above would make every call throw here.
                if (priorityConfig.keys.size < Priority.values().size) {
                    throw IllegalStateException("Not all priorities have been configured")
                }

                HashMap<Any, Any>()

                // The map entries are handed to the builder one at a time via addConfig.
                return SchedulerConfig.builder().setClock(taskSupplier).apply { priorityConfig.forEach { (priority, value) -> addConfig(priority, value) } }.build()
            }
        }
    }

    /**
     * Constant 2 for every instance, whatever the variant.
     */
    fun getId(): Int = 2

    /**
     * Application.threadPool (variant 3) stands for the Application's companion: system services
     * come from the running Application.
     */
    fun getSystemService(name: String): Any? = application.getSystemService(name)

    /**
     * Ignores its input and always yields an already-completed task holding true.
     */
    override fun then(l: Void?): Task<Boolean> = Tasks.forResult(true)

    /**
     * Rethrows the given exception, so a call never returns normally despite the Any return type.
     */
    fun handle(status: CorruptionException): Any = throw status

    /**
     * The JSON argument is ignored; the result is always the one-hour default from
     * defaultSettings.
     */
    override fun buildSettings(from: TimeSource, failed: JSONObject): SettingsData = defaultSettings(from)

    /**
     * Wall-clock milliseconds; this is what the config from get() sees through its variant-21
     * clock.
     */
    override fun getTime(): Long = System.currentTimeMillis()

    /**
     * Arrays of up to 1024 frames come back as the same array, not a copy. Longer ones keep head
     * and tail: for 2000 frames, indices 0-511 and 1488-1999 fill the 1024 slots and the middle is
     * dropped.
     */
    override fun trimStub(stackTrace: Array<StackTraceElement?>): Array<StackTraceElement?> {
        if (stackTrace.size <= 1024) {
            return stackTrace
        }
        // Keep the first and the last 512 frames.
        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(stackTrace, 0, trimmed, 0, 512)
        // Source offset size-512 picks the last 512 frames, which go into slots 512-1023.
        System.arraycopy(stackTrace, stackTrace.size - 512, trimmed, 512, 512)
        return trimmed
    }

    /**
     * True only if every non-null validator accepts the date. Null entries are skipped, an empty
     * list yields true, and the first rejection ends the scan.
     */
    fun l(list: List<DateValidator?>, date: Long): Boolean {
        for (validator in list) {
            if (validator == null || validator.isValid(date)) {
                continue
            }
            return false
        }
        return true
    }

    /**
     * Moves the indicator horizontally between two tabs' bounds: fraction 0 gives the start tab
     * and 1 the end tab. Lefts 0 and 200 at fraction 0.25 give left 50. Top and bottom stay
     * unchanged. A null title view counts as an all-zero rectangle.
     */
    fun updateIndicatorForOffset(tabLayout: TabLayout, startTitle: View?, endTitle: View?, fraction: Float, indicator: Drawable) {
        val startIndicator = getTabIndicatorBounds(tabLayout, startTitle)
        val endIndicator = getTabIndicatorBounds(tabLayout, endTitle)
        indicator.setBounds(
            AnimationUtils.lerp(startIndicator.left.toInt(), endIndicator.left.toInt(), fraction),
            indicator.bounds.top,
            AnimationUtils.lerp(startIndicator.right.toInt(), endIndicator.right.toInt(), fraction),
            indicator.bounds.bottom
        )
    }

    /**
     * The first entry of fontInfos is the primary family, and each later entry becomes a custom
     * fallback in order. Entries that yield no family are skipped. Style bit 1 means bold and bit
     * 2 italic, resolved against the primary family by selectFont. Any exception gives null,
     * including an empty list or a wrong element type. So does a primary entry from which no font
     * could be opened. Typeface.CustomFallbackBuilder needs API 29 or later.
     */
    @Suppress("UNCHECKED_CAST")
    fun createTypeface(style: Int, context: Context, fontInfos: List<*>): Typeface? {
        val contentResolver = context.contentResolver
        try {
            val family = buildFontFamily(fontInfos[0] as Array<FontInfo>, contentResolver)
            if (family != null) {
                val builder = Typeface.CustomFallbackBuilder(family)
                for (i in 1 until fontInfos.size) {
                    val fallback = buildFontFamily(fontInfos[i] as Array<FontInfo>, contentResolver)
                    if (fallback != null) {
                        builder.addCustomFallback(fallback)
                    }
                }
                // The builder gets the style of the closest font actually in the family, not the
                // requested style itself.
                return builder.setStyle(selectFont(family, style).style).build()
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Returns SuccessState(false) with no network call when not logged in; otherwise the server
     * decides through checkAuthentication.
     */
    suspend fun verifySession(context: Context): ResultState {
        if (ElnolioUiUtils.isLoggedIn(context)) {
            return checkAuthentication(context)
        }
        return SuccessState(false)
    }

    /**
     * Needs a non-blank refresh token in the encrypted store and a non-blank WESTER_ID in the
     * plain preferences file. If either is missing, the session is cleared and SuccessState(false)
     * returned. The check runs on Dispatchers.IO, and a thrown exception becomes a FailureState
     * carrying it. Codes below 400 give SuccessState(true), and 400 or 401 clears the session and
     * gives SuccessState(false). 504 gives a FailureState with a message-less exception, and any
     * other code one with message E_002.
     */
    suspend fun checkAuthentication(context: Context): ResultState {
        // The file name, master key and schemes match those in refreshTokens and injectAuthTokens;
        // all three must agree or the stored refresh token cannot be read back.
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
                    // Only the context is passed; the refresh token read above is used here only
                    // for the blank check.
                    withContext(Dispatchers.IO) { AuthRequests.checkToken(context) }
                }
                if (result.isSuccess) {
                    val response = result.getOrThrow()
                    val state: ResultState
                    if (response.code() < 400) {
                        state = SuccessState(true)
                    } else if (listOf(401, 400).contains(response.code())) {
                        ElnolioUiUtils.clearSession(context)
                        state = SuccessState(false)
                    } else {
                        // A 504 is kept apart from other failures: its exception has no message,
                        // while the rest carry E_002.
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
        ElnolioUiUtils.clearSession(context)
        return SuccessState(false)
    }

    /**
     * Uses the same gating and error-code mapping as checkAuthentication. A response below 400
     * whose body has a non-null response field stores the new access token in the plain file. It
     * stores the new refresh token in the encrypted store and returns SuccessState(true). A
     * below-400 response without body or tokens gives SuccessState(false) and leaves the session
     * in place.
     */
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
                    // The stored refresh token goes out as read; the check above guarantees it is
                    // non-null and non-blank.
                    withContext(Dispatchers.IO) { AuthRequests.refreshToken(refreshToken) }
                }
                if (result.isSuccess) {
                    val response: Response<AuthenticationTokenResponseData> = result.getOrThrow()
                    if (response.code() < 400) {
                        val data = response.body()
                        if (data != null) {
                            val tokens = data.response
                            if (tokens != null) {
                                val applicationContext = context.applicationContext
                                // The access token is written before the refresh token. Both
                                // writes use apply(), so in-memory values update at once and the
                                // disk write happens later.
                                val editor = applicationContext.getSharedPreferences("elnolioData", 0).edit()
                                editor.putString(PrefKey.ACCESS_TOKEN.name, tokens.access)
                                editor.apply()
                                val newRefreshToken = tokens.refresh
                                // A second encrypted-preferences handle on the same file; it must
                                // use the same name, key and schemes as the read above.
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
                        // Reached when the body or its response field is null; unlike the 400/401
                        // path, the session is not cleared.
                        return SuccessState(false)
                    }
                    val state: ResultState
                    if (listOf(401, 400).contains(response.code())) {
                        ElnolioUiUtils.clearSession(context)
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
        // Missing refresh token or WESTER_ID: the session is cleared before reporting not
        // authenticated.
        ElnolioUiUtils.clearSession(context)
        return SuccessState(false)
    }

    companion object {
        @JvmField
        var sharedInstance: WebUtils? = null

        @JvmField
        var secondaryInstance: WebUtils? = null

        /**
         * Repeats the key for each value: ("id", ["1","2"]) gives id=1&id=2, and an empty array
         * gives an empty string. Keys and values are inserted verbatim.
         */
        @JvmStatic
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

        /**
         * Appends the parameters in the map's iteration order, starting with ? and joining with &,
         * and array values expand through joinQueryValues. For example, "/p" with a=1 and b=[x,y]
         * becomes /p?a=1&b=x&b=y. Null parameters return url unchanged.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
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

        /**
         * Settings expire one hour (3600000 ms) after the current wall-clock time; the other
         * values are fixed constants.
         */
        @JvmStatic
        fun defaultSettings(timeSource: TimeSource): SettingsData {
            val expiresAt = System.currentTimeMillis() + 3600000
            return SettingsData(expiresAt, SessionSettings(8), FeatureFlags(true, false, false), 10.0, 1.2, 60)
        }

        /**
         * Turns the style bits into a target (bit 1 for bold weight, bit 2 for italic slant) and
         * returns the font with the smallest fontStyleDistance. Ties keep the earlier index. For
         * example, style 3 targets 700 italic: a 400 italic font scores 3 and a 700 upright font
         * scores 2, so the upright bold one wins.
         */
        @JvmStatic
        fun selectFont(family: FontFamily, style: Int): Font {
            val fontBold = FontStyle.FONT_WEIGHT_BOLD
            val fontNormal = FontStyle.FONT_WEIGHT_NORMAL
            val replacementSlant = FontStyle.FONT_SLANT_UPRIGHT
            val replacementSlant2 = FontStyle.FONT_SLANT_ITALIC

            val bit = if ((style and 1) != 0) fontBold else fontNormal
            val slantStyle: Int = if ((style and 2) != 0) replacementSlant2 else replacementSlant

            val target = FontStyle(bit, slantStyle)


            var bestFont = family.getFont(0)
            var bestDistance = fontStyleDistance(target, bestFont.style)

            // The range 1..size-1 is empty for a one-font family, leaving index 0.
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

        /**
         * Opens each FontInfo read-only and builds a font from its weight, slant and TTC index.
         * The first such font seeds the builder and later ones are added to it. Entries with a
         * null descriptor or an IOException are skipped, and null is returned when no font was
         * built. FontFamily.Builder.addFont throws IllegalArgumentException for a second font of
         * equal style; that exception passes through to the caller.
         */
        @JvmStatic
        fun buildFontFamily(files: Array<FontInfo>, resolver: ContentResolver): FontFamily? {
            var builder: FontFamily.Builder? = null

            for (file in files) {
                try {
                    val fd = resolver.openFileDescriptor(file.uri, "r", null) ?: continue

                    // use closes the descriptor once the font has been built from it.
                    fd.use { pfd ->
                        val font = Font.Builder(pfd)
                            .setWeight(file.weight)
                            .setSlant(if (file.isItalic) FontStyle.FONT_SLANT_ITALIC else FontStyle.FONT_SLANT_UPRIGHT)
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


        /**
         * Read from Application.instance on every access; nothing is cached here.
         */
        @JvmStatic
        val application: Application
            get() = Application.instance

        /**
         * Each 100 units of weight difference add 1 (integer division, so 400 vs 450 adds 0), and
         * a slant mismatch adds 2. For example, 400 upright vs 700 italic scores 3 + 2 = 5. A
         * slant mismatch therefore weighs the same as a 200-unit weight gap.
         */
        @JvmStatic
        fun fontStyleDistance(a: FontStyle, b: FontStyle): Int =
            ((abs(a.weight - b.weight)) / 100) +
                    if (a.slant == b.slant) 0 else 2

        /**
         * A single straight segment from (from, to) to (width, height); all four parameters are
         * coordinates.
         */
        @JvmStatic
        fun createLinePath(from: Float, to: Float, width: Float, height: Float): Path = Path().apply {
            moveTo(from, to)
            lineTo(width, height)
        }


        /**
         * Maps server error-code strings to ApiErrorCode by exact, case-sensitive match; any other
         * string gives null.
         */
        @JvmStatic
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

        /**
         * A null view gives an empty rectangle. If the indicator is not full width and the tab is
         * a TabContentView, the box is centred on the tab and sized to its content. That box is at
         * least 24 dp wide; otherwise the view's own bounds are used. For example, tab 100-300,
         * content width 40 and 24 dp = 72 px give width 72, centre 200, left 164, right 236.
         */
        @JvmStatic
        fun getTabIndicatorBounds(tabLayout: TabLayout, tabView: View?): RectF {
            if (tabView == null) {
                return RectF()
            }
            if (!tabLayout.isTabIndicatorFullWidth && tabView is TabContentView) {
                val withValue = tabView
                var mg2 = withValue.getContentWidth()
                val contentHeight = withValue.getContentHeight()
                val gapNumerator = ViewUtils.dpToPx(withValue.context, 24).toInt()
                var contentWidth = mg2
                // Width floor: content narrower than 24 dp is widened to 24 dp.
                if (mg2 < gapNumerator) {
                    contentWidth = gapNumerator
                }
                val l = withValue.left
                // Integer division, so an odd span's centre rounds down.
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

        /**
         * Two hex digits per byte, high nibble first: "0a" gives 10, and "ff" gives 255, stored as
         * -1 in the signed byte. An odd length throws IllegalArgumentException before any
         * decoding.
         */
        @JvmStatic
        fun decodeHex(s: String): ByteString {
            val length = s.length
            if (length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: $s")
            }

            val decodedBytes = ByteArray(length / 2)
            for (i in decodedBytes.indices) {
                val high = Character.digit(s[i * 2], 16)
                val low = Character.digit(s[i * 2 + 1], 16)
                decodedBytes[i] = ((high shl 4) + low).toByte()
            }

            return decodedBytes.toByteString()
        }

        // Decodes standard or URL-safe Base64; returns null for malformed input.
        @JvmStatic
        fun decodeBase64(input: String): ByteString? {
            // Trailing padding and whitespace are dropped first, so "TWE=" is decoded as three
            // characters.
            var limit = input.length
            while (limit > 0) {
                val c = input[limit - 1]
                if (!(c == '=' || c == '\n' || c == '\r' || c == ' ' || c == '\t')) break
                limit--
            }

            // Upper bound on output size: each character carries 6 bits, so limit*6/8 bytes, which
            // is 2 for 3 characters. The multiplication is done in Long, and the array is trimmed
            // at the end if it proved too large.
            val out = ByteArray((limit.toLong() * 6L / 8L).toInt())
            var outCount = 0
            var buffer = 0
            var bits = 0
            var valid = true

            // Characters enter buffer 6 bits at a time, and every fourth one completes 24 bits,
            // emitted as three bytes. buffer is never reset, but older bits sit above bit 23 and
            // are cut off by the shifts and toByte.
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
                        // Any character outside the two alphabets and whitespace stops the scan,
                        // and the result is null.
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

            // Handles characters left after the last full group. One leftover has only 6 bits and
            // is rejected. Two leftovers (12 bits) are moved to the top of 24 bits for one byte.
            // Three leftovers (18 bits) are shifted by 6 for two bytes. For example, T, W, E give
            // 19<<12|22<<6|4, which after the shift yields bytes 77 and 97.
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
            // Copies only when embedded whitespace or a partial group left the array larger than
            // the bytes written.
            return (if (outCount == out.size) out else out.copyOf(outCount)).toByteString()
        }

        /**
         * Encodes the string as UTF-8 and wraps the resulting bytes.
         */
        @JvmStatic
        fun toByteString(s: String): ByteString {
            val cachedBytes = s.toByteArray(Charsets.UTF_8)
            val result = cachedBytes.toByteString()
            result.utf8()
            return result
        }

        /**
         * Copies the whole array before wrapping, so later writes to arr do not reach the result.
         */
        @JvmStatic
        fun copyToByteString(arr: ByteArray): ByteString {
            java.util.Objects.checkFromIndexSize(0, arr.size, arr.size)
            val selected = arr.copyOfRange(0, arr.size)
            return selected.toByteString()
        }


        /**
         * Pushes the stored access and refresh tokens into the page, then updates what it shows.
         * Tokens go in only when a web origin is configured and the current URL belongs to it. The
         * script checks location.origin again before calling the page's setAccessToken. Then
         * exactly one step follows: pendingJsInjection runs if given, or a matching URL containing
         * access_token is reloaded with fresh values, or the page reloads. A null webView skips
         * all page work but still runs pendingJsInjection.
         */
        @JvmStatic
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
            // originUrl is embedded in the script below, so it must be non-null before isMatch can
            // be true.
            val isMatch = originUrl != null && WebOrigins.isWebOrigin(currentUrl)

            if (isMatch) {
                // JSONObject.quote turns each value into a double-quoted string literal with
                // quotes and backslashes escaped.
                val injectedJS = """
                    if (location.origin === ${JSONObject.quote(originUrl)}) {
                        setAccessToken({
                            access: ${JSONObject.quote(tokenValue)},
                            refresh: ${JSONObject.quote(refreshToken)}
                        });
                    }
                """.trimIndent()
                // The null callback discards the script's result.
                webView?.evaluateJavascript(injectedJS, null)
            }

            if (pendingJsInjection != null) {
                pendingJsInjection.invoke()
            } else if (isMatch && currentUrl.contains("access_token", false)) {
                if (webView != null) {
                    val parsedUri = Uri.parse(currentUrl)
                    // Rebuilds the query in the original parameter order, putting the current
                    // values in access_token and refresh_token. A name repeated in the URL is
                    // written once, with its first value.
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

                    // Navigates to the rewritten URL rather than reloading, so the page receives
                    // the current token values in its query.
                    webView.loadUrl(newUrl)
                }
            } else {
                // Also reached for URLs outside the web origin: the page simply reloads.
                webView?.reload()
            }
        }

        /**
         * Does nothing for a null webView. Otherwise it configures settings, installs the library
         * bridge and sets the app's view and chrome clients. It also exposes two objects to page
         * scripts under the names given below.
         */
        @JvmStatic
        fun setupWebView(
            activity: Fragment,
            webView: WebView?,
            backPressedHandler: TicketBackPressedHandler? = null,
            transitionHandler: TransitionEventHandler? = null
        ) {
            if (webView != null) {
                // Initial scale 1 with overview mode and a wide viewport lets the page lay out at
                // its own width and zoom out to fit the screen.
                webView.setInitialScale(1)
                webView.settings.loadWithOverviewMode = true
                webView.settings.useWideViewPort = true
                webView.settings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true
                webView.settings.setGeolocationEnabled(true)
                val userAgentString = webView.settings.userAgentString
                // The app tag is appended directly, with no separator, to the platform's default
                // user agent.
                webView.settings.userAgentString = userAgentString + "Elnolio-Android-App-Ph13.4.2"
                webView.settings.allowContentAccess = true
                // Media may start playing without a user gesture.
                webView.settings.mediaPlaybackRequiresUserGesture = false
                FanshipBootstrap.INSTANCE.install(webView)
                // Set after the bridge install; each assignment replaces whatever client was set
                // before.
                webView.webViewClient = AppWebViewClient(activity, webView, webView)
                webView.webChromeClient = AppWebChromeClient(backPressedHandler)
                // WebBridge receives the transition handler; both interfaces are callable from any
                // page loaded in this view.
                webView.addJavascriptInterface(WebBridge(activity, webView, transitionHandler), "android")
                // requireActivity throws if the fragment is not attached, so setup must run while
                // it is.
                webView.addJavascriptInterface(PopinfoWebInterface(activity.requireActivity(), webView), "PopinfoWebInterface")
            }
        }
    }
}
