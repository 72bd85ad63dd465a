/*
 * Wraps a single TicketUse under response. Equality, text and hash all defer to that one field.
 */
package jp.co.norladex.elnolio.domain.repository;

import x6.i;

public final class TicketUseData {
    private TicketUse response;

    public final TicketUse getResponse() {
        return this.response;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof TicketUseData)) {
            TicketUseData other_ = (TicketUseData) other;
            if (!i.a(this.response, other_.response)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "TicketUseData(response=" + this.response + ")";
    }

    @Override
    public int hashCode() {
        // Returns exactly the wrapped TicketUse's hash, so response must be non-null when this
        // runs.
        return (this.response.hashCode());
    }
}
