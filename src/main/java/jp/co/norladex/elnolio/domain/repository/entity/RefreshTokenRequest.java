/*
 * Request body carrying one refresh token, which Gson writes under the JSON key "refresh" instead
 * of the field name.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import A.ArgsUtils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshTokenRequest {

    @SerializedName("refresh")
    private final String refreshToken;

    /**
     * Leaves the token null. equals and hashCode both accept that case.
     */
    public RefreshTokenRequest() {
        this(null);
    }

    public RefreshTokenRequest(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshTokenRequest)) {
            return false;
        }
        return Intrinsics.areEqual(this.refreshToken, ((RefreshTokenRequest) obj).refreshToken);
    }

    @Override
    public final int hashCode() {
        // A null token hashes to 0, so a token-less request can still be used in hash-based
        // collections.
        String refreshToken = this.refreshToken;
        if (refreshToken == null) {
            return 0;
        }
        return refreshToken.hashCode();
    }

    @Override
    public final String toString() {
        return ArgsUtils.concat("RefreshTokenRequest(refreshToken=", this.refreshToken, ")");
    }
}
