/*
 * Callback contract that receives a work spec together with its newly reported constraint state.
 */
package app.flow;

import androidx.work.impl.constraints.ConstraintsState;
import androidx.work.impl.model.WorkSpec;

public interface ConstraintListener {
    void onConstraintsChanged(WorkSpec taskSpec, ConstraintsState constraintState);
}
