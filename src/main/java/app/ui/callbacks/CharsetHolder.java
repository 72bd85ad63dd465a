package app.ui.callbacks;

import java.nio.charset.Charset;

/** kotlin.text.Charsets under the name the callers use. */
public final class CharsetHolder {
    /** Charsets.UTF_8 */
    public static final Charset DEFAULT = kotlin.text.Charsets.UTF_8;

    private CharsetHolder() {
    }
}
