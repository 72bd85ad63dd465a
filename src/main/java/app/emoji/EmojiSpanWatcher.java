/*
 * Reprocesses a TextView's existing text once emoji support finishes loading. It does so only if
 * the view is still attached and still uses the filter that registered this callback.
 */
package app.emoji;

import android.text.InputFilter;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

/**
 * Registered by EmojiInputFilter while EmojiCompat is still loading: once it has loaded, the text
 * the view already shows is processed again, so emojis typed or set before then are replaced too.
 * Nothing is done when the view is gone or no longer carries the filter.
 */
public final class EmojiSpanWatcher extends EmojiCompat.InitCallback {
    /**
     * Weak references keep a pending callback from holding the view or the filter in memory.
     */
    public final WeakReference<TextView> textViewRef;
    public final WeakReference<EmojiInputFilter> filterRef;

    public EmojiSpanWatcher(TextView textView, EmojiInputFilter filter) {
        this.textViewRef = new WeakReference<>(textView);
        this.filterRef = new WeakReference<>(filter);
    }

    @Override
    public void onInitialized() {
        TextView textView = this.textViewRef.get();
        EmojiInputFilter filter = this.filterRef.get();
        if (textView == null || filter == null || !textView.isAttachedToWindow()) {
            return;
        }
        boolean registered = false;
        // An identity comparison: only the exact filter instance that registered this callback
        // counts.
        for (InputFilter f : textView.getFilters()) {
            if (f == filter) {
                registered = true;
                break;
            }
        }
        if (!registered) {
            return;
        }
        CharSequence text = textView.getText();
        CharSequence processed = EmojiCompat.get().process(text);
        // setText is called only when process hands back a different object, so unchanged text is
        // not set again.
        if (processed != text) {
            textView.setText(processed);
        }
    }
}
