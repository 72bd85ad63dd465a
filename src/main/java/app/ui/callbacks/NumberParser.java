package app.ui.callbacks;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt.toIntOrNull under the name the callers use. */
public final class NumberParser {
    private NumberParser() {
    }

    /** String.toIntOrNull() */
    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
