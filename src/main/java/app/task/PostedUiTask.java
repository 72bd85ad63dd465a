/*
 * One Runnable class for several posted UI steps. The constructor stores a target and a kind, and
 * run casts target to the type that kind expects and acts on it once.
 */
package app.task;

import androidx.viewpager2.widget.ViewPager2;

import app.web.bridge.WebBridge;
import jp.co.norladex.elnolio.ui.custom.BannerViewPager;

/**
 * Delayed UI task chosen by kind (the callers post it on a Handler or the UI thread).
 * Kind 2: ends a WebBridge's one-second busy guard. Kind 5: the banner's auto-scroll, one page on.
 * Kind 28: clears the ticket page's history (TicketBackPressedHandler). Kinds 0 and 29
 * (TaskRunner, FragmentActionLambda) are not joined yet: they fail loudly instead of doing nothing.
 */
public final class PostedUiTask implements Runnable {
    public final Object target;
    public final int kind;

    public PostedUiTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((WebBridge) target).busy = false;
                return;
            case 5: {
                ViewPager2 viewPager = ((BannerViewPager) target).getViewPager();
                // A null pager skips the step without throwing.
                if (viewPager != null) {
                    // Moves one page past the pager's own current item, for example from 3 to 4;
                    // no index is stored in the task.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
                return;
            }
            case 28: {
                // After back sent the ticket page to ticketManagement: the pages before it are
                // dropped, so the next back does not step through them again.
                android.webkit.WebView webView = ((jp.co.norladex.elnolio.ui.ticket.TicketManagementFragment) target).webView;
                // A fragment whose web view is null skips the clearing.
                if (webView != null) {
                    webView.clearHistory();
                }
                return;
            }
            default:
                // Every other kind, including 0 and 29, throws, and the message names the kind.
                throw new IllegalStateException("PostedUiTask kind " + kind + " is not joined");
        }
    }
}
