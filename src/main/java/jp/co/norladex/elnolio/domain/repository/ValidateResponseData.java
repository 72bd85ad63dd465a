/*
 * Wraps a single ValidateResponse and gives the wrapper value semantics: equals passes the two
 * responses to i.a, and hashCode and toString are taken from that response.
 */
package jp.co.norladex.elnolio.domain.repository;

import x6.i;

public final class ValidateResponseData {
    private ValidateResponse response;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValidateResponseData)) {
            return false;
        }
        ValidateResponseData data = (ValidateResponseData) other;
        if (!i.a(response, data.response)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // response must be non-null here because its hashCode is called directly, so the wrapper
        // hashes exactly as its response does.
        return response.hashCode();
    }

    @Override
    public final String toString() {
        return "ValidateResponseData(response=" + response + ")";
    }
}
