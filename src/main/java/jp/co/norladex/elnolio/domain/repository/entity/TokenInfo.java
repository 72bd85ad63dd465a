/*
 * Carries five token-related strings and an int lifetime, expires_in. equals, hashCode and
 * toString walk the fields in the order access_token, token_type, expires_in, scope,
 * refresh_token, id_token.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import androidx.datastore.preferences.protobuf.o_2;

import x6.i;

public final class TokenInfo {
    private String access_token;
    /**
     * Primitive int: it defaults to 0 when unset and is compared with != in equals.
     */
    private int expires_in;
    private String id_token;
    private String refresh_token;
    private String scope;
    private String token_type;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TokenInfo)) {
            return false;
        }
        if (!i.a(this.access_token, ((TokenInfo) obj).access_token)) {
            return false;
        }
        if (!i.a(this.token_type, ((TokenInfo) obj).token_type)) {
            return false;
        }
        if (this.expires_in != ((TokenInfo) obj).expires_in) {
            return false;
        }
        if (!i.a(this.scope, ((TokenInfo) obj).scope)) {
            return false;
        }
        if (!i.a(this.refresh_token, ((TokenInfo) obj).refresh_token)) {
            return false;
        }
        if (!i.a(this.id_token, ((TokenInfo) obj).id_token)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // access_token and id_token are dereferenced directly and must be non-null; expires_in is
        // folded in third, between token_type and scope.
        return this.id_token.hashCode() + o_2.j(o_2.j(o_2.y(this.expires_in, o_2.j(this.access_token.hashCode() * 31, this.token_type, 31), 31), this.scope, 31), this.refresh_token, 31);
    }

    @Override
    public final String toString() {
        String str = this.access_token;
        String str2 = this.token_type;
        int i8 = this.expires_in;
        String str3 = this.scope;
        String str4 = this.refresh_token;
        String str5 = this.id_token;
        // expires_in is appended as a number between token_type and scope, and the remaining
        // fields close the text in field order.
        StringBuilder t8 = o_2.t("TokenInfo(access_token=", str, ", token_type=", str2, ", expires_in=");
        t8.append(i8);
        t8.append(", scope=");
        t8.append(str3);
        t8.append(", refresh_token=");
        return o_2.r(t8, str4, ", id_token=", str5, ")");
    }
}
