/*
 * Holds a region code and name under the JSON keys region_cd and region_name. It declares no
 * constructor, getters or setters, so the fields are filled only through their annotated names,
 * for example by Gson reflection. Within this class they are read only by equals, hashCode and
 * toString.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import androidx.datastore.preferences.protobuf.o_2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectRegion {

    @SerializedName("region_cd")
    private String regionCd = null;

    @SerializedName("region_name")
    private String regionName = null;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ObjectRegion)) {
            return false;
        }
        ObjectRegion objectRegion = (ObjectRegion) object;
        if (!Intrinsics.areEqual(regionCd, objectRegion.regionCd)) {
            return false;
        }
        if (!Intrinsics.areEqual(regionName, objectRegion.regionName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String regionCdValue = regionCd;
        int regionNameHash = 0;
        // Uses the same fold as ObjectDeparture: the code hash times 31 plus the name hash, with
        // nulls as 0, so an instance with nothing set hashes to 0.
        int regionCdHash = (regionCdValue != null ? regionCdValue.hashCode() : 0) * 31;
        String regionNameValue = regionName;
        if (regionNameValue != null) {
            regionNameHash = regionNameValue.hashCode();
        }
        return regionCdHash + regionNameHash;
    }

    @Override
    public final String toString() {
        return o_2.q("ObjectRegion(regionCd=", regionCd, ", regionName=", regionName, ")");
    }
}
