/*
 * Holds one item of a special listing (name, links, prices, display settings and two
 * ticket-related flags) and lets it pass between Android components as a Parcelable. writeToParcel
 * flattens the fields in a fixed order, and the nested Creator rebuilds an item by reading them
 * back in exactly that order, so the two must always be changed together. Value equality and
 * hashing cover all eleven fields, so two items built from the same data compare equal and land in
 * the same hash bucket.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SpecialItem implements Parcelable {
    /**
     * Android requires a static field with this name to unparcel the class; it points at the
     * nested Creator below.
     */
    public static final Parcelable.Creator<SpecialItem> CREATOR = new SpecialItem.Creator();
    private String name;
    private String thumbnail_url;
    private String link;
    private String overview;
    /**
     * Price, discount_price and order are boxed so they can be null, and the parcel layout spends
     * an extra flag int on each to keep that null.
     */
    private Integer price;
    private Integer discount_price;
    private String display_format;
    private Integer order;
    private boolean is_tabiwa_ticket;
    private String ticket_contents_id;
    private final boolean is_point_only;

    /**
     * Parameters map in order onto the fields, and the Creator passes its values in the same order
     * it reads them from the parcel.
     */
    public SpecialItem(String n, String t, String l, String o, Integer p, Integer d, String f, Integer or, boolean it, String tic, boolean is_point_only) {
        this.name = n;
        this.thumbnail_url = t;
        this.link = l;
        this.overview = o;
        this.price = p;
        this.discount_price = d;
        this.display_format = f;
        this.order = or;
        this.is_tabiwa_ticket = it;
        this.ticket_contents_id = tic;
        this.is_point_only = is_point_only;
    }

    public final Integer getDiscountPrice() {
        return discount_price;
    }

    @Override
    public final int describeContents() {
        // Zero means no file descriptors or other special objects are written into the parcel.
        return 0;
    }

    public final String getDisplayFormat() {
        return display_format;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SpecialItem)) return false;
        SpecialItem specialItem = (SpecialItem) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so a null
        // field matches only a null field.
        if (!Intrinsics.areEqual(name, specialItem.name)) return false;
        if (!Intrinsics.areEqual(thumbnail_url, specialItem.thumbnail_url)) return false;
        if (!Intrinsics.areEqual(link, specialItem.link)) return false;
        if (!Intrinsics.areEqual(overview, specialItem.overview)) return false;
        if (!Intrinsics.areEqual(price, specialItem.price)) return false;
        if (!Intrinsics.areEqual(discount_price, specialItem.discount_price)) return false;
        if (!Intrinsics.areEqual(display_format, specialItem.display_format)) return false;
        if (!Intrinsics.areEqual(order, specialItem.order)) return false;
        if (is_tabiwa_ticket != specialItem.is_tabiwa_ticket) return false;
        if (!Intrinsics.areEqual(ticket_contents_id, specialItem.ticket_contents_id)) return false;
        return is_point_only == specialItem.is_point_only;
    }

    public final String getLink() {
        return link;
    }

    public final String getName() {
        return name;
    }

    public final String getOverview() {
        return overview;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31, counting null as 0.
        // Boolean.hashCode adds 1231 for true and 1237 for false, so flipping either flag changes
        // the result.
        int result = name == null ? 0 : name.hashCode();
        result = result * 31 + (thumbnail_url == null ? 0 : thumbnail_url.hashCode());
        result = result * 31 + (link == null ? 0 : link.hashCode());
        result = result * 31 + (overview == null ? 0 : overview.hashCode());
        result = result * 31 + (price == null ? 0 : price.hashCode());
        result = result * 31 + (discount_price == null ? 0 : discount_price.hashCode());
        result = result * 31 + (display_format == null ? 0 : display_format.hashCode());
        result = result * 31 + (order == null ? 0 : order.hashCode());
        result = result * 31 + Boolean.hashCode(is_tabiwa_ticket);
        result = result * 31 + (ticket_contents_id == null ? 0 : ticket_contents_id.hashCode());
        result = result * 31 + Boolean.hashCode(is_point_only);
        return result;
    }

    public final Integer getPrice() {
        return price;
    }

    public final String getThumbnailUrl() {
        return thumbnail_url;
    }

    public final String getTicketContentsId() {
        return ticket_contents_id;
    }

    public final boolean isPointOnly() {
        return is_point_only;
    }

    public final boolean isTabiwaTicket() {
        return is_tabiwa_ticket;
    }

    @Override
    public final String toString() {
        return "SpecialItem(name=" + name + ", thumbnail_url=" + thumbnail_url + ", link=" + link + ", overview=" + overview + ", price=" + price + ", discount_price=" + discount_price + ", display_format=" + display_format + ", order=" + order + ", is_tabiwa_ticket=" + is_tabiwa_ticket + ", ticket_contents_id=" + ticket_contents_id + ", is_point_only=" + is_point_only + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(thumbnail_url);
        out.writeString(link);
        out.writeString(overview);
        // nullable integers are written as a presence flag followed by the value
        if (price == null) {
            out.writeInt(0);
        } else {
            // Example: a price of 500 writes 1 then 500, while a null price writes only the 0
            // above, so the reader must not consume a value int in that case.
            out.writeInt(1);
            out.writeInt(price);
        }
        if (discount_price == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(discount_price);
        }
        out.writeString(display_format);
        if (order == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(order);
        }
        // Booleans travel as ints 1 or 0, and the Creator reads any nonzero int as true.
        out.writeInt(is_tabiwa_ticket ? 1 : 0);
        out.writeString(ticket_contents_id);
        out.writeInt(is_point_only ? 1 : 0);
    }

    /**
     * Reads fields in the order writeToParcel wrote them. Reordering or adding a field on only one
     * side shifts every later read and garbles the item.
     */
    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            String name = parcel.readString();
            String thumbnailUrl = parcel.readString();
            String link = parcel.readString();
            String overview = parcel.readString();
            // The two readInt calls run left to right: the first reads the presence flag, and the
            // second reads the value only when that flag is nonzero.
            Integer price = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Integer discountPrice = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String displayFormat = parcel.readString();
            Integer order = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            boolean tabiwaTicket = parcel.readInt() != 0;
            String ticketContentsId = parcel.readString();
            boolean pointOnly = parcel.readInt() != 0;
            return new SpecialItem(name, thumbnailUrl, link, overview, price, discountPrice, displayFormat, order, tabiwaTicket, ticketContentsId, pointOnly);
        }

        @Override
        public final Object[] newArray(int size) {
            // The array is typed SpecialItem[], so the returned Object[] can be used where an
            // array of this class is expected.
            return new SpecialItem[size];
        }
    }
}
