/*
 * Holds one travel-method entry with an id, a title and body text, and has getters for title and
 * comment. equals, hashCode and toString all use all three fields in declaration order.
 */
package jp.co.norladex.elnolio.domain.repository;

import util.ArgsUtils;

import androidx.datastore.preferences.protobuf.o_2;

import x6.i;

/** 移動方法について */
public final class MoveMethod {

    /** ID */
    private String id;

    /** タイトル名 */
    private String title;

    /** 本文 */
    private String comment;

    /** @return 本文 */
    public final String getComment() {
        return this.comment;
    }

    /** @return タイトル名 */
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoveMethod)) {
            return false;
        }
        MoveMethod moveMethod = (MoveMethod) obj;
        if (!i.a(this.id, moveMethod.id)) {
            return false;
        }
        if (!i.a(this.title, moveMethod.title)) {
            return false;
        }
        if (!i.a(this.comment, moveMethod.comment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only id is dereferenced directly, while title and comment count as 0 when null. For id
        // "a" with both others null, the hash is (97*31+0)*31+0 = 93217.
        int hashCode = this.id.hashCode() * 31;
        String title = this.title;
        int combined = (hashCode + (title == null ? 0 : title.hashCode())) * 31;
        String comment = this.comment;
        return combined + (comment != null ? comment.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String id = this.id;
        String title = this.title;
        String comment = this.comment;
        StringBuilder builder = o_2.t("MoveMethod(id=", id, ", title=", title, ", comment=");
        return ArgsUtils.appendAndToString(builder, comment, ")");
    }

}
