/*
 * An AndroidViewModelFactory for one Application whose a creates ViewModels, handing the
 * Application to AndroidViewModel subclasses.
 */
package androidx.lifecycle;

import android.app.Application;

/** ViewModelProvider.AndroidViewModelFactory under its renamed name: a is create. */
public class b0_2 extends ViewModelProvider.AndroidViewModelFactory {
    public b0_2(Application application, int unused) {
        super(application);
    }

    /** create */
    public <T extends ViewModel> T a(Class<T> modelClass) {
        return create(modelClass);
    }
}
