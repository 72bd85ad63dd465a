/*
 * Holds a single header binding in one final field.
 */
package app.reservation.share;

import app.ui.binding.HeaderBinding;

public final class ValueHolder {
    public final HeaderBinding state;

    public ValueHolder(HeaderBinding headerBinding) {
        this.state = headerBinding;
    }
}
