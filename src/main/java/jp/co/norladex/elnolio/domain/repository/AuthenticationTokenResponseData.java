/*
 * Serializable wrapper whose single response field holds an AuthenticationTokenResponse, exposed
 * through getResponse, with equality, hashing and text delegated to it.
 */
package jp.co.norladex.elnolio.domain.repository;

import java.io.Serializable;

import x6.i;

public final class AuthenticationTokenResponseData implements Serializable {

    private AuthenticationTokenResponse response;

    public final AuthenticationTokenResponse getResponse() {
        return response;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AuthenticationTokenResponseData)) {
            return false;
        }
        return i.a(this.response, ((AuthenticationTokenResponseData)o).response);
    }

    @Override
    public final int hashCode() {
        // Hashing needs a non-null response, since hashCode is called on it without a check.
        return this.response.hashCode();
    }

    @Override
    public final String toString() {
        // The text embeds response's toString, which includes the access and refresh strings.
        final StringBuilder builder = new StringBuilder("AuthenticationTokenResponseData(response=");
        builder.append(this.response);
        builder.append(")");
        return builder.toString();
    }
}
