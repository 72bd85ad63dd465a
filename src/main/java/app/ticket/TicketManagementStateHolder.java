/*
 * A ViewModel with no state, obtained by TicketManagementViewModelFactory.
 */
package app.ticket;

import androidx.lifecycle.ViewModel;

public final class TicketManagementStateHolder extends ViewModel {}
