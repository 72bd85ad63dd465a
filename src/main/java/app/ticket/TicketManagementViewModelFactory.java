/*
 * A shared zero-argument lambda (INSTANCE, arity 0). Each invoke obtains a
 * TicketManagementStateHolder by calling a on a new d0_2.
 */
package app.ticket;

import androidx.lifecycle.d0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TicketManagementViewModelFactory extends Lambda implements Function0 {
    public final static TicketManagementViewModelFactory INSTANCE = new TicketManagementViewModelFactory(0);

    @Override
    public Object invoke() {
        return new d0_2().a(TicketManagementStateHolder.class);
    }

    public TicketManagementViewModelFactory(final int arity) {
        super(arity);
    }
}
