/*
 * Holds the views of a card grid screen for view binding and hands back the top ConstraintLayout
 * from getRoot. Each view is passed to the one constructor and kept in a public final field. The
 * class does no lookup of its own, so whoever builds it must supply every view in the
 * constructor's order. layout1 and webView refer to one WebView object, so a change made through
 * either name shows through both.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and there are no setters, so replacing a view means building a new binding.
 */
public final class CardGridBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton closeButton;
    public final CardView card1;
    public final ImageView icon1;
    public final TextView title1;
    public final Button actionButton;
    public final CardView card2;
    public final ImageView icon2;
    public final TextView title2;
    public final ImageButton menuButton;
    public final HorizontalScrollView scrollView;
    public final WebView layout1;
    /** The map's web view (layout1) under the name the map observers use. */
    public final WebView webView;
    public final CardView layout2;
    public final ImageView icon3;
    public final TextView title3;
    public final CardView card4;
    public final ImageView icon4;
    public final TextView title4;
    public final RecyclerView recyclerView;
    public final ConstraintLayout container;
    public final CardView card5;
    public final ImageView icon5;
    public final TextView title5;
    public final CardView card6;
    public final ImageView icon6;
    public final TextView title6;
    public final CardView card7;
    public final ImageView icon7;
    public final TextView title7;
    public final ConstraintLayout card8;
    public final ConstraintLayout card9;
    public final ImageView icon8;
    public final TextView title8;
    /**
     * Field types follow the constructor's parameters rather than the naming pattern of earlier
     * fields: icon9 holds a CardView, title9 an ImageView and submitButton a TextView. Casting by
     * name would fail.
     */
    public final CardView icon9;
    public final ImageView title9;
    public final TextView title10;
    public final TextView submitButton;
    public final Button secondaryButton;

    /**
     * Arguments are positional and many share a type, such as the TextViews title1 to title10.
     * Swapping two of them still compiles but binds the wrong view, so the order here must match
     * the field list.
     */
    public CardGridBinding(ConstraintLayout root, ImageButton closeButton, CardView card1, ImageView icon1, TextView title1, Button actionButton, CardView card2, ImageView icon2, TextView title2, ImageButton menuButton, HorizontalScrollView scrollView, WebView layout1, CardView layout2, ImageView icon3, TextView title3, CardView card4, ImageView icon4, TextView title4, RecyclerView recyclerView, ConstraintLayout container, CardView card5, ImageView icon5, TextView title5, CardView card6, ImageView icon6, TextView title6, CardView card7, ImageView icon7, TextView title7, ConstraintLayout card8, ConstraintLayout card9, ImageView icon8, TextView title8, CardView icon9, ImageView title9, TextView title10, TextView submitButton, Button secondaryButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.card1 = card1;
        this.icon1 = icon1;
        this.title1 = title1;
        this.actionButton = actionButton;
        this.card2 = card2;
        this.icon2 = icon2;
        this.title2 = title2;
        this.menuButton = menuButton;
        this.scrollView = scrollView;
        this.layout1 = layout1;
        // Assigned from the same layout1 argument, so webView == layout1 holds for every instance.
        this.webView = layout1;
        this.layout2 = layout2;
        this.icon3 = icon3;
        this.title3 = title3;
        this.card4 = card4;
        this.icon4 = icon4;
        this.title4 = title4;
        this.recyclerView = recyclerView;
        this.container = container;
        this.card5 = card5;
        this.icon5 = icon5;
        this.title5 = title5;
        this.card6 = card6;
        this.icon6 = icon6;
        this.title6 = title6;
        this.card7 = card7;
        this.icon7 = icon7;
        this.title7 = title7;
        this.card8 = card8;
        this.card9 = card9;
        this.icon8 = icon8;
        this.title8 = title8;
        this.icon9 = icon9;
        this.title9 = title9;
        this.title10 = title10;
        this.submitButton = submitButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Returns the root argument unchanged as the outermost view required by ViewBinding.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
