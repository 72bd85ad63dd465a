/*
 * Carries two string lists read from the JSON keys whitelist and blacklist. Both constructors
 * start with two fresh empty lists, so when Gson builds an instance through the no-argument
 * constructor, a key absent from the JSON leaves its list empty rather than null. The getters hand
 * out the stored lists themselves, so a caller that adds to a returned list changes this object
 * and its hash.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectBlackListWhiteList {

    @SerializedName("whitelist")
    private ArrayList<String> whitelist;

    @SerializedName("blacklist")
    private ArrayList<String> blacklist;

    public ObjectBlackListWhiteList() {
        this(0);
    }

    public final ArrayList<String> getBlacklist() {
        return this.blacklist;
    }

    public final ArrayList<String> getWhitelist() {
        return this.whitelist;
    }

    @Override
    public final boolean equals(Object comparand) {
        if (this == comparand) {
            return true;
        }
        if (!(comparand instanceof ObjectBlackListWhiteList)) {
            return false;
        }
        ObjectBlackListWhiteList objectBlackListWhiteList = (ObjectBlackListWhiteList) comparand;
        if (!Intrinsics.areEqual(this.whitelist, objectBlackListWhiteList.whitelist)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.blacklist, objectBlackListWhiteList.blacklist)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the list hashes as whitelist*31 + blacklist. An empty ArrayList hashes to 1, so
        // a fresh instance hashes to 1*31+1 = 32.
        return (this.whitelist.hashCode() * 31) + this.blacklist.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectBlackListWhiteList(whitelist=" + this.whitelist + ", blacklist=" + this.blacklist + ")";
    }

    // The argument is ignored; both lists start empty.
    public ObjectBlackListWhiteList(int mask) {
        this.whitelist = new ArrayList<String>();
        this.blacklist = new ArrayList<String>();
    }
}
