/*
 * An immutable value for one recommended item: id, url, photo URL, name, overview text, price,
 * ticket type, an optional stamp and an optional discount price. equals, hashCode and toString all
 * cover the nine fields in declaration order. Two instances with the same field values therefore
 * compare equal and hash alike. Only stamp and discountPrice are null-checked in hashCode.
 */
package app.picker;

import androidx.datastore.preferences.protobuf.o_2;
import kotlin.jvm.internal.Intrinsics;
import text.StringAppender;
import util.ArgsUtils;

public final class Recommend {
    public final String id;
    public final String url;
    public final String mainPhoto;
    public final String name;
    public final String overview;
    public final String price;
    public final String ticketType;
    public final String stamp;
    public final String discountPrice;

    /**
     * hashCode dereferences id directly, so a null id makes hashCode throw; stamp and
     * discountPrice may be null.
     */
    public Recommend(String id, String url, String mainPhoto, String name, String overview, String price, String ticketType, String stamp, String discountPrice) {
        this.id = id;
        this.url = url;
        this.mainPhoto = mainPhoto;
        this.name = name;
        this.overview = overview;
        this.price = price;
        this.ticketType = ticketType;
        this.stamp = stamp;
        this.discountPrice = discountPrice;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Recommend)) {
            return false;
        }
        Recommend recommend = (Recommend) obj;
        // Intrinsics.areEqual treats two nulls as equal, so equals accepts null in any field.
        if (!Intrinsics.areEqual(this.id, recommend.id) || !Intrinsics.areEqual(this.url, recommend.url) || !Intrinsics.areEqual(this.mainPhoto, recommend.mainPhoto) || !Intrinsics.areEqual(this.name, recommend.name) || !Intrinsics.areEqual(this.overview, recommend.overview) || !Intrinsics.areEqual(this.price, recommend.price) || !Intrinsics.areEqual(this.ticketType, recommend.ticketType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stamp, recommend.stamp)) {
            return false;
        }
        return Intrinsics.areEqual(this.discountPrice, recommend.discountPrice);
    }

    @Override
    public final int hashCode() {
        // Combines the first seven fields, starting from id's hash times 31.
        int result = o_2.j(o_2.j(o_2.j(o_2.j(o_2.j(o_2.j(this.id.hashCode() * 31, this.url, 31), this.mainPhoto, 31), this.name, 31), this.overview, 31), this.price, 31), this.ticketType, 31);
        String str = this.stamp;
        int stampHash;
        // A null stamp contributes 0 before the multiply by 31 below.
        if (str == null) {
            stampHash = 0;
        } else {
            stampHash = str.hashCode();
        }
        // The last field is added without a further multiply; with stampHash 5 and discountHash 7,
        // the result is (result + 5) * 31 + 7.
        int combined = (result + stampHash) * 31;
        String str2 = this.discountPrice;
        int discountHash = 0;
        if (str2 != null) {
            discountHash = str2.hashCode();
        }
        return combined + discountHash;
    }

    @Override
    public final String toString() {
        // Produces Recommend(id=…, url=…, …, discountPrice=…) in declaration order; each helper
        // call appends one value followed by the next label.
        StringBuilder builder = o_2.t("Recommend(id=", this.id, ", url=", this.url, ", mainPhoto=");
        StringAppender.append(builder, this.mainPhoto, ", name=", this.name, ", overview=");
        StringAppender.append(builder, this.overview, ", price=", this.price, ", ticketType=");
        StringAppender.append(builder, this.ticketType, ", stamp=", this.stamp, ", discountPrice=");
        return ArgsUtils.appendAndBuild(builder, this.discountPrice, ")");
    }
}
