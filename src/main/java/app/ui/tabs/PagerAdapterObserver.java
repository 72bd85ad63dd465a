/*
 * Keeps a tab layout mediator in step with its pager's adapter. Every kind of data change,
 * whatever its positions or payload, makes the mediator rebuild all tabs.
 */
package app.ui.tabs;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** Rebuilds the mediator's tabs whenever the pager's adapter reports a change. */
public final class PagerAdapterObserver extends RecyclerView.AdapterDataObserver {
    /**
     * The mediator whose tabs are rebuilt; it must be registered on the adapter for any of these
     * calls to arrive.
     */
    public final TabLayoutMediator mediator;

    public PagerAdapterObserver(TabLayoutMediator mediator) {
        this.mediator = mediator;
    }

    @Override
    public void onChanged() {
        // A full change and every ranged change below make the same full rebuild; the ranges are
        // not used.
        mediator.populateTabsFromAdapter();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        mediator.populateTabsFromAdapter();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
        // The payload variant has to be overridden too, otherwise it would not reach the rebuild.
        mediator.populateTabsFromAdapter();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        mediator.populateTabsFromAdapter();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        mediator.populateTabsFromAdapter();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        mediator.populateTabsFromAdapter();
    }
}
