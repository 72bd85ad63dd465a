package ui.sidesheet;

import Q.n_2;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Moves the sheet to the fixed targetState whenever invoked.
 */
public final class HideOnClickListener implements n_2 {

    public final SideSheetBehavior behavior;
    public final int targetState;

    public HideOnClickListener( final SideSheetBehavior behavior, final int targetState ) {
        this.behavior = behavior;
        this.targetState = targetState;
    }

    @Override
    public final boolean d( final View view ) {
        this.behavior.v( this.targetState );
        // Always reports the action as handled.
        return true;
    }
}
