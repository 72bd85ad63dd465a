/*
 * An empty ViewModel subclass whose public no-argument constructor lets the default
 * ViewModelProvider factory create it.
 */
package tabs;

import androidx.lifecycle.ViewModel;

/**
 * The view model AiTourismExplanationFragment obtains from its own ViewModelProvider when it is
 * created. It holds no state of its own; it lives as long as the fragment's view model store.
 */
public final class AiTourismExplanationViewModel extends ViewModel {
    public AiTourismExplanationViewModel() {
    }
}
