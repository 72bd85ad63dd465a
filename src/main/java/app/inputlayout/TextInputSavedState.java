/*
 * Saves and restores an input layout's error text and error-enabled flag through a Parcel, on top
 * of the superclass's saved state. The Parcel constructor must read the fields in exactly the
 * order writeToParcel writes them: superclass state, then the error text, then the flag as an int.
 */
package app.inputlayout;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import parcel.ParcelCreator;
import androidx.customview.view.AbsSavedState;

public final class TextInputSavedState extends AbsSavedState {
    public static final Parcelable.Creator<TextInputSavedState> CREATOR = new ParcelCreator(13);
    public CharSequence error;
    public boolean errorEnabled;

    public TextInputSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        // Only an exact 1 counts as enabled; any other int reads as false.
        this.errorEnabled = parcel.readInt() == 1;
    }

    public TextInputSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TextInputLayout.SavedState{");
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append(" error=");
        builder.append(this.error);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        TextUtils.writeToParcel(this.error, parcel, i);
        // The flags parameter is reused to hold the flag once the error text has been written with
        // it.
        i = this.errorEnabled ? 1 : 0;
        parcel.writeInt(i);
    }
}
