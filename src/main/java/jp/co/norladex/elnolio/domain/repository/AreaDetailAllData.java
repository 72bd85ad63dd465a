/*
 * Serializable wrapper holding one AreaDetailAll as response, with equals, hashCode and toString
 * delegated to it.
 */
package jp.co.norladex.elnolio.domain.repository;

import java.io.Serializable;

import x6.i;

public final class AreaDetailAllData implements Serializable {
    private AreaDetailAll response;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AreaDetailAllData)) {
            return false;
        } else {
            return i.a(response, ((AreaDetailAllData) other).response);
        }
    }

    @Override
    public final int hashCode() {
        // hashCode is called on response directly, so response must be set before the wrapper is
        // hashed.
        return response.hashCode();
    }

    @Override
    public final String toString() {
        return "AreaDetailAllData(response=" + response + ")";
    }
}
