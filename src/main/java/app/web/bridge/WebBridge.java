/*
 * JavaScript bridge bound to one fragment and its WebView: each @JavascriptInterface method wraps
 * its arguments in an action object and passes it, with the WebView, to WebViewActions.run. Six
 * entry points that navigate or open content (doNext, doNextTicketList, fragmentBack, openModal,
 * postURL, setCapture) check busy first and, if it is clear, call blockRepeatedCalls, so calls
 * arriving while busy is set are dropped rather than queued. The other entry points act on every
 * call. isUnavailable is shared with the runnables, which use it to skip UI work on a fragment
 * that is off screen.
 */
package app.web.bridge;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;

import java.util.Date;

import jobs.JobRequest;
import jp.co.norladex.elnolio.domain.utils.WebTransitionData;
import jp.co.norladex.elnolio.ui.login.LoginActivity;
import util.ArgsUtils;
import app.task.PostedUiTask;
import app.webview.WebViewActions;

public final class WebBridge {
    /**
     * Set by blockRepeatedCalls; while true the six guarded bridge methods return without acting.
     */
    public boolean busy;
    public final Fragment fragment;
    public final w6.l_2 scope;
    public final WebView webView;

    public WebBridge(Fragment fragment, WebView webView, w6.l_2 scope) {
        this.fragment = fragment;
        this.webView = webView;
        this.scope = scope;
        JobRequest request = app.messages.ConfigHolder.lock;
    }

    /**
     * Static helper that asks ReviewManager for the in-app rating flow and records the request
     * time in the same call. The timestamp is written at once, not in the completion listener, so
     * it is stored even if the flow later fails or never shows. The manager gets the application
     * context, falling back to the fragment's context when that is null.
     */
    public static final void requestAppReview(WebBridge bridge, Date date) {
        Context context = bridge.fragment.requireContext();
        Context applicationContext = context.getApplicationContext();
        Context reviewContext = applicationContext == null ? context : applicationContext;
        ReviewManager manager = ReviewManagerFactory.create(reviewContext);
        Task<ReviewInfo> task = manager.requestReviewFlow();
        // The review flow is shown only when the request succeeded and the screen is still there.
        task.addOnCompleteListener(result -> {
            FragmentActivity activity = bridge.fragment.getActivity();
            if (result.isSuccessful() && activity != null) {
                manager.launchReviewFlow(activity, result.getResult());
            }
        });
        Context appContext = context.getApplicationContext();
        PrefKey prefKey = PrefKey.LAST_REVIEW_REQUEST_TIME;
        long time = date.getTime();
        // Example: date at epoch millis 1000 stores 1000L under key "LAST_REVIEW_REQUEST_TIME" in
        // the "elnolioData" preferences.
        SharedPreferences.Editor editor = ArgsUtils.editPreferences(appContext, "elnolioData", 0);
        editor.putLong(prefKey.name(), time);
        editor.apply();
    }

    /**
     * Clears the stored session and opens LoginActivity with extra error_code set to "not_login";
     * requireContext throws if the fragment is detached.
     */
    public final void startLogin() {
        Fragment fragment = this.fragment;
        ElnolioUiUtils.clearSession(fragment.requireContext());
        Intent intent = new Intent(fragment.requireContext(), LoginActivity.class);
        intent.putExtra("error_code", "not_login");
        fragment.startActivity(intent);
    }

    /**
     * True when any of the state checks fails. Example: a fragment that is added and resumed but
     * hidden returns true; only an added, resumed, visible, unhidden, attached fragment returns
     * false.
     */
    public final boolean isUnavailable() {
        Fragment fragment = this.fragment;
        return !fragment.isAdded() || !fragment.isResumed() || !fragment.isVisible() || fragment.isHidden() || fragment.isDetached();
    }

    // Marks the bridge busy and schedules the delayed task one second later.
    public final void blockRepeatedCalls() {
        // busy is set first, so any later guarded call that sees it returns early.
        this.busy = true;
        // new Handler() binds to the calling thread's Looper. PostedUiTask mode 2 runs 1000 ms
        // later.
        new Handler().postDelayed(new PostedUiTask(this, 2), 1000L);
    }

    @JavascriptInterface
    public void doNext(String params) {
        if (this.busy) {
            return;
        }
        blockRepeatedCalls();
        // busy is already set before parsing, so a JSON parse exception still leaves further
        // guarded calls blocked. The raw params string travels with the parsed object into
        // WebActionCallback.
        WebTransitionData webTransitionData = new Gson().fromJson(params, WebTransitionData.class);
        WebActionCallback action = new WebActionCallback(webTransitionData, this, params);
        WebViewActions.run(this.webView, null, action);
    }

    @JavascriptInterface
    public void doNextTicketList(String params) {
        if (this.busy) {
            return;
        }
        blockRepeatedCalls();
        // UrlNavigationAction gets a distinct mode number per entry point: 0 here, 1 postURL, 2
        // sendTicketData, 4 setTitle, 5 showUsingTicketNotification and 6
        // urlEticketDetailsPurchase; setCapture uses the two-argument constructor instead.
        UrlNavigationAction action = new UrlNavigationAction(this, params, 0);
        WebViewActions.run(this.webView, null, action);
    }

    @JavascriptInterface
    public void fragmentBack() {
        if (this.busy) {
            return;
        }
        blockRepeatedCalls();
        FragmentActionLambda action = new FragmentActionLambda(this, 0);
        WebViewActions.run(this.webView, null, action);
    }

    @JavascriptInterface
    public void openModal(String id, String params) {
        if (this.busy) {
            return;
        }
        blockRepeatedCalls();
        WebActionCallback action = new WebActionCallback(this, params, id, 0);
        WebViewActions.run(this.webView, null, action);
    }

    @JavascriptInterface
    public void openTermsOfUse() {
        FragmentActionLambda action = new FragmentActionLambda(this, 6);
        WebViewActions.run(this.webView, null, action);
    }

    @JavascriptInterface
    public void postURL(String url) {
        if (this.busy) {
            return;
        }
        blockRepeatedCalls();
        UrlNavigationAction action = new UrlNavigationAction(this, url, 1);
        WebViewActions.run(this.webView, null, action);
    }

    @JavascriptInterface
    public void sendTicketData(String params) {
        UrlNavigationAction action = new UrlNavigationAction(this, params, 2);
        WebViewActions.run(this.webView, null, action);
    }

    @JavascriptInterface
    public void setBrightness(boolean z) {
        // Unguarded; UiActionLambda mode 0 posts a UiActionRunnable that raises window brightness
        // when z is true and restores it when false.
        UiActionLambda action = new UiActionLambda(this, z, 0);
        WebViewActions.run(this.webView, null, action);
    }

    @JavascriptInterface
    public void setCapture(String imageData) {
        if (this.busy) {
            return;
        }
        blockRepeatedCalls();
        UrlNavigationAction action = new UrlNavigationAction(imageData, this);
        WebViewActions.run(this.webView, null, action);
    }

    @JavascriptInterface
    public void setIconClose(boolean z) {
        // UiActionLambda mode 1 passes z to setEnabled on the fragment when it is a
        // ToggleController.
        UiActionLambda action = new UiActionLambda(this, z, 1);
        WebViewActions.run(this.webView, null, action);
    }

    @JavascriptInterface
    public void setTitle(String title) {
        UrlNavigationAction action = new UrlNavigationAction(this, title, 4);
        WebViewActions.run(this.webView, null, action);
    }

    @JavascriptInterface
    public void shareTicket(String tittle, String text) {
        // Arguments go to WebActionCallback kind 1 in the order tittle, then text.
        WebActionCallback action = new WebActionCallback(this, tittle, text, 1);
        WebViewActions.run(this.webView, null, action);
    }

    @JavascriptInterface
    public void showUsingTicketNotification(String params) {
        UrlNavigationAction action = new UrlNavigationAction(this, params, 5);
        WebViewActions.run(this.webView, null, action);
    }

    @JavascriptInterface
    public void urlEticketDetailsPurchase(String url) {
        UrlNavigationAction action = new UrlNavigationAction(this, url, 6);
        WebViewActions.run(this.webView, null, action);
    }

    @JavascriptInterface
    public void visibilityFooter(boolean z) {
        // Mode 2 reaches UiActionRunnable mode 1, which forwards z to a TicketManagementFragment
        // through a DispatchTask; other fragments ignore it.
        UiActionLambda action = new UiActionLambda(this, z, 2);
        WebViewActions.run(this.webView, null, action);
    }
}
