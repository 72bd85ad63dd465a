/*
 * One ClassLoaderCreator serves several Parcelable types and switches on kind for both reading and
 * array creation. The one-argument path passes a null class loader to the two-argument one.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.inputlayout.TextInputSavedState;
import app.map.MapPinSpotInfo;
import app.map.MapPinType;

import jp.co.norladex.elnolio.ui.map.MapPinInfo;

/**
 * Parcelable creators, one per kind; each reads the fields in the order its class writes them.
 * Kind 13: TextInputSavedState (parent state, error text, enabled flag). Kind 14: MapPinInfo (id,
 * lat, lon, pin type by name, spot count and spots, spot index).
 */
@SuppressWarnings("rawtypes")
public final class ParcelCreator implements Parcelable.ClassLoaderCreator {

    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (kind) {
            case 13:
                // Reading is handed to TextInputSavedState's own constructor, which is given the
                // loader.
                return new TextInputSavedState(parcel, loader);
            case 14: {
                int id = parcel.readInt();
                double lat = parcel.readDouble();
                double lon = parcel.readDouble();
                // valueOf throws on a null or unknown name, so renaming a MapPinType constant
                // breaks reading parcels written with the old name.
                MapPinType pinType = MapPinType.valueOf(parcel.readString());
                int count = parcel.readInt();
                // A negative count throws NegativeArraySizeException. With a count of 2, two spots
                // are read, and the int after them is the spot index.
                MapPinSpotInfo[] spots = new MapPinSpotInfo[count];
                // All spots must be read before the trailing index, because the parcel is read
                // strictly in order.
                for (int index = 0; index != count; index++) {
                    spots[index] = MapPinSpotInfo.CREATOR.createFromParcel(parcel);
                }
                return new MapPinInfo(id, lat, lon, pinType, spots, parcel.readInt());
            }
            default:
                throw new IllegalStateException("ParcelCreator: unknown kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 13:
                // Returns typed arrays, so the caller gets arrays of the concrete class rather
                // than Object[].
                return new TextInputSavedState[size];
            case 14:
                return new MapPinInfo[size];
            default:
                throw new IllegalStateException("ParcelCreator: unknown kind " + kind);
        }
    }
}
