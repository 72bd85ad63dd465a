/*
 * Wraps one AddressInformation in a field named response and delegates equality, hashing and text
 * to that object.
 */
package jp.co.norladex.elnolio.domain.repository;

import x6.i;

public final class AddressInformationData {

    private AddressInformation response;

    public final AddressInformation getResponse() {
        return this.response;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddressInformationData)) {
            return false;
        }
        return i.a(this.response, ((AddressInformationData)o).response);
    }

    @Override
    public final int hashCode() {
        // response.hashCode() runs without a null check, so hashing an instance whose response is
        // null throws NullPointerException.
        return this.response.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("AddressInformationData(response=");
        builder.append(this.response);
        builder.append(")");
        return builder.toString();
    }
}
