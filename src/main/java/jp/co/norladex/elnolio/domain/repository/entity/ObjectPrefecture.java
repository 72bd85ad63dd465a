/*
 * Holds one prefecture choice read from the JSON keys direction_cd, pref_cd and pref_name, so each
 * prefecture carries a direction code next to its own code and name. The no-argument constructor
 * starts all three as null for Gson to fill. The three-argument constructor takes them in the
 * order direction code, prefecture code, name. getCode returns the prefecture code, not the
 * direction code, yet equals, hashCode and toString still include the direction code.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectPrefecture implements ModelType {

    /**
     * Uses the same direction_cd key as ObjectDirection.
     */
    @SerializedName("direction_cd")
    private String directionCd;

    @SerializedName("pref_cd")
    private String prefCd;

    @SerializedName("pref_name")
    private String prefName;

    public ObjectPrefecture() {
        this(null,null,null);
    }

    public final String getDirectionCd() {
        return directionCd;
    }

    public final String getPrefCd() {
        return prefCd;
    }

    public final String getPrefName() {
        return prefName;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ObjectPrefecture)) {
            return false;
        }
        ObjectPrefecture objectPrefecture = (ObjectPrefecture) object;
        if (!Intrinsics.areEqual(directionCd, objectPrefecture.directionCd)) {
            return false;
        }
        if (!Intrinsics.areEqual(prefCd, objectPrefecture.prefCd)) {
            return false;
        }
        if (!Intrinsics.areEqual(prefName, objectPrefecture.prefName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds directionCd, prefCd and prefName in that order with multiplier 31, with nulls as
        // 0, so swapping two values changes the hash. ("a","b","c") gives 96354, while
        // ("b","a","c") gives (98*31+97)*31+99 = 97284.
        String directionCdValue = directionCd;
        int prefNameHash = 0;
        int directionCdHash = (directionCdValue != null ? directionCdValue.hashCode() : 0) * 31;
        String prefCdValue = prefCd;
        int prefCdHash = (directionCdHash + (prefCdValue != null ? prefCdValue.hashCode() : 0)) * 31;
        String prefNameValue = prefName;
        if (prefNameValue != null) {
            prefNameHash = prefNameValue.hashCode();
        }
        return prefCdHash + prefNameHash;
    }

    @Override
    public final String toString() {
        return "ObjectPrefecture(directionCd=" + directionCd + ", prefCd=" + prefCd + ", prefName=" + prefName + ")";
    }

    public ObjectPrefecture(String directionCd, String prefCd, String prefName) {
        this.directionCd = directionCd;
        this.prefCd = prefCd;
        this.prefName = prefName;
    }

    /** The code the search requests send for this choice (same as getPrefCd). */
    public final String getCode() {
        return getPrefCd();
    }

    /** The name shown for this choice (same as getPrefName). */
    public final String getName() {
        return getPrefName();
    }
}
