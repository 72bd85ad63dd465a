/*
 * One Function1 type serves several callers: invoke switches on kind, and only kind 19 acts, by
 * logging a non-null failure as a warning.
 */
package E6;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Completion callbacks (Function1 of the failure, or null) merged under one shrunk name; kind picks
 * the branch and owner is the object that made it. Kind 19 (MypageWebBridge): a my page bridge
 * task has run on the UI thread; a failure it threw is logged, so one bad page call does not go
 * unnoticed and does not end the app.
 */
public final class e_2 implements Function1<Throwable, Unit> {
    public final Object owner;
    public final int kind;

    public e_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable failure) {
        // Every kind other than 19 ignores its argument and just returns Unit.
        switch (kind) {
            case 19:
                // Null means no failure, so only a real Throwable is logged, together with its
                // stack trace.
                if (failure != null) {
                    Log.w("MypageWebBridge", "my page bridge task failed", failure);
                }
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
