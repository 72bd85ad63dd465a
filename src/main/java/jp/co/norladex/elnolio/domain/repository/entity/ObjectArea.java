/*
 * Holds one area choice read from the JSON keys pref_cd, area_cd and area_name, keeping a
 * prefecture code beside the area's own code and name. The no-argument constructor leaves all
 * three null for Gson to fill, while the three-argument constructor sets them directly. equals,
 * hashCode and toString cover all three fields, so two areas match only when prefecture code, area
 * code and name all match.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectArea implements ModelType {

    @SerializedName("pref_cd")
    private String prefCd;

    @SerializedName("area_cd")
    private String areaCd;

    @SerializedName("area_name")
    private String areaName;

    /**
     * Gson can build instances through this constructor, so any key missing from the JSON leaves
     * its field null.
     */
    public ObjectArea() {
        this(null,null,null);
    }

    public final String getAreaCd() {
        return areaCd;
    }

    public final String getAreaName() {
        return areaName;
    }

    public final String getPrefCd() {
        return prefCd;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ObjectArea)) {
            return false;
        }
        ObjectArea objectArea = (ObjectArea) object;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so an area
        // with a null name matches only another area whose name is also null.
        if (!Intrinsics.areEqual(prefCd, objectArea.prefCd)) {
            return false;
        }
        if (!Intrinsics.areEqual(areaCd, objectArea.areaCd)) {
            return false;
        }
        if (!Intrinsics.areEqual(areaName, objectArea.areaName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and a null field counts as 0.
        // For prefCd "a", areaCd "b" and areaName "c" the hash is (97*31+98)*31+99 = 96354.
        String prefCdValue = prefCd;
        int areaNameHash = 0;
        int prefCdHash = (prefCdValue != null ? prefCdValue.hashCode() : 0) * 31;
        String areaCdValue = areaCd;
        int areaCdHash = (prefCdHash + (areaCdValue != null ? areaCdValue.hashCode() : 0)) * 31;
        String areaNameValue = areaName;
        if (areaNameValue != null) {
            areaNameHash = areaNameValue.hashCode();
        }
        return areaCdHash + areaNameHash;
    }

    @Override
    public final String toString() {
        // String concatenation prints any null field as the word null.
        return "ObjectArea(prefCd=" + prefCd + ", areaCd=" + areaCd + ", areaName=" + areaName + ")";
    }

    public ObjectArea(String prefCd, String areaCd, String areaName) {
        this.prefCd = prefCd;
        this.areaCd = areaCd;
        this.areaName = areaName;
    }

    /** The code the search requests send for this choice (same as getAreaCd). */
    public final String getCode() {
        return getAreaCd();
    }

    /** The name shown for this choice (same as getAreaName). */
    public final String getName() {
        return getAreaName();
    }
}
