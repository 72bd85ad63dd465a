/*
 * Wraps one UserInfoResponse under response, readable through a getter. Equals, hashCode and
 * toString all forward to it.
 */
package jp.co.norladex.elnolio.domain.repository;

import x6.i;

public final class UserInfoResponseData {
    private UserInfoResponse response;

    public final UserInfoResponse getResponse() {
        return this.response;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof UserInfoResponseData)) {
            UserInfoResponseData other_ = (UserInfoResponseData) other;
            if (!i.a(this.response, other_.response)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "UserInfoResponseData(response=" + this.response + ")";
    }

    @Override
    public int hashCode() {
        // Takes the wrapped response's hash as is, so it throws if response was never set.
        return (this.response.hashCode());
    }
}
