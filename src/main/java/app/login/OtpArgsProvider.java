/*
 * A no-argument function for the one-time password fragment, chosen by kind. Kind 0 returns the
 * fragment's arguments Bundle and throws IllegalStateException when there are none. Other kinds
 * return b0_2's a for OtpViewModel.class.
 */
package app.login;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.b0_2;

import jp.co.norladex.elnolio.ui.login.OneTimePasswordFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OtpArgsProvider extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final OneTimePasswordFragment fragment;

    public OtpArgsProvider(OneTimePasswordFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                Bundle bndl = fragment.getArguments();
                if (bndl == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }

                return bndl;
            }
        }

        // requireActivity throws IllegalStateException when the fragment has no activity.
        Application app = fragment.requireActivity().getApplication();

        return new b0_2(app, 0).a(OtpViewModel.class);
    }
}
