/*
 * Describes one nearby area with three strings: an internal id, an official area id and a display
 * name. The class declares no getters, so these fields are read only by equals, hashCode and
 * toString.
 */
package jp.co.norladex.elnolio.domain.repository;

import util.ArgsUtils;

import androidx.datastore.preferences.protobuf.o_2;

import x6.i;

/** 周辺エリア情報 */
public final class ModelArea {

    /** エリアID */
    private String id;

    /** エリアのオフィシャルID */
    private String area_id;

    /** エリア名 */
    private String area_name;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelArea)) {
            return false;
        }
        ModelArea modelArea = (ModelArea) obj;
        if (!i.a(this.id, modelArea.id)) {
            return false;
        }
        if (!i.a(this.area_id, modelArea.area_id)) {
            return false;
        }
        if (!i.a(this.area_name, modelArea.area_name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id and area_name are dereferenced directly and must be non-null. The call passes id's
        // hash times 31, area_id and the multiplier 31 to o_2.j, then adds area_name's hash to the
        // result.
        return this.area_name.hashCode() + o_2.j(this.id.hashCode() * 31, this.area_id, 31);
    }

    @Override
    public final String toString() {
        String id = this.id;
        String areaId = this.area_id;
        String areaName = this.area_name;
        StringBuilder builder = o_2.t("ModelArea(id=", id, ", area_id=", areaId, ", area_name=");
        return ArgsUtils.appendAndToString(builder, areaName, ")");
    }

}
