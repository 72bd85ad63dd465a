/*
 * Hosts a WebView that opens the URL passed in the fragment's "url" argument, set up for zoomable,
 * page-fitting display with JavaScript enabled. onActivityCreated hides the dropdown when the host
 * is a MainActivity. onCreateView builds the ProgressBinding, configures the WebView, installs a
 * MultiModeWebViewClient with mode 3 and a back-press CallbackDispatcher, then loads the URL.
 * onDestroyView clears the binding.
 */
package jp.co.norladex.elnolio.ui.reservation;

import api.request.CallbackDispatcher;

import app.ui.binding.ProgressBinding;

import app.hotel.search.MultiModeWebViewClient;

import app.reservation.share.TaxiLazyInitializer;

import X6.a_2;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.w_2;
import androidx.fragment.app.FragmentActivity;

import jp.co.norladex.elnolio.MainActivity;

public final class ReservationTaxiWebViewFragment extends w_2 {
    public ProgressBinding binding;

    public ReservationTaxiWebViewFragment() {
        super();
        // the created lazy value is not kept
        a_2.H(TaxiLazyInitializer.TAXI_WEB_VIEW_INITIALIZER);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        FragmentActivity activity = this.r();
        MainActivity mainActivity = null;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        if (mainActivity != null) {
            mainActivity.hideDropdown();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(2131558543, viewGroup, false);
        final WebView webView = (WebView)i3.a_2.j(inflate, 2131363313);
        // Without the WebView the method throws, naming the missing resource, before any setting
        // is applied.
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131363313)));
        }
        this.binding = new ProgressBinding((ConstraintLayout)inflate, webView, 0);
        // A 1 percent initial scale, combined with overview mode and a wide viewport, starts the
        // page zoomed out to fit its width.
        webView.setInitialScale(1);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Built-in zoom stays active for pinch gestures while the on-screen zoom buttons are
        // hidden.
        webView.getSettings().setDisplayZoomControls(false);

        final MultiModeWebViewClient multiModeWebViewClient =
                new MultiModeWebViewClient(webView, 3);
        webView.setWebViewClient(multiModeWebViewClient);

        // Registered as enabled with A() as the lifecycle owner. The callback is given both the
        // WebView and this fragment.
        OnBackPressedDispatcherKt.addCallback(this.f0().getOnBackPressedDispatcher(), this.A(), true, new CallbackDispatcher(11, webView, this));

        // Enabled after the client is set and before loadUrl, so the first page loads with
        // JavaScript on.
        webView.getSettings().setJavaScriptEnabled(true);
        final BaseBundle w = this.getArguments();
        String string = null;
        if (w != null) {
            string = w.getString("url");
        }else {
            string = null;
        }

        // With no arguments or no "url" entry, nothing is loaded and the WebView stays empty.
        if (string != null) {
            webView.loadUrl(string);
        }

        return this.binding.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the fragment's reference to the WebView once the view is
        // destroyed.
        this.binding = null;
    }
}
