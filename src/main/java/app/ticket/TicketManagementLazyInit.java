/*
 * Zero-argument callbacks for TicketManagementFragment, chosen by branch. Branches 0 and 2 pop the
 * navigation back stack only when the parent FragmentManager holds entries, and branch 2 first
 * calls l on refreshState. Branch 1 runs the page's onFavorite() script. Branch 3 returns the
 * fragment's arguments Bundle. Any other branch obtains the TicketManagementViewModel.
 * TicketManagementObserver passes branches 0, 1 and 2 as dialog or token-injection callbacks.
 */
package app.ticket;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.b0_2;
import androidx.navigation.fragment.NavHostFragment;

import jp.co.norladex.elnolio.ui.ticket.TicketManagementFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TicketManagementLazyInit extends Lambda implements Function0 {

    final public int branch;
    final public TicketManagementFragment fragment;


    public TicketManagementLazyInit(final TicketManagementFragment the_this, final int branch) {
        super(0);
        this.branch = branch;
        this.fragment = the_this;
    }

    @Override
    public Object invoke() {
        final Unit unit = Unit.INSTANCE;
        switch (this.branch) {
            case 0: {
                // バックスタックがあれば前の画面に戻る
                if (fragment.getParentFragmentManager().getBackStackEntryCount() > 0) {
                    NavHostFragment.findNavController(fragment).popBackStack();
                }
                return unit;
            }

            case 1: {
                if (fragment.webView != null) {
                    fragment.webView.loadUrl("javascript:onFavorite();");
                }

                return unit;
            }

            case 2: {
                if (fragment.getParentFragmentManager().getBackStackEntryCount() > 0) {
                    // getViewLifecycleOwner throws when the fragment has no view, so this branch
                    // needs the view to exist.
                    fragment.getViewModel().refreshState.l(fragment.getViewLifecycleOwner());
                    NavHostFragment.findNavController(fragment).popBackStack();
                }

                return unit;
            }

            case 3: {
                // 画面引数の取得
                final Bundle arguments = fragment.getArguments();
                // Missing arguments throw IllegalStateException naming the fragment, so callers
                // never get null.
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                } else {
                    return arguments;
                }
            }

            default: {
                final Application application = fragment.requireActivity().getApplication();

                return new b0_2(application, 0).a(TicketManagementViewModel.class);
            }
        }
    }
}
