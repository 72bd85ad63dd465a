/*
 * Rebuilds a MapPinSpotInfo from a parcel, and allocates typed arrays for the platform's parcel
 * handling; kind is fixed when the creator is built.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.map.MapPinSpotInfo;

/**
 * Parcel reader of the map's pin data. kind names the parcelable it reads; 15 is MapPinSpotInfo,
 * the only kind the app uses.
 */
public final class MapPinSpotInfoCreator implements Parcelable.Creator<MapPinSpotInfo> {
    public final int kind;

    public MapPinSpotInfoCreator(int kind) {
        this.kind = kind;
    }

    /** Reads the fields in the order MapPinSpotInfo.writeToParcel wrote them. */
    @Override
    public MapPinSpotInfo createFromParcel(Parcel parcel) {
        // The four strings must be read in exactly the written order. Because all of them are
        // strings, swapping two reads would silently swap those fields.
        String name = parcel.readString();
        String thumbnailUrl = parcel.readString();
        String spotId = parcel.readString();
        String transitionUrl = parcel.readString();
        return new MapPinSpotInfo(name, thumbnailUrl, spotId, transitionUrl);
    }

    @Override
    public MapPinSpotInfo[] newArray(int size) {
        return new MapPinSpotInfo[size];
    }
}
