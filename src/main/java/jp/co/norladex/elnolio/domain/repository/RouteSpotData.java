/*
 * Wraps an array of RouteSpot under response, with a getter and with equality, hash and text
 * derived from it.
 */
package jp.co.norladex.elnolio.domain.repository;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import util.ArgsUtils;

public final class RouteSpotData {
    private RouteSpot[] response;

    public final RouteSpot[] getResponse() {
        return this.response;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof RouteSpotData) || !Intrinsics.areEqual(this.response, ((RouteSpotData) other).response) ? false : true;
    }

    public int hashCode() {
        // Arrays.hashCode depends on each RouteSpot's hash and gives 0 for a null array.
        return Arrays.hashCode(this.response);
    }

    public String toString() {
        // Arrays.toString renders the elements, or null for a null array, before ArgsUtils.concat
        // receives the three pieces.
        return ArgsUtils.concat("RouteSpotData(response=", Arrays.toString(this.response), ")");
    }
}
