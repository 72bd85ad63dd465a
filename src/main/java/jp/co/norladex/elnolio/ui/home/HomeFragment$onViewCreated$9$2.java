package jp.co.norladex.elnolio.ui.home;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout manager for the prefecture tabs that gives every tab the same width for the current
 * region.
 */
public final class HomeFragment$onViewCreated$9$2 extends LinearLayoutManager {
    public final HomeFragment fragment;
    public final ArrayList items;

    public HomeFragment$onViewCreated$9$2(HomeFragment fragment, ArrayList items) {
        super(fragment.requireContext(), RecyclerView.HORIZONTAL, false);
        this.fragment = fragment;
        this.items = items;
    }

    /** Sizes each prefecture tab by the selected region so the tabs fit the list width. */
    @Override
    public final boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        HomeFragment homeFragment = this.fragment;
        // The width follows the view model's selectedId, not the region stored in preferences.
        String selectedId = homeFragment.getHomeViewModel().selectedId;
        int n = getWidth();
        int size = this.items.size();
        int width;
        // Integer division truncates. When the value of n is 1080, "10" and "40" give 270 - 45 =
        // 225, "30" gives 216, and any other id with 5 items gives 1080 / 4.5 = 240.
        if ("10".equals(selectedId)) {
            width = n / 4;
            width -= 45;
        } else if ("30".equals(selectedId)) {
            width = n / 5;
        } else if (!"40".equals(selectedId)) {
            width = (int) (n / (size - 0.5));
        } else {
            width = n / 4;
            width -= 45;
        }
        lp.width = width;
        return true;
    }
}
