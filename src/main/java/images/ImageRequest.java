package images;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

/**
 * Picasso's RequestCreator under the name the home tabs use. Each call hands straight to the real
 * RequestCreator; fit is the flag that RequestCreator.fit() sets, so setting it to true asks for
 * fit() and into applies it before loading.
 */
public final class ImageRequest {
    public final RequestCreator creator;
    public boolean fit;

    ImageRequest(RequestCreator creator) {
        this.creator = creator;
    }

    public ImageRequest centerCrop() {
        this.creator.centerCrop();
        return this;
    }

    public ImageRequest centerInside() {
        this.creator.centerInside();
        return this;
    }

    public ImageRequest placeholder(int placeholderResId) {
        this.creator.placeholder(placeholderResId);
        return this;
    }

    public void into(ImageView target) {
        if (this.fit) {
            this.creator.fit();
        }
        this.creator.into(target);
    }
}
