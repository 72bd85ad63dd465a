/*
 * Makes RecyclerView.Adapter's four main callbacks final and forwards each one to a member that
 * subclasses supply. Subclasses must implement a, g and i, and may override c. d and e trigger a
 * full refresh or a refresh of a single row.
 */
package z0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * androidx.recyclerview.widget.RecyclerView.Adapter under its shrunk name: the subclasses implement
 * the shrunk members (a = getItemCount, c = getItemViewType, g = onBindViewHolder,
 * i = onCreateViewHolder), which the real ones hand to; d() is notifyDataSetChanged.
 */
public abstract class M_2 extends RecyclerView.Adapter<k0_2> {

    /** getItemCount */
    public abstract int a();

    /** getItemViewType; 0 unless overridden */
    public int c(int position) {
        // Returning 0 for every position gives all rows one view type, so i receives viewType 0
        // unless c is overridden.
        return 0;
    }

    /** onBindViewHolder */
    public abstract void g(k0_2 holder, int position);

    /** onCreateViewHolder */
    public abstract k0_2 i(ViewGroup parent, int viewType);

    /** notifyDataSetChanged */
    public final void d() {
        // Marks every row as changed, so all visible rows are bound again through g.
        notifyDataSetChanged();
    }

    /**
     * The framework calls these final methods. Being final, they cannot be overridden in a way
     * that bypasses the short members.
     */
    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public final void onBindViewHolder(k0_2 holder, int position) {
        g(holder, position);
    }

    @Override
    public final k0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return i(parent, viewType);
    }

    /** notifyItemChanged */
    public final void e(int position) {
        // Rebinds just one row, so e(2) calls g again for the third row.
        notifyItemChanged(position);
    }
}
