/*
 * Holds a row made of a header and a nested RecyclerView, and sets the nested list to scroll
 * horizontally as soon as the holder is created.
 */
package app.home.areainfo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.norladex.elnolio.R;

import z0.k0_2;

public final class HorizontalListViewHolder extends k0_2 {
    public final View itemView;
    public final TextView headerText;
    public final RecyclerView recyclerView;

    public HorizontalListViewHolder(View view) {
        super(view);
        this.itemView = view;
        View findViewById = view.findViewById(R.id.header_text);
        this.headerText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.recyclerView);
        this.recyclerView = (RecyclerView) findViewById2;
        view.getContext();
        // Orientation 0 is horizontal and false keeps the normal item order, so the inner list
        // scrolls sideways from its first item.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), 0, false));
    }
}
