/*
 * Parcelable snapshot of a side sheet's state, used when views save and restore their state. It
 * writes the parent AbsSavedState data first and then one int state, and reading goes in the same
 * order.
 */
package ui.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends androidx.customview.view.AbsSavedState {
    /**
     * The loader overload passes the platform's class loader on; the plain overload passes null.
     */
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new Parcelable.ClassLoaderCreator<SideSheetSavedState>() {
        @Override
        public SideSheetSavedState createFromParcel( final Parcel source, final ClassLoader loader ) {
            return new SideSheetSavedState( source, loader );
        }

        @Override
        public SideSheetSavedState createFromParcel( final Parcel source ) {
            return new SideSheetSavedState( source, null );
        }

        @Override
        public SideSheetSavedState[] newArray( final int size ) {
            return new SideSheetSavedState[ size ];
        }
    };

    public final int state;

    public SideSheetSavedState( final Parcel source, final ClassLoader loader ) {
        super( source, loader );
        // The int is read after the superstate, matching writeToParcel; any other order would
        // misread the parcel.
        this.state = source.readInt();
    }

    @Override
    public final void writeToParcel( final Parcel dest, final int flags ) {
        super.writeToParcel( dest, flags );
        dest.writeInt( this.state );
    }

    public SideSheetSavedState( final SideSheetBehavior behavior ) {
        // Uses EMPTY_STATE as its superstate and takes the current value from behavior.getState()
        // at save time.
        super( AbsSavedState.EMPTY_STATE );
        this.state = behavior.getState();
    }
}
