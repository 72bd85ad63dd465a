/*
 * A TextWatcher whose behaviour is chosen by kind, with target holding the object it acts on. With
 * kind 0, target must be a OneTimePasswordFragment: each edit logs the otpConfirm event and then
 * turns the footer's primary button on or off. With any other kind, target is cast to SearchView
 * and onTextChanged is passed to that view's own handler.
 */
package app.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;

import app.ui.binding.FooterBinding;

import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.login.OneTimePasswordFragment;

import kotlin.jvm.internal.Intrinsics;

public final class InputWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public InputWatcher(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    private void reactEditable(Editable s) {
    }

    private void reactBefore(int start, int count, int after, CharSequence s) {
    }

    private void reactChange(int start, int before, int count, CharSequence s) {
    }

    private void reactAfter(int count, int after, int start, CharSequence s) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch(this.kind) {
            case 0: {
                // This is logged on every edit, before the button is updated. requireContext
                // throws if the fragment is detached, and checkNotNull throws if its binding is
                // null.
                SendEvent.otpConfirm.send(((OneTimePasswordFragment) this.target).requireContext());
                FooterBinding footer = ((OneTimePasswordFragment) this.target).binding;
                Intrinsics.checkNotNull(footer);
                Button btn = (Button) footer.primaryView;
                // Any non-empty text enables the button, even text that is only spaces. Only null
                // or empty text disables it.
                boolean enabl = s == null ? false : s.length() == 0 ? false : true;
                btn.setEnabled(enabl);
                return;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int base = this.kind ;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch(this.kind) {
            case 0: {
                return;
            }
        }

        // For kinds other than 0, a target that is not a SearchView throws ClassCastException
        // here.
        SearchView searchview = (SearchView) this.target;
        // The rest is SearchView's own text handling (query text, clear and voice buttons,
        // submit area and the query listener), which appcompat keeps package-private in
        // SearchView.onTextChanged; it is called on the view itself.
        try {
            java.lang.reflect.Method onTextChanged = SearchView.class.getDeclaredMethod("onTextChanged", CharSequence.class);
            onTextChanged.setAccessible(true);
            onTextChanged.invoke(searchview, s);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible method surfaces as an IllegalStateException wrapping the
            // reflective error.
            throw new IllegalStateException(e);
        }
    }
}
