/*
 * Gives start and end coordinates along one axis, both for the parent's content area and for each
 * child including its decorations and margins. Callers can then compare a child with the parent
 * without caring about orientation.
 */
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Edges of a LayoutManager and its children along one axis (type 0 horizontal, else vertical), for
 * DualHolder's bounds queries; read through RecyclerView's public LayoutManager API.
 */
public final class BoundsCallback {
    public final int type;
    public final RecyclerView.LayoutManager layoutManager;

    public BoundsCallback(RecyclerView.LayoutManager layoutManager, int type) {
        this.layoutManager = layoutManager;
        this.type = type;
    }

    public int parentStart() {
        return type == 0 ? layoutManager.getPaddingLeft() : layoutManager.getPaddingTop();
    }

    public int parentEnd() {
        // The parent's range excludes padding. A width of 1000 with 16 padding on each side gives
        // a start of 16 and an end of 984.
        return type == 0 ? layoutManager.getWidth() - layoutManager.getPaddingRight()
                : layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    public int childStart(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        // A child's start is its decorated edge minus its margin, so the range covers all the
        // space the child takes in the layout.
        return type == 0 ? layoutManager.getDecoratedLeft(view) - lp.leftMargin
                : layoutManager.getDecoratedTop(view) - lp.topMargin;
    }

    public int childEnd(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return type == 0 ? layoutManager.getDecoratedRight(view) + lp.rightMargin
                : layoutManager.getDecoratedBottom(view) + lp.bottomMargin;
    }
}
