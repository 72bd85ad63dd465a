package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * androidx.lifecycle.ViewModelLazy under the name the login screens use: a lazily created view
 * model. Each member hands straight to the real lazy it holds.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ViewModelHolder implements Lazy {

    private final Lazy delegate;

    /** ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer) */
    public ViewModelHolder(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer,
            Function0 extrasProducer) {
        this.delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /** Wraps a view-model lazy made elsewhere (e.g. FragmentViewModelLazyKt.createViewModelLazy). */
    public ViewModelHolder(Lazy delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object getValue() {
        return (ViewModel) delegate.getValue();
    }

    @Override
    public boolean isInitialized() {
        return delegate.isInitialized();
    }
}
