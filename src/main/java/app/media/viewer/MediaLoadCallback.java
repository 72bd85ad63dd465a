/*
 * Picasso Target that puts a loaded bitmap into the fragment's ZoomImageView. It reads
 * fragment.binding at delivery time, so a load finishing after onDestroyView is dropped; failures
 * and the prepare call are ignored.
 */
package app.media.viewer;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import app.ui.binding.CheckableRowBinding;
import jp.co.norladex.elnolio.ui.custom.ZoomImageView;

/**
 * 画像読み込み時に使用する
 */
public final class MediaLoadCallback implements Target {
    public final MediaFragment fragment;

    public MediaLoadCallback(MediaFragment fragment) {
        this.fragment = fragment;
    }

    /** Shows the loaded bitmap in the zoom view while the fragment's view exists. */
    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        CheckableRowBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        ZoomImageView view = (ZoomImageView) binding.labelTwo;
        view.setImage(bitmap);
        // Redraws only if the view holds an image after setImage.
        if (view.image != null) {
            view.invalidate();
        }
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
