/*
 * Wraps one AreaDetail as response, delegating equals, hashCode and toString to it.
 */
package jp.co.norladex.elnolio.domain.repository;

import x6.i;

public final class AreaDetailData {
    private AreaDetail response;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AreaDetailData)) {
            return false;
        } else {
            return i.a(response, ((AreaDetailData) other).response);
        }
    }

    @Override
    public final int hashCode() {
        // response must be non-null here, because hashCode is invoked on it without a check.
        return response.hashCode();
    }

    @Override
    public final String toString() {
        return "AreaDetailData(response=" + response + ")";
    }
}
