/*
 * Holds a usable flag and a user_id. The class compares, hashes and prints the two as one value,
 * and it offers no getter for either.
 */
package jp.co.norladex.elnolio.domain.repository;

import x6.i;

public final class UsableAvailableResponse {
    private boolean usable;
    private String user_id;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof UsableAvailableResponse)) {
            UsableAvailableResponse other_ = (UsableAvailableResponse) other;
            if (this.usable != other_.usable) {
                return false;
            }
            if (!i.a(this.user_id, other_.user_id)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "UsableAvailableResponse(usable=" + this.usable + ", user_id=" + this.user_id + ")";
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. A null user_id adds 0, so
        // usable=true with no user_id hashes to 31*1231 = 38161.
        int result = (31 * Boolean.hashCode(this.usable));
        result = (result + (this.user_id == null ? 0 : this.user_id.hashCode()));
        return result;
    }
}
