/*
 * Supplies values for ConfirmMembershipInformationFragment through invoke, with kind fixed at
 * construction. Kind 0 returns the fragment's argument Bundle and throws IllegalStateException
 * when none was set. Any other kind builds a ConfirmMembershipInformationViewModel through b0_2
 * from the activity's Application.
 */
package app.login;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.b0_2;

import jp.co.norladex.elnolio.ui.login.ConfirmMembershipInformationFragment;

public final class ConfirmFragmentLambda extends x6.j_2 implements w6.a_2 {
    public final int kind;
    public final ConfirmMembershipInformationFragment fragment;

    public ConfirmFragmentLambda(ConfirmMembershipInformationFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    // kind 0: returns the fragment arguments, other: creates the view model
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Bundle bundle = this.fragment.getArguments();
                if (bundle != null) {
                    return bundle;
                }
                throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
            }
            default: {
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                Application application = this.fragment.requireActivity().getApplication();
                return new b0_2(application, 0).a(ConfirmMembershipInformationViewModel.class);
            }
        }
    }
}
