/*
 * Gives a view a rounded-rectangle outline and turns on clipping to it, so content is cut at the
 * corners. The radius is scaled by display density: the default 15 at density 2.0 gives 30 px
 * corners.
 */
package app.web.bridge;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final float radius;

    public RoundedOutlineProvider() {
        this(15f);
    }

    public RoundedOutlineProvider(float radius) {
        super();
        this.radius = radius;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        Context context = view.getContext();
        // The density is multiplied by zero, so the offset is always 0 and the rectangle spans 0,0
        // to width,height.
        float f = context.getResources()
                .getDisplayMetrics().density * 0.0f;
        int offset = (int) f;
        int left = offset;
        int top = offset;
        int right = view.getWidth() - offset;
        int bottom = view.getHeight() - offset;
        Context context2 = view.getContext();
        float density = context2.getResources()
                .getDisplayMetrics().density;
        outline.setRoundRect(left, top, right, bottom,
                this.radius * density);
        view.setClipToOutline(true);
    }
}
