/*
 * Carries a single timestamp string, with equality, hashing and toString based on it alone.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import A.ArgsUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentResult {

    private String timestamp;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentResult)) {
            return false;
        }
        return Intrinsics.areEqual(this.timestamp, ((PaymentResult) obj).timestamp);
    }

    @Override
    public final int hashCode() {
        // Dereferences timestamp, so a null timestamp throws here even though equals accepts it.
        return this.timestamp.hashCode();
    }

    @Override
    public final String toString() {
        return ArgsUtils.concat("PaymentResult(timestamp=", this.timestamp, ")");
    }
}
