/*
 * Holds one location entry: an id, a name and its reading, an array of type strings plus a single
 * type, an address name and code, a coordinate, and integer distance and time. Getters expose
 * coord, id, name and type. equals compares all ten fields in order, and hashCode and toString
 * walk them in the same order.
 */
package jp.co.norladex.elnolio.domain.repository;

import androidx.datastore.preferences.protobuf.o_2;

import java.util.Arrays;

import x.c_2;

import x6.i;

public final class Node {

    /** ID */
    private String id;

    /** 名称 */
    private String name;

    /** 振り仮名 */
    private String ruby;

    /** 種別(配列) */
    private String[] types;

    /** 住所名 */
    private String address_name;

    /** 住所コード */
    private String adderss_code;

    /** 緯度経度 */
    private Coordinate coord;

    /** 距離 */
    private int distance;

    /** 所要時間 */
    private int time;

    /** 種別 */
    private String type;

    public final Coordinate getCoord() {
        return this.coord;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Node)) {
            return false;
        }
        Node node = (Node) obj;
        if (!i.a(this.id, node.id)) {
            return false;
        }
        if (!i.a(this.name, node.name)) {
            return false;
        }
        if (!i.a(this.ruby, node.ruby)) {
            return false;
        }
        if (!i.a(this.types, node.types)) {
            return false;
        }
        if (!i.a(this.address_name, node.address_name)) {
            return false;
        }
        if (!i.a(this.adderss_code, node.adderss_code)) {
            return false;
        }
        if (!i.a(this.coord, node.coord)) {
            return false;
        }
        // distance and time are primitive ints, so they are compared with != instead of the helper
        // used for the object fields.
        if (this.distance != node.distance) {
            return false;
        }
        if (this.time != node.time) {
            return false;
        }
        if (!i.a(this.type, node.type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id, coord and type are dereferenced directly and must be non-null.
        // Arrays.hashCode(types) returns 0 for a null array. name, ruby, address_name and
        // adderss_code are folded into the running total through o_2.j, and distance and time are
        // folded in through o_2.y.
        return this.type.hashCode() + o_2.y(this.time, o_2.y(this.distance, (this.coord.hashCode() + o_2.j(o_2.j((o_2.j(o_2.j(this.id.hashCode() * 31, this.name, 31), this.ruby, 31) + Arrays.hashCode(this.types)) * 31, this.address_name, 31), this.adderss_code, 31)) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        String id = this.id;
        String name = this.name;
        String ruby = this.ruby;
        // Arrays.toString lists the type strings, for example [a, b], or gives null when types is
        // null.
        String typesText = Arrays.toString(this.types);
        String addressName = this.address_name;
        String addressCode = this.adderss_code;
        Coordinate coordinate = this.coord;
        int distance = this.distance;
        int time = this.time;
        String type = this.type;
        StringBuilder builder = o_2.t("Node(id=", id, ", name=", name, ", ruby=");
        c_2.c(builder, ruby, ", types=", typesText, ", address_name=");
        c_2.c(builder, addressName, ", adderss_code=", addressCode, ", coord=");
        builder.append(coordinate);
        builder.append(", distance=");
        // distance and time are appended as decimal ints.
        builder.append(distance);
        builder.append(", time=");
        builder.append(time);
        builder.append(", type=");
        builder.append(type);
        builder.append(")");
        return builder.toString();
    }

}
