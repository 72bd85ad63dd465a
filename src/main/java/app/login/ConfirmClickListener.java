/*
 * Handles clicks on ConfirmMembershipInformationFragment, with kind choosing the button. Kind 0
 * sends a registration event and rewrites the argument's membership information into request codes
 * through MembershipInformation.copyWithGenderBirthDayAndEmailFormat. It then passes the copy,
 * with the fragment's ConfirmMembershipInformationViewModel, to an ApiCallCoroutine of kind 10
 * through G6.y_2.o. Any other kind sends a back event and pops the navigation back stack.
 */
package app.login;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import java.util.Objects;

import api.request.ApiCallCoroutine;
import jp.co.norladex.elnolio.domain.repository.entity.MembershipInformation;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.login.ConfirmMembershipInformationFragment;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final ConfirmMembershipInformationFragment fragment;

    public ConfirmClickListener(ConfirmMembershipInformationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // kind 0: registers the confirmed membership information, other: goes back
    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                {
                    SendEvent userInfoConfirmationRegistration = SendEvent.userInfoConfirmationRegistration;
                    ConfirmMembershipInformationFragment fram = this.fragment;
                    userInfoConfirmationRegistration.send(fram.requireContext());
                    MembershipInformation current = fram.getMembershipInfo().memberInformation;
                    String birthDay = fram.getMembershipInfo().memberInformation.getBirthDay();
                    // A null birthday stays null. Otherwise the birthday goes to E6.h_2.b0 with an
                    // array holding "-", and the result goes to k6.j_2.x0 with an empty string and
                    // TextCallbackLambda.SPLIT_LAMBDA.
                    String birthDayDigits = birthDay != null
                            ? k6.j_2.x0((Iterable) E6.h_2.b0(birthDay, new String[]{"-"}), "", null, null, TextCallbackLambda.SPLIT_LAMBDA, 30) : null;
                    String gender = fram.getMembershipInfo().memberInformation.getGender();
                    // "\u305d\u306e\u4ed6" (other) -> "0", "\u5973\u6027" (female) -> "2", anything else -> "1"
                    String genderCode;
                    // A null gender yields a null code rather than the default. The switch matches
                    // exact strings only, so any unlisted value maps to "1".
                    if (gender != null) {
                        switch (gender) {
                            case "\u305d\u306e\u4ed6":
                                genderCode = "0";
                                break;
                            case "\u5973\u6027":
                                genderCode = "2";
                                break;
                            case "\u7537\u6027":
                            default:
                                genderCode = "1";
                                break;
                        }
                    } else {
                        genderCode = null;
                    }
                    // The email format flag is "0" only for exactly "HTML", which is
                    // case-sensitive. Null, "html" or any other value gives "1".
                    MembershipInformation a = MembershipInformation.copyWithGenderBirthDayAndEmailFormat(current, genderCode, birthDayDigits,
                            Objects.equals(fram.getMembershipInfo().memberInformation.getEmailFormatDelivery(), "HTML") ? "0" : "1");
                    a.toString();
                    ConfirmMembershipInformationViewModel confirmMembershipInformationViewModel = (ConfirmMembershipInformationViewModel) fram.viewModel.getValue();
                    // The view model comes from the fragment's viewModel lazy. requireContext in
                    // this branch throws if the fragment is detached when clicked.
                    G6.y_2.o(androidx.lifecycle.T_2.i(confirmMembershipInformationViewModel), null, 0, new ApiCallCoroutine(confirmMembershipInformationViewModel, a, null, 10), 3);
                    return;
                }
            default:
                {
                    SendEvent userInfoConfirmationBack = SendEvent.userInfoConfirmationBack;
                    androidx.fragment.app.Fragment fram2 = this.fragment;
                    userInfoConfirmationBack.send(fram2.requireContext());
                    // The event is sent before popping, so it fires even when there is nothing to
                    // pop.
                    NavHostFragment.findNavController(fram2).popBackStack();
                    return;
                }
        }
    }
}
