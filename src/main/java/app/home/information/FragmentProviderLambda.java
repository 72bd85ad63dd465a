package app.home.information;

import android.os.Bundle;

import androidx.fragment.app.w_2;

import app.network.InformationApi;

import jp.co.norladex.elnolio.domain.repository.ReadStatusManager;
import jp.co.norladex.elnolio.ui.home.notification.NotificationTabFragment;

/**
 * Zero-argument supplier for NotificationTabFragment. Kind 0 builds a new view-model factory, kind
 * 1 returns the bundle in w and throws when it is null, and other kinds return the fragment
 * itself.
 */
public final class FragmentProviderLambda extends x6.j_2 implements w6.a_2 {
    public final int kind;
    public final NotificationTabFragment fragment;

    public FragmentProviderLambda(NotificationTabFragment notificationTabFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = notificationTabFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new NotificationViewModelFactory(InformationApi.INSTANCE, new ReadStatusManager(this.fragment.h0()));
            case 1:
                w_2 target = this.fragment;
                Bundle bundle = target.getArguments();
                if (bundle != null) {
                    return bundle;
                }
                throw new IllegalStateException("Fragment " + target + " has null arguments");
            default:
                return this.fragment;
        }
    }
}
