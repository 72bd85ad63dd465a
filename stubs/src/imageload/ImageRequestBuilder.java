/*
 * Stands in for Glide's RequestBuilder (Glide is not served here); only what TicketUseActivity
 * sets and calls. The model is a drawable or raw resource id (an animated image is decoded with
 * ImageDecoder from API 28); the signature is kept but no cache is used.
 */
package imageload;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;

import imagekey.CacheKey;
import imagetarget.LoopingImageTarget;

public final class ImageRequestBuilder {
    public final Context context;
    public CacheKey signature;
    public Object model;
    public boolean isModelSet;

    public ImageRequestBuilder(Context context) {
        this.context = context;
    }

    /**
     * Unlike Glide, which loads URLs, files and more on background threads, this decodes only a
     * resource id, synchronously on the caller's thread.
     */
    public LoopingImageTarget into(LoopingImageTarget target) {
        if (!isModelSet || !(model instanceof Integer)) {
            return target;
        }
        int resId = (Integer) model;
        Drawable drawable = null;
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(context.getResources(), resId));
            } else {
                drawable = context.getResources().getDrawable(resId, context.getTheme());
            }
        } catch (Exception e) {
            Log.w("ImageRequestBuilder", "image " + resId + " not loaded", e);
        }
        if (drawable != null) {
            target.onResourceReady(drawable);
        }
        return target;
    }
}
