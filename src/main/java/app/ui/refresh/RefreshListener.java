/*
 * Answers a swipe-to-refresh on a notification tab page by asking the tab's view model to reload
 * that page's source. It chooses the information list or the messages by the fragment's source
 * type at the time of the swipe.
 */
package app.ui.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.information.NotificationSourceType;
import app.home.information.NotificationTabFragment2;

/**
 * Pull-to-refresh of a notification tab page (NotificationTabFragment2; kind 2): the page's
 * source is loaded again, the information list forcibly for the same region id as the first
 * load, the Popinfo messages from the SDK.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;
    /**
     * Fixed when the listener is built; later refreshes reuse this id even if the region changes.
     */
    public final String regionId;

    public RefreshListener(int kind, Object target, String regionId) {
        this.kind = kind;
        this.target = target;
        this.regionId = regionId;
    }

    @Override
    public final void onRefresh() {
        NotificationTabFragment2 fragment = (NotificationTabFragment2) this.target;
        // Any source other than INFORMATION, such as FANSHIP, takes the messages path.
        if (fragment.sourceType == NotificationSourceType.INFORMATION) {
            // true forces the reload, rather than reusing what was loaded.
            fragment.getViewModel().loadInformation(this.regionId, true);
        } else {
            fragment.getViewModel().loadMessages(fragment.requireContext());
        }
    }
}
