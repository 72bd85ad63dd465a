package app.ui.tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

/**
 * A {@link ViewPager2.OnPageChangeCallback} that can be used to update a {@link com.google.android.material.tabs.TabLayout} as
 * page changes occur.
 */
public final class TabLayoutPageChangeListener extends ViewPager2.OnPageChangeCallback {
    /**
     * Held weakly so this callback, once registered on the pager, does not keep the TabLayout
     * alive; every callback checks for null first.
     */
    public final WeakReference<TabLayout> tabLayoutRef;

    /**
     * The state before the latest change. Together with scrollState it tells a settle that follows
     * a drag from a settle that starts straight from idle.
     */
    public int previousScrollState;
    public int scrollState;

    public TabLayoutPageChangeListener(TabLayout v) {
        tabLayoutRef = new WeakReference<>(v);
        scrollState = ViewPager2.SCROLL_STATE_IDLE;
        previousScrollState = ViewPager2.SCROLL_STATE_IDLE;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TabLayout tabLayout = tabLayoutRef.get();
        if (tabLayout != null) {
            // The third flag is false only while settling after something other than a drag. The
            // fourth is false only while settling straight from idle.
            tabLayout.setScrollPosition(
                    position,
                    positionOffset,
                    scrollState != ViewPager2.SCROLL_STATE_SETTLING
                            || previousScrollState == ViewPager2.SCROLL_STATE_DRAGGING,
                    scrollState != ViewPager2.SCROLL_STATE_SETTLING
                            || previousScrollState != ViewPager2.SCROLL_STATE_IDLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        // Must be saved before scrollState is overwritten, or both fields would hold the new
        // state.
        previousScrollState = scrollState;
        scrollState = state;
        TabLayout tabLayout = tabLayoutRef.get();
        if (tabLayout != null) {
            setViewPagerScrollState(tabLayout, scrollState);
        }
    }

    @Override
    public void onPageSelected(final int position) {
        TabLayout tabLayout = tabLayoutRef.get();
        // Skipped when the tab is already selected or the position is beyond the current tab
        // count.
        if (tabLayout != null
                && tabLayout.getSelectedTabPosition() != position
                && position < tabLayout.getTabCount()) {
            // Select the tab, only updating the indicator if we're not being dragged/settled
            // (since onPageScrolled will handle that).
            boolean updateIndicator =
                    scrollState == ViewPager2.SCROLL_STATE_IDLE
                            || (scrollState == ViewPager2.SCROLL_STATE_SETTLING
                            && previousScrollState == ViewPager2.SCROLL_STATE_IDLE);
            tabLayout.selectTab(tabLayout.getTabAt(position), updateIndicator);
        }
    }

    /**
     * Hands the pager's scroll state to the TabLayout (its updateViewPagerScrollState, which the
     * library keeps package-private), so a tab selected while the pager settles does not animate
     * the indicator a second time.
     */
    private static void setViewPagerScrollState(TabLayout tabLayout, int state) {
        try {
            java.lang.reflect.Method method =
                    TabLayout.class.getDeclaredMethod("updateViewPagerScrollState", int.class);
            method.setAccessible(true);
            method.invoke(tabLayout, state);
        } catch (ReflectiveOperationException e) {
            // An older or newer TabLayout without this member only loses the smoother indicator.
        }
    }
}
