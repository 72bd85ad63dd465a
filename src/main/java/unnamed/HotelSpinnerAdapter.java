/*
 * Uses the stock simple_spinner_item layout and overwrites each row's text with labelOf's result,
 * for both the closed spinner and its drop-down. update swaps in a new list as a single change and
 * keeps the selection in range.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Spinner adapter of the hotel search form: each item (a departure, direction, prefecture or
 * area) is shown with the text that labelOf gives for it.
 */
public final class HotelSpinnerAdapter extends ArrayAdapter<Object> {
    /**
     * Called for every shown row with the item at that position; a null result shows as empty
     * text.
     */
    public final Function1 labelOf;

    /** Shows items (the list itself, so later changes to it show after notifyDataSetChanged). */
    public HotelSpinnerAdapter(Context context, List items, Function1 labelOf) {
        super(context, android.R.layout.simple_spinner_item, items);
        this.labelOf = labelOf;
    }

    /** Starts empty; fill it with update. */
    public HotelSpinnerAdapter(Context context, Function1 labelOf) {
        this(context, new ArrayList<>(), labelOf);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super builds or recycles the row with the item's toString text, and label then replaces
        // that text.
        return label(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return label(super.getDropDownView(position, convertView, parent), position);
    }

    private View label(View view, int position) {
        if (view instanceof TextView) {
            Object text = this.labelOf.invoke(getItem(position));
            ((TextView) view).setText(text == null ? "" : text.toString());
        }
        return view;
    }

    /**
     * Replaces the items with a copy of items; the spinner goes back to the first item when its
     * selection is no longer in range.
     */
    public void update(Spinner spinner, List items) {
        // Copied first so that clear() cannot empty items when it is the very list this adapter
        // wraps.
        List copy = new ArrayList(items);
        // Stops clear and addAll from each notifying on their own. notifyDataSetChanged below
        // sends the one change and switches automatic notifying back on.
        setNotifyOnChange(false);
        clear();
        addAll(copy);
        notifyDataSetChanged();
        // A selection of 4 with 3 new items resets to 0. A selection of 1 stays at 1, even if a
        // different item now sits there.
        if (spinner != null && spinner.getSelectedItemPosition() >= getCount()) {
            spinner.setSelection(0);
        }
    }
}
