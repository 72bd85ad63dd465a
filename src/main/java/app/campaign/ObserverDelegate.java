/*
 * Adapts one of four lambda types to LiveData's Observer, picked by kind: 0 AreaTabBackHandler, 1
 * DispatchLambda, 2 TransitionEventHandler, any other ClickActionHandler. onChanged forwards each
 * emitted value to the wrapped lambda's invoke. getFunctionDelegate exposes that lambda, and
 * equals and hashCode use it, so adapters are compared by the lambda they wrap rather than by
 * adapter identity.
 */
package app.campaign;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;
import kotlin.Function;

import app.ui.callbacks.DispatchLambda;
import app.web.transition.TransitionEventHandler;

public final class ObserverDelegate implements Observer, FunctionAdapter {
    public final int kind;
    /**
     * The delegate's runtime type must match kind. Every method casts it, so a mismatch throws
     * ClassCastException on first use.
     */
    public final Lambda delegate;

    public ObserverDelegate(Lambda delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Function getFunctionDelegate() {
        switch (kind) {
            case 0:
                return (AreaTabBackHandler) delegate;
            case 1:
                return (DispatchLambda) delegate;
            case 2:
                return (TransitionEventHandler) delegate;
            default:
                return (ClickActionHandler) delegate;
        }
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                {
                    ((AreaTabBackHandler) delegate).invoke(o);
                    return;
                }
            case 1:
                {
                    ((DispatchLambda) delegate).invoke(o);
                    return;
                }
            case 2:
                {
                    ((TransitionEventHandler) delegate).invoke(o);
                    return;
                }
            default:
                {
                    ((ClickActionHandler) delegate).invoke(o);
                    return;
                }
        }
    }

    @Override
    public final boolean equals(Object o) {
        switch (kind) {
            case 0:
                // Equal to any Observer that is also a FunctionAdapter whose function delegate
                // equals this delegate. Two separate adapters around the same lambda therefore
                // compare equal wherever observers are matched by equals.
                return o instanceof Observer && o instanceof FunctionAdapter ? ((AreaTabBackHandler) delegate).equals(((FunctionAdapter) o).getFunctionDelegate())
                        : false;
            case 1:
                return o instanceof Observer && o instanceof FunctionAdapter ? ((DispatchLambda) delegate).equals(((FunctionAdapter) o).getFunctionDelegate())
                        : false;
            case 2:
                return o instanceof Observer && o instanceof FunctionAdapter ? ((TransitionEventHandler) delegate).equals(((FunctionAdapter) o).getFunctionDelegate())
                        : false;
            default:
                return o instanceof Observer && o instanceof FunctionAdapter ? ((ClickActionHandler) delegate).equals(((FunctionAdapter) o).getFunctionDelegate())
                        : false;
        }
    }

    @Override
    public final int hashCode() {
        switch (kind) {
            case 0:
                // hashCode follows equals by returning the delegate's hash, so equal adapters also
                // hash alike.
                return ((AreaTabBackHandler) delegate).hashCode();
            case 1:
                return ((DispatchLambda) delegate).hashCode();
            case 2:
                return ((TransitionEventHandler) delegate).hashCode();
            default:
                return ((ClickActionHandler) delegate).hashCode();
        }
    }
}
