/*
 * Binds a detail screen that exists in two layouts, each with its own constructor. The form
 * starting with a LinearLayout builds variant 1, and the form starting with a ConstraintLayout
 * builds variant 0. The same fields hold different views in each variant, and getRoot picks the
 * outermost view by variant. Only variant 0 fills the named aliases.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DetailBinding2 implements ViewBinding {
    // Tells which of the two layouts this binding was created for; decides the root
    public final int variant;
    /**
     * In variant 1 this is the outermost view. In variant 0 it is an inner LinearLayout, also
     * exposed as campaignContainer, while header is the outermost view.
     */
    public final LinearLayout root;
    public final ImageView image;
    public final TextView titleA;
    public final TextView titleB;
    public final View header;
    public final View row;
    public final View card;
    public final TextView button;
    public final View labelA;
    public final View labelB;
    public final View webView;
    public final LinearLayout footer;
    // Variant 0's views under the names the model course observer (CourseDetailObserver) uses.
    public View bannerCard;
    public ImageView bannerImage;
    public TextView courseNameText;
    public TextView descriptionText;
    public View layoutContainer;
    public View buttonArea;
    public View linkButton;
    public View campaignContainer;

    public DetailBinding2(LinearLayout root, ImageView image, TextView titleA, TextView titleB, TextView header, TextView row, ImageView card, TextView button, TextView labelA, TextView labelB, TextView webView, LinearLayout footer){
        this.variant = 1;
        this.root = root;
        this.image = image;
        this.titleA = titleA;
        this.titleB = titleB;
        this.header = header;
        this.row = row;
        this.card = card;
        this.button = button;
        this.labelA = labelA;
        this.labelB = labelB;
        this.webView = webView;
        this.footer = footer;
    }

    public DetailBinding2(ConstraintLayout header, LinearLayout root, CardView card, Button button, LinearLayout footer, TextView titleA, TextView titleB, LinearLayout row, View labelA, View labelB, WebView webView, ImageView image){
        this.variant = 0;
        this.header = header;
        this.root = root;
        this.card = card;
        this.button = button;
        this.footer = footer;
        this.titleA = titleA;
        this.titleB = titleB;
        this.row = row;
        this.labelA = labelA;
        this.labelB = labelB;
        this.webView = webView;
        this.image = image;
        this.bannerCard = card;
        this.bannerImage = image;
        this.courseNameText = titleA;
        this.descriptionText = titleB;
        this.layoutContainer = row;
        this.buttonArea = footer;
        this.linkButton = button;
        this.campaignContainer = root;
    }

    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                // In variant 0 header was given as a ConstraintLayout, so this cast holds. In
                // variant 1 header is a TextView and never reaches this branch.
                return (ConstraintLayout) header;
            default:
                return root;
        }
    }
}
