/*
 * Parcelable value for one map pin spot: a required name plus three optional strings, with
 * equality, hashing and text over all four fields. writeToParcel writes the fields in declaration
 * order, and CREATOR, a MapPinSpotInfoCreator, is the read side, so it must read them back in that
 * same order.
 */
package app.map;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MapPinSpotInfoCreator;

import kotlin.jvm.internal.Intrinsics;

/**
 * マップのピン情報を表す Parcelable データクラス。
 */
public final class MapPinSpotInfo implements Parcelable {
    /**
     * The only field checked for null in the constructor, and hashCode calls its hashCode
     * directly.
     */
    public final String name;
    public final String thumbnailUrl;
    public final String spotId;
    public final String transitionUrl;

    /**
     * Android looks up a Parcelable's reader through this public static field named CREATOR.
     */
    public static final Creator<MapPinSpotInfo> CREATOR =
        new MapPinSpotInfoCreator(15);

    public MapPinSpotInfo(String name, String thumbnailUrl, String spotId, String transitionUrl) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.thumbnailUrl = thumbnailUrl;
        this.spotId = spotId;
        this.transitionUrl = transitionUrl;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MapPinSpotInfo)) {
            return false;
        }
        MapPinSpotInfo that = (MapPinSpotInfo) other;
        // areEqual treats two nulls as equal, so optional fields that are both null match.
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailUrl, that.thumbnailUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.spotId, that.spotId)) {
            return false;
        }
        return Intrinsics.areEqual(this.transitionUrl, that.transitionUrl);
    }

    @Override
    public int hashCode() {
        // Nulls hash as 0; for example, a name with hash h and the other three fields null gives
        // ((h*31+0)*31+0)*31+0 = h*29791.
        int hc = this.name.hashCode() * 31;
        String s = this.thumbnailUrl;
        int sHash = hc + (s == null ? 0 : s.hashCode());
        String sid = this.spotId;
        int idHash = sHash * 31 + (sid == null ? 0 : sid.hashCode());
        String trans = this.transitionUrl;
        int transHash = idHash * 31;
        return transHash + (trans != null ? trans.hashCode() : 0);
    }

    public String toString() {
        String nameStr = this.name;
        String thumbStr = this.thumbnailUrl;
        String idStr = this.spotId;
        String transStr = this.transitionUrl;
        StringBuilder sb = new StringBuilder("MapPinSpotInfo(name=");
        sb.append(nameStr);
        sb.append(", thumbnailUrl=");
        sb.append(thumbStr);
        sb.append(", spotId=");
        sb.append(idStr);
        sb.append(", transitionUrl=");
        sb.append(transStr);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        // writeString accepts null, so the optional fields are written as they are; changing this
        // order breaks reading unless CREATOR changes with it.
        dest.writeString(name);
        dest.writeString(thumbnailUrl);
        dest.writeString(spotId);
        dest.writeString(transitionUrl);
    }
}
