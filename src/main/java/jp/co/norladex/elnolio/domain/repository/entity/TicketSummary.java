/*
 * Summarises a ticket with an id, name, overview, photo, prices, usage types, and arrays of areas
 * and categories. equals, hashCode and toString follow one field order, id through usage_types.
 * The two arrays go through java.util.Arrays for hashing and printing, so their elements, not the
 * array objects, are used.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import A.h_2;

import androidx.datastore.preferences.protobuf.o_2;

import java.util.Arrays;

import x.c_2;

import x6.i;

public final class TicketSummary {
    /**
     * This Area comes from the repository package, unlike the same-package Area that Ticket's list
     * uses.
     */
    private jp.co.norladex.elnolio.domain.repository.Area[] areas;
    private TicketCategory[] categories;
    private String discount_price;
    private String id;
    private String main_photo;
    private String name;
    private String overview;
    private String price;
    private String usage_types;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketSummary)) {
            return false;
        }
        if (!i.a(this.id, ((TicketSummary) obj).id)) {
            return false;
        }
        if (!i.a(this.name, ((TicketSummary) obj).name)) {
            return false;
        }
        if (!i.a(this.overview, ((TicketSummary) obj).overview)) {
            return false;
        }
        if (!i.a(this.main_photo, ((TicketSummary) obj).main_photo)) {
            return false;
        }
        if (!i.a(this.price, ((TicketSummary) obj).price)) {
            return false;
        }
        if (!i.a(this.discount_price, ((TicketSummary) obj).discount_price)) {
            return false;
        }
        if (!i.a(this.areas, ((TicketSummary) obj).areas)) {
            return false;
        }
        if (!i.a(this.categories, ((TicketSummary) obj).categories)) {
            return false;
        }
        if (!i.a(this.usage_types, ((TicketSummary) obj).usage_types)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id and usage_types are dereferenced directly and must be non-null. Arrays.hashCode gives
        // 0 for a null areas or categories array and otherwise hashes element by element.
        return this.usage_types.hashCode() + ((Arrays.hashCode(this.categories) + ((Arrays.hashCode(this.areas) + o_2.j(o_2.j(o_2.j(o_2.j(o_2.j(this.id.hashCode() * 31, this.name, 31), this.overview, 31), this.main_photo, 31), this.price, 31), this.discount_price, 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        String str = this.id;
        String str2 = this.name;
        String str3 = this.overview;
        String str4 = this.main_photo;
        String str5 = this.price;
        String str6 = this.discount_price;
        // Arrays.toString renders each element's text; appending the arrays as they are would
        // print only their type and identity hash.
        String areasText = Arrays.toString(this.areas);
        String categoriesText = Arrays.toString(this.categories);
        String str7 = this.usage_types;
        StringBuilder t8 = o_2.t("TicketSummary(id=", str, ", name=", str2, ", overview=");
        c_2.c(t8, str3, ", main_photo=", str4, ", price=");
        c_2.c(t8, str5, ", discount_price=", str6, ", areas=");
        c_2.c(t8, areasText, ", categories=", categoriesText, ", usage_types=");
        return h_2.q(t8, str7, ")");
    }
}
