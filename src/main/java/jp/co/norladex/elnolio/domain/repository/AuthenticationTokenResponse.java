/*
 * Serializable token payload carrying user_id, wester_id, access and refresh strings, each
 * readable through a getter. equals compares them in that order. hashCode folds the same four with
 * multiplier 31: user_id and wester_id may be null, but refresh is dereferenced directly. toString
 * writes all four values, including both token strings, into the returned text.
 */
package jp.co.norladex.elnolio.domain.repository;

import androidx.datastore.preferences.protobuf.o_2;

import java.io.Serializable;

import x6.i;

public final class AuthenticationTokenResponse implements Serializable {

    private String user_id;

    private String wester_id;

    private String access;

    private String refresh;

    public final String getAccess() {
        return this.access;
    }

    public final String getRefresh() {
        return this.refresh;
    }

    public final String getUserId() {
        return this.user_id;
    }

    public final String getWesterId() {
        return this.wester_id;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AuthenticationTokenResponse)) {
            return false;
        }
        if (!i.a(this.user_id, ((AuthenticationTokenResponse)o).user_id)) {
            return false;
        }
        if (!i.a(this.wester_id, ((AuthenticationTokenResponse)o).wester_id)) {
            return false;
        }
        if (!i.a(this.access, ((AuthenticationTokenResponse)o).access)) {
            return false;
        }
        return i.a(this.refresh, ((AuthenticationTokenResponse)o).refresh);
    }

    @Override
    public final int hashCode() {
        // A null user_id or wester_id contributes 0. With both null, the seed passed to o_2.j
        // together with access is (0*31+0)*31 = 0.
        int userIdHash = this.user_id == null ? 0 : this.user_id.hashCode();
        int westerIdHash = this.wester_id == null ? 0 : this.wester_id.hashCode();
        // refresh.hashCode() runs unguarded, so a null refresh throws NullPointerException during
        // hashing.
        return this.refresh.hashCode() + o_2.j((userIdHash * 0x1F + westerIdHash) * 0x1F, this.access, 0x1F);
    }

    @Override
    public final String toString() {
        String userId = this.user_id;
        String westerId = this.wester_id;
        String access = this.access;
        String refresh = this.refresh;
        StringBuilder builder = o_2.t("AuthenticationTokenResponse(user_id=", userId, ", wester_id=", westerId, ", access=");
        return o_2.r(builder, access, ", refresh=", refresh, ")");
    }

}
