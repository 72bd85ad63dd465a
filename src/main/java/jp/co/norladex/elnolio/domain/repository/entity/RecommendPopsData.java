/*
 * Outer envelope holding one RecommendPops under response, with equals, hashCode and toString
 * passed through to it.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendPopsData {

    private RecommendPops response;

    public final RecommendPops getResponse() {
        return this.response;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecommendPopsData)) {
            return false;
        }
        return Intrinsics.areEqual(this.response, ((RecommendPopsData) obj).response);
    }

    @Override
    public final int hashCode() {
        // Throws on a null response; otherwise it cascades into RecommendPops.hashCode and down to
        // every entry.
        return this.response.hashCode();
    }

    @Override
    public final String toString() {
        return "RecommendPopsData(response=" + this.response + ")";
    }
}
