/*
 * Static forwarders to kotlin and androidx helpers for lazy values, one-element lists and fragment
 * ViewModel lazies.
 */
package X6;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Merged static helpers of the Kotlin stdlib and AndroidX under one shrunk name. Each member hands
 * straight to the real one.
 */
public final class a_2 {

    private a_2() {
    }

    /** kotlin.LazyKt.lazy(initializer) */
    public static <T> Lazy<T> H(Function0<? extends T> initializer) {
        // This lazy is synchronized, so the initializer runs at most once even when several
        // threads read the value first.
        return LazyKt.lazy(initializer);
    }

    /** kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer), as the viewModels owner lazy uses it */
    public static <T> Lazy<T> G(Function0<? extends T> initializer) {
        // NONE skips locking, so the value must first be read from a single thread, or the
        // initializer may run more than once.
        return LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, initializer);
    }

    /** kotlin.collections.CollectionsKt.listOf(element) */
    public static <T> java.util.List<T> I(T element) {
        // The list is read-only and holds exactly one element.
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    /** androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Lazy m(androidx.fragment.app.Fragment fragment, kotlin.reflect.KClass viewModelClass,
            Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        // The ViewModel is made on the first read of the lazy's value, using the store, extras and
        // factory that the producers return at that time.
        return androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
    }
}
