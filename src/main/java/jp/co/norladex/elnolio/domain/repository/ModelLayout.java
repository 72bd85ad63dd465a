/*
 * Describes one stop in a model course: an id, the spot details, how to travel there, a display
 * order and a guide time range. Getters expose spot, move_method and guide_time_zone. equals,
 * hashCode and toString cover all five fields in declaration order.
 */
package jp.co.norladex.elnolio.domain.repository;

import util.ArgsUtils;

import androidx.datastore.preferences.protobuf.o_2;

import java.io.Serializable;

import x6.i;

/** ロケ地の一つ */
public final class ModelLayout implements Serializable {

    /** ロケ地ID */
    private String id;

    /** ロケ地の一つの詳細 */
    private SpotInfo spot;

    /** 移動方法について */
    private MoveMethod move_method;

    /** 表示順 */
    private int display_order;

    /** ガイド日時の期間 */
    private String guide_time_zone;

    /** @return ガイド日時の期間 */
    public final String getGuideTimeZone() {
        return this.guide_time_zone;
    }

    /** @return 移動方法について */
    public final MoveMethod getMoveMethod() {
        return this.move_method;
    }

    /** @return ロケ地の一つの詳細 */
    public final SpotInfo getSpot() {
        return this.spot;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelLayout)) {
            return false;
        }
        ModelLayout modelLayout = (ModelLayout) obj;
        if (!i.a(this.id, modelLayout.id)) {
            return false;
        }
        if (!i.a(this.spot, modelLayout.spot)) {
            return false;
        }
        if (!i.a(this.move_method, modelLayout.move_method)) {
            return false;
        }
        // display_order is a primitive int, so it is compared with != instead of the helper used
        // for the object fields.
        if (this.display_order != modelLayout.display_order) {
            return false;
        }
        if (!i.a(this.guide_time_zone, modelLayout.guide_time_zone)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from id's hash, then folds in spot and move_method by multiplying the running
        // total by 31 and adding each hash. id, spot and move_method are dereferenced directly and
        // must be non-null. display_order is then folded in through o_2.y.
        int y = o_2.y(this.display_order, (this.move_method.hashCode() + ((this.spot.hashCode() + (this.id.hashCode() * 31)) * 31)) * 31, 31);
        String guideTimeZone = this.guide_time_zone;
        // A null guide_time_zone adds 0, which makes it the only object field here that can be
        // null without breaking hashing.
        return y + (guideTimeZone == null ? 0 : guideTimeZone.hashCode());
    }

    @Override
    public final String toString() {
        String id = this.id;
        SpotInfo spotInfo = this.spot;
        MoveMethod moveMethod = this.move_method;
        int displayOrder = this.display_order;
        String guideTimeZone = this.guide_time_zone;
        StringBuilder sb = new StringBuilder("ModelLayout(id=");
        sb.append(id);
        sb.append(", spot=");
        sb.append(spotInfo);
        sb.append(", move_method=");
        sb.append(moveMethod);
        sb.append(", display_order=");
        // append(int) writes display_order as decimal text, for example 3.
        sb.append(displayOrder);
        sb.append(", guide_time_zone=");
        return ArgsUtils.appendAndToString(sb, guideTimeZone, ")");
    }

}
