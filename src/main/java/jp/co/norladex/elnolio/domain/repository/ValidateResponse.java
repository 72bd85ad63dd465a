/*
 * Holds a single success flag with no getter. Equality compares the flag, and hashCode returns
 * Boolean.hashCode of it, 1231 for true or 1237 for false.
 */
package jp.co.norladex.elnolio.domain.repository;

public final class ValidateResponse {
    private boolean success;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof ValidateResponse)) {
            ValidateResponse other_ = (ValidateResponse) other;
            if (this.success != other_.success) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "ValidateResponse(success=" + this.success + ")";
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.success);
    }
}
