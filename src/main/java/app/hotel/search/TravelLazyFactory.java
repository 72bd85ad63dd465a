/*
 * Each instance is bound to one kind, and its invoke builds and returns a new object of that kind
 * on every call. Any reuse across calls is left to whoever holds the function. The objects built
 * for kinds 3 and 4 link back to the same fragment through TravelClickHandler instances.
 */
package app.hotel.search;

import app.campaign.HomeViewModel;
import app.campaign.AreaSelectViewModel;

import app.web.bridge.PreferenceStore;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.w_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.T_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.b0_2;

import jp.co.norladex.elnolio.ui.home.tabiwahome.TabTabiwaTravelFragment;

// Lazily creates the view models, settings and adapters of the travel tab.
public final class TravelLazyFactory extends x6.j_2 implements w6.a_2 {
    public final int kind;
    public final TabTabiwaTravelFragment fragment;

    public TravelLazyFactory(TabTabiwaTravelFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                w_2 host = this.fragment;
                FragmentActivity activity = host.f0();
                Application application = host.f0().getApplication();
                b0_2 factory = T_2.f(application);
                // Kinds 0 and 2 scope their view models to the host activity through
                // ViewModelProvider, so other fragments of that activity share the same instances.
                return new ViewModelProvider(activity, factory).get(HomeViewModel.class);
            }
            case 1: {
                Context context = this.fragment.h0();
                return new PreferenceStore(context);
            }
            case 2: {
                FragmentActivity activity = this.fragment.f0();
                return new ViewModelProvider(activity).get(AreaSelectViewModel.class);
            }
            case 3: {
                TabTabiwaTravelFragment tabTabiwaTravelFragment = this.fragment;
                // The RegionAdapter reports to a TravelClickHandler of kind 0.
                return new RegionAdapter(new TravelClickHandler(0, tabTabiwaTravelFragment));
            }
            case 4: {
                TabTabiwaTravelFragment tabTabiwaTravelFragment2 = this.fragment;
                // The tab adapter receives the fragment's regions list and its selected tab as the
                // highlighted one, and reports to a kind 1 handler.
                return new TravelAreaAdapter(TabTabiwaTravelFragment.getRegions(tabTabiwaTravelFragment2), tabTabiwaTravelFragment2.getSelectedTab(), new TravelClickHandler(1, tabTabiwaTravelFragment2));
            }
            // Any kind above 4 yields the TravelHomeViewModel.
            default: {
                Application application2 = this.fragment.f0().getApplication();
                return new b0_2(application2, 0).a(TravelHomeViewModel.class);
            }
        }
    }
}
