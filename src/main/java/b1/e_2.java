/*
 * An abstract base with shared fields and three abstract methods. All state is public, so
 * subclasses and outside callers reach c, d and e directly.
 */
package b1;

import java.util.LinkedHashSet;

/**
 * WorkManager's constraint tracker (androidx.work.impl.constraints.trackers.ConstraintTracker)
 * under its renamed name, as the tracking code of api.request.SuspendTask kind 16 reads it; the
 * library keeps these members private. c: the lock guarding the listeners; d: the listeners; e:
 * the last state read; a(): reads the state now; c(): starts tracking; d(): stops tracking.
 */
public abstract class e_2 {
    public final Object c = new Object();
    /**
     * A LinkedHashSet keeps listeners in insertion order and drops duplicates.
     */
    public final LinkedHashSet<a1.a_2> d = new LinkedHashSet<>();
    public Object e;

    public abstract Object a();

    public abstract void c();

    public abstract void d();
}
