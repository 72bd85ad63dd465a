/*
 * Serves as a no-argument Kotlin function for TicketUseActivity, with its kind set at
 * construction. Kind 0 calls l on the view model's statusLiveData with the activity and then
 * finishes the activity. Any other kind builds a b0_2 from the application and returns its
 * TicketUseViewModel result.
 */
package app.ticket;

import android.app.Application;

import androidx.lifecycle.b0_2;

import jp.co.norladex.elnolio.ui.ticket.TicketUseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TicketUseViewModelProvider extends Lambda implements Function0 {
    public final int kind;
    public final TicketUseActivity activity;

    public TicketUseViewModelProvider(TicketUseActivity ticketUseActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = ticketUseActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                TicketUseActivity activity = this.activity;
                // The call on statusLiveData comes before finish(), while the activity is still
                // alive.
                activity.getViewModel().statusLiveData.l(activity);
                activity.finish();
                return Unit.INSTANCE;
            default:
                TicketUseActivity activity2 = this.activity;
                Application application = activity2.getApplication();
                // A null application fails here with the call expression named, before any b0_2 is
                // built.
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                // The result is cast, so anything other than a TicketUseViewModel throws a
                // ClassCastException.
                return (TicketUseViewModel) new b0_2(application, 0).a(TicketUseViewModel.class);
        }
    }
}
