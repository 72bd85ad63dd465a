/*
 * Back-press action that the dispatcher calls with its own callback. kind, first and second are
 * fixed when the object is built, and invoke casts first and second to the types its branch needs.
 */
package handlers;

import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Back-press block handed to OnBackPressedDispatcher.addCallback, chosen by kind. Kind 2: a zoomed
 * web page goes back in the web view's history; with no page to go back to, the callback steps
 * aside and the press goes on to the fragment's activity.
 */
public final class BackPressHandler implements Function1<OnBackPressedCallback, Unit> {
    public final int kind;
    public final Object first;
    public final Object second;

    public BackPressHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Unit invoke(OnBackPressedCallback callback) {
        switch (kind) {
            // Every kind, 2 included, lands in this branch. first must be a WebView and second a
            // Fragment, or the casts throw ClassCastException.
            default: {
                WebView webView = (WebView) first;
                Fragment fragment = (Fragment) second;
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    // The callback is disabled first because onBackPressed runs the enabled
                    // callbacks. While this one is still enabled, the press would come straight
                    // back here. It stays disabled afterwards, so later presses skip it.
                    callback.setEnabled(false);
                    fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
