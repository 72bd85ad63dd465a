/*
 * One lambda class whose kind picks the body. Kinds 0 and 1 both call notifyUserLocation on the
 * fragment's WebView with false and null. Kind 2 returns the fragment's arguments Bundle. Any
 * other kind obtains the BannerViewModel scoped to the hosting activity.
 */
package app.web.transition;

import android.app.Application;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.T_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.b0_2;

import kotlin.Unit;

import jp.co.norladex.elnolio.ui.web.BannerWebViewFragment;

public final class BannerWebViewLambda extends x6.j_2 implements w6.a_2 {

    public final int kind;
    public final BannerWebViewFragment fragment;

    public BannerWebViewLambda(BannerWebViewFragment bannerWebViewFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = bannerWebViewFragment;
    }

    @Override // w6.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // webView must be set before this runs; a null value never reaches the return.
                WebView webView = this.fragment.webView;
                if (webView != null) {
                    BannerWebViewFragment.notifyUserLocation(webView, false, null);
                    return Unit.INSTANCE;
                }
                x6.i.l("webView");
                throw null;
            case 1:
                WebView webView2 = this.fragment.webView;
                if (webView2 != null) {
                    BannerWebViewFragment.notifyUserLocation(webView2, false, null);
                    return Unit.INSTANCE;
                }
                x6.i.l("webView");
                throw null;
            case 2:
                Bundle arguments = this.fragment.getArguments();
                // Fails fast with IllegalStateException instead of returning null arguments.
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
                }
                return arguments;
            default:
                // activity-scoped view model
                FragmentActivity requireActivity = this.fragment.requireActivity();
                Application application = this.fragment.requireActivity().getApplication();
                x6.i.e(application, "getApplication(...)");
                b0_2 factory = T_2.f(application);
                // ViewModelProvider is keyed by the activity, so every caller in that activity
                // gets the same BannerViewModel instance.
                return new ViewModelProvider(requireActivity, factory).get(BannerViewModel.class);
        }
    }
}
