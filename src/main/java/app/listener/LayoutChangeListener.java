/*
 * A one-shot layout listener that scrolls the home fragment's tab list so the selected entry sits
 * near the middle. It reads the fragment's binding and adapter when the layout happens, not when
 * it is registered.
 */
package app.listener;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HomeBinding;

import jp.co.norladex.elnolio.ui.home.HomeFragment;

/**
 * Waits for the next layout of a home view and then, once, centres the selected prefecture tab in
 * the tab list (kind 1), as the home screen does at once when the view is already laid out.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final HomeFragment fragment;
    public final int kind;

    public LayoutChangeListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first means the scroll is tried on the first layout only, even when the
        // code below returns early.
        view.removeOnLayoutChangeListener(this);
        HomeBinding binding = this.fragment.binding;
        // The binding is null once the fragment's view is gone, and then nothing is scrolled.
        if (binding == null) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a LinearLayoutManager offers scrollToPositionWithOffset, so other layout managers
        // are left untouched.
        if (layoutManager instanceof LinearLayoutManager) {
            int selectedIndex = this.fragment.getAdapter().selectedIndex;
            View firstChild = recyclerView.getChildAt(0);
            // The offset centres a child as wide as the first child. For a 1080 px list and a 200
            // px child, the offset is 540 - 100 = 440 px from the start. With no child laid out
            // yet, the offset is half the list's width.
            int offset = recyclerView.getWidth() / 2 - (firstChild != null ? firstChild.getWidth() : 0) / 2;
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(selectedIndex, offset);
        }
    }
}
