/*
 * Gathers helpers that the app's Android screens call directly: colouring and sizing text and
 * cards, applying window insets, turning link types and deep-link URIs into navigation or intents,
 * and reading or wiping the login session. Most methods work only on their arguments. The shared
 * state lives in the public mutable fields and in PrefKey entries of the elnolioData preferences.
 * isLoggedIn, isNewMember and checkLoginState read those entries, applyDeepLink writes a selected
 * region into them, and clearSession removes them along with an encrypted refresh token.
 * handleApiError ties the two together: an E_003 error runs clearSession before the login screen
 * is started.
 */
package app.web.bridge

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebStorage
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import api.request.ApiCallCoroutine
import api.request.CookieClearCoroutine
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.regex.Pattern
import jp.co.norladex.elnolio.Application
import jp.co.norladex.elnolio.R
import jp.co.norladex.elnolio.domain.repository.entity.ObjectBlackListWhiteList
import jp.co.norladex.elnolio.ui.custom.YoutubeViewActivity
import jp.co.norladex.elnolio.ui.error.NetworkErrorActivity
import jp.co.norladex.elnolio.ui.login.LoginActivity
import jp.quavalor.popinfo.sdk.Popinfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ElnolioUiUtils {

    @JvmField
    var enabled: Boolean = true
    @JvmField
    var cachedValue: String? = null
    @JvmField
    var dirty: Boolean = false
    @JvmField
    var counter: Int = 0

    /**
     * Colours text from 0 up to jpLength with the primary text colour and the rest with the purple
     * colour, then sets the spanned text. jpLength must lie between 0 and text.length, or setSpan
     * throws. For example, "1200>800" with jpLength 5 colours "1200>" primary and "800" purple.
     */
    @JvmStatic
    fun applyTwoToneText(textView: TextView, text: String, jpLength: Int) {
        val context: Context = textView.context
        val length: Int = text.length
        val jpColor: Int = context.getColor(R.color.colorTextPrimary)
        val ecColor: Int = context.getColor(R.color.purple_400)
        val builder = SpannableString(text)
        val jpColorSpan = ForegroundColorSpan(jpColor)
        val ecColorSpan = ForegroundColorSpan(ecColor)
        builder.setSpan(jpColorSpan, 0, jpLength, 33)
        builder.setSpan(ecColorSpan, jpLength, length, 33)
        textView.text = builder
    }

    @JvmStatic
    fun applyTopInsetMargin(view: View) {
        // InsetApplier casts the params on every inset dispatch, so anything other than
        // MarginLayoutParams is rejected here rather than failing later.
        if (view.layoutParams !is ViewGroup.MarginLayoutParams) {
            throw IllegalArgumentException(
                "applyTopSystemBarInsetAsMargin requires MarginLayoutParams. Got ${view.layoutParams?.javaClass?.simpleName} on ${view.javaClass.simpleName}."
            )
        }
        // The margin is read only once, so each dispatch sets base plus the current inset instead
        // of adding to an already inset margin; a base of 8 and an inset of 24 give 32 on every
        // pass.
        val baseTopMargin = (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        ViewCompat.setOnApplyWindowInsetsListener(view, InsetApplier(baseTopMargin, 0))
        // Asks for a fresh dispatch so the listener runs even if the window has already delivered
        // its insets.
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * Returns url unchanged for an empty map. Otherwise each pair is encoded and appended after
     * any query url already has, so "a?x=1" with {y=2} becomes "a?x=1&y=2".
     */
    @JvmStatic
    fun appendQueryParams(fragment: Fragment, url: String, queryParams: Map<String, String>): String {
        if (queryParams.isEmpty()) {
            return url
        }
        val builder = Uri.parse(url).buildUpon()
        for ((key, value) in queryParams) {
            builder.appendQueryParameter(key, value)
        }
        return builder.build().toString()
    }

    /**
     * True only when text is non-empty, at least one whitelist pattern is found somewhere in it,
     * and no blacklist pattern is found; an empty whitelist therefore always gives false. Patterns
     * are compiled on each call, and a malformed one throws PatternSyntaxException. Example: with
     * whitelist ["sale"] and blacklist ["test"], "summer sale" is true and "sale test" is false.
     */
    @JvmStatic
    fun matchesFilterConfig(text: String, config: ObjectBlackListWhiteList): Boolean {
        if (text.length <= 0) {
            return false
        }
        for (pattern in config.getWhitelist()) {
            if (Pattern.compile(pattern).matcher(text).find()) {
                // The blacklist is checked on the first whitelist hit; since that check does not
                // depend on which pattern hit, the outcome is the same as for any other hit.
                for (pattern in config.getBlacklist()) {
                    if (Pattern.compile(pattern).matcher(text).find()) {
                        return false
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Converts through the context's display metrics, and toInt truncates the fraction: 7.5 at a
     * metrics scale of 1.5 gives 11.25, returned as 11.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        val metrics: DisplayMetrics = context.resources.displayMetrics
        return TypedValue.applyDimension(1, dp, metrics).toInt()
    }

    /**
     * With more than one activity on the application's stack, the current activity is finished so
     * the one below shows; otherwise the navigation back stack is popped. The application context
     * must be the app's Application class, or the cast throws ClassCastException.
     */
    @JvmStatic
    fun handleBackNavigation(activity: androidx.appcompat.app.AppCompatActivity, navController: NavController) {
        val stackSize = (activity.applicationContext as Application).activityStack.size
        if (stackSize > 1) {
            activity.finish()
            return
        }
        navController.popBackStack()
    }

    /**
     * Joins the previous price, the arrow resource and the discount price. The previous price plus
     * the arrow take the primary colour and the discount price takes the second colour. A null
     * previousPrice counts as empty, so only the arrow and the discount show. Example: "1200" with
     * a one-character arrow gives jpLength 5.
     */
    @JvmStatic
    fun setDiscountPriceText(context: Context, textView: TextView, previousPrice: String?, discountPrice: String) {
        val arrow = context.getString(R.string.cms_discount_arrow)
        val combined = "${previousPrice ?: ""}$arrow$discountPrice"
        val jpLength = (previousPrice?.length ?: 0) + arrow.length
        if (textView.paint.measureText(combined) / context.resources.displayMetrics.density > 150) {
            applyTwoToneText(textView, (previousPrice ?: "") + arrow + discountPrice, jpLength)
        } else {
            applyTwoToneText(textView, combined, jpLength)
        }
    }

    /**
     * Logged in means WESTER_ID in elnolioData is non-empty; a missing key reads as the default
     * and gives false.
     */
    @JvmStatic
    fun isLoggedIn(context: Context): Boolean {
        val wesId = context.applicationContext
            .getSharedPreferences("elnolioData", 0)
            .getString(PrefKey.WESTER_ID.name, "")
        return (wesId?.length ?: 0) > 0
    }

    /**
     * Whitespace and colons are stripped first, so "0a:FF 10" becomes "0aFF10" and yields the
     * signed bytes 10, -1 and 16. An odd length throws IllegalArgumentException, a non-hex pair
     * throws NumberFormatException, and an empty string yields an empty array.
     */
    @JvmStatic
    fun hexStringToBytes(hex: String): ByteArray {
        val cleaned = Pattern.compile("\\s").matcher(hex).replaceAll("").replace(":", "")
        if (cleaned.length % 2 == 1) {
            throw IllegalArgumentException("Invalid hex string")
        }
        val bytes = ByteArray(cleaned.length / 2)
        for (i in bytes.indices) {
            val offset = i * 2
            val pair = cleaned.substring(offset, offset + 2)
            bytes[i] = pair.toInt(16).toByte()
        }
        return bytes
    }

    /**
     * The view only supplies the window token of the window whose soft keyboard is hidden.
     */
    @JvmStatic
    fun hideKeyboard(view: View) {
        val context = view.context
        (context.getSystemService("input_method") as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Starts a VIEW intent for url that carries Custom Tabs extras: a session extra holding a null
     * binder, instant apps enabled and a share-state value. startActivity throws
     * ActivityNotFoundException if nothing handles the URL.
     */
    @JvmStatic
    fun openCustomTab(context: Context, url: String) {
        val intent = Intent("android.intent.action.VIEW")
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            val bundle = Bundle()
            bundle.putBinder("android.support.customtabs.extra.SESSION", null)
            intent.putExtras(bundle)
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        intent.putExtras(Bundle())
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
        intent.setData(Uri.parse(url))
        context.startActivity(intent, null)
    }

    /**
     * Reports InitialState to callback first. When ACCESS_TOKEN is present and not blank, it hands
     * the callback to ApiCallCoroutine on a main-thread scope; otherwise it reports
     * SuccessState(false) at once. A missing token gives null and a blank one gives true from the
     * safe call, so both take the second path.
     */
    @JvmStatic
    fun checkLoginState(context: Context, callback: ((Any) -> Unit)?) {
        callback?.invoke(InitialState)
        val accessToken = context.applicationContext
            .getSharedPreferences("elnolioData", 0)
            .getString(PrefKey.ACCESS_TOKEN.name, "")
        if (accessToken?.isBlank() == false) {
            CoroutineScope(Dispatchers.Main).launch(block = ApiCallCoroutine(context, callback, null, 2) as suspend CoroutineScope.() -> Unit)
        } else {
            callback?.invoke(SuccessState(false))
        }
    }

    /**
     * Ends the local session. Plain keys go through PreferenceStore, the refresh token is removed
     * from the encrypted file, all WebStorage data is deleted, and cookie clearing is launched.
     * apply writes asynchronously and the cookie job is not awaited, so both may still be pending
     * when this returns.
     */
    @JvmStatic
    fun clearSession(context: Context) {
        val store = PreferenceStore(context)
        store.remove(PrefKey.ACCESS_TOKEN)
        store.remove(PrefKey.EXPIRES_OF_ACCESS_TOKEN)
        store.remove(PrefKey.USER_ID)
        store.remove(PrefKey.WESTER_ID)
        store.remove(PrefKey.USER_TYPE)
        store.remove(PrefKey.TEMP_TOKEN_ID)
        store.remove(PrefKey.USER_BIRTHYEAR)
        store.remove(PrefKey.USER_BIRTHMONTH)
        store.remove(PrefKey.USER_GENDER)
        store.remove(PrefKey.USER_RESIDENCE)
        store.remove(PrefKey.USER_NATIONALITY)
        // The encrypted file is opened with the master key and both encryption schemes so its
        // stored entry can be found and removed.
        val keyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        val securePrefs = EncryptedSharedPreferences.create(
            "secret_shared_prefs_elnolio",
            keyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        val editor = securePrefs.edit()
        editor.remove("REFRESH_TOKEN")
        editor.apply()
        WebStorage.getInstance().deleteAllData()
        CoroutineScope(Dispatchers.Main).launch(block = CookieClearCoroutine(2, null, 1) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Routes by the error's exact, case-sensitive message. E_003 opens LoginActivity, E_001 opens
     * NetworkErrorActivity with mentFlgKey false, and E_002 is ignored. Anything else, including a
     * null message, opens NetworkErrorActivity without extras. Each screen is started for
     * requestCode, so the fragment receives the result.
     */
    @JvmStatic
    fun handleApiError(fragment: Fragment, error: Throwable, requestCode: Int) {
        val message = error.message
        when {
            message.equals("E_003", false) -> {
                // isLoggedIn checks only WESTER_ID, so a session holding just an access token is
                // not cleared here.
                if (isLoggedIn(fragment.requireContext())) {
                    clearSession(fragment.requireContext())
                }
                fragment.startActivityForResult(Intent(fragment.requireContext(), LoginActivity::class.java), requestCode)
            }
            message.equals("E_001", false) -> {
                val intent = Intent(fragment.requireContext(), NetworkErrorActivity::class.java)
                intent.putExtra("mentFlgKey", false)
                fragment.startActivityForResult(intent, requestCode)
            }
            message.equals("E_002", false) -> {}
            else -> {
                fragment.startActivityForResult(Intent(fragment.requireContext(), NetworkErrorActivity::class.java), requestCode)
            }
        }
    }

    /**
     * Unknown link types, and app_browser or external_browser with a null url, do nothing.
     */
    @JvmStatic
    fun openLink(fragment: Fragment, linkType: String?, url: String?, isExternal: Boolean) {
        // The webview type navigates to web_fragment with the URL, isExternal under checkUrl and
        // the fixed screen id web_normal. It then returns, so the browser branches are never
        // reached.
        if (linkType == "webview") {
            var resolvedUrl: String? = url
            // E-ticket pages get the popinfo id appended unless the URL already carries one
            val isEticket = url?.startsWith("https://app.rail-travel.example/eticketDetails", false) == true
            val hasPopinfo = if (url?.contains("popinfo_id") == true) true else false
            if (isEticket && !hasPopinfo) {
                resolvedUrl = url + "&popinfo_id=" + Popinfo.getPopinfoId(fragment.context)
            }
            val args = bundleOf(
                Pair("url", resolvedUrl),
                Pair("checkUrl", isExternal),
                Pair("screenId", "web_normal")
            )
            NavHostFragment.findNavController(fragment).navigate(R.id.web_fragment, args, null)
            return
        }
        // external_browser hands the URL to any app that handles VIEW, while app_browser goes
        // through openCustomTab.
        if (linkType == "external_browser") {
            if (url != null) {
                fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
            }
        } else if (linkType == "app_browser" && url != null) {
            openCustomTab(fragment.requireContext(), url)
        }
    }

    /**
     * Returns FavoriteTab when the URL's path is /favorite or its host is favorite, else
     * FavoriteNone.INSTANCE; a parse failure leaves parsed null, which fails both checks.
     * activeTab maps coupon to 1 and model to 2; ticket, any other value or none maps to 0. A URI
     * with host favorite and activeTab=model gives FavoriteTab(2).
     */
    @JvmStatic
    fun parseFavoriteTab(url: String): TabTarget {
        val parsed = runCatching { Uri.parse(url) }.getOrNull()
        return if (parsed?.path != "/favorite" && parsed?.host != "favorite") {
            FavoriteNone.INSTANCE
        } else {
            val index = when (parsed?.getQueryParameter("activeTab")) {
                "coupon" -> 1
                "model" -> 2
                "ticket" -> 0
                else -> 0
            }
            FavoriteTab(index)
        }
    }

    /**
     * Returns intent untouched for a null uri. Otherwise it marks it with deep_link_launch and, by
     * host, adds flags and extras from non-blank query parameters. result is the same object as
     * intent, so the caller's intent changes in place, and an unknown host gets only the
     * deep_link_launch extra.
     */
    @JvmStatic
    fun applyDeepLink(context: Context, intent: Intent, deepLinkUri: Uri?): Intent {
        if (deepLinkUri == null) {
            return intent
        }
        val result = intent
        result.putExtra("deep_link_launch", true)
        when (deepLinkUri.host) {
            "movie" -> {
                val playerIntent = Intent(context, YoutubeViewActivity::class.java)
                val videoId = deepLinkUri.getQueryParameter("id")
                if (videoId != null && !videoId.isBlank()) {
                    playerIntent.putExtra("youTubeIDKey", videoId)
                }
                return playerIntent
            }
            "home" -> {
                // home, ticketlist and prefecture.tab.banner add these same flags; ticket.details
                // and favorite add none.
                result.addFlags(268468224)
                result.putExtra("deeplink_type", "hometab")
                val tab = deepLinkUri.getQueryParameter("tab")
                val regionId = deepLinkUri.getQueryParameter("region_id")
                // This host reads prefectureId in camel case, while ticketlist and the banner host
                // read prefecture_id.
                val prefectureId = deepLinkUri.getQueryParameter("prefectureId")
                // region_id is stored as the selected region in elnolioData instead of being put
                // on the intent, and apply saves it asynchronously.
                if (!regionId.isNullOrEmpty() && !regionId.isBlank()) {
                    val editor = context.applicationContext.getSharedPreferences("elnolioData", 0).edit()
                    editor.putString(PrefKey.REGION_ID_SELECTED.name, regionId)
                    editor.apply()
                }
                if (!tab.isNullOrEmpty() && !tab.isBlank()) {
                    result.putExtra("tab_name", tab)
                }
                if (!prefectureId.isNullOrEmpty() && !prefectureId.isBlank()) {
                    result.putExtra("home_prefecture_id", prefectureId)
                }
            }
            "ticket.details" -> {
                val ticketId = deepLinkUri.getQueryParameter("ticket_id")
                if (ticketId != null && !ticketId.isBlank()) {
                    result.putExtra("ticket_id", ticketId)
                }
            }
            "favorite" -> {
                // The whole URI is passed on as the intent's data; no other branch sets data.
                result.setData(deepLinkUri)
            }
            "ticketlist" -> {
                result.addFlags(268468224)
                result.putExtra("deeplink_type", "ticketlist")
                val regionId = deepLinkUri.getQueryParameter("region_id")
                if (!regionId.isNullOrEmpty() && !regionId.isBlank()) {
                    val editor = context.applicationContext.getSharedPreferences("elnolioData", 0).edit()
                    editor.putString(PrefKey.REGION_ID_SELECTED.name, regionId)
                    editor.apply()
                }
                val prefectureId = deepLinkUri.getQueryParameter("prefecture_id")
                if (!prefectureId.isNullOrEmpty() && !prefectureId.isBlank()) {
                    result.putExtra("prefecture_id", prefectureId)
                }
                val areaId = deepLinkUri.getQueryParameter("area_id")
                if (!areaId.isNullOrEmpty() && !areaId.isBlank()) {
                    result.putExtra("area_id", areaId)
                }
                val categoryId = deepLinkUri.getQueryParameter("category_id")
                if (!categoryId.isNullOrEmpty() && !categoryId.isBlank()) {
                    result.putExtra("category_id", categoryId)
                }
                val usageDate = deepLinkUri.getQueryParameter("usage_date")
                if (!usageDate.isNullOrEmpty() && !usageDate.isBlank()) {
                    result.putExtra("usage_date", usageDate)
                }
                val ticketType = deepLinkUri.getQueryParameter("ticket_type")
                if (!ticketType.isNullOrEmpty() && !ticketType.isBlank()) {
                    result.putExtra("ticket_type", ticketType)
                }
                // no_param, the string "true", is added only when none of these five filters is
                // present. region_id does not count, so a link with only region_id still gets
                // no_param.
                val hasFilter = (!prefectureId.isNullOrEmpty() && !prefectureId.isBlank() ||
                    !areaId.isNullOrEmpty() && !areaId.isBlank() ||
                    !categoryId.isNullOrEmpty() && !categoryId.isBlank() ||
                    !usageDate.isNullOrEmpty() && !usageDate.isBlank() ||
                    !ticketType.isNullOrEmpty() && !ticketType.isBlank())
                if (!hasFilter) {
                    result.putExtra("no_param", "true")
                }
            }
            "prefecture.tab.banner" -> {
                result.addFlags(268468224)
                val bannerId = deepLinkUri.getQueryParameter("banner_id")
                val regionId = deepLinkUri.getQueryParameter("region_id")
                val prefectureId = deepLinkUri.getQueryParameter("prefecture_id")
                val type = deepLinkUri.getQueryParameter("type")
                if (!bannerId.isNullOrEmpty() && !bannerId.isBlank()) {
                    result.putExtra("banner_id", bannerId)
                }
                if (!regionId.isNullOrEmpty() && !regionId.isBlank()) {
                    val editor = context.applicationContext.getSharedPreferences("elnolioData", 0).edit()
                    editor.putString(PrefKey.REGION_ID_SELECTED.name, regionId)
                    editor.apply()
                }
                if (!prefectureId.isNullOrEmpty() && !prefectureId.isBlank()) {
                    result.putExtra("banner_prefecture_id", prefectureId)
                }
                if (!type.isNullOrEmpty() && !type.isBlank()) {
                    result.putExtra("type", type)
                }
                // from_banner_link is set only when both banner_id and type are present; either
                // one alone is still passed on as its own extra.
                if (!bannerId.isNullOrEmpty() && !bannerId.isBlank() &&
                    !type.isNullOrEmpty() && !type.isBlank()
                ) {
                    result.putExtra("from_banner_link", true)
                }
            }
        }
        return result
    }

    /**
     * Sizes a card in a row. Its width is explicitWidth or a default from the whole display's
     * width, and it gets dpToPx(7.5) on each side plus dpToPx(12.5) on the outer side of the first
     * and last cards; a lone card gets both. It returns the width minus both base margins. At
     * scale 2 on a 1080-pixel screen: margins 15 and 25, default 540 − 40 × 1.5 = 480, first card
     * margins 40 and 15, return 450.
     */
    @JvmStatic
    fun setCardWidth(view: View, index: Int, total: Int, explicitWidth: Int?): Int {
        val context = view.context
        val halfMargin = dpToPx(context, 7.5f)
        val edgeMargin = dpToPx(view.context, 12.5f)
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val leftExtra = if (index == 0) edgeMargin else 0
        val rightExtra = if (total - 1 == index) edgeMargin else 0
        val defaultWidth = ((screenWidth / 2) - (halfMargin + edgeMargin) * 1.5).toInt()
        val finalWidth = explicitWidth ?: defaultWidth
        // Replaces whatever layout params the view had with new MarginLayoutParams.
        val params = ViewGroup.MarginLayoutParams(finalWidth, -1)
        params.setMargins(halfMargin + leftExtra, 0, halfMargin + rightExtra, 0)
        view.layoutParams = params
        view.requestLayout()
        return finalWidth - halfMargin * 2
    }

    /**
     * show true sets visibility 0 and false sets 8.
     */
    @JvmStatic
    fun setVisibleOrGone(view: View, show: Boolean) {
        view.visibility = if (show) 0 else 8
    }

    /**
     * Builds a new SimpleDateFormat on each call, so no formatter is shared across threads. It
     * uses the device's default locale and time zone, so one timestamp can format differently on
     * other devices. An invalid pattern throws IllegalArgumentException.
     */
    @JvmStatic
    fun formatTimestamp(pattern: String, timestamp: Long): String {
        val formatter = SimpleDateFormat(pattern)
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(timestamp)
        return formatter.format(calendar.getTime())
    }

    /** Last banner URL a web page asked to open (WebActionCallback). */
    @JvmField
    var bannerUrl: String? = null

    /** Set when the ticket-use screen is destroyed. */
    @JvmField
    var ticketScreenClosed: Boolean = false

    /**
     * A member of the app's membership: the token answer named the member (USER_ID stored by
     * LoginViewModel.saveTokens), or the log-in went through elnolio/users/init with a temporary
     * token (TEMP_TOKEN_ID). The drawer's login check (CallbackDispatcher kind 1) shows such a
     * member the member's menu; any other stored session is ended (MainSuspendBlock kind 0).
     */
    @JvmStatic
    fun isNewMember(context: Context): Boolean {
        val prefs = context.applicationContext.getSharedPreferences("elnolioData", 0)
        // Either key alone is enough; a missing key reads as the empty default and counts as
        // absent.
        return !prefs.getString(PrefKey.USER_ID.name, "").isNullOrEmpty() ||
            !prefs.getString(PrefKey.TEMP_TOKEN_ID.name, "").isNullOrEmpty()
    }

    /** True when the active network can reach the internet. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        // If no capabilities come back for the active network, the answer is false.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** A request that threw: its error is published as a FailureState. */
    @JvmStatic
    fun postError(error: Throwable, state: androidx.lifecycle.MutableLiveData<ResultState>) {
        state.value = FailureState(error)
    }
}
