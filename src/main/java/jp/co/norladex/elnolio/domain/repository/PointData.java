/*
 * Carries a single Point under the field response, with a getter; equals, hashCode and toString
 * look only at that value.
 */
package jp.co.norladex.elnolio.domain.repository;

import x6.i;

public final class PointData {

    private Point response;

    public final Point getResponse() {
        return this.response;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointData)) {
            return false;
        }
        PointData pointData = (PointData) obj;
        return i.a(this.response, pointData.response);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on response without a null check, so response must be set before hashing.
        return this.response.hashCode();
    }

    @Override
    public final String toString() {
        return "PointData(response=" + this.response + ")";
    }

}
