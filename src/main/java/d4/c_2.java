package d4;

import android.widget.EditText;

/**
 * Stands for Material's clear-text end icon of a text field (com.google.android.material.textfield,
 * package-private there, so it cannot be named from here). ClickHandler's branch 27 reads the
 * field's EditText i and asks for the icon state to be refreshed with p(); a subclass supplies that.
 */
public abstract class c_2 {
    public final EditText i;

    protected c_2(EditText i) {
        this.i = i;
    }

    /** Refreshes the end icon after the text was cleared. */
    public abstract void p();
}
