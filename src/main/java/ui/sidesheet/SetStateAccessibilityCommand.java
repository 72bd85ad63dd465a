/*
 * An accessibility action bound to one SideSheetBehavior and one state. perform ignores both the
 * view and the arguments and asks the behavior for that state on every call.
 */
package ui.sidesheet;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Moves the sheet to the fixed targetState whenever invoked.
 */
public final class SetStateAccessibilityCommand implements AccessibilityViewCommand {

    public final SideSheetBehavior behavior;
    /**
     * One of SideSheetBehavior's state constants, fixed when the command is built.
     */
    public final int targetState;

    public SetStateAccessibilityCommand( final SideSheetBehavior behavior, final int targetState ) {
        this.behavior = behavior;
        this.targetState = targetState;
    }

    @Override
    public final boolean perform( final View view, final CommandArguments arguments ) {
        this.behavior.setState( this.targetState );
        // Always reports the action as handled.
        return true;
    }
}
