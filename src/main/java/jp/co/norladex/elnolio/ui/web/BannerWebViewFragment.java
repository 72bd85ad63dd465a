/*
 * Shows a web page in a WebView inside a fragment, taking its URL and title from the navigation
 * arguments held by navArgs. onCreateView inflates the layout and wraps the WebView in binding.
 * onViewCreated then reads the WebView back from binding, enables JavaScript and DOM storage,
 * exposes a PopinfoWebInterface to the page, installs the clients and loads the URL. Location
 * results flow from the view model behind lazyLambda through onLocationUpdated into
 * notifyUserLocation, which calls a JavaScript callback on the loaded page.
 */
package jp.co.norladex.elnolio.ui.web;

import app.ui.binding.ToolbarBinding;

import app.hotel.search.MultiModeWebViewClient;

import X6.a_2;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.web.transition.BannerWebViewFragmentArgs;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import java.util.Objects;

import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.utils.fanship.PopinfoWebInterface;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;

import app.web.transition.BannerWebViewLambda;

import androidx.navigation.NavArgsLazy;

public final class BannerWebViewFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; onViewCreated relies on it being set.
     */
    public ToolbarBinding binding;
    /**
     * Assigned in onViewCreated; onLocationUpdated returns early while it is still null.
     */
    public WebView webView;
    /**
     * Resolves BannerWebViewFragmentArgs on first getValue; onViewCreated reads the title and URL
     * from it.
     */
    public final NavArgsLazy navArgs;

    /**
     * Gives the view model whose state onLocationUpdated detaches from; it is cast to
     * BannerViewModel there.
     */
    public final Lazy lazyLambda = a_2.H(new BannerWebViewLambda(this, 3));

    /**
     * Reaches window.wester.onGetUserLocationCallback on the loaded page by loading a javascript:
     * URL built by string concatenation. A null location yields "(false, null, null)", while a
     * location with latitude 12.5 and longitude -3.25 yields "(true, 12.5, -3.25)" through
     * Double's toString.
     */
    public static void notifyUserLocation(WebView webView, boolean enabled, Location location) {
        Objects.toString(location);
        Double longitude = null;
        // Latitude and longitude are null together or set together, so the page gets both
        // coordinates or neither.
        Double latitude = location != null ? Double.valueOf(location.getLatitude()) : null;
        if (location != null) {
            longitude = Double.valueOf(location.getLongitude());
        }
        webView.loadUrl("javascript:window.wester.onGetUserLocationCallback(" + enabled + ", " + latitude + ", " + longitude + ");");
    }

    public BannerWebViewFragment() {
        super();
        this.navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(BannerWebViewFragmentArgs.class), new BannerWebViewLambda(this, 2));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        x6.i.f(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_toolbar, container, false);
        // Looks the WebView up inside the inflated layout; if it is absent, the
        // NullPointerException below names the missing resource ID.
        WebView webView = (WebView) i3.a_2.j(inflate, R.id.webView);
        if (webView != null) {
            ConstraintLayout root = (ConstraintLayout) inflate;
            // The binding keeps the WebView as contentView, which onViewCreated reads back.
            ToolbarBinding binding2 = new ToolbarBinding(1, webView, root);
            this.binding = binding2;
            x6.i.e(root, "getRoot(...)");
            return root;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.webView)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view hierarchy; nothing may read binding again until
        // the next onCreateView.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        x6.i.f(view, "view");
        // The FAQ screen event is sent only when the title argument equals the localized FAQ
        // string, compared as text.
        if (x6.i.a(((BannerWebViewFragmentArgs) navArgs.getValue()).title, getResources().getString(R.string.faq))) {
            SendEvent.faqScreen.send(requireContext());
        }
        ToolbarBinding toolbarBinding = this.binding;
        x6.i.c(toolbarBinding);
        WebView webView = (WebView) toolbarBinding.contentView;
        this.webView = webView;


        // A default WebChromeClient lets the page's JavaScript dialogs and similar browser
        // callbacks work; a WebView without one ignores them.
        webView.setWebChromeClient(new WebChromeClient());

        WebView webView2 = this.webView;
        if (webView2 != null) {
            // JavaScript must be on both for the page and for the javascript: URLs that
            // notifyUserLocation loads.
            webView2.getSettings().setJavaScriptEnabled(true);
            WebView webView4 = this.webView;
            if (webView4 != null) {
                // DOM storage gives the page localStorage and sessionStorage.
                webView4.getSettings().setDomStorageEnabled(true);
                WebView webView5 = this.webView;
                if (webView5 != null) {
                    FragmentActivity host = requireActivity();
                    WebView webView6 = this.webView;
                    if (webView6 != null) {
                        // Page scripts see this object as the global PopinfoWebInterface; it is
                        // built with the host activity and this WebView.
                        webView5.addJavascriptInterface(new PopinfoWebInterface(host, webView6, true), "PopinfoWebInterface");

                        WebView webView7 = this.webView;
                        if (webView7 != null) {
                            // The web view client is installed before loadUrl so that it sees the
                            // first navigation.
                            webView7.setWebViewClient(new MultiModeWebViewClient(this, 4));
                            String url = ((BannerWebViewFragmentArgs) navArgs.getValue()).url;
                            // Without a URL in the arguments, nothing is loaded and the WebView
                            // stays blank.
                            if (url != null) {
                                WebView webView3 = this.webView;
                                if (webView3 != null) {
                                    webView3.loadUrl(url);
                                    return;
                                }
                                x6.i.l("webView");
                                throw null;
                            }
                            return;
                        }
                        x6.i.l("webView");
                        throw null;
                    }
                    x6.i.l("webView");
                    throw null;
                }
                x6.i.l("webView");
                throw null;
            }
            x6.i.l("webView");
            throw null;
        }
        x6.i.l("webView");
        throw null;
    }

    /**
     * A location result of the page's "get-user-location" request (BannerViewModel.state): the
     * observers go, then a success sends its location to the page and no result sends "not
     * allowed"; an initial state sends nothing.
     */
    public void onLocationUpdated(Object result) {
        // Observers are removed before anything else, so a later state change cannot send a second
        // answer to the page.
        app.web.transition.BannerViewModel viewModel = (app.web.transition.BannerViewModel) lazyLambda.getValue();
        viewModel.state.removeObservers(this);
        // With no WebView there is no page to answer, but the observers have already been
        // detached.
        if (webView == null) {
            return;
        }
        if (result == null) {
            notifyUserLocation(webView, false, null);
        } else if (result instanceof app.web.bridge.SuccessState) {
            notifyUserLocation(webView, true, (Location) ((app.web.bridge.SuccessState) result).data);
        }
    }

    /** This app's page in the system settings (location permission refused before). */
    public void openAppSettings() {
        android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", requireContext().getPackageName(), null));
        startActivity(intent);
    }

    /** The system's location settings (GPS off). */
    public void openLocationSettings() {
        startActivity(new android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
