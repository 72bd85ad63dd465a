/*
 * View binding for a region-spinner row. inflate creates the layout, and bind looks up its five
 * child views by id, failing fast with the name of the first missing id. The holder then exposes
 * the views as final fields.
 */
package jp.co.norladex.elnolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.norladex.elnolio.R;

/** View binding of R.layout.spinner_item_area_switch (a row of the region spinner). */
public final class SpinnerItemAreaSwitchBinding implements ViewBinding {
    /**
     * The row's root view; bind requires the view passed in to be a ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final ImageView iconTop;
    /**
     * The name follows the layout's id icon_buttom as spelled.
     */
    public final ImageView iconButtom;
    public final LinearLayout itemParent;
    public final View layout;
    public final TextView title;

    private SpinnerItemAreaSwitchBinding(ConstraintLayout root, ImageView iconTop, ImageView iconButtom,
            LinearLayout itemParent, View layout, TextView title) {
        this.root = root;
        this.iconTop = iconTop;
        this.iconButtom = iconButtom;
        this.itemParent = itemParent;
        this.layout = layout;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SpinnerItemAreaSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent's layout params are applied without
        // adding the view. Adding happens below only when requested.
        View view = inflater.inflate(R.layout.spinner_item_area_switch, parent, false);
        if (attachToParent) {
            // parent must be non-null here, since addView is called on it.
            parent.addView(view);
        }
        return bind(view);
    }

    public static SpinnerItemAreaSwitchBinding bind(View view) {
        // id is updated before each lookup, so on failure it names the first view not found.
        int id = R.id.icon_top;
        ImageView iconTop = ViewBindings.findChildViewById(view, id);
        if (iconTop != null) {
            id = R.id.icon_buttom;
            ImageView iconButtom = ViewBindings.findChildViewById(view, id);
            if (iconButtom != null) {
                id = R.id.item_parent;
                LinearLayout itemParent = ViewBindings.findChildViewById(view, id);
                if (itemParent != null) {
                    id = R.id.layout;
                    View layout = ViewBindings.findChildViewById(view, id);
                    if (layout != null) {
                        id = R.id.title;
                        TextView title = ViewBindings.findChildViewById(view, id);
                        if (title != null) {
                            // Reached only when all five lookups succeed. The cast throws
                            // ClassCastException if the root is not a ConstraintLayout.
                            return new SpinnerItemAreaSwitchBinding((ConstraintLayout) view, iconTop, iconButtom, itemParent, layout, title);
                        }
                    }
                }
            }
        }
        // Example: with icon_top present but icon_buttom absent, id is still R.id.icon_buttom, and
        // the message ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
