/*
 * Static entries to lifecycle helpers: an application ViewModel factory, the saved-state handles
 * ViewModel, and the coroutine scopes bound to a ViewModel or a LifecycleOwner.
 */
package androidx.lifecycle;

import android.app.Application;

import kotlinx.coroutines.CoroutineScope;

/** R8-merged lifecycle statics under a renamed name; each member hands straight to the real one. */
public final class T_2 {
    private T_2() {
    }

    /** AndroidViewModelFactory for the application (typed as the renamed factory its callers use) */
    public static b0_2 f(Application application) {
        return new b0_2(application, 0);
    }

    /** ViewModelStoreOwner.savedStateHandlesVM */
    public static Object h(ViewModelStoreOwner owner) {
        return SavedStateHandleSupport.getSavedStateHandlesVM(owner);
    }

    /** ViewModel.viewModelScope */
    public static CoroutineScope i(ViewModel viewModel) {
        // The scope is cancelled when the ViewModel is cleared.
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** LifecycleOwner.lifecycleScope */
    public static LifecycleCoroutineScope g(LifecycleOwner owner) {
        // The scope is cancelled when the owner's lifecycle is destroyed.
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
