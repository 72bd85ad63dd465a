/*
 * Wraps a root layout plus two child views for several unrelated layouts, with variant recording
 * which one so getRoot can cast the root back to its real container type. The general
 * four-argument constructor takes the variant from the caller and also copies the two views into
 * the listView and tabLayout aliases. The three typed constructors fix the variant themselves and
 * leave those aliases null.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class FooterBinding implements ViewBinding {

    public final ViewGroup root;
    public final View primaryView;
    public final View secondaryView;
    public final int variant;
    // The notification tabs screen's names: listView is its TabLayout, tabLayout its ViewPager2.
    public View listView;
    public View tabLayout;

    public FooterBinding(ViewGroup root, View primaryView, View secondaryView, int variant) {
        this.variant = variant;
        this.root = root;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.listView = primaryView;
        this.tabLayout = secondaryView;
    }

    @Override
    public View getRoot() {
        // Each case casts root to the type its layout uses, so a variant paired with the wrong
        // root type throws ClassCastException here rather than at construction; for example
        // variant 4 expects the TableLayout that the TableLayout constructor stores, and variant
        // 10 falls to default and expects a ConstraintLayout.
        switch (variant) {
            case 0:
                return (LinearLayout) root;
            case 1:
                return (ConstraintLayout) root;
            case 2:
                return (ConstraintLayout) root;
            case 3:
                return (ConstraintLayout) root;
            case 4:
                return (TableLayout) root;
            case 5:
                return (LinearLayout) root;
            case 6:
                return (LinearLayoutCompat) root;
            case 7:
                return (FrameLayout) root;
            case 8:
                return (ConstraintLayout) root;
            case 9:
                return (FrameLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    /**
     * Only overflowButton and overlayText are kept, as primaryView and secondaryView; variant 4
     * makes getRoot return the TableLayout.
     */
    public FooterBinding(TableLayout dropdown1, ImageButton overflowButton, TextView overlayText, TextView options, ImageView deleteButton, TextView actionButton) {
        this.variant = 4;
        this.root = dropdown1;
        this.primaryView = overflowButton;
        this.secondaryView = overlayText;
    }

    public FooterBinding(LinearLayoutCompat dropdown1, Button iconView, EditText acceptButton, TextView appID) {
        this.variant = 6;
        this.root = dropdown1;
        this.primaryView = iconView;
        this.secondaryView = acceptButton;
    }

    /**
     * Here the ImageView becomes primaryView and the inner ConstraintLayout secondaryView, the
     * reverse of the parameter order.
     */
    public FooterBinding(ConstraintLayout dropdown1, ConstraintLayout skeletonContainer, ImageView packIcon) {
        this.variant = 10;
        this.root = dropdown1;
        this.secondaryView = skeletonContainer;
        this.primaryView = packIcon;
    }

}
