/*
 * Completion and navigation callbacks that keep four untyped slots, read differently by type.
 * Types 0 and 1 behave the same way: first is the other fetch Job, second the IcocaViewModel, and
 * third and fourth the callbacks for linked and not-linked. Once the other job has completed, they
 * run third if the view model marks ICOCA as both registered and linked, and fourth otherwise.
 * Other types take a NavBackStackEntry, set a BooleanRef flag and navigate to a destination id
 * with a bundle.
 */
package app.login;

import kotlinx.coroutines.Job;

import android.os.Bundle;

import kotlin.Unit;

public final class IcocaRetryCallback extends x6.j_2 implements w6.l_2 {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public IcocaRetryCallback(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        super(1);
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // The throwable is ignored, so a job that failed or was cancelled still counts as
                // completed, and the decision uses whatever the view model flags hold at that
                // point.
                Throwable th = (Throwable) obj;
                // Continue only once the other fetch job has completed as well
                if (((Job) this.first).isCompleted()) {
                    IcocaFragmentLambda onLinked = (IcocaFragmentLambda) this.third;
                    IcocaFragmentLambda onNotLinked = (IcocaFragmentLambda) this.fourth;
                    // Both flags are needed: registered true with linked false, for example, runs
                    // the not-linked callback.
                    if (((IcocaViewModel) this.second).isIcocaRegistered && ((IcocaViewModel) this.second).isIcocaLinked) {
                        onLinked.invoke();
                    } else {
                        onNotLinked.invoke();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Throwable otherThrowable = (Throwable) obj;
                // This mirrors type 0 for the second job's completion, checking that the first job
                // is done.
                if (((Job) this.first).isCompleted()) {
                    IcocaFragmentLambda linkedCallback = (IcocaFragmentLambda) this.third;
                    IcocaFragmentLambda notLinkedCallback = (IcocaFragmentLambda) this.fourth;
                    if (((IcocaViewModel) this.second).isIcocaRegistered && ((IcocaViewModel) this.second).isIcocaLinked) {
                        linkedCallback.invoke();
                    } else {
                        notLinkedCallback.invoke();
                    }
                }
                return Unit.INSTANCE;
            default:
                androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) obj;
                x6.i.f(entry, "it");
                ((kotlin.jvm.internal.Ref.BooleanRef) this.first).element = true;
                Bundle bundle = (Bundle) this.fourth;
                ((androidx.navigation.NavController) this.second).navigate(((androidx.navigation.NavDestination) this.third).getId(), bundle);
                return Unit.INSTANCE;
        }
    }
}
