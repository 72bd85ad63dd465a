package api.request;

import androidx.lifecycle.d0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Three shared instances; type alone picks the returned value.
 */
public final class ViewModelInitializer extends Lambda implements Function0 {
    public static final ViewModelInitializer falseProvider = new ViewModelInitializer(0, 0);
    public static final ViewModelInitializer falseProviderAlt = new ViewModelInitializer(0, 1);
    public static final ViewModelInitializer viewModelProvider = new ViewModelInitializer(0, 2);
    // Selects which value invoke returns.
    public final int type;

    /**
     * arity goes to Lambda, and all the shared instances pass 0 because invoke takes no argument.
     */
    public ViewModelInitializer(int arity, int type) {
        super(arity);
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return Boolean.FALSE;
            // Types 0 and 1 both return FALSE.
            case 1:
                return Boolean.FALSE;
            default:
                // Any type other than 0 or 1 builds a new d0_2 on each call and asks it for an
                // MenuViewModel.
                return new d0_2().a(MenuViewModel.class);
        }
    }
}
