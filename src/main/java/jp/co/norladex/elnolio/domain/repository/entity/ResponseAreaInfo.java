/*
 * Envelope holding one AreaInfo under response, with equals, hashCode and toString passed through
 * to it.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseAreaInfo {

    private AreaInfo response;

    public final AreaInfo getResponse() {
        return this.response;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResponseAreaInfo)) {
            return false;
        }
        return Intrinsics.areEqual(this.response, ((ResponseAreaInfo) obj).response);
    }

    @Override
    public final int hashCode() {
        // Throws on a null response; otherwise returns AreaInfo's own hash unchanged.
        return this.response.hashCode();
    }

    @Override
    public final String toString() {
        return "ResponseAreaInfo(response=" + this.response + ")";
    }
}
