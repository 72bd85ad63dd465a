/* Stands in for Glide's GlideAnimation (Glide is not served here); only what app/version/DelegatingHandler.java implements. */
package transition;

import targets.ImageTarget;

public interface ImageTransition {
    /** Shows current in target; true when the transition set it itself. */
    boolean transition(Object current, ImageTarget target);
}
