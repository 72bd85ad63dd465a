package app.emoji;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import input.RegexMatch;
import media.MetaKeyState;

/**
 * Delegates every call to the wrapped listener. Only onKeyDown can intercept first.
 */
public final class EmojiKeyListener implements KeyListener {
    public final MetaKeyState metaKeyState;
    public final KeyListener keyListener;

    public EmojiKeyListener(KeyListener delegate) {
        MetaKeyState mks = new MetaKeyState(1);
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
        // Only key codes 67 and 112 are tried, with handleKey's flag false and true respectively.
        // Every other key goes straight to the delegate.
        if (keyCode != 67) {
            handled = keyCode == 112 && RegexMatch.handleKey(editable, event, true);
        } else {
            handled = RegexMatch.handleKey(editable, event, false);
        }
        if (handled) {
            // After a handled key the meta state is adjusted, as a normal keypress would.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
        }
        // The delegate only sees the key down when handleKey did not handle it.
        return handled || this.keyListener.onKeyDown(view, editable, keyCode, event);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int keyCode, KeyEvent event) {
        return this.keyListener.onKeyUp(view, editable, keyCode, event);
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent event) {
        return this.keyListener.onKeyOther(view, editable, event);
    }
}
