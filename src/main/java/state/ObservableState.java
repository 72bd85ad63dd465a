/*
 * A MutableLiveData of Integer whose constructor sets the starting value, so the first observer
 * receives it at once.
 */
package state;

import androidx.lifecycle.MutableLiveData;

/**
 * A screen's state code that observers can follow (CommonAuthenticationWebViewFragment.uiState);
 * it starts at the code it is built with.
 */
public final class ObservableState extends MutableLiveData<Integer> {

    public ObservableState(int initialState) {
        super(initialState);
    }
}
