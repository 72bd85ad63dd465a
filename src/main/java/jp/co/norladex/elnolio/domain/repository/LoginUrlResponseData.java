/*
 * Wraps a single LoginUrlResponse under the field response, exposing it through a getter and
 * basing equality, hashing and text form on that one value.
 */
package jp.co.norladex.elnolio.domain.repository;

import x6.i;

public final class LoginUrlResponseData {

    private LoginUrlResponse response;

    public final LoginUrlResponse getResponse() {
        return this.response;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginUrlResponseData)) {
            return false;
        }
        LoginUrlResponseData loginUrlResponseData = (LoginUrlResponseData) obj;
        return i.a(this.response, loginUrlResponseData.response);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on response without a null check, so response must be set before an
        // instance is hashed.
        return this.response.hashCode();
    }

    @Override
    public final String toString() {
        // String concatenation writes a null response as the text null, so toString works even
        // when hashCode would not.
        return "LoginUrlResponseData(response=" + this.response + ")";
    }

}
