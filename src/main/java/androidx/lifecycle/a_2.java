/*
 * An abstract AndroidViewModel base that needs the Application at construction and returns it from
 * d.
 */
package androidx.lifecycle;

import android.app.Application;

/** AndroidViewModel under its renamed name. */
public abstract class a_2 extends AndroidViewModel {
    public a_2(Application application) {
        super(application);
    }

    /** getApplication */
    public Application d() {
        return getApplication();
    }
}
