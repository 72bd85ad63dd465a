/*
 * Keeps a toolbar's navigation icon (a DrawerArrowDrawable) and its accessibility description in
 * step with a DrawerLayout, and refreshes the main activity's drawer menu. Opening sends a header
 * event, empties the menu recycler, wires the menu view to the navigation controller and runs the
 * login-state check. Closing clears the activity's menu items and the recycler. syncState sets the
 * starting arrow and icon, and setDrawerIndicatorEnabled swaps between the arrow and the icon
 * stored in navIcon.
 */
package api.request;

import app.ui.binding.SettingsBinding;
import app.ui.listener.ToolbarNavigationClickListener;
import app.util.RegexMatch;
import app.web.bridge.ElnolioUiUtils;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;

/**
 * Callbacks of the drawer (DrawerLayout.DrawerListener). onDrawerOpened runs the fully-open path,
 * onDrawerClosed the fully-closed path, and onDrawerSlide follows the slide. All three drive the same arrowDrawable progress.
 */
public final class DrawerToggleListener implements DrawerLayout.DrawerListener {

    public MainClickListener drawerHelper;
    public final MainActivity activity;
    public final androidx.appcompat.graphics.drawable.DrawerArrowDrawable arrowDrawable;
    public final int openDrawerDescRes;
    public final int closeDrawerDescRes;
    public final RegexMatch toolbarDelegate;
    public final Drawable navIcon;
    public final DrawerLayout drawerLayout;
    /**
     * True shows the arrow and makes open and close update the button's description. False leaves
     * both alone.
     */
    public boolean animateIcon;
    public boolean opened;

    public DrawerToggleListener(
            MainActivity activity,
            DrawerLayout drawerLayout,
            Toolbar toolbar
    ) {
        this.activity = activity;
        this.animateIcon = true;
        this.opened = false;
        this.toolbarDelegate = new RegexMatch(toolbar);
        toolbar.setNavigationOnClickListener(new ToolbarNavigationClickListener(this, 7));
        this.drawerLayout = drawerLayout;
        this.openDrawerDescRes = 2132017335;
        this.closeDrawerDescRes = 2132017334;
        // Built from the toolbar's context, so the arrow takes its look from the toolbar's theme.
        this.arrowDrawable = new androidx.appcompat.graphics.drawable.DrawerArrowDrawable(((Toolbar) this.toolbarDelegate.target).getContext());
        this.navIcon = (Drawable) this.toolbarDelegate.icon;
    }

    @Override
    public final void onDrawerOpened(final View drawerView) {
        x6.i.f(drawerView, "drawerView");
        // Forcing progress 1 instead of trusting the last slide offset leaves the arrow exactly at
        // the open end and mirrored.
        this.updateArrow(1.0f);
        if (this.animateIcon) {
            // While the drawer is open, the button describes the closing action. onDrawerClosed
            // does the reverse.
            int descRes = this.closeDrawerDescRes;
            this.toolbarDelegate.setNavigationDescription(descRes);
        }

        SendEvent.headerMypage.send(this.activity);

        MainActivity mainActivity = this.activity;
        SettingsBinding binding = mainActivity.mainBinding;
        // If mainBinding is still null this path throws, so the binding must exist before the
        // drawer can open.
        if (binding == null) {
            x6.i.l("mainBinding");
            throw null;
        }
        ((RecyclerView) binding.recycler).removeAllViewsInLayout();
        androidx.navigation.NavController nav = Navigation.findNavController(mainActivity, R.id.nav_host_fragment_activity_main);
        // The binding is read again instead of reused, and it is checked for null the same way.
        binding = mainActivity.mainBinding;
        if (binding == null) {
            x6.i.l("mainBinding");
            throw null;
        }
        NavigationView activityMainMenuView = (NavigationView) binding.menuView;
        androidx.navigation.ui.NavigationUI.setupWithNavController(activityMainMenuView, nav);
        // The menu view wired above is handed, with the activity, to the callback given to
        // checkLoginState.
        ElnolioUiUtils.checkLoginState(mainActivity, new CallbackDispatcher(1, mainActivity, activityMainMenuView));
    }

    @Override
    public final void onDrawerClosed(final View drawerView) {
        x6.i.f(drawerView, "drawerView");
        this.updateArrow(0.0f);
        if (this.animateIcon) {
            int descRes = this.openDrawerDescRes;
            this.toolbarDelegate.setNavigationDescription(descRes);
        }

        MainActivity mainActivity = this.activity;
        // The activity's menu items are cleared on close, so the next open starts from an empty
        // list.
        mainActivity.menuItems.clear();
        SettingsBinding binding = mainActivity.mainBinding;
        if (binding == null) {
            x6.i.l("mainBinding");
            throw null;
        }
        ((RecyclerView) binding.recycler).removeAllViewsInLayout();
    }

    @Override
    public final void onDrawerSlide(final View drawerView, float slideOffset) {
        // Offsets are clamped to the range 0 to 1. For example, -0.2 becomes 0 and 1.3 becomes 1,
        // so updateArrow gets exact endpoints and mirrors the arrow there.
        this.updateArrow(Math.min(1.0F, Math.max(0.0F, slideOffset)));
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
        // Nothing to do: the arrow follows the slide offset alone.
    }

    /**
     * Brings the arrow in step with the drawer (open or closed) and, while the drawer indicator is
     * on, shows it as the toolbar's navigation icon.
     */
    public final void syncState() {
        // Checks the START-side drawer, and checks it again below to choose the description.
        this.updateArrow(this.drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START) ? 1.0F : 0.0F);
        if (this.animateIcon) {
            ((Toolbar) this.toolbarDelegate.target).setNavigationIcon(this.arrowDrawable);
            this.toolbarDelegate.setNavigationDescription(
                    this.drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START) ? this.closeDrawerDescRes : this.openDrawerDescRes);
        }
    }

    /** The drawer indicator (the arrow icon and its descriptions); animateIcon holds it. */
    public final boolean isDrawerIndicatorEnabled() {
        return this.animateIcon;
    }

    /** Off: the toolbar gets back the icon it had, and its clicks go to drawerHelper. */
    public final void setDrawerIndicatorEnabled(boolean enabled) {
        // Calls with the current value change nothing.
        if (enabled != this.animateIcon) {
            ((Toolbar) this.toolbarDelegate.target).setNavigationIcon(enabled ? this.arrowDrawable : this.navIcon);
            // Turning the indicator off passes description resource 0 and restores navIcon.
            this.toolbarDelegate.setNavigationDescription(enabled ? this.openDrawerDescRes : 0);
            this.animateIcon = enabled;
        }
    }

    /** The click handler of the toolbar's navigation button while the indicator is off. */
    public final MainClickListener getToolbarNavigationClickListener() {
        return this.drawerHelper;
    }

    public final void setToolbarNavigationClickListener(MainClickListener listener) {
        this.drawerHelper = listener;
    }

    public final void updateArrow(float offset) {
        androidx.appcompat.graphics.drawable.DrawerArrowDrawable arrow = this.arrowDrawable;
        // Mirror the arrow only at the fully open or fully closed position
        if (offset == 1.0F) {
            arrow.setVerticalMirror(true);
        } else if (offset == 0.0F) {
            arrow.setVerticalMirror(false);
        }

        // Progress is set after the mirror. For example, offset 0.5 keeps whichever mirror the
        // last endpoint set and draws the halfway shape.
        arrow.setProgress(offset);
    }
}
