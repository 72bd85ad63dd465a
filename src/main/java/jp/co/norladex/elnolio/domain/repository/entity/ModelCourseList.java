/*
 * Wraps an array of ModelSummary items under the single property list and gives it equals,
 * hashCode and toString.
 */
package jp.co.norladex.elnolio.domain.repository.entity;


import java.io.Serializable;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ModelCourseList implements Serializable {

    private ModelSummary[] list;

    public final ModelSummary[] getList() {
        return list;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ModelCourseList)) {
            return false;
        } else {
            ModelCourseList other = (ModelCourseList)o;
            return Intrinsics.areEqual(this.list, other.list);
        }
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode returns 0 for a null array, and otherwise combines each element's hash,
        // counting a null element as 0.
        return Arrays.hashCode(this.list);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints each element's toString, or "null" when the array itself is null.
        return "ModelCourseList(list=" + Arrays.toString(this.list) + ")";
    }
}
