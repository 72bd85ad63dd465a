/*
 * Wraps an array of ModelSummary items under the single property response and gives it equals,
 * hashCode and toString.
 */
package jp.co.norladex.elnolio.domain.repository.entity;


import java.io.Serializable;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ModelCourseSummaryData implements Serializable {

    private ModelSummary[] response;

    public final ModelSummary[] getResponse() {
        return response;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ModelCourseSummaryData)) {
            return false;
        } else {
            ModelCourseSummaryData data = (ModelCourseSummaryData)o;
            return Intrinsics.areEqual(this.response, data.response);
        }
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode returns 0 when response is null, and otherwise combines each element's
        // hash.
        return Arrays.hashCode(this.response);
    }

    @Override
    public final String toString() {
        // Arrays.toString lists each element's toString inside brackets, or prints "null" for a
        // null array.
        return "ModelCourseSummaryData(response=" + Arrays.toString(this.response) + ")";
    }
}
