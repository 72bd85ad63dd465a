/*
 * A no-argument function whose variant picks what it supplies for a
 * ScheduleStartGoalInputFragment. Variant 0 returns the fragment's arguments Bundle; any other
 * variant builds the ScheduleStartGoalViewModel through b0_2, using the activity's Application.
 */
package app.ui.schedule;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.b0_2;

import kotlin.jvm.functions.Function0;

import jp.co.norladex.elnolio.ui.plan.input.ScheduleStartGoalInputFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScheduleStartGoalArgsProvider extends Lambda implements Function0 {
    public final int variant;
    public final ScheduleStartGoalInputFragment fragment;

    public ScheduleStartGoalArgsProvider(ScheduleStartGoalInputFragment fragment, int variant) {
        // Arity 0 for Lambda matches Function0.
        super(0);
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    Fragment fragment = this.fragment;

                    Bundle arguments = fragment.getArguments();
                    if (arguments != null) {
                        return arguments;
                    }
                    // Null arguments are an error here rather than a default, so the fragment must
                    // be created with a Bundle.
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }

            default:
                {
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // to an activity.
                    Application application = this.fragment.requireActivity().getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                    // The factory is built from the Application.
                    return new b0_2(application, 0).a(ScheduleStartGoalViewModel.class);
                }
        }
    }
}
