/*
 * Works as an InputFilter on one TextView, picking its action from EmojiCompat's load state.
 * Loaded (1) means the inserted text is processed at once. Loading (0) or not started (3) means it
 * waits for init through a shared EmojiSpanWatcher. Failed (2) or edit mode leaves the text
 * untouched.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Filters typed or set text through the emoji processing, or registers a watcher to process it
 * later, depending on EmojiCompat's load state.
 */
public final class EmojiInputFilter implements InputFilter {
    public EmojiSpanWatcher emojiSpanWatcher;
    public final TextView textView;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override // InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence charSequence;
        TextView textView = this.textView;
        // In a layout preview, text passes through without touching EmojiCompat.
        if (!textView.isInEditMode()) {
            EmojiCompat emojiCompat = EmojiCompat.get();
            int result = emojiCompat.getLoadState();
            if (result != 0) {
                if (result == 1) {
                    charSequence = source;
                    // The one case skipped is the view's own current text being set into an empty
                    // destination at offset 0. Any other edit is processed.
                    if ((dend != 0 || dstart != 0 || dest.length() != 0 || charSequence != textView.getText()) && charSequence != null) {
                        // Only the inserted range is processed. For example, source "abc" with
                        // start 1 and end 2 becomes "b".
                        if (!(start == 0 && end == charSequence.length())) {
                            charSequence = charSequence.subSequence(start, end);
                        }
                        return EmojiCompat.get().process(charSequence, 0, charSequence.length());
                    }
                    return source;
                } else if (result != 3) {
                    return source;
                }
            }
            EmojiCompat emojiCompat2 = EmojiCompat.get();
            // The watcher is created once per filter and reused. It is registered again on each
            // call that finds EmojiCompat not yet loaded.
            if (this.emojiSpanWatcher == null) {
                this.emojiSpanWatcher = new EmojiSpanWatcher(textView, this);
            }
            emojiCompat2.registerInitCallback(this.emojiSpanWatcher);
            return source;
        }
        return source;
    }
}
