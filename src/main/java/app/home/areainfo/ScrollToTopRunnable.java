/*
 * A Runnable that moves the given RecyclerView straight to position 0 when run, without a smooth
 * scroll animation.
 */
package app.home.areainfo;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToTopRunnable implements Runnable {
    // Selects which of the runnables merged into this class runs.
    public final int kind;
    public final RecyclerView recyclerView;

    public ScrollToTopRunnable(RecyclerView recyclerView, int kind) {
        this.kind = kind;
        this.recyclerView = recyclerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both kinds do the same thing, so the kind value never changes the result.
        switch (this.kind) {
            case 0:
                RecyclerView recyclerView = this.recyclerView;
                recyclerView.scrollToPosition(0);
                return;
            default:
                RecyclerView recyclerView2 = this.recyclerView;
                recyclerView2.scrollToPosition(0);
                return;
        }
    }
}
