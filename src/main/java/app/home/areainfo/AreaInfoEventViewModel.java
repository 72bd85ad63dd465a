/*
 * An AndroidViewModel with one events object; AreaInfoObserver passes this view model into the
 * area info request coroutine.
 */
package app.home.areainfo;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.E_2;

public final class AreaInfoEventViewModel extends AndroidViewModel {
    public final E_2 events = new E_2();

    public AreaInfoEventViewModel(Application application) {
        super(application);
    }
}
