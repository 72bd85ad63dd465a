/*
 * A TextWatcher that keeps the fragment's continue button, binding.extra, enabled only while the
 * edited text and one other field are both non-blank. Kind 0 checks against binding.actionView and
 * logs mailAddressRegistration on each edit. Other kinds check against binding.contentView and log
 * nothing. The before-change and on-change callbacks do nothing.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import app.ui.binding.ListItemBinding;

import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.login.RegistrationMailFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RegistrationMailWatcher implements TextWatcher {
    public final RegistrationMailFragment fragment;
    public final int kind;

    public RegistrationMailWatcher(RegistrationMailFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    private void reactFirst(int refresh, int count, int before, CharSequence s) {
    }

    private void reactSecond(int refresh, int count, int before, CharSequence s) {
    }

    private void reactThird(int before, int count, int refresh, CharSequence s) {
    }

    private void reactFourth(int after, int before, int refresh, CharSequence s) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 0:
                // This is logged on every edit, before the button check. requireContext throws
                // IllegalStateException if the fragment is detached.
                SendEvent.mailAddressRegistration.send(fragment.requireContext());
                ListItemBinding button = fragment.binding;
                // checkNotNull throws NullPointerException when fragment.binding is null.
                Intrinsics.checkNotNull(button);
                Button continuebutton = (Button) button.extra;
                button = fragment.binding;
                Intrinsics.checkNotNull(button);
                EditText email = (EditText) button.actionView;
                // The flag starts true and is cleared by the check below. isBlank treats text that
                // is only whitespace as blank, so "  " disables the button, whereas InputWatcher
                // would enable it.
                boolean enabl = true;

                // The button stays disabled when s is null or either text is blank.
                if (s == null || StringsKt.isBlank(s) || StringsKt.isBlank(email.getText().toString())) {
                    enabl = false;
                }

                continuebutton.setEnabled(enabl);
                return;
        }

        // Any kind other than 0 reaches this point and runs the same check against
        // binding.contentView, without an event.
        ListItemBinding button = fragment.binding;
        Intrinsics.checkNotNull(button);
        Button continuebutton = (Button) button.extra;
        button = fragment.binding;
        Intrinsics.checkNotNull(button);
        EditText confirm = (EditText) button.contentView;
        boolean enabl = true;

        if (s == null || StringsKt.isBlank(s) || StringsKt.isBlank(confirm.getText().toString())) {
            enabl = false;
        }

        continuebutton.setEnabled(enabl);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int base = kind;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int base = kind ;
    }
}
