/*
 * Holds a spot's id, name and thumbnail, plus three budge strings: comment, word color and back
 * color. The class is Serializable, so it can pass through Java serialization. equals, hashCode
 * and toString compare, hash and print all six fields in declaration order.
 */
package jp.co.norladex.elnolio.domain.repository;

import androidx.datastore.preferences.protobuf.o_2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;


public final class Spot implements Serializable {
    private String id;
    private String name;
    private String thumbnail;
    private String budge_comment;
    private String budge_word_color;
    private String budge_back_color;

    /**
     * Each field goes through Intrinsics.areEqual, so two null values count as equal, and the
     * first mismatch returns false.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Spot)) {
            return false;
        }
        Spot s = (Spot) other;
        if (!Intrinsics.areEqual(this.id, s.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, s.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnail, s.thumbnail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.budge_comment, s.budge_comment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.budge_word_color, s.budge_word_color)) {
            return false;
        }
        return Intrinsics.areEqual(this.budge_back_color, s.budge_back_color);
    }

    public final int hashCode() {
        // id must be non-null because its hashCode is called directly. The four later fields are
        // optional, and each contributes 0 when null.
        int result = o_2.j(this.id.hashCode() * 31, this.name, 31);
        String thumbnail = this.thumbnail;
        int thumbnailHash = thumbnail == null ? 0 : thumbnail.hashCode();
        String budgeComment = this.budge_comment;
        int budgeCommentHash = budgeComment == null ? 0 : budgeComment.hashCode();
        String budgeWordColor = this.budge_word_color;
        int budgeWordColorHash = budgeWordColor == null ? 0 : budgeWordColor.hashCode();
        String budgeBackColor = this.budge_back_color;
        // Each optional hash is added, then the running sum is multiplied by 31 before the next
        // one. With all four null the value is result * 31 * 31 * 31 = result * 29791.
        return (((((((result + thumbnailHash) * 31) + budgeCommentHash) * 31) + budgeWordColorHash) * 31) + (budgeBackColor != null ? budgeBackColor.hashCode() : 0));
    }

    public final String toString() {
        String id = this.id;
        String name = this.name;
        String thumbnail = this.thumbnail;
        String budge_comment = this.budge_comment;
        String budge_word_color = this.budge_word_color;
        String back_color = this.budge_back_color;
        // o_2.t takes the leading labels and values and returns the builder that the next appends
        // extend. o_2.r then receives that builder with the last pieces.
        StringBuilder sb = o_2.t("Spot(id=", id, ", name=", name, ", thumbnail=");
        sb.append(thumbnail).append(", budge_comment=").append(budge_comment).append(", budge_word_color=");
        return o_2.r(sb, budge_word_color, ", budge_back_color=", back_color, ")");
    }
}
