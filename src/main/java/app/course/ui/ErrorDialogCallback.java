/*
 * Runs when the course detail screen's error dialog is closed and decides whether to pop the
 * screen.
 */
package app.course.ui;

import androidx.navigation.fragment.NavHostFragment;

import jp.co.norladex.elnolio.ui.model.ModelCourseDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Called when the error choice dialog of the course detail screen is closed. As on the "E_002"
 * paths of CourseDetailObserver, the screen is left when there is one to go back to. kind 0 (the
 * detail failed to load) also stops watching detailState first, so the failure is not shown
 * again; kind 1 (a favorite change failed) only goes back.
 */
public final class ErrorDialogCallback extends Lambda implements Function0 {
    public final ModelCourseDetailFragment fragment;
    public final int kind;

    public ErrorDialogCallback(ModelCourseDetailFragment fragment, int kind) {
        // Arity 0: invoke takes no arguments.
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // With an empty back stack nothing happens: the screen stays, and for kind 0 detailState
        // keeps its observer.
        if (fragment.getParentFragmentManager().getBackStackEntryCount() > 0) {
            if (kind == 0) {
                fragment.getViewModel().detailState.l(fragment.getViewLifecycleOwner());
            }
            NavHostFragment.findNavController(fragment).popBackStack();
        }
        // Returns Unit because the dialog expects a Kotlin no-argument function.
        return Unit.INSTANCE;
    }
}
