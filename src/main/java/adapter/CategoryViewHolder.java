/*
 * Holds the title text, icon and root layout of one category row; the root layout goes to super
 * and is also kept so CategoryListAdapter can attach the row's click listener.
 */
package adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import z0.k0_2;

public final class CategoryViewHolder extends k0_2 {
    public final TextView titleText;
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;

    public CategoryViewHolder(TextView titleText, ImageView iconView, ConstraintLayout rootLayout) {
        super(rootLayout);
        this.titleText = titleText;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
    }
}
