/*
 * Carries only the fragment reference, fixed at construction, so the category result always goes
 * back through the screen that created the listener.
 */
package listener;

import androidx.fragment.app.Fragment;

/**
 * Click target of the map category list (CategoryListAdapter.listener). It holds the screen that
 * set it; ItemClickListener kind 0 sends the chosen category back through this fragment's
 * navigation and pops it.
 */
public final class CategoryClickListener {
    public final Fragment fragment;

    public CategoryClickListener(Fragment fragment) {
        this.fragment = fragment;
    }
}
