package jp.co.norladex.elnolio.ui.plan.input;

import api.request.ClickHandler;

import app.ui.binding.ListBinding;

import app.favorites.SwitchLambda;

import app.util.DualHolder;

import app.ui.schedule.RouteInputHistoryItem;
import app.ui.schedule.ScheduleInputHistoryFragmentArgs;

import app.web.bridge.PrefKey;

import androidx.navigation.NavArgsLazy;
import androidx.viewbinding.ViewBindings;

import unnamed.MultiTypeListAdapter;

import kotlin.Pair;

import runtime.Intrinsics;
import runtime.Reflection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

import jp.co.norladex.elnolio.R;

/**
 * Lists the saved route input history as (category, spot name) pairs. When there are none, it
 * shows an empty label.
 */
public final class ScheduleInputHistoryFragment extends Fragment {
    public final NavArgsLazy viewModel = new NavArgsLazy(Reflection.a(ScheduleInputHistoryFragmentArgs.class), new SwitchLambda(this, 5));
    public ListBinding binding;
    public final ArrayList historyItems = new ArrayList();

    /**
     * Required views are checked in turn, and the exception names the first one that is missing.
     * The title must exist but is not kept.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.f(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.f_list, viewGroup, false);
        int id = R.id.actionButton;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.actionButton);
        if (imageButton != null) {
            id = R.id.labelEmpty;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.labelEmpty);
            if (textView != null) {
                id = R.id.list;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.list);
                if (recyclerView != null) {
                    id = R.id.title;
                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.title)) != null) {
                        ConstraintLayout root = (ConstraintLayout) inflate;
                        this.binding = new ListBinding(root, imageButton, textView, recyclerView, 1);
                        Intrinsics.e(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Drops the binding. Only onCreateView sets it again.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.f(view, "view");
        binding.actionButton.setOnClickListener(new ClickHandler(this, 25));
        // History is stored as JSON under ROUTE_INPUT_HISTORY. A null parse result or a null item
        // list leaves the list empty.
        String string = requireContext().getApplicationContext().getSharedPreferences("elnolioData", 0).getString(PrefKey.ROUTE_INPUT_HISTORY.name(), "");
        RouteInputHistory routeInputHistory = (RouteInputHistory) new Gson().fromJson(string, RouteInputHistory.class);
        ArrayList arrayList = this.historyItems;
        arrayList.clear();
        if (!(routeInputHistory == null || routeInputHistory.getItems() == null)) {
            for (RouteInputHistoryItem routeInputHistoryItem : routeInputHistory.getItems()) {
                String category = routeInputHistoryItem.category;
                String spotName = routeInputHistoryItem.name;
                arrayList.add(new Pair(category, spotName));
            }
        }
        RecyclerView recyclerView = binding.list;
        MultiTypeListAdapter multiTypeListAdapter = new MultiTypeListAdapter(arrayList);
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(multiTypeListAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setBackgroundColor(requireContext().getColor(R.color.gray100));
        // The listener receives the parsed history, which may be null, together with this
        // fragment.
        multiTypeListAdapter.extra = new DualHolder(routeInputHistory, this);
        // The empty label is hidden first and shown only when no pairs were added. 8 is View.GONE
        // and 0 is View.VISIBLE.
        binding.label.setVisibility(8);
        if (arrayList.size() == 0) {
            binding.label.setVisibility(0);
        }
    }
}
