/*
 * Reads the text view's text only when clicked, so whatever it shows at that moment is copied;
 * kinds other than 16 throw.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;

/**
 * Click listener that acts on a text view's text, chosen by kind; owner is the screen that made it.
 * <ul>
 * <li>16: the copy button of RegistrationCompletedFragment: the registered ID, as the text view
 * shows it, is put on the clipboard (event regicomplete.copy).</li>
 * </ul>
 */
public final class TextClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final TextView textView;

    public TextClickListener(int kind, Object owner, TextView textView) {
        this.kind = kind;
        this.owner = owner;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 16: {
                // owner must be a Fragment attached at click time, since requireContext throws
                // otherwise.
                Context context = ((Fragment) owner).requireContext();
                // The event is sent before the clipboard is touched.
                SendEvent.regicompleteCopy.send(context);
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip's label is the fixed string westerId, and its text is the view's
                // current CharSequence.
                clipboard.setPrimaryClip(ClipData.newPlainText("westerId", textView.getText()));
                return;
            }
            default:
                throw new UnsupportedOperationException("TextClickListener kind " + kind + " is not joined yet");
        }
    }
}
