/*
 * Request body carrying a single payment token that must not be null.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import A.ArgsUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterPaymentBody {

    private final String token;

    public RegisterPaymentBody(String token) {
        // Rejects a null token at construction, which is what lets hashCode and toString use the
        // token without checks.
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterPaymentBody)) {
            return false;
        }
        return Intrinsics.areEqual(this.token, ((RegisterPaymentBody) obj).token);
    }

    @Override
    public final int hashCode() {
        return this.token.hashCode();
    }

    @Override
    public final String toString() {
        return ArgsUtils.concat("RegisterPaymentBody(token=", this.token, ")");
    }
}
