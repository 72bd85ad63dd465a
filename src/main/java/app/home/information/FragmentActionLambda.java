package app.home.information;

import androidx.fragment.app.w_2;
import androidx.recyclerview.widget.RecyclerView;

import app.network.InformationApi;

import app.ui.binding.PanelBinding;

import jp.co.norladex.elnolio.domain.repository.ReadStatusManager;

import kotlin.Unit;

/**
 * Zero-argument action for NotificationTabFragment2, chosen by kind. Kind 0 scrolls the list to
 * the top, and does nothing once the view is destroyed (binding is null then).
 */
public final class FragmentActionLambda extends x6.j_2 implements w6.a_2 {
    public final int kind;
    public final NotificationTabFragment2 fragment;

    public FragmentActionLambda(NotificationTabFragment2 notificationTabFragment2, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = notificationTabFragment2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PanelBinding panelBinding = this.fragment.binding;
                if (panelBinding == null) {
                    // The list's diff ended after the view was destroyed: nothing to scroll.
                    return Unit.INSTANCE;
                }
                ((RecyclerView) panelBinding.second).scrollToPosition(0);
                return Unit.INSTANCE;
            // Throws when there is no parent fragment. The two messages tell being attached
            // directly to a host apart from being detached.
            case 1:
                w_2 parentFragment = this.fragment;
                androidx.fragment.app.Fragment parent = parentFragment.getParentFragment();
                if (parent != null) {
                    return parent;
                }
                if (parentFragment.t() != null) {
                    throw new IllegalStateException("Fragment " + parentFragment + " is not a child Fragment, it is directly attached to " + parentFragment.t());
                }
                throw new IllegalStateException("Fragment " + parentFragment + " is not attached to any Fragment or host");
            // Each call builds a new factory with a fresh InformationApi and a fresh
            // ReadStatusManager.
            default:
                return new NotificationViewModelFactory(InformationApi.INSTANCE, new ReadStatusManager(this.fragment.h0()));
        }
    }
}
