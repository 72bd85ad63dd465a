package images;

import com.squareup.picasso.Picasso;

/** Picasso under the name the home tabs use: get() is Picasso.get(), load(url) Picasso.load(url). */
public final class ImageLoader {
    public final Picasso picasso;

    private ImageLoader(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ImageLoader get() {
        return new ImageLoader(Picasso.get());
    }

    public ImageRequest load(String url) {
        return new ImageRequest(this.picasso.load(url));
    }
}
