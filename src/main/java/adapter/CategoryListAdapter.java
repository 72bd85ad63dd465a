/*
 * Shows a fixed array of CategoryListItem values as rows. c() picks a view type from each item's
 * ordinal, i() inflates the matching layout and checks its three required child views, and g()
 * fills the title and icon from the item's resource ids. Each row's click goes to an
 * ItemClickListener of kind 0, which reads items and listener back from this adapter, so listener
 * must be assigned before a selectable row is clicked.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.norladex.elnolio.ui.map.CategoryListItem;

import listener.CategoryClickListener;

import z0.M_2;
import z0.k0_2;

public final class CategoryListAdapter extends M_2 {
    public final Context context;
    public final CategoryListItem[] items;
    /**
     * Always 1; c() returns it for every ordinal outside the header set, and i() inflates the
     * second layout for any type other than 0.
     */
    public final int regularViewType;
    /**
     * Not set by the constructor; while it is null, a click on a selectable row ends in an
     * exception inside ItemClickListener.
     */
    public CategoryClickListener listener;

    public CategoryListAdapter(Context context, CategoryListItem[] items) {
        this.context = context;
        this.items = items;
        this.regularViewType = 1;
    }

    @Override
    public final int a() {
        return this.items.length;
    }

    @Override
    public final int c(int position) {
        // For example, ordinal 4 yields type 0 and ordinal 5 yields regularViewType (1); this
        // ordinal set must match the one in ItemClickListener kind 0.
        int ordinal = this.items[position].ordinal();
        // Items with these ordinals use view type 0
        return ordinal != 0 && ordinal != 4 && ordinal != 12 && ordinal != 16 && ordinal != 19 && ordinal != 28 ? this.regularViewType : 0;
    }

    @Override
    public final void g(k0_2 holder, int position) {
        CategoryViewHolder oneImageViewHolder = (CategoryViewHolder) holder;
        oneImageViewHolder.titleText.setText(this.context.getString(this.items[position].titleResId));
        oneImageViewHolder.iconView.setImageDrawable(this.context.getDrawable(this.items[position].iconResId));
        // Each bind creates a listener that captures this position; kind 0 selects the category
        // branch of ItemClickListener.
        oneImageViewHolder.rootLayout.setOnClickListener(new ItemClickListener(this, position, 0));
    }

    @Override
    public final k0_2 i(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View root;
        if (viewType == 0) {
            root = inflater.inflate(2131558569, viewGroup, false);
        } else {
            root = inflater.inflate(2131558568, viewGroup, false);
        }
        // missingId follows the id being checked, so the exception names the first of the three
        // lookups that returned null.
        int missingId = 2131362704;
        ImageView iconView = (ImageView) i3.a_2.j(root, 2131362704);
        if (iconView != null) {
            missingId = 2131362706;
            TextView titleText = (TextView) i3.a_2.j(root, 2131362706);
            if (titleText != null) {
                missingId = 2131363570;
                if (i3.a_2.j(root, 2131363570) != null) {
                    // The inflated root itself is cast to ConstraintLayout; the third lookup is
                    // only checked for presence and not kept.
                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                    return new CategoryViewHolder(titleText, iconView, rootLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
