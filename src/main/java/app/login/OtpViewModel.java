package app.login;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds one LiveData created with no value set.
 */
public final class OtpViewModel extends AndroidViewModel {
    public static final int NO_FLAGS = 0;
    public final MutableLiveData liveData;

    public OtpViewModel(Application app) {
        super(app);
        this.liveData = new MutableLiveData();
    }
}
