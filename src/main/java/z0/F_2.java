/*
 * Serves as a RecyclerView adapter base that owns a list differ built with itself as the adapter
 * to update. Its row count comes from the differ's last committed list.
 */
package z0;

import androidx.recyclerview.widget.DiffUtil;

/**
 * ListAdapter under its renamed name: the rows live in the differ d (d.f the shown list,
 * d.b(list, callback) to submit a new one), and the row count is the shown list's size.
 */
public abstract class F_2 extends M_2 {
    public final e_2<Object> d;

    public F_2(DiffUtil.ItemCallback<Object> diffCallback) {
        this.d = new e_2<>(this, diffCallback);
    }

    @Override
    public int a() {
        // d.f starts as an empty list, so the count is 0 until the first list is committed.
        return d.f.size();
    }
}
