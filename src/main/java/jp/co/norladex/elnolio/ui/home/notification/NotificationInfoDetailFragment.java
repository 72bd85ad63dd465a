/*
 * Shows the detail of one notification entry chosen by the infoId navigation argument. Once the
 * activity is created, it registers a StateObserver on the view model's event and hands the view
 * model an InformationLoadCoroutine for that id, and it repeats the load when request 1 returns a
 * result. The options menu shows a single item; choosing it sends a link event with the region id
 * and the stored region label, then opens the view model's regionName as a VIEW intent. Starting
 * the fragment hides the dropdown of a MainActivity host.
 */
package jp.co.norladex.elnolio.ui.home.notification;

import G6.y_2;

import X6.a_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.w_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.T_2;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;

import app.db.ProviderLambda;

import app.home.information.InformationLoadCoroutine;
import app.home.information.NotificationInfoDetailFragmentArgs;
import app.home.information.NotificationViewModel;
import app.home.information.NotificationViewModelProvider;

import androidx.navigation.NavArgsLazy;

import app.campaign.StateObserver;

import app.web.bridge.PrefKey;

public final class NotificationInfoDetailFragment extends w_2 {
    /**
     * Set in onViewCreated from the inflated layout and null before that.
     */
    public TextView titleView;
    public WebView webView;

    /**
     * Navigation arguments resolved on first getValue; both the first load and the reload read
     * infoId from them.
     */
    public final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(NotificationInfoDetailFragmentArgs.class), new ProviderLambda(this, 12));
    /**
     * Built from NotificationViewModelProvider.INSTANCE on first access through
     * getDetailViewModel, so every caller shares one instance.
     */
    public final Lazy viewModelLazy = a_2.H(NotificationViewModelProvider.INSTANCE);
    public Menu menu;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered before the load below is started, so the observer is already attached when
        // the coroutine runs.
        getDetailViewModel().event.f(A(), new StateObserver(1, this));
        NotificationViewModel detailViewModel = getDetailViewModel();
        NotificationInfoDetailFragmentArgs detailArgs = (NotificationInfoDetailFragmentArgs) this.args.getValue();
        int infoId = detailArgs.infoId;
        // getClass() throws NullPointerException if the view model is null, before the coroutine
        // is built.
        detailViewModel.getClass();
        y_2.o(T_2.i(detailViewModel), null, 0, new InformationLoadCoroutine(detailViewModel, infoId, null), 3);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload the detail when returning from request 1
        if (requestCode == 1) {
            NotificationViewModel detailViewModel = getDetailViewModel();
            NotificationInfoDetailFragmentArgs detailArgs = (NotificationInfoDetailFragmentArgs) this.args.getValue();
            int infoId = detailArgs.infoId;
            detailViewModel.getClass();
            // Runs the same load as onActivityCreated with the same infoId; results for any other
            // request code are ignored.
            y_2.o(T_2.i(detailViewModel), null, 0, new InformationLoadCoroutine(detailViewModel, infoId, null), 3);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu optionsMenu, MenuInflater menuInflater) {
        x6.i.f(optionsMenu, "menu");
        x6.i.f(menuInflater, "inflater");
        // Inflates the shared menu resource and then hides every item in it, so only the item
        // switched back on below stays visible whatever the resource holds.
        menuInflater.inflate(2131689475, optionsMenu);
        int itemCount = optionsMenu.size();
        for (int index = 0; index < itemCount; index++) {
            optionsMenu.getItem(index).setVisible(false);
        }
        optionsMenu.findItem(2131362882).setVisible(true);
        // Keeps the inflated menu reachable after this callback returns.
        this.menu = optionsMenu;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        x6.i.f(inflater, "inflater");
        return inflater.inflate(2131558526, container, false);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        x6.i.f(item, "item");
        // The link item is the only one handled here; its branch sends the event first and then
        // starts the intent.
        if (item.getItemId() == 2131362882) {
            SendEvent homeSearchNotificationDetailLink = SendEvent.homeSearchNotificationDetailLink;
            Context context = h0();
            String regionId = getDetailViewModel().regionId;
            Context applicationContext = h0().getApplicationContext();
            PrefKey prefKey = PrefKey.REGION_NAME_SELECTED;
            // The label is read from the "elnolioData" preferences, keyed by the
            // REGION_NAME_SELECTED enum name. A missing key yields "", and a null value is also
            // handled below.
            String selectedRegion = applicationContext.getSharedPreferences("elnolioData", 0).getString(prefKey.name(), "");
            // Falls back to the default region when none is stored
            homeSearchNotificationDetailLink.send(context, regionId, selectedRegion == null || selectedRegion.length() == 0 ? "せとうち" : selectedRegion);
            // The URI is parsed from the view model's regionName field, not from the stored
            // selectedRegion label used for the event.
            p0(new Intent("android.intent.action.VIEW", Uri.parse(getDetailViewModel().regionName)));
        }
        return false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Only a MainActivity host has its dropdown hidden; a null host or any other activity is
        // left alone.
        FragmentActivity hostActivity = r();
        MainActivity mainActivity = null;
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        }
        if (mainActivity != null) {
            mainActivity.hideDropdown();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        x6.i.f(view, "view");
        // Each cast throws ClassCastException if the layout's view under that id has another type.
        View foundTitle = view.findViewById(2131362597);
        x6.i.e(foundTitle, "findViewById(...)");
        this.titleView = (TextView) foundTitle;
        View foundWebView = view.findViewById(2131362596);
        x6.i.e(foundWebView, "findViewById(...)");
        this.webView = (WebView) foundWebView;
    }

    public final NotificationViewModel getDetailViewModel() {
        return (NotificationViewModel) this.viewModelLazy.getValue();
    }

}
