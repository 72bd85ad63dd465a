package d4;

/**
 * Stands for Material's drop-down menu end icon of a text field (package-private in
 * com.google.android.material.textfield). ClickHandler's branch 28 calls t() to show or hide the
 * drop-down; a subclass supplies that.
 */
public abstract class i {
    /** Shows the drop-down when hidden and hides it when shown. */
    public abstract void t();
}
