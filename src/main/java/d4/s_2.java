package d4;

import android.widget.EditText;

/**
 * Stands for Material's password-toggle end icon of a text field (package-private in
 * com.google.android.material.textfield). ClickHandler's default branch reads the field's EditText f
 * and asks for the icon state to be refreshed with p(); a subclass supplies that.
 */
public abstract class s_2 {
    public final EditText f;

    protected s_2(EditText f) {
        this.f = f;
    }

    /** Refreshes the end icon after the masking changed. */
    public abstract void p();
}
