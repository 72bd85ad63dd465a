/*
 * Text watcher for the membership form: every edit in a watched field re-runs the fragment's
 * updateSubmitEnabled check, whatever kind was passed in.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;

import jp.co.norladex.elnolio.ui.login.UpdateMembershipInformationFragment;

public final class MembershipTextWatcher implements TextWatcher {
    /**
     * Every kind, 0 through 9 and any other value, runs the same call, so kind does not change
     * behaviour.
     */
    public final int kind;
    public final UpdateMembershipInformationFragment fragment;

    public MembershipTextWatcher(UpdateMembershipInformationFragment updateMembershipInformationFragment, int i) {
        this.kind = i;
        this.fragment = updateMembershipInformationFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                UpdateMembershipInformationFragment.updateSubmitEnabled(this.fragment);
                return;
            case 1:
                UpdateMembershipInformationFragment.updateSubmitEnabled(this.fragment);
                return;
            case 2:
                UpdateMembershipInformationFragment.updateSubmitEnabled(this.fragment);
                return;
            case 3:
                UpdateMembershipInformationFragment.updateSubmitEnabled(this.fragment);
                return;
            case 4:
                UpdateMembershipInformationFragment.updateSubmitEnabled(this.fragment);
                return;
            case 5:
                UpdateMembershipInformationFragment.updateSubmitEnabled(this.fragment);
                return;
            case 6:
                UpdateMembershipInformationFragment.updateSubmitEnabled(this.fragment);
                return;
            case 7:
                UpdateMembershipInformationFragment.updateSubmitEnabled(this.fragment);
                return;
            case 8:
                UpdateMembershipInformationFragment.updateSubmitEnabled(this.fragment);
                return;
            case 9:
                UpdateMembershipInformationFragment.updateSubmitEnabled(this.fragment);
                return;
            default:
                UpdateMembershipInformationFragment.updateSubmitEnabled(this.fragment);
                return;
        }
    }

    /**
     * beforeTextChanged and onTextChanged are left empty; only afterTextChanged reacts to input.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
