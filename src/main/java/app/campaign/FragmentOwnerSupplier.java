/*
 * Returns one object for a ModelCourseListFragment each time it is invoked, chosen by kind: the
 * host activity's ViewModelStore (0), its default creation extras (1), its default
 * ViewModelProvider factory (2), or the fragment's own arguments (any other value). The first
 * three come from the activity, so view models built with them are scoped to the activity rather
 * than the fragment.
 */
package app.campaign;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import jp.co.norladex.elnolio.ui.home.ModelCourseListFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerSupplier extends Lambda implements Function0 {
    public final ModelCourseListFragment fragment;
    public final int kind;

    public FragmentOwnerSupplier(ModelCourseListFragment fragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2: {
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
            default: {
                Fragment fragment = this.fragment;
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                // Null arguments throw here instead of returning null.
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
            }
        }
    }
}
