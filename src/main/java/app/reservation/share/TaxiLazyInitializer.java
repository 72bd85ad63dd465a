/*
 * Two enum constants that serve as Kotlin Function0 values; invoking either one returns
 * Unit.INSTANCE and does nothing else.
 */
package app.reservation.share;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Initializers handed to lazy by the taxi screens when they are built. The lazy values are not
 * kept by those screens, so nothing reads what these give back.
 */
public enum TaxiLazyInitializer implements Function0 {
    TAXI_INITIALIZER,
    TAXI_WEB_VIEW_INITIALIZER;

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
