/*
 * Zero-argument function whose int kind picks what invoke builds for
 * UpdateMembershipInformationFragment: a NumberAdapter for the day, month or year list, the
 * fragment's arguments bundle, or an InputViewModel. The kinds that call requireContext or
 * requireActivity need the fragment attached, since those calls throw IllegalStateException
 * otherwise.
 */
package app.login;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.b0_2;

import java.util.List;

import api.request.NumberAdapter;
import jp.co.norladex.elnolio.ui.login.UpdateMembershipInformationFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntProgression;
import kotlin.collections.CollectionsKt;

public final class MembershipLazyProvider extends Lambda implements Function0 {
    public final int kind;
    public final UpdateMembershipInformationFragment fragment;

    public MembershipLazyProvider(UpdateMembershipInformationFragment updateMembershipInformationFragment, int i) {
        // super(0) declares arity zero, matching Function0.
        super(0);
        this.kind = i;
        this.fragment = updateMembershipInformationFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                UpdateMembershipInformationFragment updateMembershipInformationFragment = this.fragment;
                Context context = updateMembershipInformationFragment.requireContext();
                updateMembershipInformationFragment.getMembershipData();
                // With month and year both null, this day list is built before any month or year
                // has been chosen.
                List list = InputViewModel.daysOfMonth(null, null);
                return new NumberAdapter(context, list);
            }
            case 1: {
                UpdateMembershipInformationFragment updateMembershipInformationFragment2 = this.fragment;
                Context context2 = updateMembershipInformationFragment2.requireContext();
                updateMembershipInformationFragment2.getMembershipData();
                // IntProgression(1, 12, 1) lists 1 through 12, so position 0 is month 1 and
                // position 11 is month 12.
                List list2 = CollectionsKt.toList(new IntProgression(1, 12, 1));
                return new NumberAdapter(context2, list2);
            }
            case 2: {
                UpdateMembershipInformationFragment updateMembershipInformationFragment3 = this.fragment;
                Bundle bundle = updateMembershipInformationFragment3.getArguments();
                // Unlike the other branches, this one throws IllegalStateException naming the
                // fragment when it has no arguments.
                if (bundle != null) {
                    return bundle;
                }
                throw new IllegalStateException("Fragment " + updateMembershipInformationFragment3 + " has null arguments");
            }
            case 3: {
                Application application = this.fragment.requireActivity().getApplication();
                // The view model is obtained with the Application of the hosting activity, not the
                // fragment's context.
                return new b0_2(application, 0).a(InputViewModel.class);
            }
            default: {
                UpdateMembershipInformationFragment updateMembershipInformationFragment4 = this.fragment;
                Context context3 = updateMembershipInformationFragment4.requireContext();
                updateMembershipInformationFragment4.getMembershipData();
                List list3 = InputViewModel.yearRange();
                // Only the year adapter is built with the extra true argument.
                return new NumberAdapter(context3, list3, true);
            }
        }
    }
}
