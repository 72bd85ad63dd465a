package listener;

import androidx.fragment.app.Fragment;

/**
 * Click target of the map category list (CategoryListAdapter.listener). It holds the screen that
 * set it; ItemClickListener kind 0 sends the chosen category back through this fragment's
 * navigation and pops it.
 */
public final class SpotClickListener {
    public final Fragment fragment;

    public SpotClickListener(Fragment fragment) {
        this.fragment = fragment;
    }
}
