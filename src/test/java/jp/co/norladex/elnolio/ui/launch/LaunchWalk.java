/*
 * Wraps one run of the launch navigation graph in LaunchGraphHost and gives tests ways to wait on
 * it, read it and tap it. start clears the application's queued activity starts and builds the
 * host through setup. The constructor then takes the NavController and the nav host's child
 * FragmentManager, which destination, top, view and tap read afterwards. await is the one waiting
 * loop: every waiting helper idles the main looper and rechecks its condition until it holds or 15
 * seconds pass. The static preference helpers write the same keys the app's screens store, so
 * later tests can start past those screens.
 */
package jp.co.norladex.elnolio.ui.launch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import java.util.List;
import java.util.function.BooleanSupplier;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.ScreenText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The launch graph (R.navigation.launch_navigation, from SplashFragment) run behind LaunchActivity's
 * signing check in LaunchGraphHost, with helpers to wait for the app's background requests and to
 * read and tap what the current screen shows. Used by LaunchWalkTest and StartApp.
 * Its static helpers set up the later screens' tests behind the check: the region choice, the
 * signed-in test user u100, MainActivity's start and the screen its nav host shows.
 */
public final class LaunchWalk {

    /**
     * Public, so tests can check its state, for example that it is finishing after a link.
     */
    public final LaunchGraphHost activity;
    public final NavController nav;
    /**
     * The nav host's child manager holds the destinations, so its last fragment is the screen or
     * dialog on top.
     */
    private final FragmentManager fragments;

    private LaunchWalk(LaunchGraphHost activity) {
        this.activity = activity;
        // By now setup() in start has run onCreate, so activity_launch's NavHostFragment exists
        // under this id.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_launch);
        this.nav = host.getNavController();
        this.fragments = host.getChildFragmentManager();
    }

    /** Opens the host; the graph starts at the splash, which starts its data sync. */
    public static LaunchWalk start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), LaunchGraphHost.class));
    }

    /** The same, for a launch by this intent (e.g. an elnolio:// link). */
    public static LaunchWalk start(Intent intent) {
        // what earlier screens started is not this walk's
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // setup() takes the activity through create, start, resume and visible, so the splash is
        // already running when the walk is returned.
        return new LaunchWalk(Robolectric.buildActivity(LaunchGraphHost.class, intent).setup().get());
    }

    /** Runs the main looper until the condition holds (background requests post to it) or 15 s pass. */
    public static boolean await(BooleanSupplier condition) {
        // This is a wall-clock deadline. The condition is checked right after each idle, so one
        // that already holds returns true on the first pass without sleeping.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // The short sleep gives background threads real time to post their results before
                // the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and false is returned instead of waiting on.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** The app's preferences (elnolioData). */
    public static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
    }

    /** The app's encrypted preferences (secret_shared_prefs_elnolio), where the refresh token is kept. */
    public static SharedPreferences secretPreferences() {
        try {
            // The same name and schemes are used on every call, so each call opens the same
            // encrypted file again.
            return EncryptedSharedPreferences.create("secret_shared_prefs_elnolio", MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    RuntimeEnvironment.getApplication(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (java.security.GeneralSecurityException | java.io.IOException e) {
            // Checked failures are rethrown unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** The region choice as the region sheet's confirm stores it: the tutorial done, region 10 chosen. */
    public static void chooseRegion() {
        chooseRegion(null, false);
    }

    /** The same, with the region's name. */
    public static void chooseRegion(String regionName) {
        chooseRegion(regionName, false);
    }

    /** The same, with the region's name (none stored when null) and, when firstHome, IS_FIRST_HOME. */
    public static void chooseRegion(String regionName, boolean firstHome) {
        // Region id 10 is always written; only the name and IS_FIRST_HOME depend on the arguments.
        SharedPreferences.Editor edit = preferences().edit()
                .putBoolean("IS_TUTORIAL_COMPLETE", true).putString("REGION_ID_SELECTED", "10");
        if (regionName != null) {
            edit.putString("REGION_NAME_SELECTED", regionName);
        }
        if (firstHome) {
            edit.putBoolean("IS_FIRST_HOME", true);
        }
        // commit writes synchronously, so the values are stored before any activity that reads
        // them is built.
        edit.commit();
    }

    /** Signed in as the stand-in server's test user u100 (its seeded session: access-u100, refresh-u100). */
    public static void signInU100() {
        // The user and access token go to the plain file, while the refresh token goes only to the
        // encrypted one.
        preferences().edit().putString("USER_ID", "u100").putString("WESTER_ID", "w100")
                .putString("ACCESS_TOKEN", "access-u100").commit();
        secretPreferences().edit().putString("REFRESH_TOKEN", "refresh-u100").commit();
    }

    /** MainActivity started directly (behind LaunchActivity's check). */
    public static MainActivity startMain() {
        return startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** MainActivity started directly by this intent. */
    public static MainActivity startMain(Intent intent) {
        // Unlike start, this does not clear queued starts; callers do that when they need it.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The screen MainActivity's nav host shows (its primary navigation fragment). */
    public static Fragment shown(MainActivity activity) {
        // Returns null while no fragment is primary; the lookup assumes MainActivity's nav host id
        // is in its layout.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Returns 0 while the graph has no current destination; no resource id is 0, so no id can
     * match it.
     */
    public int destination() {
        NavDestination d = nav.getCurrentDestination();
        return d == null ? 0 : d.getId();
    }

    /** Waits until the graph shows the destination with that id. */
    public boolean awaitDestination(int id) {
        return await(() -> destination() == id);
    }

    /** Waits for the next activity the screens start (MainActivity, NetworkErrorActivity, the store …). */
    public Intent awaitStarted() {
        // A one-element array lets the lambda keep the intent it took. Each poll removes an intent
        // from the queue, so the first start is returned, or null on timeout.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The fragment on top: a dialog destination or the current screen. */
    public Fragment top() {
        // Fragments are listed in the order they were added, so a dialog destination comes after
        // the screen it opened from.
        List<Fragment> list = fragments.getFragments();
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** The view of the fragment on top (a dialog fragment's dialog window for a sheet). */
    public View view() {
        Fragment f = top();
        // A dialog fragment's content sits in its dialog's window, so that window's decor view is
        // searched for the sheet's buttons.
        if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
            return ((DialogFragment) f).getDialog().getWindow().getDecorView();
        }
        return f.requireView();
    }

    /** Taps the view with that id on the screen on top and lets the main looper run. */
    public void tap(int id) {
        view().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the visible text view showing exactly this text, or the row holding it (a dialog button, a list row). */
    public boolean tapText(String text) {
        // Shown dialogs are searched before the activity, so a dialog button wins over the same
        // text under it; isShowing skips dialogs already closed.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && tapText(d.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return tapText(activity.getWindow().getDecorView(), text);
    }

    /** Taps the visible text view under v showing exactly this text, or the row holding it. */
    public static boolean tapText(View v, String text) {
        // A view that is not visible hides its whole subtree, so its children are never searched.
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        // contentEquals compares characters whatever CharSequence type the view holds, such as a
        // Spanned.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            // a list row takes the tap on the row, not on its text
            View target = v;
            // Climbs to the nearest clickable ancestor; when none is clickable, the topmost view
            // reached is clicked.
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            target.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        }
        // The search is depth-first in child order and stops at the first match, so when two views
        // show the same text the earlier one is tapped.
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (tapText(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public List<String> texts() {
        return ScreenText.of(activity);
    }
}
