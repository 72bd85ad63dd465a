/*
 * Listens for navigation destination changes and restyles the main activity's header for each one.
 * Each call first moves the footer bar to the activity's pending item when one is set and differs
 * from the current selection. It then resets the toolbar title, logo, heading, title text and
 * fourth-row button to a common state. Finally a switch on the destination id applies that
 * screen's navigation icon, dropdown, bottom bar and analytics event. The isHomeScreen flag
 * written in the switch decides at the end whether the drawer is locked, so a branch that does not
 * assign it keeps the value left by the previous destination.
 */
package api.request;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ui.binding.SettingsBinding;
import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import x6.Intrinsics;

/**
 * Resets the shared header, then adjusts toolbar, dropdown and drawer for the destination id in
 * dest.getId().
 */
public final class MainNavDestinationListener implements androidx.navigation.NavController.OnDestinationChangedListener {
    /**
     * Activity whose fields and helpers each destination change reads and updates; the three views
     * below are supplied by the caller and reused for every change.
     */
    public final MainActivity activity;
    public final Toolbar toolbar;
    public final ImageView iconView;
    public final TextView titleView;

    public MainNavDestinationListener(MainActivity mainActivity, Toolbar toolbar, ImageView imageView, TextView textView) {
        this.activity = mainActivity;
        this.toolbar = toolbar;
        this.iconView = imageView;
        this.titleView = textView;
    }

    @Override
    public final void onDestinationChanged(androidx.navigation.NavController nav, androidx.navigation.NavDestination dest, Bundle bundle) {
        int noFlags = MainActivity.NO_FLAGS;

        Intrinsics.f(dest, "destination");
        MainActivity contextRef = this.activity;
        // Footer sync: when a pending item id is set and the bottom bar shows a different one,
        // launchHandled is raised before the selection is changed; when the ids already match,
        // nothing is touched.
        if (contextRef.pendingResultCode != null) {
            com.google.android.material.bottomnavigation.BottomNavigationView navWnd = contextRef.footerNavView;
            if (navWnd == null) {
                Intrinsics.l("footerNavView");
                throw null;
            }
            int selItemId = navWnd.getSelectedItemId();
            if (contextRef.pendingResultCode == null || selItemId != contextRef.pendingResultCode.intValue()) {
                contextRef.launchHandled = true;
                navWnd = contextRef.footerNavView;
                if (navWnd == null) {
                    Intrinsics.l("footerNavView");
                    throw null;
                }
                Integer selectId = contextRef.pendingResultCode;
                Intrinsics.c(selectId);
                navWnd.setSelectedItemId(selectId);
            }
        }
        // Common reset before the switch: the toolbar title is emptied, the action-bar title is
        // turned off, the logo image is gone (8) and the text heading is visible (0); branches
        // then override only what differs.
        Toolbar toolbarRef = this.toolbar;
        toolbarRef.setTitle("");
        androidx.appcompat.app.ActionBar toolbarConfigurator = contextRef.getSupportActionBar();
        Intrinsics.c(toolbarConfigurator);
        toolbarConfigurator.setDisplayShowTitleEnabled(false);
        this.iconView.setVisibility(8);
        TextView headingView = this.titleView;
        headingView.setVisibility(0);
        // A "title" string in the arguments wins over the destination label; the default branch
        // falls back to the label only when this key is absent.
        if ((bundle != null ? bundle.getString("title") : null) != null) {
            headingView.setText(bundle.getString("title"));
        }
        SettingsBinding mainBinding = contextRef.mainBinding;
        if (mainBinding == null) {
            Intrinsics.l("mainBinding");
            throw null;
        }
        mainBinding.titleText.setVisibility(8);
        SettingsBinding extraBinding = contextRef.mainBinding;
        if (extraBinding == null) {
            Intrinsics.l("mainBinding");
            throw null;
        }
        ((ImageButton) extraBinding.fourthRow).setVisibility(8);
        // Stays false when there is no bundle, so the reservation screen then shows the logo and
        // counts as a home screen.
        boolean v2 = false;
        switch (dest.getId()) {
            // Home swaps the text heading for the logo image and keeps the dropdown with no end
            // margin.
            case R.id.navigation_home:
                SendEvent.footerHome.send(contextRef);
                toolbarRef.setVisibility(0);
                this.iconView.setVisibility(0);
                headingView.setVisibility(8);
                toolbarRef.setNavigationIcon(contextRef.getDrawable(R.drawable.ic_logo));
                contextRef.isHomeScreen = true;
                MainActivity.setDropdownMarginEnd(contextRef, 0);
                contextRef.showDropdown();
                contextRef.hideTopActions();
                break;
            case R.id.reservationFragment:
                SendEvent.footerReservation.send(contextRef);
                toolbarRef.setVisibility(0);
                if (bundle != null) {
                    v2 = bundle.getBoolean("fromAreaTab");
                }
                if (v2) {
                    toolbarRef.setNavigationIcon(contextRef.getDrawable(R.drawable.ic_arrow_back_ios));
                    contextRef.isHomeScreen = false;
                } else {
                    toolbarRef.setNavigationIcon(contextRef.getDrawable(R.drawable.ic_logo));
                    contextRef.isHomeScreen = true;
                }
                // Reservation gives the dropdown a 50 end margin where home uses 0.
                MainActivity.setDropdownMarginEnd(contextRef, 50);
                contextRef.showDropdown();
                contextRef.hideTopActions();
                break;
            // Settings leaves toolbar visibility as it was and also hides the bottom navigation.
            case R.id.settingFragment:
                toolbarRef.setNavigationIcon(contextRef.getDrawable(R.drawable.ic_close));
                contextRef.isHomeScreen = false;
                contextRef.hideDropdown();
                contextRef.hideBottomNavigation();
                break;
            case R.id.navigation_ai_tourism_explanation:
                toolbarRef.setNavigationIcon(contextRef.getDrawable(R.drawable.ic_arrow_back_ios));
                contextRef.isHomeScreen = false;
                contextRef.hideDropdown();
                break;
            // The heading is set from the label even when a "title" argument was applied, and
            // isHomeScreen is not assigned, so the drawer lock follows the previous destination.
            case R.id.popinfo_message_fragment:
                headingView.setText(dest.getLabel());
                contextRef.hideDropdown();
                toolbarRef.setNavigationIcon(contextRef.getDrawable(R.drawable.ic_close));
                break;
            case R.id.excursionFragment:
                SendEvent.footerExcursion.send(contextRef);
                // All header setup for this screen is handed to the activity's resetHeader after
                // the footer event is logged.
                contextRef.resetHeader();
                break;
            case R.id.navigation_ticket_list:
                SendEvent.footerTicket.send(contextRef);
                toolbarRef.setNavigationIcon(contextRef.getDrawable(R.drawable.ic_logo));
                contextRef.isHomeScreen = true;
                contextRef.hideDropdown();
                contextRef.hideTopActions();
                break;
            default:
                if ((bundle != null ? bundle.getString("title") : null) == null) {
                    CharSequence pendingTitle2 = dest.getLabel();
                    if (pendingTitle2 != null) {
                        headingView.setText(pendingTitle2);
                    }
                }
                // Only the credit card screen re-shows the dropdown here; other unlisted screens
                // keep whatever dropdown state the previous screen left.
                if (dest.getId() == R.id.miyakoCreditCardFragment) {
                    contextRef.showDropdown();
                }
                String pendingAction = bundle != null ? bundle.getString("screenId") : null;
                // A "screenId" of "web_normal" picks the plain back arrow; any other value,
                // including a missing bundle, picks the ic_arrow_back_ios drawable.
                toolbarRef.setNavigationIcon(Intrinsics.a(pendingAction, "web_normal") ? contextRef.getDrawable(R.drawable.ic_arrow_back) : contextRef.getDrawable(R.drawable.ic_arrow_back_ios));
                contextRef.isHomeScreen = false;
                break;
        }
        // The drawer is locked on every non-home screen: settings sets isHomeScreen to false and
        // locks it, while home sets it to true and unlocks it.
        contextRef.setDrawerLocked(!contextRef.isHomeScreen);
    }
}
