/*
 * Search screen for choosing a route point. Queries typed into the SearchView go to
 * ScheduleSearchQueryListener, and results come back through the search view model's
 * resultLiveData, observed with StateObserver 11. The point type from the navigation arguments is
 * written into that view model, which then sets the query hint and, for `via`, the
 * searchInProgress flag. Returning from request code 1 reruns RouteSpotSyncCoroutine with the
 * current query, that flag and the selected region id.
 */
package jp.co.norladex.elnolio.ui.plan.input;

import api.request.ClickHandler;

import app.ui.callbacks.DispatchLambda;

import app.web.bridge.PrefKey;

import app.campaign.StateObserver;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.favorites.SwitchLambda;

import app.ui.binding.PanelBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.schedule.FocusChangeListener;
import app.ui.schedule.ScheduleSearchInputFragmentArgs;
import app.ui.schedule.RouteSpotSyncCoroutine;
import app.ui.schedule.ScheduleSearchInputViewModel;
import app.ui.schedule.ScheduleSearchQueryListener;
import app.ui.schedule.ViewModelSupplier;

import androidx.navigation.NavArgsLazy;

import jp.co.norladex.elnolio.R;

import runtime.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;

public final class ScheduleSearchInputFragment extends Fragment {
    public PanelBinding binding;
    /**
     * One listener instance serves the SearchView for the fragment's whole life.
     */
    public final ScheduleSearchQueryListener queryListener = new ScheduleSearchQueryListener(this);
    /**
     * Holds the ScheduleSearchInputFragmentArgs navigation arguments, whose pointType configures
     * the search.
     */
    public final NavArgsLazy viewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ScheduleSearchInputFragmentArgs.class), new SwitchLambda(this, 6));
    /**
     * The view model comes from ViewModelSupplier.routeSpotViewModelSupplier on the first
     * getSearchViewModel call and is reused afterwards.
     */
    public final Lazy searchViewModelLazy = LazyKt.lazy(ViewModelSupplier.routeSpotViewModelSupplier);

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1 triggers a new search, whatever the result code; all other requests
        // are ignored.
        if (requestCode == 1) {
            ScheduleSearchInputViewModel searchViewModel = getSearchViewModel();
            String query = getSearchViewModel().query;
            boolean inProgress = getSearchViewModel().searchInProgress;
            Context applicationContext = requireContext().getApplicationContext();
            // A missing key gives "" through the default, so a missing and an empty region both
            // reach the fallback below.
            String regionId = applicationContext.getSharedPreferences("elnolioData", 0).getString(PrefKey.REGION_ID_SELECTED.name(), "");
            if (regionId == null || regionId.length() == 0) {
                // Fall back to the default region when none has been selected
                regionId = "10";
            }
            // The query stored in the view model must be non-null, because the coroutine requires
            // it.
            Intrinsics.f(query, "query");
            // Runs on the view model's scope, so the search belongs to the view model rather than
            // to this view.
            G6.y_2.o(ViewModelKt.getViewModelScope(searchViewModel), null, 0, new RouteSpotSyncCoroutine(searchViewModel, query, inProgress, regionId, null), 3);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.f(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.f_panel, viewGroup, false);
        // `id` follows each lookup so the exception names the first missing child; titleBar must
        // exist but is not bound.
        int id = R.id.actionButton;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.actionButton);
        if (imageButton != null) {
            id = R.id.label;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.label);
            if (textView != null) {
                id = R.id.message;
                SearchView searchView = (SearchView) ViewBindings.findChildViewById(inflate, R.id.message);
                if (searchView != null) {
                    id = R.id.list;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.list);
                    if (recyclerView != null) {
                        id = R.id.titleBar;
                        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.titleBar)) != null) {
                            ConstraintLayout root = (ConstraintLayout) inflate;
                            this.binding = new PanelBinding(root, imageButton, textView, searchView, recyclerView);
                            Intrinsics.e(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.f(view, "view");
        // Uses the view's lifecycle owner, so results stop arriving when the view is destroyed and
        // a new view registers afresh.
        getSearchViewModel().resultLiveData.observe(getViewLifecycleOwner(), new StateObserver(11, this));
        ScheduleSearchInputViewModel searchViewModel = getSearchViewModel();
        PointType pointType = ((ScheduleSearchInputFragmentArgs) viewModel.getValue()).pointType;
        // Must be set before the hint lookup and the `via` check below, since both read it back
        // from the view model.
        searchViewModel.pointType = pointType;
        ((ImageButton) binding.actionButton).setOnClickListener(new ClickHandler(this, 26));
        ((SearchView) binding.message).setOnQueryTextListener(this.queryListener);
        ((SearchView) binding.message).setQueryHint(getString(getSearchViewModel().pointType.hintResId));
        // Only `via` forces searchInProgress to true; other point types keep whatever value the
        // view model already holds, and onActivityResult later passes that value on.
        if (getSearchViewModel().pointType == PointType.via) {
            getSearchViewModel().searchInProgress = true;
        }
        // Bound to this fragment's lifecycle and enabled, so DispatchLambda 22 handles back
        // presses only while this screen is active.
        OnBackPressedDispatcherKt.addCallback(requireActivity().getOnBackPressedDispatcher(), this, true, new DispatchLambda(this, 22));
        ((SearchView) binding.message).setOnQueryTextFocusChangeListener(new FocusChangeListener(this, 0));
    }

    public final ScheduleSearchInputViewModel getSearchViewModel() {
        return (ScheduleSearchInputViewModel) this.searchViewModelLazy.getValue();
    }
}
