/*
 * Immutable value holder for a login token error: four string fields set once in the constructor,
 * with value-based equals, hashCode and toString.
 */
package app.login;

import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationTokenError {
    public final String westerId;
    public final String tempTokenId;
    public final String errorCode;
    public final String errorMessage;

    /**
     * Arguments are stored in order westerId, tempTokenId, errorCode, errorMessage; none is
     * checked for null here.
     */
    public AuthenticationTokenError(String str, String str2, String str3, String str4) {
        this.westerId = str;
        this.tempTokenId = str2;
        this.errorCode = str3;
        this.errorMessage = str4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthenticationTokenError)) {
            return false;
        }
        AuthenticationTokenError authenticationTokenError = (AuthenticationTokenError) obj;
        // Intrinsics.areEqual compares null-safely, so two instances with null in the same fields
        // are equal.
        return Intrinsics.areEqual(this.westerId, authenticationTokenError.westerId) && Intrinsics.areEqual(this.tempTokenId, authenticationTokenError.tempTokenId) && Intrinsics.areEqual(this.errorCode, authenticationTokenError.errorCode) && Intrinsics.areEqual(this.errorMessage, authenticationTokenError.errorMessage);
    }

    @Override
    public final int hashCode() {
        // hashCode is called directly on westerId, errorCode and errorMessage, so it throws
        // NullPointerException if any of them is null; only tempTokenId may be null, and then it
        // adds 0.
        int iHashCode = this.westerId.hashCode() * 31;
        String str = this.tempTokenId;
        int iHashCode2 = (((iHashCode + (str == null ? 0 : str.hashCode())) * 31) + this.errorCode.hashCode()) * 31;
        return this.errorMessage.hashCode() + iHashCode2;
    }

    @Override
    public final String toString() {
        // Output uses snake_case labels such as wester_id, and null fields print as "null".
        StringBuilder sb = new StringBuilder("AuthenticationTokenError(wester_id=");
        sb.append(this.westerId);
        sb.append(", temp_token_id=");
        sb.append(this.tempTokenId);
        sb.append(", error_code=");
        sb.append(this.errorCode);
        sb.append(", error_message=");
        sb.append(this.errorMessage);
        sb.append(")");
        return sb.toString();
    }
}
