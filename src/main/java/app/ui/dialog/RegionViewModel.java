/*
 * A view model holding the region screen's load state.
 */
package app.ui.dialog;

import androidx.lifecycle.E_2;
import androidx.lifecycle.ViewModel;

/**
 * State of the first-run region screen (RegionSelectionFragment): the result of loading the
 * region list (GET elnolio/regions/), as InitialState / SuccessState / FailureState. The load
 * itself runs as SuspendTask kind 11 in this model's scope.
 */
public final class RegionViewModel extends ViewModel {
    public final E_2 state = new E_2();
}
