/* Stands in for Glide's ImageViewTarget (Glide is not served here); only what app/version/DelegatingHandler.java reads. */
package targets;

import android.widget.ImageView;

public class ImageTarget {
    public final ImageView view;

    public ImageTarget(ImageView view) {
        this.view = view;
    }
}
