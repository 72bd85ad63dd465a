package app.flow;

import app.util.p;

public interface ConstraintListener {
    /**
     * Called with the tracked spec and its new constraint state.
     */
    void onConstraintsChanged(p taskSpec, ConstraintState constraintState);
}
