/*
 * Runs a WebView screen on top of TransitionFragment, whose inherited webView, binding, initialUrl
 * and pendingLoad fields it fills or uses. onCreate reads the checkUrl flag and the url argument,
 * storing the url and a PendingLoad built from it. onViewCreated then takes the ticket list views
 * from the binding, installs its own WebViewClient and adds a back-press callback on the activity.
 * onClick drives the browser toolbar, and shouldOpenInApp decides for each URL whether the page
 * stays in the WebView or goes to the external browser.
 */
package jp.co.norladex.elnolio.ui.home.tabiwahome;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.callbacks.DispatchLambda;

import app.web.bridge.ElnolioUiUtils;

import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.ui.web.TransitionFragment;

import load.PendingLoad;

import app.db.ProviderLambda;

import app.hotel.search.TravelHomeViewModel;
import app.hotel.search.WebDialogCancelListener;

public final class TabiwaWebFragment extends TransitionFragment implements View.OnClickListener {
    public ImageButton backButton;
    public ImageButton forwardButton;
    public ImageButton reloadButton;
    public ImageButton urlButton;
    public static final int STATE_DEFAULT = 0;
    public boolean checkUrl;
    /**
     * Set back to true on every onResume.
     */
    public boolean shouldReload = true;

    public ConstraintLayout ticketListLayout;

    public LinearLayout ticketListContainer;
    public final kotlin.Lazy viewModelLazy = X6.a_2.H(new ProviderLambda(this, 16));

    /**
     * A URL that fails the travel view model's whiteBlackList check is sent to the external
     * browser, the current load is stopped, and false is returned. A null url, a passing url, or
     * any exception during the check returns true, so the page stays in the WebView.
     */
    public static final boolean shouldOpenInApp(TabiwaWebFragment travelRecommendParentFragment, String url) {
        try {
            if (url != null && !ElnolioUiUtils.matchesFilterConfig(url, ((TravelHomeViewModel) travelRecommendParentFragment.viewModelLazy.getValue()).whiteBlackList)) {
                ElnolioUiUtils.openLink(travelRecommendParentFragment, "external_browser", url, false);
                WebView wv = travelRecommendParentFragment.webView;
                if (wv != null) {
                    wv.stopLoading();
                }
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            return true;
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // checkUrl stays false when the argument is absent or there are no arguments at all.
            this.checkUrl = arguments.getBoolean("checkUrl", false);
        }
        arguments = this.getArguments();

        String urlString = arguments != null ? arguments.getString("url") : null;
        // Without a url argument, neither initialUrl nor pendingLoad is set here.
        if (urlString != null) {
            this.initialUrl = urlString;
            this.pendingLoad = new PendingLoad(5, this, urlString);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.shouldReload = true;
    }



    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ConstraintLayout layout = (ConstraintLayout) binding.extra;
        this.ticketListLayout = layout;
        ticketListContainer = (LinearLayout) binding.actionView;
        // This screen's own client (MultiModeWebViewClient mode 0): with checkUrl, pages the
        // white/black list refuses go to the browser (shouldOpenInApp).
        this.webView.setWebViewClient(new app.hotel.search.MultiModeWebViewClient(this, 0));

        // Registered with this fragment as lifecycle owner and already enabled, so the callback
        // takes back presses only while this fragment is at least started.
        OnBackPressedDispatcherKt.addCallback(this.requireActivity().getOnBackPressedDispatcher(), this, true, new DispatchLambda(this, 12));
    }

    @Override
    public final void onClick(View view) {
        Integer intId = null;
        if (view != null) {
            intId = view.getId();
        }
        // canGoBack and canGoForward guard the history moves, so a tap with nothing to go back or
        // forward to does nothing.
        if (intId != null && intId.intValue() == R.id.back_button) {
            if (this.webView != null && this.webView.canGoBack()) {
                if (this.webView != null) {
                    this.webView.goBack();
                }
            }
        } else if (intId != null && intId.intValue() == R.id.forward_button) {
            if (this.webView != null && this.webView.canGoForward()) {
                if (this.webView != null) {
                    this.webView.goForward();
                }
            }
        } else if (intId != null && intId.intValue() == R.id.reload_button) {
            // Reload also scrolls to the top right away, without waiting for the new load.
            if (this.webView != null) {
                this.webView.reload();
            }
            if (this.webView != null) {
                this.webView.scrollTo(0, 0);
            }
        } else if (intId != null && intId.intValue() == R.id.url_button) {
            // The dialog shows the WebView's current URL, or an empty message when there is none,
            // and can be dismissed by cancelling.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.requireContext()).setTitle("URL");
            WebView wv = this.webView;
            String url;
            if (wv == null || (url = wv.getUrl()) == null) {
                url = "";
            }
            builder.setMessage(url).setOnCancelListener(new WebDialogCancelListener()).setCancelable(true).create().show();
        }

    }

}
