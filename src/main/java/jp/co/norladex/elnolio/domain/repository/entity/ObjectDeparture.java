/*
 * Holds one departure choice read from the JSON keys region_cd and region_name. Gson can fill it
 * through the no-argument constructor, which leaves both fields null, and the two-argument
 * constructor sets them directly. Unlike ObjectArea, ObjectDirection and ObjectPrefecture, it has
 * a setter for the name, so the name can be replaced after loading while the code stays fixed.
 * Because equals and hashCode include the name, such a change also changes equality and the hash.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import androidx.datastore.preferences.protobuf.o_2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectDeparture implements ModelType {

    @SerializedName("region_cd")
    private String regionCd;

    @SerializedName("region_name")
    private String regionName;

    public ObjectDeparture() {
        this(null,null);
    }

    public final String getRegionCd() {
        return regionCd;
    }

    public final String getRegionName() {
        return regionName;
    }

    /**
     * Renaming an instance that already sits in a HashSet or serves as a HashMap key moves its
     * hash, so lookups using the new state will no longer find the stored entry.
     */
    public final void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ObjectDeparture)) {
            return false;
        }
        ObjectDeparture objectDeparture = (ObjectDeparture) object;
        if (!Intrinsics.areEqual(regionCd, objectDeparture.regionCd)) {
            return false;
        }
        if (!Intrinsics.areEqual(regionName, objectDeparture.regionName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String regionCdValue = regionCd;
        int regionNameHash = 0;
        // The hash is the regionCd hash times 31 plus the regionName hash, with null counted as 0.
        // For "a" and "b" this gives 97*31+98 = 3105.
        int regionCdHash = (regionCdValue != null ? regionCdValue.hashCode() : 0) * 31;
        String regionNameValue = regionName;
        if (regionNameValue != null) {
            regionNameHash = regionNameValue.hashCode();
        }
        return regionCdHash + regionNameHash;
    }

    @Override
    public final String toString() {
        return o_2.q("ObjectDeparture(regionCd=", regionCd, ", regionName=", regionName, ")");
    }

    public ObjectDeparture(String regionCd, String regionName) {
        this.regionCd = regionCd;
        this.regionName = regionName;
    }

    /** The code the search requests send for this choice (same as getRegionCd). */
    public final String getCode() {
        return getRegionCd();
    }

    /** The name shown for this choice (same as getRegionName). */
    public final String getName() {
        return getRegionName();
    }
}
