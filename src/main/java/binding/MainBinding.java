/*
 * Inflates activity_main once and binds its views two ways: through the SettingsBinding
 * constructor for the Java screens and through the public fields for the Kotlin screen, so many
 * views are reachable under two names. inflate is the only way in, since the constructor is
 * private, and the region dropdown is bound from the same inflated tree so both bindings share
 * views.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import app.ui.binding.ProgressBinding;
import app.ui.binding.SettingsBinding;

import jp.co.norladex.elnolio.R;

/**
 * View binding of activity_main (MainActivity): drawer, header, nav host, footer and drawer menu.
 * It is also the drawer-rooted SettingsBinding (variant 0) that the Java screens read as
 * MainActivity.mainBinding: titleText the header title, rowOne the drawer, submitButton/firstRow
 * the footer buttons, secondRow/thirdRow/fourthRow/nameText the header's extra buttons, avatar the
 * close icon, separator the footer rows, leftPanel the drawer's progress, menuView the drawer,
 * bottomBar the footer bar, rightPanel the loading overlay, recycler the drawer menu list,
 * toolbarTop/toolbarBottom the two headers, emailText the logo, summaryText the heading and
 * phoneText the shade shown while the region list is open. The fields of the same name below
 * are the Kotlin screen's view of the same layout.
 */
public final class MainBinding extends SettingsBinding {
    public final DrawerLayout root;
    public final DrawerLayout drawerLayout;
    /** The drawer, as MainMenuAction and MainClickListener read it. */
    public final View rowOne;
    public final Toolbar toolbarTop;
    public final Toolbar toolbar;
    /** The header shown instead of toolbarTop while a form screen (ICOCA entry) is open. */
    public final Toolbar toolbarBottom;
    /** The close button of toolbarBottom. */
    public final ImageView avatar;
    public final TextView summaryText;
    public final TextView titleText;
    public final ImageView toolbarLogo;
    public final ImageButton imageButton;
    public final DropdownBinding dropdownArea;
    public final BottomNavigationView bottomBar;
    public final NavigationView navView;
    public final ImageButton menuButton;
    public final RecyclerView menuList;
    public final ProgressBinding loadingView;
    public final Button actionButton;
    public final Button subActionButton;
    public final View leftPanel;
    public final View rightPanel;
    public final View fourthRow;

    private MainBinding(View v, DropdownBinding dropdown) {
        // The layout root is cast to DrawerLayout and fills both the root and the drawer slots; a
        // root of another type fails with ClassCastException here.
        super((DrawerLayout) v, (TextView) v.findViewById(R.id.title_text), (DrawerLayout) v, dropdown,
                (Button) v.findViewById(R.id.action_button), (Button) v.findViewById(R.id.sub_action_button),
                (ImageButton) v.findViewById(R.id.header_second_button), (ImageButton) v.findViewById(R.id.header_third_button),
                (ImageButton) v.findViewById(R.id.header_fourth_button), (ImageButton) v.findViewById(R.id.header_image_button),
                (ImageView) v.findViewById(R.id.toolbar_bottom_close), v.findViewById(R.id.footer_rows),
                new ProgressBinding((ConstraintLayout) v.findViewById(R.id.drawer_progress)),
                (NavigationView) v.findViewById(R.id.drawer_view), (BottomNavigationView) v.findViewById(R.id.nav_view),
                new ProgressBinding((ConstraintLayout) v.findViewById(R.id.loading_view)),
                (RecyclerView) v.findViewById(R.id.menu_list), (Toolbar) v.findViewById(R.id.toolbar_top),
                (ImageView) v.findViewById(R.id.toolbar_logo), (Toolbar) v.findViewById(R.id.toolbar_bottom),
                (TextView) v.findViewById(R.id.summary_text), v.findViewById(R.id.dropdown_shade));
        // The same DrawerLayout is stored as root, drawerLayout and rowOne.
        root = (DrawerLayout) v;
        drawerLayout = root;
        rowOne = root;
        toolbarTop = v.findViewById(R.id.toolbar_top);
        // toolbar is an alias of toolbarTop, not a second view.
        toolbar = toolbarTop;
        toolbarBottom = v.findViewById(R.id.toolbar_bottom);
        avatar = v.findViewById(R.id.toolbar_bottom_close);
        summaryText = v.findViewById(R.id.summary_text);
        titleText = v.findViewById(R.id.title_text);
        toolbarLogo = v.findViewById(R.id.toolbar_logo);
        imageButton = v.findViewById(R.id.header_image_button);
        dropdownArea = dropdown;
        // bottomBar reads nav_view and navView reads drawer_view; the field names follow the
        // screen's roles, not the ids.
        bottomBar = v.findViewById(R.id.nav_view);
        navView = v.findViewById(R.id.drawer_view);
        // menu_button, like left_panel, right_panel and fourth_row below, is found only for this
        // field and not for the superclass; findViewById gives null if the id is absent.
        menuButton = v.findViewById(R.id.menu_button);
        menuList = v.findViewById(R.id.menu_list);
        // This builds a second ProgressBinding over loading_view, separate from the one passed to
        // the superclass; both wrap the same view.
        loadingView = new ProgressBinding((ConstraintLayout) v.findViewById(R.id.loading_view));
        actionButton = v.findViewById(R.id.action_button);
        subActionButton = v.findViewById(R.id.sub_action_button);
        leftPanel = v.findViewById(R.id.left_panel);
        rightPanel = v.findViewById(R.id.right_panel);
        fourthRow = v.findViewById(R.id.fourth_row);
    }

    /**
     * Typed as DrawerLayout rather than View, so callers can use drawer methods without a cast.
     */
    public DrawerLayout getRoot() {
        return root;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view is created detached; the caller must
        // attach it, for example with setContentView(getRoot()).
        View v = inflater.inflate(R.layout.activity_main, null, false);
        // DropdownBinding.bind searches the same tree, so both bindings hold the same view
        // objects.
        return new MainBinding(v, DropdownBinding.bind(v));
    }
}
