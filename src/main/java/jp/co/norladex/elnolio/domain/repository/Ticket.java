/*
 * Holds a ticket's fields without getters. equals, hashCode and toString all walk them in the same
 * order: id, name, stamp, overview, areas, ticket_type, price, discount_price, main_photo. The
 * areas array is the only non-string field, and java.util.Arrays helpers make its elements, not
 * the array's identity, feed the hash and the text.
 */
package jp.co.norladex.elnolio.domain.repository;

import java.util.Arrays;

import x6.i;

public final class Ticket {
    private Area[] areas;
    private String discount_price;
    private String id;
    private String main_photo;
    private String name;
    private String overview;
    private String price;
    private String stamp;
    private String ticket_type;

    /**
     * Returns true only when every field matches, stopping at the first difference.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ticket)) {
            return false;
        }
        if (!i.a(this.id, ((Ticket) other).id)) {
            return false;
        }
        if (!i.a(this.name, ((Ticket) other).name)) {
            return false;
        }
        if (!i.a(this.stamp, ((Ticket) other).stamp)) {
            return false;
        }
        if (!i.a(this.overview, ((Ticket) other).overview)) {
            return false;
        }
        if (!i.a(this.areas, ((Ticket) other).areas)) {
            return false;
        }
        if (!i.a(this.ticket_type, ((Ticket) other).ticket_type)) {
            return false;
        }
        if (!i.a(this.price, ((Ticket) other).price)) {
            return false;
        }
        if (!i.a(this.discount_price, ((Ticket) other).discount_price)) {
            return false;
        }
        if (!i.a(this.main_photo, ((Ticket) other).main_photo)) {
            return false;
        }
        return true;
    }

    /**
     * Only stamp is guarded for null. id, name, overview, ticket_type, price, discount_price and
     * main_photo are dereferenced and must be set before hashing.
     */
    @Override
    public final int hashCode() {
        int result = this.id.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + (this.stamp == null ? 0 : this.stamp.hashCode());
        result = result * 31 + this.overview.hashCode();
        // Arrays.hashCode folds in each Area's own hash, so two arrays with equal elements hash
        // the same; a null array contributes 0.
        result = result * 31 + Arrays.hashCode(this.areas);
        result = result * 31 + this.ticket_type.hashCode();
        result = result * 31 + this.price.hashCode();
        result = result * 31 + this.discount_price.hashCode();
        result = result * 31 + this.main_photo.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        String areasText;
        String id = this.id;
        String name = this.name;
        String stamp = this.stamp;
        String overview = this.overview;
        // Arrays.toString prints the elements, as in [a, b], instead of the array's type-and-hash
        // text; a null array prints as null.
        areasText = Arrays.toString(this.areas);
        String ticketType = this.ticket_type;
        String price = this.price;
        String discountPrice = this.discount_price;
        String mainPhoto = this.main_photo;
        StringBuilder sb = new StringBuilder("Ticket(id=");
        sb.append(id).append(", name=").append(name).append(", stamp=").append(stamp).append(", overview=").append(overview).append(", areas=").append(areasText).append(", ticket_type=").append(ticketType).append(", price=").append(price).append(", discount_price=").append(discountPrice).append(", main_photo=").append(mainPhoto).append(")");
        return sb.toString();
    }
}
