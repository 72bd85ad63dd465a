/*
 * Groups a themed card's views so colours from a styled attribute array can be applied in one
 * place. The card's ripple colour is read at construction, before any new colours are applied.
 */
package app.ui.colors;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * The views of a themed card whose colours CallbackDispatcher kind 15 applies from a styled
 * attribute array: the card (its ripple colour is kept), five titles and two panels.
 */
public final class CardColorBinding {
    public final MaterialCardView card;
    /**
     * Not final: it starts as the card's ripple colour at construction and can be replaced later.
     */
    public ColorStateList rippleColor;
    public final TextView titleA;
    public final TextView titleB;
    public final TextView titleC;
    public final TextView titleD;
    public final TextView titleE;
    public final View panelA;
    public final View panelB;

    public CardColorBinding(MaterialCardView card, TextView titleA, TextView titleB, TextView titleC,
                            TextView titleD, TextView titleE, View panelA, View panelB) {
        this.card = card;
        // Reads the card at construction, so a null card fails here with NullPointerException.
        this.rippleColor = card.getRippleColor();
        this.titleA = titleA;
        this.titleB = titleB;
        this.titleC = titleC;
        this.titleD = titleD;
        this.titleE = titleE;
        this.panelA = panelA;
        this.panelB = panelB;
    }
}
