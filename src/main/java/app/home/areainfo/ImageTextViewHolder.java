/*
 * Holds the image and text views of a simple image-with-caption row, found by id once so that
 * binding code can set them without further lookups.
 */
package app.home.areainfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.norladex.elnolio.R;

import z0.k0_2;

public final class ImageTextViewHolder extends k0_2 {
    public final ImageView imageView;
    public final TextView textView;

    /**
     * Both views must exist with these types in the row layout, or the casts fail.
     */
    public ImageTextViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.image_view);
        this.imageView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.text_view);
        this.textView = (TextView) findViewById2;
    }
}
