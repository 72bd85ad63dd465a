/*
 * Supplies the edge-specific geometry for a side sheet through mirrored formulas, so both edges
 * share one contract. Every method switches on edge and reads the same behavior fields B, C, D, E
 * and A_3, which keeps the results consistent with each other. For example, t and s give the two
 * ends of the range that d maps onto a 0 to 1 fraction, and Y, Z, c and q read or write the margin
 * on the matching side.
 */
package ui.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetCallback extends X6.a_2 {

    public final SideSheetBehavior behavior;

    // 0 for a sheet on the left edge, any other value for the right edge
    public final int edge;

    public SideSheetCallback( final SideSheetBehavior behavior, final int edge ) {
        super();
        this.edge = edge;
        this.behavior = behavior;
    }

    @Override
    public final boolean C( final float xVel ) {
        switch ( edge ) {
            case 0: {
                return xVel > 0.0f;
            }
            default: {
                return xVel < 0.0f;
            }
        }
    }

    @Override
    public final boolean D( final View child ) {
        switch ( edge ) {
            case 0: {
                return child.getRight() < ( this.s() - this.t() ) / 2;
            }
            default: {
                final int left = child.getLeft();
                final int parentWidth = this.behavior.C;
                return left > ( this.s() + parentWidth ) / 2;
            }
        }
    }

    @Override
    public final boolean E( final float xVel, final float yVel ) {
        switch ( edge ) {
            case 0: {
                return Math.abs( xVel ) > Math.abs( yVel ) && Math.abs( xVel ) > 500;
            }
            default: {
                return Math.abs( xVel ) > Math.abs( yVel ) && Math.abs( xVel ) > 500;
            }
        }
    }

    @Override
    public final boolean W( final View child, final float xVel ) {
        switch ( edge ) {
            case 0: {
                final float left = child.getLeft();
                final SideSheetBehavior behavior = this.behavior;
                final float abs = Math.abs( xVel * behavior.A_3 + left );
                behavior.getClass();
                return abs > 0.5f;
            }
            default: {
                final float right = child.getRight();
                final SideSheetBehavior behavior2 = this.behavior;
                final float abs2 = Math.abs( xVel * behavior2.A_3 + right );
                behavior2.getClass();
                return abs2 > 0.5f;
            }
        }
    }

    @Override
    public final void Y( final ViewGroup.MarginLayoutParams marginLayoutParams, final int leftMargin ) {
        switch ( edge ) {
            case 0: {
                marginLayoutParams.leftMargin = leftMargin;
                return;
            }
            default: {
                marginLayoutParams.rightMargin = leftMargin;
                return;
            }
        }
    }

    @Override
    public final void Z( final ViewGroup.MarginLayoutParams marginLayoutParams, final int newLeft, final int leftMargin ) {
        switch ( edge ) {
            case 0: {
                if ( newLeft <= this.behavior.C ) {
                    marginLayoutParams.leftMargin = leftMargin;
                }
                return;
            }
            default: {
                final int parentWidth = this.behavior.C;
                if ( newLeft <= parentWidth ) {
                    marginLayoutParams.rightMargin = parentWidth - newLeft;
                }
                return;
            }
        }
    }

    @Override
    public final int c( final ViewGroup.MarginLayoutParams marginLayoutParams ) {
        switch ( edge ) {
            case 0: {
                return marginLayoutParams.leftMargin;
            }
            default: {
                return marginLayoutParams.rightMargin;
            }
        }
    }

    @Override
    public final float d( final int top ) {
        switch ( edge ) {
            case 0: {
                final float hiddenOffset = this.t();
                return ( top - hiddenOffset ) / ( this.s() - hiddenOffset );
            }
            default: {
                final float maxVisibleWidth = this.behavior.C;
                return ( maxVisibleWidth - top ) / ( maxVisibleWidth - this.s() );
            }
        }
    }

    @Override
    public final int q( final ViewGroup.MarginLayoutParams marginLayoutParams ) {
        switch ( edge ) {
            case 0: {
                return marginLayoutParams.leftMargin;
            }
            default: {
                return marginLayoutParams.rightMargin;
            }
        }
    }

    @Override
    public final int s() {
        switch ( edge ) {
            case 0: {
                final SideSheetBehavior behavior = this.behavior;
                return Math.max( 0, behavior.D + behavior.E );
            }
            default: {
                final SideSheetBehavior behavior = this.behavior;
                return Math.max( 0, behavior.C - behavior.B - behavior.E );
            }
        }
    }

    @Override
    public final int t() {
        switch ( edge ) {
            case 0: {
                final SideSheetBehavior behavior = this.behavior;
                return -behavior.B - behavior.E;
            }
            default: {
                return this.behavior.C;
            }
        }
    }

    @Override
    public final int v() {
        switch ( edge ) {
            case 0: {
                return this.behavior.E;
            }
            default: {
                return this.behavior.C;
            }
        }
    }

    @Override
    public final int w() {
        switch ( edge ) {
            case 0: {
                return -this.behavior.B;
            }
            default: {
                return this.s();
            }
        }
    }

    @Override
    public final int x( final View sheet ) {
        switch ( edge ) {
            case 0: {
                return sheet.getRight() + this.behavior.E;
            }
            default: {
                return sheet.getLeft() - this.behavior.E;
            }
        }
    }

    @Override
    public final int y( final CoordinatorLayout parent ) {
        switch ( edge ) {
            case 0: {
                return parent.getLeft();
            }
            default: {
                return parent.getRight();
            }
        }
    }

    @Override
    public final int z() {
        switch ( edge ) {
            case 0: {
                return 1;
            }
            default: {
                return 0;
            }
        }
    }
}
