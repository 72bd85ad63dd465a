/*
 * One click listener type serves the policy and terms screen, and kind chooses the action. Kinds 0
 * to 2 log an event and open a fixed web page through an ACTION_VIEW intent. Kind 3 logs an event
 * and matches the consent button to the checkbox. Any other kind navigates on with the screen's
 * four arguments.
 */
package app.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.PanelBinding;

import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.login.PolicyAndTermOfUseFragment;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

public final class PolicyClickListener implements View.OnClickListener {
    public final int kind;
    public final PolicyAndTermOfUseFragment fragment;

    public PolicyClickListener(PolicyAndTermOfUseFragment fragment, int k) {
        super();
        this.kind = k;
        this.fragment = fragment;
    }

    private void withFirst(View v) {
        // Kind 0 opens the membership agreement page, and kinds 1 and 2 repeat these steps for the
        // privacy policy and point terms pages. If no app can view the link, startActivity throws
        // ActivityNotFoundException.
        SendEvent.membershipWester.send(fragment.requireContext());

        Uri uri = Uri.parse("https://app.example/contents/membership_agreement.html");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        fragment.startActivity(intent);
    }

    private void withSecond(View v) {
        SendEvent.membershipPrivacyPolicy.send(fragment.requireContext());

        Uri uri = Uri.parse("https://app.example/contents/privacy_policy.html");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        fragment.startActivity(intent);
    }
    private void withCheck(View v) {
        // Kind 2 comes here: it logs an event and opens a page, but leaves the checkbox alone.
        SendEvent.membershipPoint.send(fragment.requireContext());

        Uri uri = Uri.parse("https://app.example/contents/point_terms_and_conditions.html");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        fragment.startActivity(intent);
    }
    private void withFourth(View view) {
        // The event is logged first. Then panel.first takes the checked state of panel.extra as it
        // is at click time, so the button always mirrors the box.
        SendEvent.membershipConsent.send(fragment.requireContext());
        PanelBinding panel = fragment.binding;
        Intrinsics.checkNotNull(panel);
        Button button = (Button) panel.first;
        panel = fragment.binding;
        Intrinsics.checkNotNull(panel);
        CheckBox check = (CheckBox) panel.extra;
        boolean enabl = check.isChecked();
        button.setEnabled(enabl);
    }
    private void withFifth(View view) {
        NavController nav = NavHostFragment.findNavController(fragment);
        // fragment.viewModel is a Lazy holding the PolicyAndTermOfUseArgs, and each field is read
        // through getValue. A value of another type throws ClassCastException.
        Lazy arg = fragment.viewModel;
        PolicyAndTermOfUseArgs viewModel = (PolicyAndTermOfUseArgs) arg.getValue();
        String email = viewModel.email;
        viewModel = (PolicyAndTermOfUseArgs) arg.getValue();
        String otp = viewModel.otp;
        viewModel = (PolicyAndTermOfUseArgs) arg.getValue();
        String regid = viewModel.registerId;
        viewModel = (PolicyAndTermOfUseArgs) arg.getValue();
        long regDate = viewModel.registerDateTime;

        // The bundle gets the same keys and types that PolicyAndTermOfUseArgs.fromBundle requires,
        // so fromBundle can rebuild these arguments from it.
        Bundle args = new Bundle();
        args.putString("email", email);
        args.putString("otp", otp);
        args.putString("registerId", regid);
        args.putLong("registerDateTime", regDate);
        nav.navigate(2131361920, args, null);
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                withFirst(view);
                return;
            case 1:
                withSecond(view);
                return;
            case 2:
                withCheck(view);
                return;
            case 3:
                withFourth(view);
                return;
            default:
                withFifth(view);
                return;
        }
    }
}
