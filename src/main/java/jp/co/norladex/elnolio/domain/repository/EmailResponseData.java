/*
 * Wraps one EmailResponse as response, exposed through getResponse, with equals, hashCode and
 * toString delegated to it.
 */
package jp.co.norladex.elnolio.domain.repository;

import x6.i;

public final class EmailResponseData {

    private EmailResponse response;

    public final EmailResponse getResponse() {
        return this.response;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EmailResponseData)) {
            return false;
        }
        return i.a(this.response, ((EmailResponseData)o).response);
    }

    @Override
    public final int hashCode() {
        // Hashing requires a non-null response, because its hashCode is called without a check.
        return this.response.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("EmailResponseData(response=");
        builder.append(this.response);
        builder.append(")");
        return builder.toString();
    }
}
