package ui.sidesheet;

import C.f;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends W.b_2 {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new f( 10 );

    public final int state;

    public SideSheetSavedState( final Parcel source, final ClassLoader loader ) {
        super( source, loader );
        // Read order must match writeToParcel: superclass data first, then state.
        this.state = source.readInt();
    }

    @Override
    public final void writeToParcel( final Parcel dest, final int flags ) {
        super.writeToParcel( dest, flags );
        dest.writeInt( this.state );
    }

    public SideSheetSavedState( final SideSheetBehavior behavior ) {
        super( AbsSavedState.EMPTY_STATE );
        // Starts from EMPTY_STATE and carries only the sheet's x.
        this.state = behavior.x;
    }
}
