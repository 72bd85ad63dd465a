/*
 * Wraps one UserInfoIcoca under response and exposes it through a getter. Equality and text defer
 * to the wrapped value.
 */
package jp.co.norladex.elnolio.domain.repository;

import x6.i;

public final class UserInfoIcocaData {
    private UserInfoIcoca response;

    public final UserInfoIcoca getResponse() {
        return this.response;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof UserInfoIcocaData)) {
            UserInfoIcocaData other_ = (UserInfoIcocaData) other;
            if (!i.a(this.response, other_.response)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "UserInfoIcocaData(response=" + this.response + ")";
    }

    @Override
    public int hashCode() {
        // The hash is the wrapped object's own hash, and response must not be null here.
        return (this.response.hashCode());
    }
}
