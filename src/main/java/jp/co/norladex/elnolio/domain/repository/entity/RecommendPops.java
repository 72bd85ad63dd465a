/*
 * Wraps the list of recommendation entries. equals and hashCode defer to the list, so two wrappers
 * match when their lists hold equal entries in the same order.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendPops {

    private List<RecommendPopContent> recommendations;

    public final List<RecommendPopContent> getRecommendations() {
        return this.recommendations;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecommendPops)) {
            return false;
        }
        return Intrinsics.areEqual(this.recommendations, ((RecommendPops) obj).recommendations);
    }

    @Override
    public final int hashCode() {
        // List.hashCode calls each entry's hashCode, so this throws on a null list or on an entry
        // whose id or linkUrl is null.
        return this.recommendations.hashCode();
    }

    @Override
    public final String toString() {
        return "RecommendPops(recommendations=" + this.recommendations + ")";
    }
}
