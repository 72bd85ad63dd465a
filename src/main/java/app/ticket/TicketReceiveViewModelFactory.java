/*
 * Zero-argument callbacks for TicketReceiveFragment, chosen by branch. Branch 0 calls l on
 * receiveState and pops the navigation back stack, but only when the parent FragmentManager has
 * entries, and returns Unit. Branch 1 returns the fragment's arguments Bundle. Any other branch
 * obtains TicketReceiveViewModel using the activity's Application.
 */
package app.ticket;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.b0_2;
import androidx.navigation.fragment.NavHostFragment;

import jp.co.norladex.elnolio.ui.ticket.TicketReceiveFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TicketReceiveViewModelFactory extends Lambda implements Function0 {
    public final int branch;
    public final TicketReceiveFragment fragment;

    public TicketReceiveViewModelFactory(final TicketReceiveFragment fragment, final int branch) {
        super(0);
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        switch (this.branch) {
            case 0: {
                // バックスタックがあれば前の画面に戻る
                if (this.fragment.getParentFragmentManager().getBackStackEntryCount() > 0) {
                    // getViewLifecycleOwner throws when the fragment has no view, so this branch
                    // needs the view to exist.
                    this.fragment.getViewModel().receiveState.l(this.fragment.getViewLifecycleOwner());
                    NavHostFragment.findNavController(this.fragment).popBackStack();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                // 画面引数の取得
                final Bundle arguments = this.fragment.getArguments();
                // A null bundle throws IllegalStateException naming the fragment, so callers
                // always receive a non-null Bundle.
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
                } else {
                    return arguments;
                }
            }

            default: {
                final Application application = this.fragment.requireActivity().getApplication();
                return new b0_2(application, 0).a(TicketReceiveViewModel.class);
            }
        }
    }
}
