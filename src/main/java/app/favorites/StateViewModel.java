package app.favorites;

import androidx.lifecycle.ViewModel;

/**
 * View model handed out by ViewModelFactory.stateViewModelProvider; it keeps no state of its own
 * beyond the ViewModel lifetime.
 */
public final class StateViewModel extends ViewModel {
}
