/*
 * A non-drawing child view of the host that watches configuration changes. When the host's
 * background color differs from the overlay's stored color, it stores the new color and checks
 * every node, throwing if any node holds items.
 */
package app.overlay;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.o_2;

import java.util.ArrayList;

public final class RootOverlayView extends View {
    public final WindowInsetsOverlay owner;
    public final ViewGroup host;

    public RootOverlayView(WindowInsetsOverlay windowInsetsOverlay, Context context, ViewGroup viewGroup) {
        super(context);
        this.owner = windowInsetsOverlay;
        this.host = viewGroup;
    }

    @Override // android.view.View
    public final void onConfigurationChanged(Configuration configuration) {
        Drawable background = this.host.getBackground();
        // A background that is missing or is not a ColorDrawable counts as 0, so changing from a
        // solid color to an image also counts as a change.
        int color = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
        WindowInsetsOverlay windowInsetsOverlay = this.owner;
        if (windowInsetsOverlay.backgroundColor != color) {
            windowInsetsOverlay.backgroundColor = color;
            for (int i = windowInsetsOverlay.children.size() - 1; i >= 0; i--) {
                ArrayList items = ((OverlayNode) windowInsetsOverlay.children.get(i)).items;
                int last = items.size() - 1;
                if (last >= 0) {
                    throw o_2.k(last, items);
                }
            }
        }
    }
}
