/*
 * Holds a MembershipInformation and a result value for the confirmation screen; the
 * Application-taking constructor is the one ConfirmFragmentLambda's other kind requests.
 */
package app.login;

import android.app.Application;

import jp.co.norladex.elnolio.domain.repository.entity.MembershipInformation;

public final class ConfirmMembershipInformationViewModel extends androidx.lifecycle.a_2 {
    public MembershipInformation membershipInformation;
    public final androidx.lifecycle.E_2 result = new androidx.lifecycle.E_2();

    public ConfirmMembershipInformationViewModel(Application application) {
        super(application);
    }
}
