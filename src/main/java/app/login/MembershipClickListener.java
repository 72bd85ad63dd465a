/*
 * Click handler shared by several controls of the membership update screen; the int kind chosen at
 * construction decides what a click does. Kinds 0 and 1 open a PickerDialogFragment in gender or
 * prefecture mode, kind 2 expands or collapses a section, and kinds 3, 4 and any other value pass
 * the click on to the month, day or year spinner. Every branch reads the fragment's binding, so
 * clicks must arrive while that binding is non-null.
 */
package app.login;

import android.os.Bundle;
import android.view.View;

import app.picker.PickerDialogFragment;
import app.ui.binding.MembershipBinding;
import jp.co.norladex.elnolio.ui.login.UpdateMembershipInformationFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipClickListener implements View.OnClickListener {
    /**
     * There is no range check: 5, -1 or any other unlisted value lands in the year-spinner default
     * branch.
     */
    public final int kind;
    public final UpdateMembershipInformationFragment fragment;

    public MembershipClickListener(UpdateMembershipInformationFragment updateMembershipInformationFragment, int i) {
        this.kind = i;
        this.fragment = updateMembershipInformationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UpdateMembershipInformationFragment updateMembershipInformationFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                MembershipBinding membershipBinding = updateMembershipInformationFragment.binding;
                // checkNotNull throws NullPointerException if the fragment's binding is null.
                Intrinsics.checkNotNull(membershipBinding);
                // Clearing focus first lets any focus-loss handling on the postal code field run
                // before the dialog opens; PostalCodeFocusListener, for one, starts a lookup of a
                // changed seven-character code on focus loss.
                membershipBinding.postalCodeField.clearFocus();
                PickerDialogFragment pickerDialogFragment = new PickerDialogFragment();
                Bundle bundle = new Bundle();
                // MODE is the only argument the picker receives, and "GENDER" here versus
                // "PREFECTURE" in kind 1 is the sole difference between the two branches.
                bundle.putString("MODE", "GENDER");
                pickerDialogFragment.setArguments(bundle);
                // The fragment becomes the picker's target with request code 0, the same code in
                // both picker branches, and the dialog is shown on the parent fragment manager
                // with no tag.
                pickerDialogFragment.setTargetFragment(updateMembershipInformationFragment, 0);
                pickerDialogFragment.show(updateMembershipInformationFragment.getParentFragmentManager(), null);
                return;
            }
            case 1: {
                MembershipBinding membershipBinding = updateMembershipInformationFragment.binding;
                Intrinsics.checkNotNull(membershipBinding);
                membershipBinding.postalCodeField.clearFocus();
                PickerDialogFragment pickerDialogFragment = new PickerDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("MODE", "PREFECTURE");
                pickerDialogFragment.setArguments(bundle);
                pickerDialogFragment.setTargetFragment(updateMembershipInformationFragment, 0);
                pickerDialogFragment.show(updateMembershipInformationFragment.getParentFragmentManager(), null);
                return;
            }
            case 2: {
                MembershipBinding membershipBinding = updateMembershipInformationFragment.binding;
                Intrinsics.checkNotNull(membershipBinding);
                // Toggles the expandable section and its icon
                if (membershipBinding.expandableLayout.getVisibility() == 0) {
                    MembershipBinding membershipBinding2 = updateMembershipInformationFragment.binding;
                    Intrinsics.checkNotNull(membershipBinding2);
                    membershipBinding2.expandIcon.setImageDrawable(updateMembershipInformationFragment.requireContext().getDrawable(2131231131));
                    MembershipBinding membershipBinding3 = updateMembershipInformationFragment.binding;
                    Intrinsics.checkNotNull(membershipBinding3);
                    membershipBinding3.expandableLayout.setVisibility(8);
                } else {
                    MembershipBinding membershipBinding2 = updateMembershipInformationFragment.binding;
                    Intrinsics.checkNotNull(membershipBinding2);
                    membershipBinding2.expandIcon.setImageDrawable(updateMembershipInformationFragment.requireContext().getDrawable(2131231175));
                    MembershipBinding membershipBinding3 = updateMembershipInformationFragment.binding;
                    Intrinsics.checkNotNull(membershipBinding3);
                    membershipBinding3.expandableLayout.setVisibility(0);
                }
                return;
            }
            case 3: {
                MembershipBinding membershipBinding = updateMembershipInformationFragment.binding;
                Intrinsics.checkNotNull(membershipBinding);
                membershipBinding.postalCodeField.clearFocus();
                MembershipBinding membershipBinding2 = updateMembershipInformationFragment.binding;
                Intrinsics.checkNotNull(membershipBinding2);
                // performClick acts as a tap on the month spinner; postal focus is cleared first,
                // as in the picker branches.
                membershipBinding2.monthSpinner.performClick();
                return;
            }
            case 4: {
                MembershipBinding membershipBinding = updateMembershipInformationFragment.binding;
                Intrinsics.checkNotNull(membershipBinding);
                membershipBinding.postalCodeField.clearFocus();
                MembershipBinding membershipBinding2 = updateMembershipInformationFragment.binding;
                Intrinsics.checkNotNull(membershipBinding2);
                membershipBinding2.daySpinner.performClick();
                return;
            }
            default: {
                MembershipBinding membershipBinding = updateMembershipInformationFragment.binding;
                Intrinsics.checkNotNull(membershipBinding);
                membershipBinding.postalCodeField.clearFocus();
                MembershipBinding membershipBinding2 = updateMembershipInformationFragment.binding;
                Intrinsics.checkNotNull(membershipBinding2);
                membershipBinding2.yearSpinner.performClick();
                return;
            }
        }
    }
}
