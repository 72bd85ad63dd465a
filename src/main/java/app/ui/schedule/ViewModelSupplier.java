/*
 * Zero-argument suppliers of screen view models. Variant 0 yields a CurrentLocationViewModel and
 * any other variant a ScheduleSearchInputViewModel, each obtained through the a method of d0_2;
 * the two static instances cover both cases.
 */
package app.ui.schedule;

import androidx.lifecycle.d0_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelSupplier extends Lambda implements Function0 {
    public static final ViewModelSupplier locationViewModelSupplier = new ViewModelSupplier(0, 0);
    public static final ViewModelSupplier routeSpotViewModelSupplier = new ViewModelSupplier(0, 1);
    public final int variant;

    public ViewModelSupplier(int size, int variant) {
        // size goes to Lambda as its arity; both static instances pass 0, matching Function0.
        super(size);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return new d0_2().a(CurrentLocationViewModel.class);
            default:
                return new d0_2().a(ScheduleSearchInputViewModel.class);
        }
    }
}
