/*
 * Groups a themed panel's text views and divider so colours from a styled attribute array can be
 * applied together. It only holds references and does nothing to the views itself.
 */
package app.ui.colors;

import android.view.View;
import android.widget.TextView;

/**
 * The text views of a themed panel whose colours CallbackDispatcher kind 14 applies from a styled
 * attribute array: three text lines, a divider and three small texts.
 */
public final class TextColorBinding {
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    /**
     * Typed as a plain View, so only view-level colouring such as the background applies to it.
     */
    public final View divider;
    public final TextView textA;
    public final TextView textB;
    public final TextView textC;

    public TextColorBinding(TextView primaryText, TextView secondaryText, TextView tertiaryText, View divider,
                            TextView textA, TextView textB, TextView textC) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.divider = divider;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
    }
}
