/*
 * Observer for the transition screen. On each change it either reattaches an already loaded
 * WebView or rebuilds the start URL. To rebuild, it picks the screen id and compares the model's
 * region with the stored selected region, clearing region-bound filters when they differ. It then
 * adds the region and an SDK device ID to a copy of the web parameters and builds initialUrl.
 * Finally it either starts the model's load and observes transitionState, or, with saved
 * arguments, restores a pending request or the WebView state.
 */
package app.web.transition;

import api.request.ApiCallCoroutine;

import app.web.bridge.AppConstants;
import app.web.bridge.PrefKey;

import app.campaign.StateObserver;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.T_2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.domain.utils.WebParameterData;
import jp.co.norladex.elnolio.ui.web.TransitionFragment;
import jp.quavalor.popinfo.sdk.Popinfo;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import app.ui.binding.ListItemBinding;
import app.webview.WebUtils;

public final class TransitionObserver implements Observer {

    public final Ref.BooleanRef state;
    public final TransitionFragment fragment;
    /**
     * Holds a WebParameterData or null. Its parameter map is edited in place on a region change,
     * so any holder of the same object sees the cleared filters.
     */
    public final Ref.ObjectRef webParams;
    public final Bundle arguments;

    public TransitionObserver(Ref.BooleanRef loadedState, TransitionFragment transitionFragment, Ref.ObjectRef objectRef, Bundle bundle) {
        this.state = loadedState;
        this.fragment = transitionFragment;
        this.webParams = objectRef;
        this.arguments = bundle;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object it) {
        boolean present;
        Boolean isLoggedIn = (Boolean) it;
        Set SCREEN_IDS = TransitionFragment.SCREEN_IDS;
        // state.element is one-shot: it is cleared on every call, so only the first change after it is
        // set can reuse the web view.
        present = this.state.element && this.fragment.webView != null;
        this.state.element = false;
        if (present) {
            // reattach the existing web view instead of loading again
            View webView = this.fragment.webView;
            if (webView != null) {
                // A View can have only one parent, so it is detached first; addView would
                // otherwise throw IllegalStateException.
                ViewParent parent = webView.getParent();
                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (viewGroup != null) {
                    viewGroup.removeView(webView);
                }
                ListItemBinding binding = this.fragment.binding;
                x6.i.c(binding);
                ViewGroup linearLayout = (LinearLayout) binding.actionView;
                // Clearing the container first leaves the web view as its only child.
                linearLayout.removeAllViews();
                linearLayout.addView(webView);
            }
            this.fragment.setLoading(false);
            // A non-blank targetUrl is opened through MainActivity. A blank one, or a host that is
            // not MainActivity, ends the call here.
            if (!StringsKt.isBlank(this.fragment.getTransitionModel().targetUrl)) {
                FragmentActivity fragmentActivity = this.fragment.getActivity();
                MainActivity mainActivity = fragmentActivity instanceof MainActivity ? (MainActivity) fragmentActivity : null;
                if (mainActivity != null) {
                    mainActivity.openUrl(this.fragment.getTransitionModel().targetUrl);
                    return;
                }
                return;
            }
            return;
        }
        // Reset here and read back at the end as the first argument when initialUrl is rebuilt.
        this.fragment.initialUrl = "https://app.example/";
        WebView webView2 = this.fragment.webView;
        String currentUrl = null;
        // When E6.h_2.K accepts the current URL with ticketList, the screen becomes ticketList.
        // Otherwise, or with no web view or no URL, the fragment's screenId is used.
        String screenId = webView2 != null ? webView2.getUrl() : null;
        if (screenId != null) {
            if (E6.h_2.K(screenId, "ticketList", false)) {
                screenId = "ticketList";
            } else {
                screenId = this.fragment.screenId;
            }
        } else {
            screenId = this.fragment.screenId;
        }
        String regionId = this.fragment.getTransitionModel().regionId;
        Context applicationContext = this.fragment.requireContext().getApplicationContext();
        String selectedRegionId = PrefKey.REGION_ID_SELECTED.name();
        String selectedPreferenceValue = applicationContext.getSharedPreferences("elnolioData", 0).getString(selectedRegionId, "");
        // An unset or empty preference falls back to "10". The same lookup and default repeat
        // below, so all three reads agree.
        if (selectedPreferenceValue == null || selectedPreferenceValue.length() == 0) {
            selectedPreferenceValue = "10";
        }
        // the selected region changed: reset the region-dependent filters
        if (!x6.i.a(regionId, selectedPreferenceValue)) {
            // Values become empty strings rather than being removed, so the keys stay in the map
            // and reach the URL builder empty.
            WebParameterData webParameterData = (WebParameterData) this.webParams.element;
            if (webParameterData != null) {
                Map parameters = webParameterData.getParameters();
                if (parameters != null) {
                    parameters.put("ticket_type", "");
                    parameters.put("category_id", "");
                    parameters.put("area_id", "");
                    parameters.put("prefecture_id", "");
                    parameters.put("usage_date", "");
                }
            }
            TransitionModel transitionModel = this.fragment.getTransitionModel();
            Context applicationContext2 = this.fragment.requireContext().getApplicationContext();
            String selectedRegionId2 = PrefKey.REGION_ID_SELECTED.name();
            String selectedPreferenceValue2 = applicationContext2.getSharedPreferences("elnolioData", 0).getString(selectedRegionId2, "");
            if (selectedPreferenceValue2 == null || selectedPreferenceValue2.length() == 0) {
                selectedPreferenceValue2 = "10";
            }
            // Storing the new region in the model makes the next change compare against it, so
            // filters reset once per region switch.
            transitionModel.regionId = selectedPreferenceValue2;
            if (x6.i.a(screenId, "ticketList")) {
                WebParameterData webParameterData2 = (WebParameterData) this.webParams.element;
                if (webParameterData2 != null) {
                    Map parameters2 = webParameterData2.getParameters();
                    if (parameters2 != null) {
                        parameters2.put("spot_ids", "");
                    }
                }
            }
        }
        WebParameterData webParameterData3 = (WebParameterData) this.webParams.element;
        Map parameters3;
        // toMutableMap copies, so the region_id and popinfo_id added below do not alter the shared
        // WebParameterData. With no data, a new empty map is used.
        Map linkedHashMap = (webParameterData3 == null || (parameters3 = webParameterData3.getParameters()) == null) ? new LinkedHashMap() : MapsKt.toMutableMap(parameters3);
        Context applicationContext3 = this.fragment.requireContext().getApplicationContext();
        String selectedRegionId3 = PrefKey.REGION_ID_SELECTED.name();
        String selectedPreferenceValue3 = applicationContext3.getSharedPreferences("elnolioData", 0).getString(selectedRegionId3, "");
        if (selectedPreferenceValue3 == null || selectedPreferenceValue3.length() == 0) {
            selectedPreferenceValue3 = "10";
        }
        linkedHashMap.put("region_id", selectedPreferenceValue3);
        Context context = this.fragment.getContext();
        String popinfoId = context != null ? Popinfo.getPopinfoId(context) : null;
        if (popinfoId == null) {
            // With no context or no SDK ID, AppConstants.entryUrlOverride is sent instead.
            popinfoId = AppConstants.entryUrlOverride;
        }
        linkedHashMap.put("popinfo_id", popinfoId);
        String str2 = this.fragment.initialUrl;
        if (screenId != null) {
            // ticketManagement is rewritten to ticketList before the URL is built. A null screenId
            // leaves currentUrl null.
            String str3 = !screenId.equals("ticketManagement") ? screenId : "ticketList";
            WebParameterData webParameterData4 = new WebParameterData(linkedHashMap);
            currentUrl = WebUtils.buildUrlWithParameters(str3, webParameterData4);
        }
        this.fragment.initialUrl = androidx.datastore.preferences.protobuf.o_2.o(str2, currentUrl);
        Objects.toString(this.webParams.element);
        linkedHashMap.toString();
        this.fragment.shouldSkipTransition();
        Bundle bundle = this.arguments;
        // Without saved state, transitionState is observed with the view's lifecycle so the
        // observer stops with the view. Then an ApiCallCoroutine is launched for the model.
        if (bundle == null) {
            this.fragment.getTransitionModel().transitionState.f(this.fragment.getViewLifecycleOwner(), new StateObserver(18, this.fragment));
            TransitionModel transitionModel2 = this.fragment.getTransitionModel();
            Context context2 = this.fragment.getContext();
            transitionModel2.getClass();
            G6.y_2.o(T_2.i(transitionModel2), null, 0, new ApiCallCoroutine(transitionModel2, context2, null, 29), 3);
            return;
        }
        // restore from saved state
        String waitRequest = bundle.getString("waitRequest");
        // The fallback to an empty string means paramsJson is never null.
        String paramsJson = bundle.getString("params", "");
        x6.i.e(paramsJson, "getString(...)");
        this.fragment.paramsJson = paramsJson;
        // A saved waitRequest takes priority: it goes to the model, and the WebView state is not
        // restored.
        if (waitRequest != null) {
            this.fragment.getTransitionModel().waitRequest = waitRequest;
            return;
        }
        WebView restoredWebView = this.fragment.webView;
        if (restoredWebView != null) {
            // restoreState reads back WebView history that saveState stored in this same bundle.
            restoredWebView.restoreState(bundle);
        }
    }
}
