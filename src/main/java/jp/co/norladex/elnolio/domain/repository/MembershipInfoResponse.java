/*
 * Holds the result of a membership info lookup: a nullable success flag and two identifiers, of
 * which only wester_id has a getter. equals compares the three fields in declaration order and
 * stops at the first mismatch, and hashCode folds the same three fields in that order.
 */
package jp.co.norladex.elnolio.domain.repository;

import util.ArgsUtils;

import x6.i;

/** 会員情報取得の結果 */
public final class MembershipInfoResponse {

    /** 成功ならtrue, 失敗ならfalse */
    private Boolean success;

    /** ユーザーID */
    private String user_id;

    /** 会員ID */
    private String wester_id;

    /** @return 会員ID */
    public final String getWesterId() {
        return this.wester_id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MembershipInfoResponse)) {
            return false;
        }
        MembershipInfoResponse membershipInfoResponse = (MembershipInfoResponse) obj;
        if (!i.a(this.success, membershipInfoResponse.success)) {
            return false;
        }
        if (!i.a(this.user_id, membershipInfoResponse.user_id)) {
            return false;
        }
        if (!i.a(this.wester_id, membershipInfoResponse.wester_id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Boolean success = this.success;
        // Each null field adds 0 here, so no field has to be set; for example, success=true with
        // both ids null gives (1231*31+0)*31+0 = 1182991, and an all-null instance hashes to 0.
        int hashCode = (success == null ? 0 : success.hashCode()) * 31;
        String userId = this.user_id;
        int combined = (hashCode + (userId == null ? 0 : userId.hashCode())) * 31;
        String westerId = this.wester_id;
        return combined + (westerId != null ? westerId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Boolean success = this.success;
        String userId = this.user_id;
        String westerId = this.wester_id;
        StringBuilder sb = new StringBuilder("MembershipInfoResponse(success=");
        // StringBuilder.append writes a null Boolean or String as the text null, so these appends
        // do not fail when fields are missing.
        sb.append(success);
        sb.append(", user_id=");
        sb.append(userId);
        sb.append(", wester_id=");
        return ArgsUtils.appendAndToString(sb, westerId, ")");
    }

}
