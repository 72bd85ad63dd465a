/*
 * Holds one ticket offer: its id, name, description, main photo URL, price and discount price,
 * ticket type, and arrays of areas and categories. Prices are stored as strings, so they are
 * compared and hashed as text, not as numbers. The class is Serializable and has no getters.
 * equals compares all nine fields in declaration order and stops at the first mismatch, and
 * hashCode and toString follow the same order.
 */
package jp.co.norladex.elnolio.domain.repository;

import util.ArgsUtils;

import androidx.datastore.preferences.protobuf.o_2;

import java.io.Serializable;
import java.util.Arrays;

import x.c_2;

import x6.i;

public final class PrefectureTicket implements Serializable {

    /** チケットのID */
    private String id;

    /** チケット名 */
    private String name;

    /** チケットの説明 */
    private String overview;

    /** メイン画像URL */
    private String main_photo;

    /** チケット金額 */
    private String price;

    /** 割引価格 */
    private String discount_price;

    /** チケット種別 */
    private String ticket_type;

    /** チケットのエリア(都道府県) */
    private Area[] areas;

    /** チケットのカテゴリー */
    private PrefectureCategory[] categories;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrefectureTicket)) {
            return false;
        }
        PrefectureTicket prefectureTicket = (PrefectureTicket) obj;
        if (!i.a(this.id, prefectureTicket.id)) {
            return false;
        }
        if (!i.a(this.name, prefectureTicket.name)) {
            return false;
        }
        if (!i.a(this.overview, prefectureTicket.overview)) {
            return false;
        }
        if (!i.a(this.main_photo, prefectureTicket.main_photo)) {
            return false;
        }
        if (!i.a(this.price, prefectureTicket.price)) {
            return false;
        }
        if (!i.a(this.discount_price, prefectureTicket.discount_price)) {
            return false;
        }
        if (!i.a(this.ticket_type, prefectureTicket.ticket_type)) {
            return false;
        }
        if (!i.a(this.areas, prefectureTicket.areas)) {
            return false;
        }
        if (!i.a(this.categories, prefectureTicket.categories)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only id is dereferenced directly here. name, overview, main_photo and price are folded
        // into the running total through o_2.j with the multiplier 31.
        int j = o_2.j(o_2.j(o_2.j(o_2.j(this.id.hashCode() * 31, this.name, 31), this.overview, 31), this.main_photo, 31), this.price, 31);
        String discountPrice = this.discount_price;
        // A null discount_price adds 0. After ticket_type is folded in, areas and categories go
        // through Arrays.hashCode, which returns 0 for a null array and 1 for an empty one.
        return Arrays.hashCode(this.categories) + ((Arrays.hashCode(this.areas) + o_2.j((j + (discountPrice == null ? 0 : discountPrice.hashCode())) * 31, this.ticket_type, 31)) * 31);
    }

    @Override
    public final String toString() {
        String id = this.id;
        String name = this.name;
        String overview = this.overview;
        String mainPhoto = this.main_photo;
        String price = this.price;
        String discountPrice = this.discount_price;
        String ticketType = this.ticket_type;
        // Arrays.toString prints each Area and PrefectureCategory using its own toString, or gives
        // null when the array is null.
        String areasText = Arrays.toString(this.areas);
        String categoriesText = Arrays.toString(this.categories);
        StringBuilder builder = o_2.t("PrefectureTicket(id=", id, ", name=", name, ", overview=");
        c_2.c(builder, overview, ", main_photo=", mainPhoto, ", price=");
        c_2.c(builder, price, ", discount_price=", discountPrice, ", ticket_type=");
        c_2.c(builder, ticketType, ", areas=", areasText, ", categories=");
        return ArgsUtils.appendAndToString(builder, categoriesText, ")");
    }

}
