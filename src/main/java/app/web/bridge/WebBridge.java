package app.web.bridge;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.K1_2;
import com.google.gson.Gson;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import jobs.JobRequest;
import jp.co.norladex.elnolio.domain.utils.WebTransitionData;
import jp.co.norladex.elnolio.ui.login.LoginActivity;
import prefs.ArgsUtils;
import review.ReviewCompleteListener;
import tasks.AutoScrollTask;
import app.webview.WebViewActions;
import util.RequestStore;

public final class WebBridge {
    /**
     * Set by blockRepeatedCalls; while true, the guarded entry points return without doing
     * anything.
     */
    public boolean busy;
    public final Fragment fragment;
    public final w6.l_2 scope;
    public final WebView webView;

    public WebBridge(Fragment fragment, WebView webView, w6.l_2 scope) {
        this.fragment = fragment;
        this.webView = webView;
        this.scope = scope;
        JobRequest request = RequestStore.request;
    }

    /**
     * Starts an in-app review request, then stores date as the last request time. The store
     * happens before the review task completes, whatever its outcome.
     */
    public static final void requestReview(WebBridge bridge, Date date) {
        Context context = bridge.fragment.requireContext();
        Context applicationContext = context.getApplicationContext();
        // Falls back to the given context when the application context is null.
        Context reviewContext = applicationContext == null ? context : applicationContext;
        Object[] logArgs = new Object[1];
        g4.f reviewManager = new g4.f(reviewContext);
        K1_2 reviewHolder = new K1_2(reviewManager);
        g4.f manager = (g4.f) reviewHolder.b;
        B4.C_2 logger = g4.f.c;
        logArgs[0] = manager.b;
        logger.i("requestInAppReview (%s)", logArgs);
        z3.o_2 task;
        // With no service connection, the task is created already failed with status -1. The
        // message suffix is "" when i4.a_2.a has no entry for -1.
        if (manager.a == null) {
            Object[] noArgs = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                B4.C_2.j(logger.b, "Play Store app is either not installed or not the official version", noArgs);
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap messages = i4.a_2.a;
            Integer messageKey = -1;
            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                    !messages.containsKey(messageKey) ? ""
                    : (String) messages.get(messageKey)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + (String) i4.a_2.b.get(messageKey) + ")");
            Status status = new Status(-1, message, null, null);
            task = k3.e_2.k(new a3.j_2(status));
        } else {
            z3.i completionSource = new z3.i();
            h4.j_2 connection = manager.a;
            g4.d_2 reviewRequest = new g4.d_2(manager, completionSource, completionSource, 0);
            // The completion source is registered under connection.f before the bind request is
            // posted, so completion always finds it in the list.
            synchronized (connection.f) {
                connection.e.add(completionSource);
                completionSource.a.k(new d1.t_2(connection, completionSource));
            }
            synchronized (connection.f) {
                // The counter is incremented on every request; a previous value above zero only
                // produces a log line.
                if (connection.k.getAndIncrement() > 0) {
                    B4.C_2 connectionLogger = connection.b;
                    Object[] noArgs = new Object[0];
                    connectionLogger.getClass();
                    if (Log.isLoggable("PlayCore", 3)) {
                        B4.C_2.j(connectionLogger.b, "Already connected to the service.", noArgs);
                    }
                }
            }
            g4.d_2 bindRequest = new g4.d_2(connection, completionSource, reviewRequest, 1);
            connection.a().post(bindRequest);
            task = completionSource.a;
        }
        // Attached in both branches, so the listener sees immediate failures as well as real
        // results.
        task.k(new ReviewCompleteListener(1, reviewHolder, bridge));
        Context appContext = context.getApplicationContext();
        PrefKey prefKey = PrefKey.LAST_REVIEW_REQUEST_TIME;
        long time = date.getTime();
        // Example: date at epoch millis 1000 stores 1000L under key "LAST_REVIEW_REQUEST_TIME" in
        // the "elnolioData" preferences.
        SharedPreferences.Editor editor = ArgsUtils.edit(appContext, "elnolioData", 0);
        editor.putLong(prefKey.name(), time);
        editor.apply();
    }

    /**
     * The session is cleared before LoginActivity starts with error_code "not_login".
     */
    public final void redirectToLogin() {
        Fragment fragment = this.fragment;
        ElnolioUiUtils.clearSession(fragment.requireContext());
        Intent intent = new Intent(fragment.requireContext(), LoginActivity.class);
        intent.putExtra("error_code", "not_login");
        fragment.startActivity(intent);
    }

    public final boolean isUnavailable() {
        Fragment fragment = this.fragment;
        // True if any single check fails; a_3 below 7 alone makes the bridge unavailable.
        return !fragment.isAdded() || fragment.a_3 < 7 || !fragment.G() || fragment.R || fragment.E();
    }

    // Marks the bridge busy and schedules the delayed task one second later.
    public final void blockRepeatedCalls() {
        // busy is set before scheduling, so a call arriving within the next second is rejected.
        this.busy = true;
        // new Handler() binds to the calling thread's Looper. AutoScrollTask mode 2 runs 1000 ms
        // later.
        new Handler().postDelayed(new AutoScrollTask(this, 2), 1000L);
    }

    @JavascriptInterface
    public void doNext(String params) {
        // Calls made while busy are dropped, not queued.
        if (this.busy) {
            return;
        }
        blockRepeatedCalls();
        // Parsing runs on the calling thread, so malformed JSON throws here, after busy is already
        // set.
        WebTransitionData webTransitionData = (WebTransitionData) new Gson().fromJson(params, WebTransitionData.class);
        BridgeAction action = new BridgeAction(webTransitionData, this, params);
        WebViewActions.run(this.webView, null, action);
    }

    @JavascriptInterface
    public void doNextTicketList(String params) {
        if (this.busy) {
            return;
        }
        blockRepeatedCalls();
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
        BridgeAction action = new BridgeAction(this, params, id, 0);
        WebViewActions.run(this.webView, null, action);
    }

    /**
     * Unlike navigation calls, this and the display-only entry points skip the busy guard and can
     * fire repeatedly.
     */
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
        UiActionLambda action = new UiActionLambda(this, z, 0);
        WebViewActions.run(this.webView, null, action);
    }

    @JavascriptInterface
    public void setCapture(String imageData) {
        if (this.busy) {
            return;
        }
        blockRepeatedCalls();
        // This constructor takes image data first, which is what selects the capture handling.
        UrlNavigationAction action = new UrlNavigationAction(imageData, this);
        WebViewActions.run(this.webView, null, action);
    }

    @JavascriptInterface
    public void setIconClose(boolean z) {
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
        BridgeAction action = new BridgeAction(this, tittle, text, 1);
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
        UiActionLambda action = new UiActionLambda(this, z, 2);
        WebViewActions.run(this.webView, null, action);
    }
}
