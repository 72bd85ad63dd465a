/*
 * Holds a single success flag with value-based equals, hashCode and toString. The flag has no
 * setter, so a new Result reads false until something fills the private field.
 */
package jp.co.norladex.elnolio.domain.repository;

/** 退会の成功/失敗 (UnsubscribeData.response) */
public final class Result {

    /** 成功ならtrue, 失敗ならfalse */
    private boolean success;

    public final boolean getSuccess() {
        return this.success;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Result)) {
            return false;
        }
        return this.success == ((Result) obj).success;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.success);
    }

    @Override
    public final String toString() {
        return "Result(success=" + this.success + ")";
    }
}
