/*
 * Stands in for Glide's GIF-capable ImageViewTarget (Glide is not served here): shows a drawable in
 * its view and starts it when it is animated, looping maxLoopCount times (-1: forever).
 */
package imagetarget;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

public final class LoopingImageTarget {
    public final ImageView view;
    public int maxLoopCount;

    public LoopingImageTarget(ImageView view) {
        this.view = view;
    }

    public void onResourceReady(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 28 && drawable instanceof AnimatedImageDrawable) {
            ((AnimatedImageDrawable) drawable).setRepeatCount(
                    maxLoopCount < 0 ? AnimatedImageDrawable.REPEAT_INFINITE : maxLoopCount);
        }
        view.setImageDrawable(drawable);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
