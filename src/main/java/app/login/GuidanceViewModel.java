/*
 * Application-level view model for the guidance screens, which EndInstructionFragment obtains
 * through InstructionFragmentProvider.
 */
package app.login;

import android.app.Application;

public final class GuidanceViewModel extends androidx.lifecycle.a_2 {

    public GuidanceViewModel(Application application) {
        super(application);
        x6.i.f(application, "application");
        new androidx.lifecycle.E_2();
        new androidx.lifecycle.E_2(null);
        new androidx.lifecycle.E_2();
    }
}
