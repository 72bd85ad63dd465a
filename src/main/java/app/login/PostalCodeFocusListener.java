/*
 * Focus listener that gives an EditText one background while focused and another when not. For the
 * postal code field, losing focus with a seven-character value that differs from the fragment's
 * savedPostalCode starts a lookup request. Its result arrives through a fresh LiveData on the
 * InputViewModel, observed by a StateObserver bound to the view lifecycle.
 */
package app.login;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import api.request.ApiCallCoroutine;
import G6.y_2;
import app.campaign.StateObserver;
import app.ui.binding.MembershipBinding;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.ui.login.UpdateMembershipInformationFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PostalCodeFocusListener implements View.OnFocusChangeListener {
    public final EditText editText;
    public final UpdateMembershipInformationFragment fragment;

    public PostalCodeFocusListener(EditText editText, UpdateMembershipInformationFragment updateMembershipInformationFragment) {
        this.editText = editText;
        this.fragment = updateMembershipInformationFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        UpdateMembershipInformationFragment updateMembershipInformationFragment = this.fragment;
        // z is true on focus gain; the background swap applies to every EditText using this
        // listener, postal or not.
        Drawable drawable = updateMembershipInformationFragment.requireContext().getDrawable(z ? 2131230990 : 2131230950);
        EditText editText = this.editText;
        editText.setBackground(drawable);
        // Only the postal code field goes on to the lookup logic and the savedPostalCode reset.
        if (editText.getId() == R.id.postalCodeField) {
            if (!z) {
                MembershipBinding membershipBinding = updateMembershipInformationFragment.binding;
                Intrinsics.checkNotNull(membershipBinding);
                // Length must be exactly 7: six or eight characters on focus loss start no
                // request.
                if (membershipBinding.postalCodeField.getText().toString().length() == 7) {
                    MembershipBinding membershipBinding2 = updateMembershipInformationFragment.binding;
                    Intrinsics.checkNotNull(membershipBinding2);
                    // Only look the postal code up again when it changed
                    if (!Intrinsics.areEqual(membershipBinding2.postalCodeField.getText().toString(), updateMembershipInformationFragment.savedPostalCode)) {
                        InputViewModel membershipData = updateMembershipInformationFragment.getMembershipData();
                        // A new MutableLiveData holds no value, so the observer attached next gets
                        // only this request's result, not one kept by the previous LiveData.
                        MutableLiveData mutableLiveData = new MutableLiveData();
                        membershipData.liveData = mutableLiveData;
                        updateMembershipInformationFragment.getMembershipData().liveData.observe(updateMembershipInformationFragment.getViewLifecycleOwner(), new StateObserver(8, updateMembershipInformationFragment));
                        InputViewModel membershipData2 = updateMembershipInformationFragment.getMembershipData();
                        MembershipBinding membershipBinding3 = updateMembershipInformationFragment.binding;
                        Intrinsics.checkNotNull(membershipBinding3);
                        String postalCode = membershipBinding3.postalCodeField.getText().toString();
                        // The text is read again here and passed with the view model to
                        // ApiCallCoroutine, which y_2.o is given along with the view model's
                        // scope.
                        y_2.o(ViewModelKt.getViewModelScope(membershipData2), null, 0, new ApiCallCoroutine(membershipData2, postalCode, null, 11), 3);
                    }
                }
            }
            // Reset on every focus change of the postal field, gain or loss. The unchanged-value
            // skip therefore only applies to the first focus change after savedPostalCode was set.
            updateMembershipInformationFragment.savedPostalCode = "";
        }
    }
}
