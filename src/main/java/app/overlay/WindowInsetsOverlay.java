/*
 * Attaches a non-drawing overlay view to a view group so it receives that group's window insets,
 * insets animations and configuration changes. It also holds the node list and background color
 * that the other overlay classes read.
 */
package app.overlay;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import app.dispatch.CallbackDispatcher;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;

public final class WindowInsetsOverlay {
    public final RootOverlayView overlayView;
    public final ArrayList children = new ArrayList();
    public int backgroundColor = 0;
    public Insets currentInsets = Insets.NONE;
    public Insets previousInsets = Insets.NONE;

    public WindowInsetsOverlay(ViewGroup viewGroup) {
        Drawable background = viewGroup.getBackground();
        if (background instanceof ColorDrawable) {
            this.backgroundColor = ((ColorDrawable) background).getColor();
        }
        this.overlayView = new RootOverlayView(this, viewGroup.getContext(), viewGroup);
        // The view only receives callbacks, so drawing is skipped.
        this.overlayView.setWillNotDraw(true);
        CallbackDispatcher dispatcher = new CallbackDispatcher(this, 11);
        ViewCompat.setOnApplyWindowInsetsListener(this.overlayView, dispatcher);
        ViewCompat.setWindowInsetsAnimationCallback(this.overlayView, new OverlayAnimationCallback(this));
        // Index 0 puts the overlay first among the group's children, beneath the rest in drawing
        // order.
        viewGroup.addView(this.overlayView, 0);
    }
}
