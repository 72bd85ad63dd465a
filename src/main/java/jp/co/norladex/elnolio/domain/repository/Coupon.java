/*
 * Serializable coupon record: id, name, overview, main_photo, price, discount_price and keyword
 * strings, plus arrays of Area and PrefectureCategory. equals checks these nine fields in
 * declaration order and stops at the first mismatch. hashCode and toString use the same order.
 * Prices are held as strings, so no arithmetic is done on them here.
 */
package jp.co.norladex.elnolio.domain.repository;

import androidx.datastore.preferences.protobuf.o_2;

import java.io.Serializable;
import java.util.Arrays;


import x6.i;

public final class Coupon implements Serializable {

    private String id;

    private String name;

    private String overview;

    private String main_photo;

    private String price;

    private String discount_price;

    private String keyword;

    private Area[] areas;

    private PrefectureCategory[] categories;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Coupon)) {
            return false;
        }
        if (!i.a(this.id, ((Coupon)o).id)) {
            return false;
        }
        if (!i.a(this.name, ((Coupon)o).name)) {
            return false;
        }
        if (!i.a(this.overview, ((Coupon)o).overview)) {
            return false;
        }
        if (!i.a(this.main_photo, ((Coupon)o).main_photo)) {
            return false;
        }
        if (!i.a(this.price, ((Coupon)o).price)) {
            return false;
        }
        if (!i.a(this.discount_price, ((Coupon)o).discount_price)) {
            return false;
        }
        if (!i.a(this.keyword, ((Coupon)o).keyword)) {
            return false;
        }
        if (!i.a(this.areas, ((Coupon)o).areas)) {
            return false;
        }
        return i.a(this.categories, ((Coupon)o).categories);
    }

    @Override
    public final int hashCode() {
        // discountPriceHash stays 0 when discount_price is null, so a coupon without a discount
        // still hashes. id, by contrast, is dereferenced directly and must be set.
        int discountPriceHash = 0;
        // Chains o_2.j over name, overview, main_photo and price, starting from id.hashCode()*31,
        // so the fields enter in declaration order.
        int hash = o_2.j(o_2.j(o_2.j(o_2.j(this.id.hashCode() * 0x1F, this.name, 0x1F), this.overview, 0x1F), this.main_photo, 0x1F), this.price, 0x1F);
        String discountPrice = this.discount_price;
        if(discountPrice != null) {
            discountPriceHash = discountPrice.hashCode();
        }
        // The tail keeps the same order: discount_price, then keyword, then areas. categories is
        // added last without a further multiplication by 31. Arrays.hashCode returns 0 for either
        // array when it is null.
        return Arrays.hashCode(this.categories) + ((o_2.j((hash + discountPriceHash) * 0x1F, this.keyword, 0x1F) + Arrays.hashCode(this.areas)) * 0x1F);
    }

    @Override
    public final String toString() {
        String id = this.id;
        String name = this.name;
        String overview = this.overview;
        String mainPhoto = this.main_photo;
        String price = this.price;
        String discountPrice = this.discount_price;
        String keyword = this.keyword;
        // Arrays.toString expands each Area and PrefectureCategory through its own toString and
        // prints "null" for a missing array.
        String areasText = Arrays.toString(this.areas);
        String categoriesText = Arrays.toString(this.categories);
        StringBuilder builder = o_2.t("Coupon(id=", id, ", name=", name, ", overview=");
        builder.append(overview).append(", main_photo=").append(mainPhoto).append(", price=");
        builder.append(price).append(", discount_price=").append(discountPrice).append(", keyword=");
        builder.append(keyword).append(", areas=").append(areasText).append(", categories=");
        builder.append(categoriesText);
        builder.append(")");
        return builder.toString();
    }

}
