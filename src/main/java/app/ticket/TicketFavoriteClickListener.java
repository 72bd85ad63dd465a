/*
 * Click handler for TicketManagementFragment buttons, chosen by branch. Branch 0 shares the
 * fragment's shareText through MainActivity. Every other branch starts the favorite action with
 * the page's onFavorite() script, using the fragment's isNavigating flag as a guard. This class
 * only sets that flag. TicketManagementObserver reads it to choose a token-injection callback that
 * runs onFavorite().
 */
package app.ticket;

import android.app.Activity;
import android.view.View;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.ui.ticket.TicketManagementFragment;

public final class TicketFavoriteClickListener implements View.OnClickListener {
    final public int branch;
    final public TicketManagementFragment fragment;

    public TicketFavoriteClickListener(final TicketManagementFragment fragment, final int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        switch (this.branch) {
            case 0: {
                // region 共有アクション
                final Activity activity = fragment.requireActivity();
                // With any host other than MainActivity, the share tap does nothing.
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).shareText(fragment.shareText);
                }

                return;
                // endregion
            }
            default: {
                // region お気に入りボタンを押下
                if (fragment.isNavigating) {
                    return;
                }
                // The flag is set before the script call, so further taps return at the check
                // above while it stays true.
                fragment.isNavigating = true;
                if (fragment.webView != null) {
                    fragment.webView.loadUrl("javascript:onFavorite();");
                }
                return;
                // endregion
            }
        }
    }
}
