/*
 * Holds one action on a single view until run is called, choosing the action by kind. The view and
 * the kind are both fixed at construction.
 */
package app.campaign;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewActionRunnable - Runnable for view-based actions.
 * kind 0: setVisibility(View.GONE)
 * other kinds: InputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
 */
public final class ViewActionRunnable implements Runnable {

    public final int kind;
    public final View view;

    public ViewActionRunnable(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            View view = this.view;
            // A null view throws here, with the "$view" name, before its visibility changes.
            Intrinsics.checkNotNullParameter(view, "$view");
            view.setVisibility(View.GONE);
        } else {
            View view = this.view;
            Context context = view.getContext();
            // The manager is looked up from the view's own context on every run rather than being
            // cached.
            Object service = context.getSystemService(InputMethodManager.class);
            ((InputMethodManager) service).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
