/*
 * Lists map categories. onCreateView inflates a layout holding a RecyclerView. onActivityCreated
 * reports a screen event tagged with the selected region name, then fills the list from the
 * navigation-argument categories through CategoryListAdapter with a click listener. onStart hides
 * the host's dropdown when the host is a MainActivity, and onDestroyView drops the binding.
 */
package jp.co.norladex.elnolio.ui.map;

import app.ui.binding.ToolbarBinding;

import app.web.bridge.PrefKey;

import adapter.CategoryListAdapter;

import app.db.ProviderLambda;

import app.map.MapCategoryFragmentArgs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;

import androidx.navigation.NavArgsLazy;

import runtime.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MapCategoryFragment extends Fragment {

	public final NavArgsLazy viewModel;
	public ToolbarBinding binding;

	public MapCategoryFragment() {
		// The arguments are read lazily through ProviderLambda selector 26, so getCategories is
		// reached only when the list is built.
		this.viewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(MapCategoryFragmentArgs.class), new ProviderLambda(this, 26));
	}

	@Override
	public final void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		SendEvent mapCategoryScreen = SendEvent.mapCategoryScreen;
		Context context = this.requireContext();
		Context applicationContext = this.requireContext().getApplicationContext();
		PrefKey region_name = PrefKey.REGION_NAME_SELECTED;
		// Reads the private preferences file elnolioData under REGION_NAME_SELECTED.name(); a
		// missing key yields the empty default.
		String string = applicationContext.getSharedPreferences("elnolioData", 0).getString(region_name.name(), "");
		// Falls back to the default region name when none has been selected
		if (string == null || string.length() == 0) {
			string = "\u305b\u3068\u3046\u3061";
		}
		mapCategoryScreen.send(context, string);

		// onActivityCreated runs after onCreateView, so the binding already holds the RecyclerView
		// here.
		ToolbarBinding toolbarBinding = binding;
		Intrinsics.c(toolbarBinding);
		RecyclerView recyclerView = (RecyclerView) toolbarBinding.contentView;
		Context adapterContext = this.requireContext();
		CategoryListItem[] categories = ((MapCategoryFragmentArgs) viewModel.getValue()).getCategories();
		CategoryListAdapter adapter = new CategoryListAdapter(adapterContext, categories);
		this.requireContext();
		recyclerView.setLayoutManager((new LinearLayoutManager(adapterContext)));
		recyclerView.setAdapter(adapter);
		// The listener is set on the adapter after it is attached; CategoryClickListener receives
		// this fragment.
		adapter.listener = new listener.CategoryClickListener(this);
	}

	@Override
	public final View onCreateView(final LayoutInflater layoutInflater, ViewGroup viewGroup,
	Bundle bundle) {
		Intrinsics.f(layoutInflater, "inflater");

		int id;
		View inflate = layoutInflater.inflate(2131558519, viewGroup, false);
		RecyclerView recyclerView;
		if ((recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, (id = 2131362705))) != null) {
			ConstraintLayout root = (ConstraintLayout) inflate;
			this.binding = new ToolbarBinding(2, recyclerView, root);

			Intrinsics.e(root, "getRoot(...)");
			return root;
		}
		String resourceName = inflate.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		binding = null;
	}

	@Override
	public final void onStart() {
		super.onStart();
		FragmentActivity host = this.getActivity();
		MainActivity mainActivity;
		// Any other host, or no host at all, leaves the dropdown untouched.
		if (host instanceof MainActivity) {
			mainActivity = (MainActivity) host;
		} else {
			mainActivity = null;
		}

		if (mainActivity != null) {
			mainActivity.hideDropdown();
		}
	}

}
