package lazy;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import util.types.SynchronizedLazy;

/**
 * kotlin.LazyKt.lazy and androidx.fragment.app.createViewModelLazy under the name the home tabs
 * use. lazy gives the project's own SynchronizedLazy (its copy of the stdlib's synchronized lazy,
 * which is what kotlin.LazyKt.lazy builds); createViewModelLazy hands straight to the real one.
 */
public final class LazyKt {
    private LazyKt() {
    }

    /** lazy(initializer): initialized once, on first getValue, under a lock. */
    public static SynchronizedLazy lazy(Function0 initializer) {
        return new SynchronizedLazy(initializer);
    }

    /** FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Lazy createViewModelLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer,
            Function0 extrasProducer, Function0 factoryProducer) {
        return FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
    }
}
