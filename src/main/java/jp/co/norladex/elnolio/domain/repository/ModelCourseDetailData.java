package jp.co.norladex.elnolio.domain.repository;

import x6.i;

public final class ModelCourseDetailData {

    private ModelCourseDetail response;

    public final ModelCourseDetail getResponse() {
        return this.response;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelCourseDetailData)) {
            return false;
        }
        ModelCourseDetailData modelCourseDetailData = (ModelCourseDetailData) obj;
        return i.a(this.response, modelCourseDetailData.response);
    }

    @Override
    public final int hashCode() {
        // The direct hashCode call requires a non-null response and throws NullPointerException
        // otherwise; toString prints null.
        return this.response.hashCode();
    }

    @Override
    public final String toString() {
        return "ModelCourseDetailData(response=" + this.response + ")";
    }

}
