/* Stands in for Glide's entry point and RequestManagerRetriever (Glide is not served here): retriever.get(activity) gives a request manager. */
package imageloader;

import android.app.Activity;

import imageload.ImageRequestManager;

public final class ImageLoader {
    public static final ImageLoader retriever = new ImageLoader();

    private ImageLoader() {
    }

    /**
     * This gives a new manager on each call, unlike Glide, which keeps one per activity and ties
     * it to the activity's lifecycle.
     */
    public ImageRequestManager get(Activity activity) {
        return new ImageRequestManager(activity);
    }
}
