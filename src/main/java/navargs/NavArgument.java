package navargs;

import androidx.navigation.NavArgsLazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * androidx.navigation.NavArgsLazy under the name the login screens use: a fragment's navigation
 * arguments, read from its argument bundle on first use. Each member hands straight to the real one.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class NavArgument implements Lazy {

    private final NavArgsLazy delegate;

    /** NavArgsLazy(navArgsClass, argumentProducer) */
    public NavArgument(KClass navArgsClass, Function0 argumentProducer) {
        this.delegate = new NavArgsLazy(navArgsClass, argumentProducer);
    }

    @Override
    public Object getValue() {
        return delegate.getValue();
    }

    @Override
    public boolean isInitialized() {
        return delegate.isInitialized();
    }
}
