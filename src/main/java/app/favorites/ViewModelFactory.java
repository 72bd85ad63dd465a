/*
 * Two shared providers build a new view model on each invoke(): kind 0 a FlagViewModel, any other
 * kind a StateViewModel.
 */
package app.favorites;

import androidx.lifecycle.d0_2;

public final class ViewModelFactory extends x6.j_2 implements w6.a_2 {
    public static final ViewModelFactory stateViewModelProvider = new ViewModelFactory(0, 1);
    /**
     * Declared before INSTANCE, which copies this reference during static initialization; placed
     * below it, INSTANCE would be null.
     */
    public static final ViewModelFactory flagViewModelProvider = new ViewModelFactory(0, 0);
    /** The provider the favorites and terms screens take by this name (the FlagViewModel one). */
    public static final ViewModelFactory INSTANCE = flagViewModelProvider;
    public final int kind;

    public ViewModelFactory(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new d0_2().a(FlagViewModel.class);
            default:
                return new d0_2().a(StateViewModel.class);
        }
    }
}
