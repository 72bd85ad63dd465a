/*
 * Holds one enforcer given at construction, which only code in this package can do, and lets any
 * caller start its lifecycle update through c.
 */
package androidx.viewpager2.adapter;

/**
 * FragmentStateAdapter's FragmentMaxLifecycleEnforcer under its shrunk name (no such class exists
 * in the library). c hands straight to the real enforcer's updateFragmentMaxLifecycle.
 */
public final class c_2 {
    final FragmentStateAdapter.FragmentMaxLifecycleEnforcer enforcer;

    c_2(FragmentStateAdapter.FragmentMaxLifecycleEnforcer enforcer) {
        this.enforcer = enforcer;
    }

    /** updateFragmentMaxLifecycle(dataSetChanged) */
    public void c(boolean dataSetChanged) {
        enforcer.updateFragmentMaxLifecycle(dataSetChanged);
    }
}
