/*
 * Holds a FrameLayout root with a column, a table, a button, a caption and a divider view for view
 * binding. Every view and the variant tag come from the caller, and nothing is looked up here.
 * getRoot returns the FrameLayout as is.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TableFrameBinding implements ViewBinding {
    // Tells which layout this binding was created for
    public final int variant;
    public final FrameLayout root;

    public final LinearLayout column;
    public final TableLayout table;
    public final Button button;
    public final TextView caption;
    public final View divider;

    public TableFrameBinding(FrameLayout root, LinearLayout column, TableLayout table, Button button, TextView caption, View divider, int variant){
        this.variant = variant;
        this.root = root;

        this.column = column;
        this.table = table;
        this.button = button;
        this.caption = caption;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
