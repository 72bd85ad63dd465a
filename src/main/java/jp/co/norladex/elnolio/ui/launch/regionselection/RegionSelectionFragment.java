/*
 * Hosts the region selection screen. The view binds its single required child,
 * region_location_request_layout, into a ProgressBinding wrapped by SimpleBinding. onViewCreated
 * observes RegionViewModel state through a StateObserver and then starts a SuspendTask on the view
 * model. A result for request code 1 in onActivityResult starts the same SuspendTask again.
 */
package jp.co.norladex.elnolio.ui.launch.regionselection;

import api.request.SuspendTask;

import app.campaign.StateObserver;
import app.ui.binding.ProgressBinding;
import app.ui.binding.SimpleBinding;
import app.ui.dialog.RegionViewModel;
import app.ui.dialog.RegionViewModelProvider;

import G6.y_2;

import X6.a_2;

import kotlin.Lazy;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.T_2;

import jp.co.norladex.elnolio.R;

public final class RegionSelectionFragment extends Fragment {

    public SimpleBinding binding;

    /**
     * Every call site reads it through getValue and casts the result to RegionViewModel.
     */
    public final Lazy viewModel;

    public RegionSelectionFragment() {
        this.viewModel = a_2.H(RegionViewModelProvider.INSTANCE);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Request code 1 repeats the task that onViewCreated starts; the result code and data are
        // ignored.
        if (i == 1) {
            RegionViewModel regionViewModel = (RegionViewModel) this.viewModel.getValue();
            regionViewModel.getClass();
            y_2.o(T_2.i(regionViewModel), null, 0, new SuspendTask(regionViewModel, null, 11), 3);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        x6.i.f(inflater, "inflater");
        View inflated = inflater.inflate(R.layout.fragment_region_selection, container, false);
        int layoutResId = R.id.region_location_request_layout;
        // This is the only child the layout must contain; if it is missing, the exception carries
        // its resource name.
        View regionLayout = i3.a_2.j(inflated, R.id.region_location_request_layout);
        if (regionLayout != null) {
            ProgressBinding progressBinding = ProgressBinding.bind(regionLayout);
            SimpleBinding simpleBinding = new SimpleBinding((ConstraintLayout) inflated, progressBinding, 1);
            binding = simpleBinding;
            x6.i.e(inflated, "getRoot(...)");
            return inflated;
        }
        String resourceName = inflated.getResources().getResourceName(layoutResId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view so the binding does not outlive it; it stays null until
        // onCreateView runs again.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        x6.i.f(view, "view");

        RegionViewModel vm = (RegionViewModel) this.viewModel.getValue();
        // Observing with the view lifecycle owner ends the old observation with the old view, so a
        // recreated view does not stack observers.
        vm.state.observe(this.getViewLifecycleOwner(), new StateObserver(4, this));

        RegionViewModel regionViewModel = (RegionViewModel) this.viewModel.getValue();
        regionViewModel.getClass();
        y_2.o(T_2.i(regionViewModel), null, 0, new SuspendTask(regionViewModel, null, 11), 3);
    }
}
