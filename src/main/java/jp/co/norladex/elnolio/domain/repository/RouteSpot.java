/*
 * Describes a spot on a route by code, name, address code, address name, a Coordinate and a
 * category. Getters expose code, name, coord and category. The two address fields are read only by
 * equals, hashCode and toString.
 */
package jp.co.norladex.elnolio.domain.repository;

import androidx.datastore.preferences.protobuf.o_2;

import kotlin.jvm.internal.Intrinsics;


public final class RouteSpot {
    private String code;
    private String name;
    private String address_code;
    private String address_name;
    private Coordinate coord;
    private String category;

    public final String getCategory() {
        return this.category;
    }

    public final String getCode() {
        return this.code;
    }

    public final Coordinate getCoord() {
        return this.coord;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Compares all six fields in declaration order with null-safe Intrinsics.areEqual and stops at
     * the first mismatch.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RouteSpot)) {
            return false;
        }
        RouteSpot r = (RouteSpot) other;
        if (!Intrinsics.areEqual(this.code, r.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, r.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address_code, r.address_code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address_name, r.address_name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coord, r.coord)) {
            return false;
        }
        return Intrinsics.areEqual(this.category, r.category);
    }

    public int hashCode() {
        // code, coord and category have hashCode called on them directly, so all three must be
        // non-null here. name, address_code and address_name are handed to o_2.j instead.
        return this.category.hashCode() + ((this.coord.hashCode() + o_2.j(o_2.j(o_2.j(this.code.hashCode() * 31, this.name, 31), this.address_code, 31), this.address_name, 31)) * 31);
    }

    public String toString() {
        String code = this.code;
        String name = this.name;
        String address_code = this.address_code;
        String address_name = this.address_name;
        Coordinate coord = this.coord;
        StringBuilder sb = new StringBuilder("RouteSpot(code=");
        sb.append(code);
        sb.append(", name=");
        sb.append(name);
        sb.append(", address_code=");
        // The address fields are appended in one chained call. The output still follows
        // declaration order and ends with category.
        sb.append(address_code).append(", address_name=").append(address_name).append(", coord=");
        sb.append(coord);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(")");
        return sb.toString();
    }
}
