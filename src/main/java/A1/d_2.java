package A1;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** ViewModelProvider under its renamed name: m is get. */
public class d_2 extends ViewModelProvider {
    public d_2(ViewModelStoreOwner owner) {
        super(owner);
    }

    public d_2(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        super(owner, factory);
    }

    /** get */
    public <T extends ViewModel> T m(Class<T> modelClass) {
        return get(modelClass);
    }
}
