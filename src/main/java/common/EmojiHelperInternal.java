package common;

import android.text.InputFilter;

/**
 * The base the emoji view helpers (app.emoji.EmojiTextViewHelper, EmojiEditTextHelper) override:
 * what emoji2's package-private EmojiTextViewHelper.HelperInternal declares. The defaults leave the
 * view as it is, for a helper that does no emoji processing.
 */
public abstract class EmojiHelperInternal {

    /** Returns the filters to set on the view; by default the given ones, unchanged. */
    public InputFilter[] getFilters(InputFilter[] filters) {
        return filters;
    }

    /** Called when the view's all-caps setting changes; by default nothing is done. */
    public void setAllCaps(boolean allCaps) {
    }

    /** Turns the emoji processing of the view on or off; by default nothing is done. */
    public void setEnabled(boolean enabled) {
    }
}
