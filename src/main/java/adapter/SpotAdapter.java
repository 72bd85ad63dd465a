/*
 * A RecyclerView adapter over a fixed list of mixed item kinds: each row uses the platform
 * simple_list_item_1 layout with its text from nameOf, and taps go to the listener field, which
 * may be set or replaced at any time after construction.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import jp.co.norladex.elnolio.domain.repository.Node;
import jp.co.norladex.elnolio.domain.repository.RouteSpot;

import kotlin.Pair;

/**
 * The spot rows of the schedule input screens (around-spot list and spot search): one line of text
 * a spot, its name. A click on a row goes to listener with the row's position and item.
 */
public final class SpotAdapter extends RecyclerView.Adapter<SpotAdapter.SpotHolder> {

    /** Told which row was tapped. */
    public interface OnSpotClickListener {
        void onSpotClick(int position, Object item);
    }

    /**
     * The list is held as given and not copied, and nothing here notifies the adapter of later
     * changes to it.
     */
    public final List<?> items;
    public OnSpotClickListener listener;

    public SpotAdapter(List<?> items) {
        this.items = items;
    }

    public SpotAdapter(Object[] items) {
        // Arrays.asList wraps the array without copying, so the list has a fixed size and writes
        // to the array show through.
        this(Arrays.asList(items));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SpotHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        return new SpotHolder(view);
    }

    @Override
    public void onBindViewHolder(SpotHolder holder, int position) {
        Object item = items.get(position);
        holder.name.setText(nameOf(item));
        holder.itemView.setOnClickListener(v -> {
            // The listener and position are read at tap time, so a listener set after binding
            // still works and a moved row reports its current position.
            OnSpotClickListener l = listener;
            int at = holder.getBindingAdapterPosition();
            // NO_POSITION means the row is being removed or the data changed before the next
            // layout, so the tap is dropped.
            if (l != null && at != RecyclerView.NO_POSITION) {
                l.onSpotClick(at, items.get(at));
            }
        });
    }

    /** The shown name: a (type, name) pair's name, a spot's or node's name, else the item as text. */
    static String nameOf(Object item) {
        if (item instanceof Pair) {
            // getSecond goes through String.valueOf, so a null name shows as "null".
            return String.valueOf(((Pair<?, ?>) item).getSecond());
        }
        if (item instanceof RouteSpot) {
            return ((RouteSpot) item).getName();
        }
        if (item instanceof Node) {
            return ((Node) item).getName();
        }
        return String.valueOf(item);
    }

    public static final class SpotHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public SpotHolder(View view) {
            super(view);
            this.name = view.findViewById(android.R.id.text1);
        }
    }
}
