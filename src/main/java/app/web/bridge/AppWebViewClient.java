/*
 * Steers navigation inside a fragment's WebView and updates the host screen as pages load.
 * shouldOverrideUrlLoading sends some URLs to external apps, the navigation graph or MainActivity,
 * and tells a BooleanListener fragment whether the target is on the portal host. onPageFinished
 * writes the chosen region name into the page's localStorage, clears history on certain pages and
 * adjusts toolbar, drawer and footer by fragment type. The two share the static
 * ElnolioUiUtils.dirty flag, set when a cardInfo page is requested and cleared at the next
 * finished page, and the backCallback field, which lives only across secure-callback navigations.
 */
package app.web.bridge;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.campaign.SearchType;
import app.ui.binding.FooterBinding;
import app.ui.binding.SettingsBinding;
import bundle.BundleUtils;
import handlers.BackPressHandler;
import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.utils.WebParameterData;
import jp.co.norladex.elnolio.domain.utils.fanship.PopinfoWebUtil;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.plan.ScheduleFragment;
import jp.co.norladex.elnolio.ui.ticket.TicketManagementFragment;
import kotlin.text.StringsKt;
import util.types.Pair;

import org.json.JSONObject;

public final class AppWebViewClient extends WebViewClient {
    /**
     * Host fragment; its runtime type decides which of the UI updates below apply.
     */
    public final Fragment fragment;
    /**
     * Supplies the context for preferences and external intents.
     */
    public final WebView webView;
    /**
     * Configured for zoom only when a URL containing example-ruralmaas is intercepted.
     */
    public final WebView zoomWebView;

    /**
     * Non-null only while the latest intercepted navigation was a settlement secure callback.
     */
    public BackPressedCallback backCallback;

    public AppWebViewClient(Fragment fragment, WebView webView, WebView zoomWebView) {
        this.fragment = fragment;
        this.webView = webView;
        this.zoomWebView = zoomWebView;
    }

    @Override
    public final void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        super.doUpdateVisitedHistory(webView, url, isReload);
        Fragment current = this.fragment;
        // Reports true for every history entry on the portal host. This path never reports false;
        // only shouldOverrideUrlLoading does that.
        if ((current instanceof BooleanListener) && url != null && StringsKt.startsWith(url, "https://app.trip-portal.example/", false)) {
            ((BooleanListener) current).onChanged(true);
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        Fragment current = this.fragment;

        if (url != null) {
            // 地域名情報をJavaScriptの localStorage に反映
            // ユーザが選んだ地域名を使用し、無ければ「せとうち」を既定
            WebView wv = this.webView;
            // Preferences are read through the field's context, while the script below runs in the
            // WebView passed to this callback; the two may be different objects.
            Context ctx = wv.getContext().getApplicationContext();
            SharedPreferences skv = ctx.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
            String regionName = skv.getString(PrefKey.REGION_NAME_SELECTED.name(), "");
            if (regionName == null || regionName.isEmpty()) {
                regionName = "せとうち";
            }
            if (webView != null) {
                // JSONObject.quote escapes quotes and backslashes and wraps the value in double
                // quotes. So せとうち becomes the literal "せとうち", and any stored name yields a valid
                // script.
                webView.evaluateJavascript("window.localStorage.setItem('regionName', " + JSONObject.quote(regionName) + ");", null);
            }

            // dirty is set when shouldOverrideUrlLoading sees a cardInfo URL, and the first page
            // to finish afterwards resets the summary text. The flag is cleared even when the
            // activity is not a MainActivity and no text changes.
            if (ElnolioUiUtils.dirty) {
                FragmentActivity activity = current.getActivity();
                MainActivity mainActivity = null;
                if (activity instanceof MainActivity)
                    mainActivity = (MainActivity)activity;
                TextView textView = null;
                if (mainActivity != null) textView = mainActivity.getMainBinding().summaryText;
                if (textView != null) textView.setText(this.webView.getResources().getString(R.string.menu_summary));
                // Inside this branch dirty is true, so the XOR always leaves it false.
                ElnolioUiUtils.dirty ^= true;
            }

            // Only the exact planListEdit URL clears history, so back cannot reach the pages
            // before the plan list.
            if ("https://app.trip-portal.example/planListEdit".equals(url) && webView != null)
                webView.clearHistory();
            // A URL containing the routeSearch prefix clears history unless it is a result page or
            // carries schedule_id. For example, a routeSearchResult URL keeps history because the
            // second test fails.
            if (StringsKt.contains(url, "https://app.trip-portal.example/routeSearch", false)
                && !StringsKt.contains(url, "https://app.trip-portal.example/routeSearchResult", false) && !StringsKt.contains(url, "schedule_id", false) && webView != null)
                webView.clearHistory();
        }

        // Changes apply only when the schedule WebView has back history; otherwise the toolbar and
        // drawer stay as they are.
        if (current instanceof ScheduleFragment) {
            ScheduleFragment fragment2 = (ScheduleFragment)current;
            WebView scheduleWebView = fragment2.webView;
            if (scheduleWebView != null) {
                FragmentActivity activity = fragment2.r();
                Context context = fragment2.t();
                if (activity instanceof MainActivity  && context != null) {
                    MainActivity mainActivity = (MainActivity)activity;
                    SettingsBinding settings = mainActivity.getMainBinding();
                    Toolbar toolbarTop = (Toolbar)settings.toolbarTop;
                    View view = settings.titleText;
                    if (scheduleWebView.canGoBack()) {
                        WebView webViewW = fragment2.webView;
                        if (webViewW.getUrl() != null) {
                            webViewW = fragment2.webView;
                            String urlW = webViewW.getUrl();
                            // A routeCriteria page shows the title and hides the navigation icon.
                            // Any other page, or a null URL, hides the title and shows the menu
                            // icon.
                            if (StringsKt.contains(urlW, "routeCriteria", false)) {
                                toolbarTop.setNavigationIcon(null);
                                view.setVisibility(View.VISIBLE);
                            } else {
                                view.setVisibility(View.GONE);
                                toolbarTop.setNavigationIcon(context.getDrawable(R.drawable.img_menu));
                            }
                        } else {
                            view.setVisibility(View.GONE);
                            toolbarTop.setNavigationIcon(context.getDrawable(R.drawable.img_menu));
                        }
                        // The pending flag is cleared before the drawer is locked.
                        mainActivity.drawerLockPending = false;
                        mainActivity.setDrawerLocked(true);
                    }
                }
            }
        }
        // Runs for every non-null URL, so an inactive controller is disabled again on each
        // finished page.
        if (current instanceof ToggleController && url != null) {
            ToggleController settingsFragment = (ToggleController) current;
            if (!settingsFragment.isActive()) {
                settingsFragment.setEnabled(false);
            }
            if (webView != null) {
                // post queues the runnable on the WebView's UI thread, so it runs after this
                // callback returns.
                webView.post(new MainActivityRunnable(0,  current));
            }
        }
        // チケット一覧ならチケット画面へ遷移し、画面が表示済みならWebViewを表示する
        if (current instanceof TicketManagementFragment) {
            // Only the exact ticketList URL navigates, and it passes an empty WebParameterData
            // map; a query string or trailing slash does not match.
            if (url != null && "https://app.trip-portal.example/ticketList".equals(url)) {
                Bundle args = BundleUtils.bundleOf(new Pair("screenId", "ticketManagement"),
                        new Pair("parameter", new WebParameterData(new LinkedHashMap<>())));
                androidx.navigation.fragment.NavHostFragment.findNavController(current).navigate(R.id.nav_ticket, args, null);
            }

            TicketManagementFragment fragment1 = (TicketManagementFragment)current;
            // The footer is touched only while the fragment is attached and still has a view, so a
            // page finishing after the view is gone changes nothing.
            if (fragment1.isAdded() && fragment1.getView() != null) {
                FooterBinding binding = fragment1.layoutBinding;
                binding.primaryView.setVisibility(View.VISIBLE);
            }
        }
        // The superclass runs last, after all the updates above.
        super.onPageFinished(webView, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning true stops the WebView from loading the URL; false lets it load. A null
        // request becomes the string "null" through String.valueOf, so it matches none of the
        // tests below and reaches the final call.
        if (StringsKt.contains(String.valueOf(request != null ? request.getUrl() : null), "nta_mypage.html", false)) {
            Context context = webView.getContext();
            if(context != null){
                SendEvent sendEvent = SendEvent.ticketGotoTabiwaTravel;
                SharedPreferences skv = context.getApplicationContext().getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                String regionName = skv.getString(PrefKey.REGION_NAME_SELECTED.name(), "");
                if (regionName == null || regionName.isEmpty()) {
                    regionName = "せとうち";
                }
                // Uses the same region fallback as onPageFinished, and the event is sent before
                // the URL goes to an external ACTION_VIEW handler. With a null context, the URL
                // falls through to the later checks.
                sendEvent.send(context, regionName);
                Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(String.valueOf(request != null ? request.getUrl() : null)));
                context.startActivity(intent);
                return true;
            }
        }
        if (StringsKt.startsWith(String.valueOf(request != null ? request.getUrl() : null),
                "https://members.rail-club.example/", false)) {
            // Member-site URLs always open outside the WebView.
            webView.getContext().startActivity(
                    new Intent(Intent.ACTION_VIEW, request != null ? request.getUrl() : null),
                    null);
            return true;
        }
        String urlFull = String.valueOf(request != null ? request.getUrl() : null);

        Fragment current = this.fragment;
        // Portal URLs report true, except cardInfo pages, which report false like any other host.
        // For example, a cardInfo URL gives false and a planListEdit URL gives true.
        if (current instanceof BooleanListener) {
                if (StringsKt.startsWith(urlFull, "https://app.trip-portal.example/", false)) {
                    if (StringsKt.startsWith(urlFull, "https://app.trip-portal.example/cardInfo", false)) {
                        ((BooleanListener) current).onChanged(false);
                    } else {
                        ((BooleanListener) current).onChanged(true);
                    }
                } else {
                    ((BooleanListener) current).onChanged(false);
                }
            }

        // Secure purchase and change callbacks load in the WebView (false) and register one
        // enabled back callback, tied to the fragment's view lifecycle so the dispatcher drops it
        // when that view is destroyed. Repeated callback URLs reuse the existing callback.
        if (StringsKt.startsWith(urlFull,
                "https://app.trip-portal.example/settlement/secure-purchase-callback", false)
            || StringsKt.startsWith(urlFull,
                    "https://app.trip-portal.example/settlement/secure-change-callback",
                    false)) {
            if (backCallback == null) {
                backCallback = new BackPressedCallback(true);
                ComponentActivity activity =
                        current.getActivity();
                if (activity != null) {
                    OnBackPressedDispatcher dispatcher =
                            activity.getOnBackPressedDispatcher();
                    if (dispatcher != null) {
                        dispatcher.addCallback(
                                current.getViewLifecycleOwner(),
                                backCallback);
                    }
                }
            }
            return false;
        }

        // Any other navigation removes the callback, so the back override lasts only across
        // consecutive secure-callback URLs.
        if (backCallback != null)
            backCallback.remove();
        backCallback = null;

        if (StringsKt.startsWith(String.valueOf(request != null ? request.getUrl() : null), "https://app.trip-portal.example/cardInfo", false)) {
            // onPageFinished reads this flag and resets the summary text after the next page
            // finishes.
            ElnolioUiUtils.dirty = true;
        }

        // A URL equal to ElnolioUiUtils.cachedValue is cancelled outright.
        if (String.valueOf(request != null ? request.getUrl() : null).equals(
                ElnolioUiUtils.cachedValue))
            return true;

        if (StringsKt.startsWith(String.valueOf(request != null ? request.getUrl() : null), "https://app.trip-portal.example/eticketDetails", false)) {
            String url = String.valueOf(request != null ? request.getUrl() : null);
            // The id is everything after the ten-character "ticket_id=" up to the end of the URL:
            // "eticketDetails?ticket_id=42&x=1" yields "42&x=1". Without ticket_id, the URL falls
            // through to the later checks.
            int index = StringsKt.indexOf(url, "ticket_id=", 0, false);
            if(index > -1){
                // From a ScheduleFragment, a new MainActivity starts with the id as a TICKET
                // search; from any other fragment, the nav graph opens the ticket screen with the
                // id as its parameter.
                if (current instanceof ScheduleFragment) {
                    Context context = current.requireContext();
                    Intent i = new Intent(context, MainActivity.class);
                    i.putExtra("searchedType", SearchType.TICKET);
                    i.putExtra("searchedId", url.substring(index + 10, StringsKt.getLastIndex(url) + 1));
                    current.startActivity(i);
                }  else {
                    Map<String, Object> params = new LinkedHashMap<>();
                    params.put("ticket_id", url.substring(index + 10, StringsKt.getLastIndex(url) + 1));
                    Bundle args = BundleUtils.bundleOf(new Pair("screenId", "eTicketDetails"),
                            new Pair("parameter", new WebParameterData(params))
                    );
                    androidx.navigation.fragment.NavHostFragment.findNavController(current).navigate(R.id.nav_ticket, args, null);
                }
                return true;
            }
        }
        // Enables pinch zoom on zoomWebView without on-screen controls, and adds a back handler
        // bound to the fragment's lifecycle each time such a URL is seen. The method then
        // continues rather than returning.
        if (StringsKt.contains(String.valueOf(request != null ? request.getUrl() : null), "example-ruralmaas", false)) {
            {
                AppWebViewClient appWebViewClientI = this;
                appWebViewClientI.zoomWebView.getSettings().setSupportZoom(true);
                appWebViewClientI.zoomWebView.getSettings().setBuiltInZoomControls(true);
                appWebViewClientI.zoomWebView.getSettings().setDisplayZoomControls(false);
                OnBackPressedDispatcherKt.addCallback(
                        current.requireActivity().getOnBackPressedDispatcher(),
                        current, true, new BackPressHandler(2, appWebViewClientI.zoomWebView, current));
            }
        }

        Uri url;
        String scheme = (request != null && (url = request.getUrl()) != null) ? url.getScheme() : null;
        // Locale.ROOT keeps the lowercasing independent of the device locale, so "ELNOLIO" matches
        // "elnolio".
        String scheme2lc = scheme != null ? scheme.toLowerCase(Locale.ROOT) : null;

        // App-scheme links are re-dispatched as an ACTION_VIEW intent marked source=internal and
        // are never loaded in the WebView.
        if (StringsKt.equals(scheme2lc, "elnolio", false)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, request != null ? request.getUrl() : null);
            intent.putExtra("source", "internal");
            current.startActivity(intent);
            return true;
        }
        // For every remaining URL, the outcome is whatever doPopinfoIdScript returns.
        return PopinfoWebUtil.doPopinfoIdScript(view, String.valueOf(request != null ? request.getUrl() : null));
    }

}
