/*
 * Back-press handler in Function1 form that only checks its callback argument for null and returns
 * Unit, so a back press does nothing else.
 */
package app.map;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackPressCallback extends Lambda implements Function1 {
    /**
     * Shared instance; it holds no state.
     */
    public static final BackPressCallback INSTANCE = new BackPressCallback(1);

    public BackPressCallback(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((OnBackPressedCallback) obj, "$this$addCallback");
        return Unit.INSTANCE;
    }
}
