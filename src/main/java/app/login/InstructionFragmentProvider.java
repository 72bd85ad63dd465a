/*
 * Providers for EndInstructionFragment: type 0 builds a new PreferenceStore from the fragment's
 * context, and any other type obtains a GuidanceViewModel through b0_2 using the activity's
 * Application.
 */
package app.login;

import android.app.Application;

import androidx.lifecycle.b0_2;

import app.web.bridge.PreferenceStore;
import jp.co.norladex.elnolio.ui.login.EndInstructionFragment;

public final class InstructionFragmentProvider extends x6.j_2 implements w6.a_2 {
    public final int type;
    public final EndInstructionFragment fragment;

    public InstructionFragmentProvider(EndInstructionFragment instructionEndFragment, int i) {
        super(0);
        this.type = i;
        this.fragment = instructionEndFragment;
    }

    @Override
    public final Object invoke() {
        EndInstructionFragment instructionEndFragment;
        switch (this.type) {
            case 0:
                instructionEndFragment = this.fragment;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // and each call creates a new PreferenceStore.
                return new PreferenceStore(instructionEndFragment.requireContext());
            default:
                instructionEndFragment = this.fragment;
                // requireActivity also throws if no activity is attached, so the view model can
                // only be obtained while the fragment is attached.
                Application application = instructionEndFragment.requireActivity().getApplication();
                x6.i.e(application, "getApplication(...)");
                return new b0_2(application, 0).a(GuidanceViewModel.class);
        }
    }
}
