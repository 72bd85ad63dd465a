/*
 * Carries a single Logout under the field response, with a getter; equals, hashCode and toString
 * look only at that one value.
 */
package jp.co.norladex.elnolio.domain.repository;

import x6.i;

public final class LogoutData {

    private Logout response;

    public final Logout getResponse() {
        return this.response;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogoutData)) {
            return false;
        }
        LogoutData logoutData = (LogoutData) obj;
        return i.a(this.response, logoutData.response);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on response without a null check, so response must be set before hashing.
        return this.response.hashCode();
    }

    @Override
    public final String toString() {
        // String concatenation writes a null response as the text null.
        return "LogoutData(response=" + this.response + ")";
    }

}
