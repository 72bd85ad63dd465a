/*
 * One no-argument function class serves two LaunchActivity needs, and the kind fixed at
 * construction chooses the behavior.
 */
package app.elnolio.sync;

import android.content.Intent;

import jp.co.norladex.elnolio.ui.launch.LaunchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * LaunchActivity's lambdas, chosen by kind. Kind 0: the notification bundle the launch intent
 * carries under "NOTIFICATION_TICKET_BUNDLE" (read lazily, null when absent). Kind 1: the result of
 * the no-package dialog, which closes the activity.
 */
public final class LaunchLambda implements Function0<Object> {
    public final LaunchActivity activity;
    public final int kind;

    public LaunchLambda(LaunchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                Intent intent = this.activity.getIntent();
                // A missing intent or a missing extra returns null rather than failing.
                return intent != null ? intent.getBundleExtra("NOTIFICATION_TICKET_BUNDLE") : null;
            }
            // Any kind other than 0 finishes the activity and returns Unit.
            default: {
                this.activity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
