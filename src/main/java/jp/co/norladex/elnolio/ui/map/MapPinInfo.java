/*
 * A value type for one map pin that can travel in a Parcel: an ID, coordinates, a pin type, the
 * array of spot details and a spot index. equals, hashCode and toString cover all six fields, and
 * writeToParcel writes them in a fixed order for the creator to read back.
 */
package jp.co.norladex.elnolio.ui.map;

import parcel.ParcelCreator;

import app.map.MapPinSpotInfo;
import app.map.MapPinType;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;


import runtime.Intrinsics;

public final class MapPinInfo implements Parcelable {
    /**
     * Reading from a Parcel is handled by ParcelCreator selector 14.
     */
    public static final Creator<MapPinInfo> CREATOR = new ParcelCreator(14);
    public final int id;
    public final double lat;
    public final double lon;
    public final MapPinType pinType;
    public final MapPinSpotInfo[] spotInfoList;
    public final int spotIndex;

    public MapPinInfo(int id, double lat, double lon, MapPinType pinType, MapPinSpotInfo[] spotInfoList,
					  int spotIndex) {
        Intrinsics.f(pinType, "pinType");
        Intrinsics.f(spotInfoList, "spotInfoList");
        this.id = id;
        this.lat = lat;
        this.lon = lon;
        this.pinType = pinType;
        this.spotInfoList = spotInfoList;
        this.spotIndex = spotIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapPinInfo)) {
            return false;
        }
        MapPinInfo mapPinInfo = (MapPinInfo) obj;
        // Coordinates use Double.compare, so two NaN values count as equal while 0.0 and -0.0 do
        // not.
        return this.id == mapPinInfo.id && Double.compare(this.lat, mapPinInfo.lat) == 0 && Double.compare(this.lon, mapPinInfo.lon) == 0 && this.pinType == mapPinInfo.pinType && Intrinsics.a(this.spotInfoList, mapPinInfo.spotInfoList) && this.spotIndex == mapPinInfo.spotIndex;
    }

    @Override
    public final int hashCode() {
        // This is a running fold that starts from the id. Each next field's hash is added to 31
        // times the total so far, in the order lat, lon, pinType, spotInfoList, spotIndex. The
        // array's hash comes from Arrays.hashCode over its elements.
        return Integer.hashCode(this.spotIndex) + ((Arrays.hashCode(this.spotInfoList) + ((this.pinType.hashCode() + ((Double.hashCode(this.lon) + ((Double.hashCode(this.lat) + (Integer.hashCode(this.id) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        String spotInfoText = Arrays.toString(this.spotInfoList);
        StringBuilder stringBuilder = new StringBuilder("MapPinInfo(id=");
		stringBuilder.append(id);
		stringBuilder.append(", lat=");
		stringBuilder.append(lat);
		stringBuilder.append(", lon=");
		stringBuilder.append(lon);
		stringBuilder.append(", pinType=");
		stringBuilder.append(pinType);
		stringBuilder.append(", spotInfoList=");
		stringBuilder.append(spotInfoText);
		stringBuilder.append(", spotIndex=");
        return stringBuilder.append(spotIndex).append(")").toString();
    }

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.f(parcel, "out");
		parcel.writeInt(this.id);
		parcel.writeDouble(this.lat);
		parcel.writeDouble(this.lon);
		// The type is written as its name() string; the spot count goes before the spots so a
		// reader knows how many to read, and any reader must follow this exact order.
		parcel.writeString(this.pinType.name());
		MapPinSpotInfo[] data = this.spotInfoList;
		int length = data.length;
		parcel.writeInt(length);
		for (int index = 0; index != length; index = index + 1) {
			data[index].writeToParcel(parcel, flags);
		}
		parcel.writeInt(this.spotIndex);
	}
}
