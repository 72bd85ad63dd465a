/*
 * A MapFragment variant that installs a back-press callback and restores the selected category and
 * map mode from its arguments when they hold values of the right type.
 */
package jp.co.norladex.elnolio.ui.map;

import app.ui.callbacks.DispatchLambda;

import app.map.MapViewModel;

import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcherKt;

import java.io.Serializable;

public final class MapPurposeFragment extends MapFragment {

	@Override
	public final void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		// The callback uses this fragment as its lifecycle owner, so it stays registered for the
		// fragment's life rather than the view's.
		OnBackPressedDispatcherKt.addCallback(f0().getOnBackPressedDispatcher(), this, true, new DispatchLambda(this, 18));
	}

	@Override
	public final void restoreCategory() {
		Bundle bundle = this.arguments;
		Serializable serializable2 = null;
		if (bundle != null) {
			serializable2 = bundle.getSerializable("mapCategory");
		}
		// A null bundle, a missing key or a value of another type leaves the view model unchanged;
		// restoreMapMode applies the same rule to mapMode.
		if (serializable2 instanceof MapCategory) {
			MapViewModel mapViewModel = this.getMapViewModel();
			MapCategory mapCategory = (MapCategory) serializable2;
			mapViewModel.getClass();
			mapViewModel.setSelectedCategory(mapCategory);
			return;
		}
	}

	@Override
	public final void restoreMapMode() {
		Bundle bundle = this.arguments;
		Serializable serializable2 = null;
		if (bundle != null) {
			serializable2 = bundle.getSerializable("mapMode");
		}
		if (serializable2 instanceof MapMode) {
			MapViewModel mapViewModel = this.getMapViewModel();
			MapMode mapMode = (MapMode) serializable2;
			mapViewModel.getClass();
			mapViewModel.setMapMode(mapMode);
			return;
		}
	}
}
