/*
 * Carries a single MembershipInfoResponse under the field response, with a getter; equals,
 * hashCode and toString look only at that value.
 */
package jp.co.norladex.elnolio.domain.repository;

import x6.i;

public final class MembershipInfoResponseData {

    private MembershipInfoResponse response;

    public final MembershipInfoResponse getResponse() {
        return this.response;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MembershipInfoResponseData)) {
            return false;
        }
        MembershipInfoResponseData membershipInfoResponseData = (MembershipInfoResponseData) obj;
        return i.a(this.response, membershipInfoResponseData.response);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on response without a null check, so response must be set before hashing.
        return this.response.hashCode();
    }

    @Override
    public final String toString() {
        // String concatenation writes a null response as the text null.
        return "MembershipInfoResponseData(response=" + this.response + ")";
    }

}
