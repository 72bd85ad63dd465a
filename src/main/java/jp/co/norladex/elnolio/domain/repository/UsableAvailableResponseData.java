/*
 * Wraps one UsableAvailableResponse under response. A getter reads it, and equals, hashCode and
 * toString all delegate to it.
 */
package jp.co.norladex.elnolio.domain.repository;

import x6.i;

public final class UsableAvailableResponseData {
    private UsableAvailableResponse response;

    public final UsableAvailableResponse getResponse() {
        return this.response;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof UsableAvailableResponseData)) {
            UsableAvailableResponseData other_ = (UsableAvailableResponseData) other;
            if (!i.a(this.response, other_.response)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "UsableAvailableResponseData(response=" + this.response + ")";
    }

    @Override
    public int hashCode() {
        // Reuses the wrapped response's hash unchanged, so a null response cannot be hashed.
        return (this.response.hashCode());
    }
}
