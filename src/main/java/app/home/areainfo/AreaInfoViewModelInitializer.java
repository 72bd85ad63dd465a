/*
 * Supplies the area info fragment's dependencies; the kind picks which object invoke returns. Kind
 * 0 gives an AreaInfoEventViewModel, kind 1 the activity-scoped HomeViewModel, kind 2 a new
 * PreferenceStore on the fragment's context, and any other kind the activity-scoped
 * AreaSelectViewModel.
 */
package app.home.areainfo;

import app.campaign.AreaSelectViewModel;
import app.campaign.HomeViewModel;

import app.web.bridge.PreferenceStore;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.T_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.b0_2;

import jp.co.norladex.elnolio.ui.home.areainfo.AreaInfoFragment;

public final class AreaInfoViewModelInitializer extends x6.j_2 implements w6.a_2 {
    // Selects which of the initializers merged into this class runs.
    public final int kind;
    public final AreaInfoFragment fragment;

    public AreaInfoViewModelInitializer(AreaInfoFragment areaInfoFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = areaInfoFragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        AreaInfoFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                Application application = fragment.f0().getApplication();
                return new b0_2(application, 0).a(AreaInfoEventViewModel.class);
            case 1:
                FragmentActivity requireActivity = fragment.f0();
                Application application2 = fragment.f0().getApplication();
                b0_2 factory = T_2.f(application2);
                // Scoped to the activity through ViewModelProvider, so fragments hosted by the
                // same activity get the same HomeViewModel instance.
                return new ViewModelProvider(requireActivity, factory).get(HomeViewModel.class);
            case 2:
                Context requireContext = fragment.h0();
                // A new PreferenceStore is built on every invoke, whereas kind 1 and the default
                // kind return the instance stored for the activity.
                return new PreferenceStore(requireContext);
            default:
                FragmentActivity requireActivity2 = fragment.f0();
                // Uses the activity's default factory; AreaSelectViewModel is shared with every
                // other user of this activity's ViewModelProvider.
                return new ViewModelProvider(requireActivity2).get(AreaSelectViewModel.class);
        }
    }
}
