/*
 * Drives a margin from an animator. On each frame it derives a value with B3.a_2.c from
 * startMargin and the animated fraction, then passes that value with the layout params to the
 * behavior's a.Y.
 */
package ui.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class MarginAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final SideSheetBehavior behavior;

    public final ViewGroup.MarginLayoutParams params;
    public final int startMargin;

    public final View contentView;

    public MarginAnimatorUpdateListener( final SideSheetBehavior behavior, final ViewGroup.MarginLayoutParams params, final int startMargin, final View contentView ) {
        this.behavior = behavior;
        this.params = params;
        this.startMargin = startMargin;
        this.contentView = contentView;
    }

    @Override
    public final void onAnimationUpdate( final ValueAnimator animation ) {
        this.behavior.a.Y( this.params, B3.a_2.c( this.startMargin, animation.getAnimatedFraction(), 0 ) );
        // Changing fields of the layout params alone does not re-lay out the view, so a layout
        // pass is requested on each frame.
        this.contentView.requestLayout();
    }
}
