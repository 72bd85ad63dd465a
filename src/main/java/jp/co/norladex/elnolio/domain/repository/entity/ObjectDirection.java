/*
 * Holds one direction choice read from the JSON keys direction_cd and direction_name, which Gson
 * can fill through the no-argument constructor that starts both as null. Unlike ObjectDeparture it
 * has no setter, so after construction or loading its values change only through reflection.
 * equals compares both fields null-safely via Intrinsics.areEqual, and hashCode folds the same two
 * fields with multiplier 31, so equal instances always hash alike.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import androidx.datastore.preferences.protobuf.o_2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectDirection implements ModelType {

    @SerializedName("direction_cd")
    private String directionCd;

    @SerializedName("direction_name")
    private String directionName;

    public ObjectDirection() {
        this(null,null);
    }

    public final String getDirectionCd() {
        return directionCd;
    }

    public final String getDirectionName() {
        return directionName;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ObjectDirection)) {
            return false;
        }
        ObjectDirection objectDirection = (ObjectDirection) object;
        if (!Intrinsics.areEqual(directionCd, objectDirection.directionCd)) {
            return false;
        }
        if (!Intrinsics.areEqual(directionName, objectDirection.directionName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String directionCdValue = directionCd;
        int directionNameHash = 0;
        // A null field counts as 0. A direction code of "1" with a null name gives 49*31 + 0 =
        // 1519.
        int directionCdHash = (directionCdValue != null ? directionCdValue.hashCode() : 0) * 31;
        String directionNameValue = directionName;
        if (directionNameValue != null) {
            directionNameHash = directionNameValue.hashCode();
        }
        return directionCdHash + directionNameHash;
    }

    @Override
    public final String toString() {
        return o_2.q("ObjectDirection(directionCd=", directionCd, ", directionName=", directionName, ")");
    }

    public ObjectDirection(String directionCd, String directionName) {
        this.directionCd = directionCd;
        this.directionName = directionName;
    }

    /** The code the search requests send for this choice (same as getDirectionCd). */
    public final String getCode() {
        return getDirectionCd();
    }

    /** The name shown for this choice (same as getDirectionName). */
    public final String getName() {
        return getDirectionName();
    }
}
