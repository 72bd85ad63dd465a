/*
 * Handles clicks on the main toolbar's navigation button by toggling the start drawer, respecting
 * the drawer's lock mode. When the toggle's icon animation is off and it has a helper, the click
 * goes to that helper instead. The decision is made from the drawer's state at the moment of the
 * click.
 */
package app.ui.listener;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import api.request.DrawerToggleListener;

/**
 * Click on the toolbar's navigation button of the main screen (kind 7, set by
 * DrawerToggleListener): opens the side drawer, or closes it when it is showing, unless the drawer
 * is locked in its current state; with the drawer indicator off, the toggle's drawerHelper handles
 * the click instead.
 */
public final class ToolbarNavigationClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ToolbarNavigationClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        DrawerToggleListener toggle = (DrawerToggleListener) this.target;
        // With the drawer indicator off, the click goes to the toggle's own click handler.
        if (!toggle.animateIcon && toggle.drawerHelper != null) {
            toggle.drawerHelper.onClick(view);
            return;
        }
        DrawerLayout drawerLayout = toggle.drawerLayout;
        // The lock mode is read once and used by both checks below.
        int lockMode = drawerLayout.getDrawerLockMode(GravityCompat.START);
        // A visible drawer closes unless it is locked open; a drawer locked open stays open.
        if (drawerLayout.isDrawerVisible(GravityCompat.START)
                && lockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (lockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
