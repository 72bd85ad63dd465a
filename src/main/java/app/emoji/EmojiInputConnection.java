/*
 * Wraps an EditText's input connection so EmojiCompat can widen deletions to cover whole emoji.
 * The constructor writes EmojiCompat metadata into the editor extras. Both delete calls try
 * EmojiCompat on the EditText's editable first, and fall back to the wrapped connection only when
 * it declines.
 */
package app.emoji;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final Object deleteDelegate;
    public final EditText editText;

    public EmojiInputConnection(EditText editText, InputConnection connection, EditorInfo editorInfo) {
        // The second argument marks the wrapped connection as not mutable, so it stays the target
        // for the fallback deletes.
        super(connection, false);
        Object dd = new Object();
        this.editText = editText;
        this.deleteDelegate = dd;
        // Editor extras are only filled when EmojiCompat is configured and has loaded (state 1). Otherwise the
        // constructor leaves editorInfo untouched.
        if (EmojiCompat.isConfigured()) {
            EmojiCompat compat = EmojiCompat.get();
            int compat_type = compat.getLoadState();
            if (compat_type != 1) {
                return;
            }
            if (editorInfo == null) {
                return;
            }
            // The extras bundle is created here so the putBoolean below always has a bundle to
            // write into.
            if (editorInfo.extras == null) {
                editorInfo.extras = new Bundle();
            }
            BaseBundle extras = editorInfo.extras;
            // Metadata version from the loaded emoji metadata, written by EmojiCompat
            compat.updateEditorInfo(editorInfo);
            // The replace-all flag is always written as false, whatever the EmojiCompat
            // configuration.
            editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
        }
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable editable = this.editText.getEditableText();
        this.deleteDelegate.getClass();
        // Lengths here count UTF-16 chars (last argument false). When EmojiCompat removes an emoji
        // span it returns true, and the wrapped connection never sees the call.
        return EmojiCompat.handleDeleteSurroundingText(this, editable, beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable editable = this.editText.getEditableText();
        this.deleteDelegate.getClass();
        // Same as above, but the last argument true makes EmojiCompat read the lengths as code
        // points.
        return EmojiCompat.handleDeleteSurroundingText(this, editable, beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
