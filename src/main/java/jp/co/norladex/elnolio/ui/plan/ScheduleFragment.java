/*
 * A TransitionFragment for the schedule screen. At construction it registers an activity-result
 * launcher handled by CallbackDispatcher 24. Once the activity exists it installs a back-press
 * callback, and when stopped it hides MainActivity's progress indicator.
 */
package jp.co.norladex.elnolio.ui.plan;

import app.dispatch.CallbackDispatcher;

import app.ui.callbacks.DispatchLambda;

import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.FragmentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.ui.web.TransitionFragment;

public final class ScheduleFragment extends TransitionFragment {
    /**
     * Assigned 0 in the static initializer below and never changed.
     */
    public static final int DEFAULT_TARGET;
    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment is created.
     */
    public final ActivityResultLauncher inputLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher((Object) this, 24));

    static {
        DEFAULT_TARGET = 0;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Tied to this fragment's lifecycle and enabled from the start, so DispatchLambda 21
        // handles back presses only while the fragment is active.
        OnBackPressedDispatcherKt.addCallback(f0().getOnBackPressedDispatcher(), this, true, new DispatchLambda(this, 21));
    }

    @Override
    public final void onStop() {
        MainActivity mainActivity;
        super.onStop();
        FragmentActivity activity = r();
        // Hosts other than MainActivity are skipped, so stopping never fails on the cast.
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.hideProgress();
        }
    }
}
