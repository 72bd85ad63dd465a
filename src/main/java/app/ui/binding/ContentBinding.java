/*
 * Holds the views of three different layouts in one set of generic fields, with variant recording
 * which constructor filled them: 1 for the layout whose root is a FrameLayout, 0 and 2 for the two
 * whose root is a ConstraintLayout. The same field means a different widget in each variant, so a
 * caller has to know the variant before casting a field back to its widget type. getRoot picks
 * which field to return from that variant.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ContentBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final View image;
    public final View titleView;
    public final View buttonA;
    public final View buttonB;
    public final View checkBox;
    public final View subtitleView;
    public final View footer;
    public final int variant;

    /**
     * Variant 1: the FrameLayout that is the real root goes into image, while rootLayout receives
     * an inner ConstraintLayout, so rootLayout must not be treated as the root in this variant.
     */
    public ContentBinding(FrameLayout root, TextView allowButton, Button denyButton, Button buttondeny, CheckBox title, ConstraintLayout message, FrameLayout cancel, WebView content) {
        this.variant = 1;
        this.image = root;
        this.titleView = allowButton;
        this.buttonA = denyButton;
        this.buttonB = buttondeny;
        this.checkBox = title;
        this.rootLayout = message;
        this.subtitleView = cancel;
        this.footer = content;
    }

    /**
     * Variant 0: parameters are assigned out of field order, so the ImageButton viewKolom1 fills
     * buttonA and the ConstraintLayout dropdown1 fills image.
     */
    public ContentBinding(ConstraintLayout rootView, ImageButton viewKolom1, ConstraintLayout dropdown1, View progressBar, ImageButton btnItemList, ImageButton show_packButton, ConstraintLayout viewKolom2, WebView urlTextBox) {
        this.variant = 0;
        this.rootLayout = rootView;
        this.buttonA = viewKolom1;
        this.image = dropdown1;
        this.subtitleView = progressBar;
        this.buttonB = btnItemList;
        this.checkBox = show_packButton;
        this.titleView = viewKolom2;
        this.footer = urlTextBox;
    }

    public ContentBinding(ConstraintLayout rootView, ImageView btnRefresh, LinearLayout BtnReactivate, LinearLayout mainLayout, TextView remoteVersion, TextView systemVersion, TextView appVersion, TextView copyright) {
        this.variant = 2;
        this.rootLayout = rootView;
        this.image = btnRefresh;
        this.titleView = BtnReactivate;
        this.buttonA = mainLayout;
        this.buttonB = remoteVersion;
        this.checkBox = systemVersion;
        this.subtitleView = appVersion;
        this.footer = copyright;
    }

    // In variant 1 the root is the frame held in image, not rootLayout.
    @Override
    public View getRoot() {
        // Variant 0 returns rootLayout explicitly and variant 2 reaches the same field through
        // default, as would any value other than 1.
        switch (variant) {
            case 0:
                return rootLayout;
            case 1:
                return (FrameLayout) image;
            default:
                return rootLayout;
        }
    }

}
