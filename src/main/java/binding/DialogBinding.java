package binding;

/**
 * The name this tree gives androidx.viewbinding.ViewBinding (implemented by the hand-written
 * bindings in app.ui.binding).
 */
public interface DialogBinding extends androidx.viewbinding.ViewBinding {
}
