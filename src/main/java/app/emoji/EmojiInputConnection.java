package app.emoji;

import P.C_2;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.emoji2.text.e_2;
import androidx.emoji2.text.j_2;

import java.nio.ByteBuffer;

import app.media.seek.MediaCompatHelper;
import util.MetadataHolder;

/**
 * Wraps an input connection so deleting around the cursor can remove an emoji as a whole before
 * the wrapped connection is used.
 */
public final class EmojiInputConnection extends InputConnectionWrapper {
    public final MediaCompatHelper deleteDelegate;
    public final EditText editText;

    public EmojiInputConnection(EditText editText, InputConnection connection, EditorInfo editorInfo) {
        // The wrapper is created as not mutable, so the target connection cannot be swapped later.
        super(connection, false);
        MediaCompatHelper dd = new MediaCompatHelper(1);
        this.editText = editText;
        this.deleteDelegate = dd;
        // Editor extras are only filled when j_2.k is set and b() returns 1. Otherwise the
        // constructor leaves editorInfo untouched.
        if (j_2.k != null) {
            j_2 compat = j_2.a();
            int compat_type = compat.b();
            if (compat_type != 1) {
                return;
            }
            if (editorInfo == null) {
                return;
            }
            if (editorInfo.extras == null) {
                // Extras can be null, so a bundle is created before writing to it.
                editorInfo.extras = new Bundle();
            }
            e_2 compatHelper = compat.e;
            compatHelper.getClass();
            BaseBundle extras = editorInfo.extras;
            C_2 metadataList = (f0.b_2) ((MetadataHolder) compatHelper.c).value;
            // Metadata version from the loaded emoji metadata, 0 when the field is absent
            int versionOffset = metadataList.a(4);
            extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion",
                    versionOffset != 0 ? ((ByteBuffer) metadataList.d).getInt(versionOffset + metadataList.a) : 0);
            editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
        }
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable editable = this.editText.getEditableText();
        this.deleteDelegate.getClass();
        // When the emoji deletion reports handled, the wrapped connection's own deletion is
        // skipped.
        return MediaCompatHelper.deleteEmojiAroundCursor(this, editable, beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable editable = this.editText.getEditableText();
        this.deleteDelegate.getClass();
        // Same as above, but the lengths are passed as code points.
        return MediaCompatHelper.deleteEmojiAroundCursor(this, editable, beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
