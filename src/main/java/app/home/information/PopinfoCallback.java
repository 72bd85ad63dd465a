package app.home.information;

import androidx.fragment.app.Fragment;

import jp.co.norladex.elnolio.ui.home.HomeFragment;
import jp.quavalor.popinfo.sdk.callback.PopinfoAsyncCallback;

/**
 * Popinfo async callback with three uses. Kinds 0 and 1 require fragment to be a
 * NotificationTabFragment2 and other kinds a HomeFragment, or the cast fails.
 */
public final class PopinfoCallback extends PopinfoAsyncCallback {
    public final int kind;
    public final Fragment fragment;

    public PopinfoCallback(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj) {
        switch (this.kind) {
            case 0:
                Number result = (Integer) obj;
                // A null result is ignored, so no unread count is set.
                if (result != null) {
                    NotificationTabFragment2 notificationTabFragment2 = (NotificationTabFragment2) this.fragment;
                    int intValue = result.intValue();
                    NotificationTabViewModel viewModel = notificationTabFragment2.getViewModel();
                    NotificationSourceType sourceType = notificationTabFragment2.sourceType;
                    // sourceType is assigned in L(); reaching this point before that throws.
                    if (sourceType == null) {
                        x6.i.l("sourceType");
                        throw null;
                    }
                    viewModel.setUnreadCount(sourceType, intValue);
                }
                break;
            case 1:
                // Messages are reloaded after every update response, whatever the result value.
                Boolean updated = (Boolean) obj;
                NotificationTabFragment2 notificationTabFragment22 = (NotificationTabFragment2) this.fragment;
                NotificationTabViewModel viewModel2 = notificationTabFragment22.getViewModel();
                viewModel2.loadMessages(notificationTabFragment22.t());
                break;
            default:
                Integer count = (Integer) obj;
                // A null count leaves the home badge untouched.
                if (count != null) {
                    HomeFragment homeFragment = (HomeFragment) this.fragment;
                    homeFragment.noticeCount = count;
                    HomeFragment.updateBadge(homeFragment);
                }
                break;
        }
    }
}
