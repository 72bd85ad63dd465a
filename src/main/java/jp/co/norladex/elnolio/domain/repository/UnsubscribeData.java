/*
 * Wraps a Result in response with no getter, so the value shows here only through equals, hashCode
 * and toString, each of which defers to that field.
 */
package jp.co.norladex.elnolio.domain.repository;

import x6.i;

public final class UnsubscribeData {
    private Result response;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof UnsubscribeData)) {
            UnsubscribeData other_ = (UnsubscribeData) other;
            if (!i.a(this.response, other_.response)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "UnsubscribeData(response=" + this.response + ")";
    }

    @Override
    public int hashCode() {
        // Calls hashCode on response directly, so hashing needs it set.
        return (this.response.hashCode());
    }
}
