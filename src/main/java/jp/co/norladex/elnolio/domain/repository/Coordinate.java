package jp.co.norladex.elnolio.domain.repository;

import x6.i;

public final class Coordinate {

    private Number lat;

    private Number lon;

    public final Number getLat() {
        return this.lat;
    }

    public final Number getLon() {
        return this.lon;
    }

    /** The same value as getLat, under the name the route spot search (ScheduleSearchQueryListener) reads. */
    public final Number getLatitude() {
        return getLat();
    }

    /** The same value as getLon, under the name the route spot search (ScheduleSearchQueryListener) reads. */
    public final Number getLongitude() {
        return getLon();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Coordinate)) {
            return false;
        }
        if (!i.a(this.lat, ((Coordinate)o).lat)) {
            return false;
        }
        return i.a(this.lon, ((Coordinate)o).lon);
    }

    @Override
    public final int hashCode() {
        // Both lat and lon must be non-null. Example: Integer lat 1 and lon 2 give 1 * 31 + 2 =
        // 33.
        return this.lon.hashCode() + (this.lat.hashCode() * 0x1F);
    }

    @Override
    public final String toString() {
        Number lat = this.lat;
        Number lon = this.lon;
        StringBuilder builder = new StringBuilder("Coordinate(lat=");
        builder.append(lat);
        builder.append(", lon=");
        builder.append(lon);
        builder.append(")");
        return builder.toString();
    }

}
