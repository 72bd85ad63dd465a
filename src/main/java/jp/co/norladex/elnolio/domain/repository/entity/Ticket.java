/*
 * Models a ticket record: identifiers, descriptive text, prices held as strings, a list of areas,
 * a stamp and a point-only flag. equals, hashCode and toString all visit the fields in the order
 * id, name, overview, areas, price, discount_price, ticket_type, main_photo, stamp, is_point_only.
 * A new field therefore has to be threaded through all three at the same position.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import androidx.datastore.preferences.protobuf.o_2;

import java.util.List;

import x.c_2;

import x6.i;

public final class Ticket {
    /**
     * With no import, Area resolves to the Area type of this entity package; hashCode needs this
     * list to be non-null.
     */
    private List<Area> areas;
    private String discount_price;
    private String id;
    /**
     * Primitive flag: it defaults to false when unset and is compared with == in equals.
     */
    private boolean is_point_only;
    private String main_photo;
    private String name;
    private String overview;
    private String price;
    private String stamp;
    private String ticket_type;

    /**
     * Returns the held list itself, typed as a raw List, so callers see the same object the entity
     * holds.
     */
    public final List getAreas() {
        return this.areas;
    }

    public final String getDiscountPrice() {
        return this.discount_price;
    }

    public final String getId() {
        return this.id;
    }

    public final String getMainPhoto() {
        return this.main_photo;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Ticket)) {
            return false;
        }
        if (!i.a(this.id, ((Ticket) obj).id)) {
            return false;
        }
        if (!i.a(this.name, ((Ticket) obj).name)) {
            return false;
        }
        if (!i.a(this.overview, ((Ticket) obj).overview)) {
            return false;
        }
        if (!i.a(this.areas, ((Ticket) obj).areas)) {
            return false;
        }
        if (!i.a(this.price, ((Ticket) obj).price)) {
            return false;
        }
        if (!i.a(this.discount_price, ((Ticket) obj).discount_price)) {
            return false;
        }
        if (!i.a(this.ticket_type, ((Ticket) obj).ticket_type)) {
            return false;
        }
        if (!i.a(this.main_photo, ((Ticket) obj).main_photo)) {
            return false;
        }
        if (!i.a(this.stamp, ((Ticket) obj).stamp)) {
            return false;
        }
        // The primitive flag is compared last, and directly, once all reference fields have
        // matched.
        if (this.is_point_only == ((Ticket) obj).is_point_only) {
            return true;
        }
        return false;
    }

    public final String getOverview() {
        return this.overview;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getStamp() {
        return this.stamp;
    }

    @Override
    public final int hashCode() {
        // Each nullable string adds 0 when null, but areas is called directly. Example: all
        // strings null, areas empty (hash 1) and is_point_only false give 31, then 961, up to
        // 28629151 after main_photo, and finally 28629151 * 31 + 1237 = 887504918.
        String str = this.id;
        int i8 = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.name;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.overview;
        int hashCode3 = (this.areas.hashCode() + ((hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31)) * 31;
        String str4 = this.price;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.discount_price;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.ticket_type;
        int hashCode6 = (hashCode5 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.main_photo;
        int hashCode7 = (hashCode6 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.stamp;
        if (str8 != null) {
            i8 = str8.hashCode();
        }
        // Boolean.hashCode yields 1231 for true and 1237 for false.
        return Boolean.hashCode(this.is_point_only) + ((hashCode7 + i8) * 31);
    }

    @Override
    public final String toString() {
        String str = this.id;
        String str2 = this.name;
        String str3 = this.overview;
        List<Area> list = this.areas;
        String str4 = this.price;
        String str5 = this.discount_price;
        String str6 = this.ticket_type;
        String str7 = this.main_photo;
        String str8 = this.stamp;
        boolean z7 = this.is_point_only;
        // Same field order as equals; the areas list is appended through its own toString.
        StringBuilder t8 = o_2.t("Ticket(id=", str, ", name=", str2, ", overview=");
        t8.append(str3);
        t8.append(", areas=");
        t8.append(list);
        t8.append(", price=");
        c_2.c(t8, str4, ", discount_price=", str5, ", ticket_type=");
        c_2.c(t8, str6, ", main_photo=", str7, ", stamp=");
        t8.append(str8);
        t8.append(", is_point_only=");
        t8.append(z7);
        t8.append(")");
        return t8.toString();
    }
}
