/*
 * Routes emoji setup for an editable TextView through a wrapped EmojiTextViewHelper, acting only
 * once EmojiCompat is configured.
 */
package app.emoji;

import android.text.InputFilter;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import common.EmojiHelperInternal;

/**
 * Every call depends on EmojiCompat being configured. Without it, the filters pass through unchanged and no
 * transformation is applied.
 */
public final class EmojiEditTextHelper extends EmojiHelperInternal {
    public final EmojiTextViewHelper helper;

    public EmojiEditTextHelper(TextView textView) {
        this.helper = new EmojiTextViewHelper(textView);
    }

    @Override
    public final void setAllCaps(boolean allCaps) {
        if (EmojiCompat.isConfigured() != false) {
            this.helper.setAllCaps(allCaps);
        }
    }

    /**
     * Without EmojiCompat the flag is still stored, so the helper's later filter and
     * transformation updates follow the last requested value.
     */
    @Override
    public final void setEnabled(boolean enabled) {
        if (EmojiCompat.isConfigured() != false) {
            this.helper.setEnabled(enabled);
        } else {
            this.helper.enabled = enabled;
        }
    }

    /**
     * Without EmojiCompat the caller's array is handed back as is, never copied.
     */
    @Override
    public final InputFilter[] getFilters(InputFilter[] filters) {
        return EmojiCompat.isConfigured() != false ? this.helper.getFilters(filters) : filters;
    }
}
