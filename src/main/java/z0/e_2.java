/*
 * Mirrors the differ's current list into the public field f through a list listener, and offers b
 * as submitList with a commit callback.
 */
package z0;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * AsyncListDiffer under its renamed name: f is the list currently shown (kept in step through the
 * differ's list listener) and b is submitList(list, commitCallback).
 */
public class e_2<T> extends AsyncListDiffer<T> {
    /**
     * f starts empty, so readers such as the row count see zero, not null, before the first
     * commit.
     */
    public List<T> f = Collections.emptyList();

    public e_2(RecyclerView.Adapter adapter, DiffUtil.ItemCallback<T> callback) {
        super(adapter, callback);
        // The listener runs when a diffed list is committed, just before the commit callback given
        // to b, so f is already current inside that callback.
        addListListener((previousList, currentList) -> this.f = currentList);
    }

    @SuppressWarnings("unchecked")
    public void b(List list, Runnable commitCallback) {
        // Passing null clears the shown list, and f then becomes empty through the listener.
        submitList((List<T>) list, commitCallback);
    }
}
