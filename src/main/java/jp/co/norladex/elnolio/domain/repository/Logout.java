/*
 * Holds the single boolean outcome of a logout and derives equality, hashing and text form from
 * that flag alone.
 */
package jp.co.norladex.elnolio.domain.repository;

/** ログアウト成功/失敗 */
public final class Logout {

    /** 成功ならtrue, 失敗ならfalse */
    private boolean success;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Logout)) {
            return false;
        }
        return this.success == ((Logout) obj).success;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two states always hash
        // differently.
        return Boolean.hashCode(this.success);
    }

    @Override
    public final String toString() {
        return "Logout(success=" + this.success + ")";
    }

}
