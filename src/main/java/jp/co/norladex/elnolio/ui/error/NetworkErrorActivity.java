/*
 * Shows the network error screen: it inflates a layout holding an image and a card, binds them,
 * and stops with the resource name of whichever required view is absent. Unless the launching
 * intent sets the flag extra to false, the image is swapped for another drawable. Tapping the card
 * runs a click handler tied to this activity.
 */
package jp.co.norladex.elnolio.ui.error;

import api.request.ClickHandler;

import app.ui.binding.FooterBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.o_2;
import androidx.cardview.widget.CardView;

import h.h_2;

import views.ViewFinder;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkErrorActivity extends h_2 {
    public static final int DEFAULT_VALUE = 0;

    public FooterBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        o_2.a(this, null, 3);
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131558434, null, false);
        // Holds the ID reported if a lookup fails; it starts as the image's ID and becomes the
        // card's ID only once the image was found.
        int missingId = 2131362200;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, 2131362200);
        if (imageView != null) {
            LinearLayout root = (LinearLayout) view;
            CardView cardView = (CardView) ViewFinder.findChildViewById(view, 2131363122);
            if (cardView != null) {
                this.binding = new FooterBinding(root, imageView, cardView, 0);
                setContentView(root);

                // The extra defaults to true, so an intent without it also gets the swapped
                // drawable.
                if (getIntent().getBooleanExtra("mentFlgKey", true)) {
                    FooterBinding footerBinding = this.binding;
                    if (footerBinding != null) {
                        ((ImageView) footerBinding.primaryView).setImageDrawable(getResources().getDrawable(2131231028, null));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }

                FooterBinding footerBinding2 = this.binding;
                if (footerBinding2 != null) {
                    ((CardView) footerBinding2.secondaryView).setOnClickListener(new ClickHandler(this, 7));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
            missingId = 2131363122;
        }
        // Reached only when the image or card lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
