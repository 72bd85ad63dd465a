/* Stands in for Glide's RequestManager (Glide is not served here); only what TicketUseActivity calls. */
package imageload;

import android.content.Context;

public final class ImageRequestManager {
    public final Context context;

    public ImageRequestManager(Context context) {
        this.context = context;
    }

    /** A request whose model is of the given type; ImageRequestBuilder loads resource ids. */
    public ImageRequestBuilder as(Class<?> modelType) {
        // modelType is ignored here, unlike in Glide, where it sets the class of the decoded
        // resource.
        return new ImageRequestBuilder(context);
    }
}
