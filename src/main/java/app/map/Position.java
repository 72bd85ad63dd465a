/*
 * Immutable latitude and longitude pair that Gson serializes under the keys lat and lng, with
 * value equality.
 */
package app.map;

import com.google.gson.annotations.SerializedName;

public final class Position {
    @SerializedName("lat")
    private final double lat;
    @SerializedName("lng")
    private final double lng;

    public Position(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public final double getLat() { return this.lat; }
    public final double getLng() { return this.lng; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Position)) return false;
        Position that = (Position) other;
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // keeps equals consistent with Double.hashCode.
        if (Double.compare(this.lat, that.lat) != 0) return false;
        return Double.compare(this.lng, that.lng) == 0;
    }

    @Override
    public int hashCode() {
        // Usual 31-multiplier fold of the two field hashes, consistent with equals.
        return Double.hashCode(this.lng) + (Double.hashCode(this.lat) * 31);
    }

    @Override
    public String toString() {
        double la = this.lat;
        double lo = this.lng;
        StringBuilder sb = new StringBuilder("Position(lat=");
        sb.append(la);
        sb.append(", lng=");
        sb.append(lo);
        sb.append(")");
        return sb.toString();
    }
}
