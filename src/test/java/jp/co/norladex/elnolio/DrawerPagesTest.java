/*
 * Opens the drawer of MainActivity for a guest and follows two menu paths by tapping rows by the
 * text they show. startMain resets the shared rows, picks a region, starts the main screen through
 * LaunchWalk and opens the drawer. tap lays the menu list out at each position and clicks the
 * first visible row that shows the text. current reads the navigation destination and its
 * arguments. The tests then check where each row led: a web page fragment, a browser intent, or
 * the terms fragment.
 */
package jp.co.norladex.elnolio;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.norladex.elnolio.ui.launch.LaunchWalk;
import jp.co.norladex.elnolio.ui.mypage.TermsOfUseFragment;
import jp.co.norladex.elnolio.ui.web.BannerWebViewFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static jp.co.norladex.elnolio.ui.home.tabiwahome.HotelSearchTest.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's pages (MainMenuAction) of a guest, in MainActivity started behind LaunchActivity's check. */
@RunWith(RobolectricTestRunner.class)
public class DrawerPagesTest {

    /**
     * As a rule, the key store wraps each test, including startMain, and is set up before it and
     * torn down after it.
     */
    @Rule
    public final TestKeyStore keyStore = new TestKeyStore();

    private MainActivity activity;

    @Before
    public void startMain() {
        // the drawer's rows are static (MenuItems) and keep whether they are open across screens
        for (Object row : api.request.MenuItems.menuItems) {
            ((api.request.MenuDrawerModel) row).isExpanded = false;
        }
        LaunchWalk.chooseRegion("瀬戸内");
        activity = LaunchWalk.startMain();
        // Each idle lets the main looper finish the launch, then the drawer's opening, before the
        // next step runs.
        idle();
        // false opens the drawer without animation, so one idle is enough for it to be fully open.
        activity.mainBinding.drawerLayout.openDrawer(GravityCompat.START, false);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // Hidden views and everything inside them are skipped, so text in a collapsed group cannot
        // be matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters as shown, so text with styling still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the drawer's row (or, inside a row opened before, the sub-row) that shows the text. */
    private void tap(String text) {
        RecyclerView list = activity.mainBinding.menuList;
        View found = null;
        // The search stops at the first position whose row holds the text, so an earlier row wins
        // over a later one with the same text.
        for (int position = 0; position < list.getAdapter().getItemCount() && found == null; position++) {
            // Each position is scrolled to and laid out at a fixed 1080 by 1920 size. Without that
            // layout, the holder for a row outside the screen would be null.
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            found = holder == null ? null : find(holder.itemView, text);
            // When the matched text view has no click listener of its own, the row's item view is
            // clicked instead.
            if (found != null && !found.hasOnClickListeners()) {
                found = holder.itemView;
            }
        }
        // The text is used as the message, so a failed lookup names the row that was not found.
        assertNotNull(text, found);
        found.performClick();
        // This idle lets the navigation or the started activity finish before the caller checks.
        idle();
    }

    private NavBackStackEntry current() {
        // The top back stack entry gives both the destination id and the arguments it was opened
        // with.
        return activity.navController.getCurrentBackStackEntry();
    }

    /**
     * 著作権情報 (under その他) opens BannerWebViewFragment with its title and page (whose links no app
     * handles are consumed); アプリの使い方 opens the browser.
     */
    @Test
    public void copyrightOpensWebPageAndUserGuideOpensBrowser() {
        // The group row is tapped first because its sub-rows stay hidden, and so cannot be
        // matched, until it opens.
        tap("その他");
        tap("著作権情報");
        assertEquals(R.id.navigation_banner_webview, current().getDestination().getId());
        assertEquals("著作権情報", current().getArguments().getString("title"));
        // The screen's summary text shows the same title that the destination was opened with.
        assertEquals("著作権情報", activity.mainBinding.summaryText.getText().toString());
        assertEquals("https://app.example/contents/license.html", current().getArguments().getString("url"));
        // with no app for them, the page's tel: and url-less external.browser links are consumed
        WebView page = ((BannerWebViewFragment) LaunchWalk.shown(activity)).webView;
        // With activity checks on, starting an intent that no activity handles throws as it would
        // on a device. This exercises how the web view client copes with that case.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // true means the client reports the link as handled, so the web view does not try to load
        // it itself.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, request("tel:0120000000")));
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, request("elnolio://external.browser")));
        // Activity checks are turned off again so that the browser intent below is recorded rather
        // than failing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        tap("アプリの使い方");
        // The guide row leaves the app: it starts a view intent instead of opening a navigation
        // destination.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example/navi/#ticket_coupon", browser.getDataString());
    }

    /** 利用規約 opens TermsOfUseFragment from my page: only the terms page, without the consent controls. */
    @Test
    public void termsOpenReadOnlyFromMyPage() {
        tap("その他");
        tap("利用規約");
        assertEquals(R.id.navigation_terms_of_use, current().getDestination().getId());
        // The argument marks the page as opened from my page, and the layout checks below show its
        // effect.
        assertTrue(current().getArguments().getBoolean("from_mypage_is"));
        Fragment shown = LaunchWalk.shown(activity);
        ViewGroup content = ((TermsOfUseFragment) shown).binding.rootLayout;
        // A single child, the web container, means the consent controls are not in the layout.
        assertEquals(1, content.getChildCount());
        assertEquals(R.id.terms_web_container, content.getChildAt(0).getId());
        WebView page = content.findViewById(R.id.terms_web_view);
        // The last loaded URL shows that the terms page was actually loaded into the web view, not
        // just passed along.
        assertEquals("https://app.example/contents/terms.html", shadowOf(page).getLastLoadedUrl());
    }
}
