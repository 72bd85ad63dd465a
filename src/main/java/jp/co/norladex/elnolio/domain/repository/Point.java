/*
 * Holds the current point balance and the total of limited-time points as nullable Integers, with
 * a getter for each. equals, hashCode and toString use both fields.
 */
package jp.co.norladex.elnolio.domain.repository;

import x6.i;

/** ポイント照会 */
public final class Point {

    /** 現在のポイント, 取得に失敗したらnull */
    private Integer point;

    /** 期間限定ポイントの合計, 取得に失敗したらnull */
    private Integer limited_point;

    /** @return 期間限定ポイントの合計, 取得に失敗したらnull */
    public final Integer getLimitedPoint() {
        return this.limited_point;
    }

    /** @return 現在のポイント, 取得に失敗したらnull */
    public final Integer getPoint() {
        return this.point;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Point)) {
            return false;
        }
        Point point = (Point) obj;
        if (!i.a(this.point, point.point)) {
            return false;
        }
        if (!i.a(this.limited_point, point.limited_point)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer point = this.point;
        // Null counts as 0, and Integer.hashCode is the value itself. So point=100 with
        // limited_point=20 hashes to 100*31+20 = 3120, and point=null with limited_point=0 hashes
        // to 0, the same as an all-null Point.
        int hashCode = (point == null ? 0 : point.hashCode()) * 31;
        Integer limitedPoint = this.limited_point;
        return hashCode + (limitedPoint != null ? limitedPoint.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Integer point = this.point;
        Integer limitedPoint = this.limited_point;
        StringBuilder sb = new StringBuilder("Point(point=");
        // append(Object) writes a null Integer as null, giving for example Point(point=100,
        // limited_point=null).
        sb.append(point);
        sb.append(", limited_point=");
        sb.append(limitedPoint);
        sb.append(")");
        return sb.toString();
    }

}
