package app.web.bridge;

import android.webkit.ValueCallback;

/** A [ValueCallback] with a single type that always discards its value. */
public final class DiscardValueCallback implements ValueCallback {

    @Override
    public final void onReceiveValue(Object value) {
        // A non-Boolean value throws ClassCastException; a null value passes silently.
        Boolean bool = (Boolean) value;
    }
}
