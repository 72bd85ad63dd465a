package O0;

/**
 * The name R8 gave androidx.viewbinding.ViewBinding in this tree (implemented by the
 * hand-written bindings in app.ui.binding).
 */
public interface a_2 extends androidx.viewbinding.ViewBinding {
}
