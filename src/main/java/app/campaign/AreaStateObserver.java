/*
 * AreaViewModel registers this observer once for each of its two ResultState sources. Whichever
 * source emits, invoke ignores the emitted value and has AreaViewModel recompute its merged state
 * from both sources' current values.
 */
package app.campaign;

import kotlin.jvm.functions.Function1;
import util.functional.LambdaBase;
import kotlin.Unit;

import app.web.bridge.ResultState;

public final class AreaStateObserver extends LambdaBase implements Function1 {
    public final int kind;
    public final AreaViewModel viewModel;

    public AreaStateObserver(AreaViewModel viewModel, int kind) {
        super(1);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        // The two kinds behave the same. AreaViewModel uses kind 0 for the prefecture source and
        // kind 1 for the area source.
        switch (kind) {
            case 0:
                {
                    ResultState resultState = (ResultState) o;
                    AreaViewModel.updateMergedState(viewModel);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ResultState resultState = (ResultState) o;
                    AreaViewModel.updateMergedState(viewModel);
                    return Unit.INSTANCE;
                }
        }
    }
}
