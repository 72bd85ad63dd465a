/*
 * Wraps another KeyListener and forwards every call to it. The one exception is onKeyDown, which
 * first lets EmojiCompat handle delete keys so a whole emoji is removed at once.
 */
package app.emoji;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiKeyListener implements KeyListener {
    public final Object metaKeyState;
    public final KeyListener keyListener;

    public EmojiKeyListener(KeyListener delegate) {
        Object mks = new Object();
        this.keyListener = delegate;
        this.metaKeyState = mks;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int states) {
        this.keyListener.clearMetaKeyState(view, editable, states);
    }

    @Override
    public final int getInputType() {
        return this.keyListener.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int keyCode, KeyEvent event) {
        boolean handled;
        this.metaKeyState.getClass();
        // Only key codes 67 and 112 are tried, through EmojiCompat.handleOnKeyDown (backward and forward delete).
        // Every other key goes straight to the delegate.
        if (keyCode != 67) {
            handled = keyCode == 112 && EmojiCompat.handleOnKeyDown(editable, keyCode, event);
        } else {
            handled = EmojiCompat.handleOnKeyDown(editable, keyCode, event);
        }
        if (handled) {
            // Since the delegate is skipped, the one-shot meta states (such as shift) are reset
            // here the way a normal keypress would reset them.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
        }
        // The delegate only sees the key down when EmojiCompat did not handle it.
        return handled || this.keyListener.onKeyDown(view, editable, keyCode, event);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int keyCode, KeyEvent event) {
        // Key up always reaches the delegate, even when EmojiCompat consumed the matching key
        // down.
        return this.keyListener.onKeyUp(view, editable, keyCode, event);
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent event) {
        return this.keyListener.onKeyOther(view, editable, event);
    }
}
