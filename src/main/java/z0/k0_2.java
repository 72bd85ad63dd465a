/*
 * Serves as a ViewHolder base that also keeps the item view in the public field a, the same object
 * as itemView, for subclasses to bind into.
 */
package z0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** androidx.recyclerview.widget.RecyclerView.ViewHolder under its shrunk name. */
public abstract class k0_2 extends RecyclerView.ViewHolder {
    /** itemView under its renamed name. */
    public final View a;

    public k0_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
