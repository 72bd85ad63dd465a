package app.ui.tabs;

import app.home.information.TabSelectionListener;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.google.android.material.tabs.TabLayout.Tab;
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a TabLayout in sync with a ViewPager2 and builds the TabLayout's tabs from the
 * ViewPager2's adapter.
 */
public final class TabLayoutMediator {
    public final @NonNull TabLayout tabLayout;
    public final @NonNull ViewPager2 viewPager;
    public final @NonNull TabConfigurationStrategy tabConfigurationStrategy;

    public RecyclerView.Adapter<?> adapter;
    public boolean attached;

    /**
     * Creates a TabLayoutMediator.
     *
     * @param tabLayout              the TabLayout to attach to the ViewPager2
     * @param viewPager              the ViewPager2 to attach to the TabLayout
     * @param tabConfigurationStrategy the strategy used to configure each new Tab
     */
    public TabLayoutMediator(
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager,
            @NonNull TabConfigurationStrategy tabConfigurationStrategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.tabConfigurationStrategy = tabConfigurationStrategy;
    }

    /**
     * Link the TabLayout and the ViewPager2 together. Must be called after ViewPager2 has an adapter
     * set.
     */
    public void attach() {
        // A second attach would add a second set of listeners and observers, so it is refused.
        if (attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }

        adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException(
                    "TabLayoutMediator attached before ViewPager2 has an " + "adapter");
        }
        // Set only after the adapter check, so an attach that fails for lack of an adapter can be
        // retried.
        attached = true;

        // Add our custom OnPageChangeCallback to the ViewPager
        viewPager.registerOnPageChangeCallback(new TabLayoutPageChangeListener(tabLayout));

        // Now we'll add a tab selected listener to set ViewPager's current item
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(viewPager, 3));

        // Register an observer on the pager adapter
        var observer = new PagerAdapterObserver(this);
        adapter.registerAdapterDataObserver(observer);

        // Now populate the tabs and update the scroll position to match the ViewPager's current item
        populateTabsFromAdapter();
         // Runs after the tabs are built, so the current item already has a tab to match.
         tabLayout.setScrollPosition(
                 viewPager.getCurrentItem(), 0f, true, true);
    }

    /**
     * Adds one tab per adapter item, passing index i from 0 to count-1 in order, then selects the
     * tab of the pager's current item.
     */
    public void populateTabsFromAdapter() {
        var tabLayout = TabLayoutMediator.this.tabLayout;
        tabLayout.removeAllTabs();

        // With no adapter, or an adapter with zero items, no tab is added and no selection is
        // made.
        if (adapter != null) {
            var adapterCount = adapter.getItemCount();
            for (int i = 0; i < adapterCount; i++) {
                Tab tab = tabLayout.newTab();
                tabConfigurationStrategy.onConfigureTab(tab, i);
                tabLayout.addTab(tab, false);
            }

            // Make sure we reflect the currently set ViewPager item
            if (adapterCount > 0) {
                var lastItem = tabLayout.getTabCount() - 1;
                // Clamped to the last tab. For example, current item 5 with 3 tabs selects tab 2.
                var currentItem = Math.min(viewPager.getCurrentItem(), lastItem);
                if (currentItem != tabLayout.getSelectedTabPosition()) {
                    tabLayout.selectTab(tabLayout.getTabAt(currentItem), true);
                }
            }
        }
    }
}
