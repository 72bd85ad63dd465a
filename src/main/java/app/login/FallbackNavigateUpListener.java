/*
 * Adapts LoginFunctions.condition to the navigation library's navigate-up listener. Its identity
 * is that function, so any two wrappers of it count as the same listener.
 */
package app.login;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Equality and hash follow LoginFunctions.condition, so any FunctionAdapter that is also an s0.b_2
 * and has that delegate compares equal.
 */
public final class FallbackNavigateUpListener implements androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    @Override
    public Function<?> getFunctionDelegate() {
        return LoginFunctions.condition;
    }

    @Override
    public boolean onNavigateUp() {
        // Returning false tells the caller that the up press was not handled here.
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener && o instanceof FunctionAdapter) {
            return LoginFunctions.condition.equals(((FunctionAdapter) o).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return LoginFunctions.condition.hashCode();
    }
}
