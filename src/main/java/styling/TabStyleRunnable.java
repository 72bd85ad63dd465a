/*
 * Keeps the view and flags until run, which sets the typeface; kind is stored but run does not
 * read it.
 */
package styling;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/**
 * Styles a tab's label after the tab view has been laid out: bold for the selected tab
 * (isSelected 1), normal otherwise. kind 2 is the hotel search tabs; other kinds style alike.
 */
public final class TabStyleRunnable implements Runnable {
    public final View view;
    public final int isSelected;
    public final int kind;

    public TabStyleRunnable(View view, int isSelected, int kind) {
        this.view = view;
        this.isSelected = isSelected;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other view type is left unchanged. Only exactly 1 gives bold: 0 or 2, for example,
        // gives the normal face.
        if (this.view instanceof TextView) {
            ((TextView) this.view).setTypeface(this.isSelected == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
