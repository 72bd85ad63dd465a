/*
 * Hosts the app's web pages for the main navigation in one WebView that outlives the fragment's
 * view. onCreate reads screenId, the page URL and the web parameters from the arguments, and
 * onCreateView makes or reuses the WebView and wires its bridge. onViewStateRestored then either
 * runs a queued load or hands the login state to TransitionObserver. Login results come back
 * through onActivityResult and onEvent into a session check, whose answer goes to
 * TransitionEventHandler mode 2. The options menu, the refresh gesture and the dialog answers call
 * into the page through evaluateJavascript.
 */
package jp.co.norladex.elnolio.ui.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.w_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.transition.TransitionViewModel;
import app.ui.binding.ListItemBinding;
import app.campaign.ObserverDelegate;
import app.web.transition.SessionCheck;
import app.web.transition.TransitionEventHandler;
import app.web.transition.TransitionModel;
import app.webview.WebUtils;
import app.web.transition.TransitionObserver;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.utils.WebParameterData;
import jp.co.norladex.elnolio.ui.custom.CustomWebView;

/**
 * The web screen of the main navigation: it shows the app's web page named by the "screenId"
 * argument in a WebView, rebuilding the page URL (region, Popinfo id, filters) whenever the login
 * state changes (see TransitionObserver) and after the login check (StateObserver kind 18).
 * ExcursionFragment, ScheduleFragment and TabiwaWebFragment are this screen with extras.
 */
public class TransitionFragment extends w_2 implements app.picker.ActionListener, app.web.bridge.ActionListener,
        app.web.bridge.BooleanListener {

    /** Screen ids the web screen serves. */
    public static final Set<String> SCREEN_IDS = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(
            "ticketList", "ticketManagement", "eTicketDetails", "eTicketChange", "completionThanks",
            "routeSearch", "routeCriteria", "settlement", "eticketUser", "scheduleList")));

    /** Ticket pages on which the toolbar shows its image button instead of the refresh. */
    public static final List<String> trackedPaths = Collections.unmodifiableList(Arrays.asList(
            "eTicketUse", "eTicketReceive", "settlement"));

    /** True when the path of url ends with the given segment (query and fragment ignored). */
    public static boolean pathEndsWith(String url, String segment) {
        // A null argument on either side gives false rather than an exception.
        if (url == null || segment == null) {
            return false;
        }
        // Only the path is compared, so a query or fragment cannot produce a match.
        String path = android.net.Uri.parse(url).getPath();
        if (path == null) {
            return false;
        }
        // Trailing slashes are trimmed, but the length check keeps a lone root slash.
        while (path.endsWith("/") && path.length() > 1) {
            path = path.substring(0, path.length() - 1);
        }
        // The leading slash keeps whole segments apart: the path /ticket/eTicketUse/ ends with
        // eTicketUse, while /ticket/myeTicketUse does not. A relative path equal to the segment
        // also matches.
        return path.endsWith("/" + segment) || path.equals(segment);
    }

    public ListItemBinding binding;
    /**
     * onDestroyView does not clear this field, so the same WebView, with its history, is reused
     * when the view is created again.
     */
    public WebView webView;
    /** The web parameters (filters) the page is built with; set by TransitionEventHandler mode 0. */
    public WebParameterData parameter;
    /** The base URL the page URL is built on. */
    public String initialUrl = "https://app.example/";
    /** A load queued before the web view exists; run once the view is created. */
    public Runnable pendingLoad;
    /** The params JSON of the page's last bridge event. */
    public String lastParams;
    /** The params JSON restored from the saved state. */
    public String paramsJson = "";
    /** The screen id from the arguments; picks the page. */
    public String screenId;
    /** The "url" (or "pageUrl") argument, when the screen was opened on a given page. */
    public String urlArgument;

    /**
     * The page URL loaded after the login check (StateObserver kind 18): the given page, else the
     * URL TransitionObserver built for the screen id in initialUrl.
     */
    public String getPageUrl() {
        return urlArgument != null ? urlArgument : initialUrl;
    }
    /** Headers (Authorization) sent with the page loads. */
    public Map<String, String> headers = new HashMap<>();
    /** Set when the page must be reloaded once the login tokens were handed over. */
    public boolean pendingRefresh;
    /** The event value sent to the page after a successful login check: this screen's id. */
    public String swagger;
    public Menu optionsMenu;
    public MenuItem deleteMenuItem;
    public MenuItem captureMenuItem;
    public SwipeRefreshLayout refreshLayout;
    /** One-shot flag for TransitionObserver: an already loaded web view can be reattached. */
    public final kotlin.jvm.internal.Ref.BooleanRef loadedState = new kotlin.jvm.internal.Ref.BooleanRef();
    /**
     * Holds the parameters handed to TransitionObserver; onViewStateRestored copies them from
     * parameter.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef<WebParameterData> webParams = new kotlin.jvm.internal.Ref.ObjectRef<>();
    /**
     * Holds the answer of the last shouldSkipTransition call and stays false until that call is
     * first made.
     */
    private boolean navigationBlocked;

    public TransitionModel getTransitionModel() {
        // A new provider is made on each call, but for the same store and class it returns the
        // same instance, so the three getters below share one model.
        return new ViewModelProvider(f0()).get(TransitionModel.class);
    }

    public TransitionModel getViewModel() {
        return getTransitionModel();
    }

    public TransitionViewModel getTransitionViewModel() {
        // TransitionModel also serves as the TransitionViewModel, so this returns that same
        // object.
        return getTransitionModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the options menu callbacks below are never invoked.
        setHasOptionsMenu(true);
        Bundle arguments = getArguments();
        if (arguments != null) {
            screenId = arguments.getString("screenId");
            // The "url" argument wins. "pageUrl" is used only when "url" is absent or null, and
            // with neither of them urlArgument stays null, so getPageUrl falls back to initialUrl.
            urlArgument = arguments.getString("url", arguments.getString("pageUrl"));
            // The "parameter" argument (e.g. the ticket_id of a ticket launch) holds the page's
            // web parameters; TransitionEventHandler mode 0 stores them.
            Object parameterArgument = arguments.getSerializable("parameter");
            // The type check also skips a missing argument, which leaves parameter unset.
            if (parameterArgument instanceof WebParameterData) {
                new app.web.transition.TransitionEventHandler(this, 0).invoke(parameterArgument);
            }
        }
        // This is null when the fragment has no arguments.
        swagger = screenId;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_transition, container, false);
        ConstraintLayout layout = (ConstraintLayout) root;
        LinearLayout webContainer = root.findViewById(R.id.transition_web_container);
        TextView title = root.findViewById(R.id.transition_title);
        ConstraintLayout ticketList = root.findViewById(R.id.transition_ticket_list);
        // The web container becomes the binding's actionView, which onViewStateRestored casts back
        // to a LinearLayout.
        binding = new ListItemBinding(layout, ticketList, webContainer, title, 0);
        refreshLayout = root.findViewById(R.id.transition_refresh);
        // webView is null only for the first view of this fragment instance; after that the kept
        // WebView is reused.
        if (webView == null) {
            webView = new CustomWebView(inflater.getContext(), null);
            // Settings, AppWebViewClient, AppWebChromeClient and the page's bridges: WebBridge as
            // "android" (doNext, openModal, setTitle ...) and PopinfoWebInterface.
            WebUtils.setupWebView(this, webView, null, new TransitionEventHandler(this, 1));
            // A new web view goes into the container here; TransitionObserver moves a kept one.
            webContainer.addView(webView);
            loadedState.element = false;
        } else {
            loadedState.element = true;
        }
        if (refreshLayout != null) {
            // A pull reloads the current page and clears the spinner at once, rather than when the
            // reload ends.
            refreshLayout.setOnRefreshListener(() -> {
                if (webView != null) {
                    webView.reload();
                }
                refreshLayout.setRefreshing(false);
            });
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back goes through the page's history first (TransitionEventHandler mode 1); a subclass
        // that registers its own callback later (ScheduleFragment) takes precedence.
        OnBackPressedDispatcherKt.addCallback(requireActivity().getOnBackPressedDispatcher(),
                getViewLifecycleOwner(), true, new TransitionEventHandler(this, 1));
        // The session check after a log-in hands the tokens to the page (mode 2).
        getTransitionModel().sessionState.observe(getViewLifecycleOwner(),
                new ObserverDelegate(new TransitionEventHandler(this, 2), 2));
    }

    /**
     * Back from LoginActivity (request 1, started by the page's login or an expired token): the
     * session is checked again and, when signed in, the tokens are injected and the page reloaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so a cancelled login also starts the session check.
        if (requestCode == 1) {
            onEvent();
        }
    }

    /**
     * After a log-in (request 1), or when the page reports token_expired with auto-login on
     * (openModal ticketErrorNomal, WebActionCallback): the session is checked again, which
     * refreshes an expired token (TokenRefreshInterceptor), and the tokens go to the page.
     */
    @Override
    public void onEvent() {
        // A detached fragment has no context, so no check runs then.
        if (getContext() != null) {
            // The flag is raised before the check starts, so it is already set when the session
            // result arrives.
            pendingRefresh = true;
            SessionCheck.run(getTransitionModel(), requireContext());
        }
    }

    /**
     * The web view client's history update (true on the app's own pages, false on card info and
     * other hosts): the toolbar, drawer lock and pull-to-refresh follow it (messaging.q_2).
     */
    @Override
    public void onChanged(boolean value) {
        if (webView != null) {
            // The update is posted to the WebView's message queue, so the toolbar change runs on
            // the UI thread after the current work; with no view, the update is dropped.
            webView.post(new com.google.firebase.messaging.q_2(this, webView, value, 2));
        }
    }

    /**
     * Wired here rather than in onViewCreated so subclasses that replace onViewCreated keep it: a
     * queued load runs now, otherwise the page follows the login state.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (pendingLoad != null) {
            // The field is cleared before the load runs, so the load runs once, and a new load
            // queued while it runs is kept.
            Runnable load = pendingLoad;
            pendingLoad = null;
            LinearLayout webContainer = (LinearLayout) binding.actionView;
            // onDestroyView detached the WebView, so it is put back into the new container before
            // loading.
            if (webView.getParent() == null) {
                webContainer.addView(webView);
            }
            load.run();
            // On this path the login state is not handed to TransitionObserver.
            return;
        }
        // This is a snapshot of parameter as it stands now; if the parameter field is later
        // reassigned, this ref does not follow.
        webParams.element = parameter;
        TransitionModel model = getTransitionModel();
        model.loginState.f(getViewLifecycleOwner(),
                new TransitionObserver(loadedState, this, webParams, savedInstanceState));
        // The value passed in is read from the stored access token at this moment.
        model.loginState.j(isLoggedIn(requireContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A login or logout in another screen shows here as a changed state.
        Boolean loggedIn = isLoggedIn(requireContext());
        if (!loggedIn.equals(getTransitionModel().loginState.d())) {
            getTransitionModel().loginState.j(loggedIn);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            // saveState keeps the WebView's back and forward history in the bundle.
            webView.saveState(outState);
        }
        // The last bridge params win; if there are none, the restored params are saved again, so
        // they survive more than one recreation.
        outState.putString("params", lastParams != null ? lastParams : paramsJson);
        String waitRequest = getTransitionModel().waitRequest;
        if (waitRequest != null) {
            // The key is written only when a waitRequest is pending.
            outState.putString("waitRequest", waitRequest);
        }
    }

    @Override
    public void onDestroyView() {
        // The web view outlives its container so a return to this screen reattaches it.
        if (webView != null && webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        // Only the views tied to this layout are dropped; webView, the menu items and the state
        // fields stay.
        binding = null;
        refreshLayout = null;
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        optionsMenu = menu;
        // Both items start hidden and stay hidden until other code makes them visible; a hidden
        // item cannot be selected.
        deleteMenuItem = menu.add(Menu.NONE, R.id.transition_menu_delete, Menu.NONE, R.string.transition_menu_delete);
        captureMenuItem = menu.add(Menu.NONE, R.id.transition_menu_capture, Menu.NONE, R.string.transition_menu_capture);
        deleteMenuItem.setVisible(false);
        captureMenuItem.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each item calls a function on the current page; without a WebView the selection falls
        // through to the default handling.
        if (webView != null && item.getItemId() == R.id.transition_menu_delete) {
            webView.evaluateJavascript("javascript:onClickDelete();", null);
            return true;
        }
        if (webView != null && item.getItemId() == R.id.transition_menu_capture) {
            webView.evaluateJavascript("javascript:onClickCapture();", null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Logged in means a non-empty access token under ACCESS_TOKEN in the elnolioData preferences;
     * a missing key reads as empty, so the result is false.
     */
    private static Boolean isLoggedIn(Context context) {
        String token = context.getApplicationContext().getSharedPreferences("elnolioData", 0)
                .getString(app.web.bridge.PrefKey.ACCESS_TOKEN.name(), "");
        return token != null && !token.isEmpty();
    }

    /**
     * The result of a dialog the page opened with openModal and this screen as its target goes to
     * the page as onModalResult(code, value), then the dialog's own follow-up (its events, dismiss)
     * runs: TicketDetailDialog after a ticket change or refund (80 with the event id or the tapped
     * recommendation); on the route screen (ScheduleFragment) ModalDialog for routeEdit and
     * saveRoute (20/30, 40/50), MessageDialog for deleteConfirm (10), ChoiceDialog for
     * destinationPlan (60 a plan id), ScheduleTimeDialog for dateSetRoute (70 the time criteria as JSON).
     */
    @Override
    public void onActionSelected(int action, String value, kotlin.jvm.functions.Function0 callback) {
        // The answer goes to this instance's WebView; if that WebView is null, the callback still
        // runs.
        answerModal(webView, action, value, callback);
    }

    /** Hands a dialog's answer to the page (onModalResult), then runs the dialog's follow-up. */
    public static void answerModal(android.webkit.WebView webView, int action, String value,
            kotlin.jvm.functions.Function0 callback) {
        if (webView != null) {
            // JSONObject.quote turns the value into a quoted JavaScript string with quotes and
            // backslashes escaped. For example, action 60 with value p1 gives onModalResult(60,
            // "p1"), and a null value gives onModalResult(60, null).
            webView.evaluateJavascript("javascript:onModalResult(" + action + ", "
                    + (value == null ? "null" : org.json.JSONObject.quote(value)) + ");", null);
        }
        if (callback != null) {
            // The follow-up runs after the page call is sent, with or without a WebView, and
            // evaluateJavascript does not wait for the page's result.
            callback.invoke();
        }
    }

    /** Loads url into the web view with the given headers; nothing without a view. */
    public void loadUrl(String url, Map<String, String> headers) {
        if (webView != null) {
            // Null headers become an empty map.
            webView.loadUrl(url, headers != null ? headers : new HashMap<>());
        }
    }

    /** The route search page: the base URL with the routeSearch screen and the stored filters. */
    public void loadRouteSearch() {
        String url = app.webview.WebUtils.buildUrlWithParameters("routeSearch", parameter);
        // The built URL is appended to initialUrl as is, with no separator added.
        loadUrl(initialUrl + url, headers);
    }

    /** Shows or hides the progress of the host activity. */
    public void setLoading(boolean loading) {
        FragmentActivity activity = getActivity();
        // Any other host, or a detached fragment with a null activity, gets no progress change.
        if (activity instanceof MainActivity) {
            if (loading) {
                ((MainActivity) activity).showProgress();
            } else {
                ((MainActivity) activity).hideProgress();
            }
        }
    }

    /**
     * True when the page asked to stay put (a pending waitRequest): the page transition is then
     * skipped until the login finishes.
     */
    public boolean shouldSkipTransition() {
        // The answer is recomputed on each call from the model's waitRequest and remembered for
        // isNavigationBlocked.
        navigationBlocked = getTransitionModel().waitRequest != null;
        return navigationBlocked;
    }

    public boolean isNavigationBlocked() {
        return navigationBlocked;
    }

    public void setRefreshEnabled(boolean enabled) {
        // This has no effect before the view exists or after onDestroyView has cleared
        // refreshLayout.
        if (refreshLayout != null) {
            refreshLayout.setEnabled(enabled);
        }
    }

    /** Hands the toolbar back to the host's default header. */
    public void resetToolbar() {
        FragmentActivity activity = getActivity();
        // This does nothing outside MainActivity.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).resetHeader();
        }
    }
}
