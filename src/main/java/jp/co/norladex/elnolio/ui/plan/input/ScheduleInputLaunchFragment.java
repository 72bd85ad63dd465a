/*
 * Opens the point-input flow without showing its own content. As soon as the activity exists, it
 * reads the host ScheduleInputActivity's targetType and navigates on. Ordinals 0 and 1 go to
 * action__plan_to_input_registered, ordinal 2 goes to action__plan_to_input, and any other ordinal
 * stays on this blank layout. The point type is passed on as the "target" argument.
 */
package jp.co.norladex.elnolio.ui.plan.input;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.io.Serializable;

import jp.co.norladex.elnolio.R;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleInputLaunchFragment extends Fragment {
    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // requireActivity is cast directly, so this fragment works only inside
        // ScheduleInputActivity, after its onCreate has set targetType.
        PointType pointType = ((ScheduleInputActivity) requireActivity()).targetType;
        int ordinal = pointType.ordinal();
        // Routing depends on the declaration order of the PointType constants, so reordering them
        // changes which screen each type opens.
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                return;
            }
            NavController navController = NavHostFragment.findNavController(this);
            Bundle args = new Bundle();
            // Parcelable is checked first and Serializable second; an enum is always Serializable,
            // so one of the two branches always stores the argument.
            if (Parcelable.class.isAssignableFrom(PointType.class)) {
                args.putParcelable("target", (Parcelable) (Object) pointType);
            } else if (Serializable.class.isAssignableFrom(PointType.class)) {
                args.putSerializable("target", pointType);
            }
            navController.navigate(R.id.action__plan_to_input, args, null);
            return;
        }
        // Ordinals 0 and 1 share this path and differ from ordinal 2 only in the navigation
        // action.
        NavController navController = NavHostFragment.findNavController(this);
        Bundle args = new Bundle();
        if (Parcelable.class.isAssignableFrom(PointType.class)) {
            args.putParcelable("target", (Parcelable) (Object) pointType);
        } else if (Serializable.class.isAssignableFrom(PointType.class)) {
            args.putSerializable("target", pointType);
        }
        navController.navigate(R.id.action__plan_to_input_registered, args, null);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates a layout with no bindings, since the fragment leaves at once.
        return layoutInflater.inflate(R.layout.fragment_schedule_input_launch, viewGroup, false);
    }
}
