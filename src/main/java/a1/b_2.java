/*
 * Subclasses supply b and c, and the tracker given to the constructor stays in a for the object's
 * life; a1.a_2 calls b only after c returns true.
 */
package a1;

/**
 * WorkManager's constraint controller (androidx.work.impl.constraints.controllers
 * .BaseConstraintController) under its renamed name, as api.request.SuspendTask kind 16 reads it;
 * the library keeps these members private or protected. a: its tracker; b(): the stop reason it
 * reports; c(state): whether a tracked state keeps work from running.
 */
public abstract class b_2 {
    public final b1.e_2 a;

    protected b_2(b1.e_2 tracker) {
        this.a = tracker;
    }

    public abstract int b();

    public abstract boolean c(Object state);
}
