package app.home.information;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.T_2;

import app.web.bridge.PrefKey;

import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.home.notification.NotificationTabFragment;

/**
 * Menu for NotificationTabFragment. It hides every inflated item, then shows two, and handles the
 * item whose click also sends homeNotificationReadAll.
 */
public final class NotificationMenuProvider implements androidx.core.view.MenuProvider {
    public final NotificationTabFragment fragment;

    public NotificationMenuProvider(NotificationTabFragment notificationTabFragment) {
        this.fragment = notificationTabFragment;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        x6.i.f(menuItem, "menuItem");
        // Returns false for any other item, so it is left for other handlers.
        if (menuItem.getItemId() != 2131362845) {
            return false;
        }
        NotificationTabFragment notificationTabFragment = this.fragment;
        NotificationTabViewModel viewModel = notificationTabFragment.getNotificationViewModel();
        Context context = notificationTabFragment.h0();
        G6.y_2.o(T_2.i(viewModel), null, 0, new PopinfoMessageSyncCoroutine(viewModel, context, null, 1), 3);
        SendEvent sendEvent = SendEvent.homeNotificationReadAll;
        Context context2 = notificationTabFragment.h0();
        Context applicationContext = notificationTabFragment.h0().getApplicationContext();
        PrefKey pref = PrefKey.REGION_NAME_SELECTED;
        // If no region name is stored, or it is empty, the fixed name below is used.
        String string = applicationContext.getSharedPreferences("elnolioData", 0).getString(pref.name(), "");
        if (string == null || string.length() == 0) {
            string = "せとうち";
        }
        sendEvent.send(context2, string);
        return true;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        x6.i.f(menu, "menu");
        x6.i.f(menuInflater, "menuInflater");
        menuInflater.inflate(2131689475, menu);
        int size = menu.size();
        // Hides everything first, so only the two items below stay visible whatever the menu
        // resource adds. findItem returns null for an absent id, so both ids must be in the
        // inflated menu.
        for (int i = 0; i < size; i++) {
            menu.getItem(i).setVisible(false);
        }
        menu.findItem(2131362845).setVisible(true);
        menu.findItem(2131362929).setVisible(true);
    }
}
