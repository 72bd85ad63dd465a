package app.overlay;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import app.dispatch.CallbackDispatcher;

import P.F_2;
import P.N_2;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class WindowInsetsOverlay {
    public final RootOverlayView overlayView;
    public final ArrayList children = new ArrayList();
    public int backgroundColor = 0;
    public H.b_2 currentInsets = H.b_2.e;
    public H.b_2 previousInsets = H.b_2.e;

    public WindowInsetsOverlay(ViewGroup viewGroup) {
        // The starting color follows the same ColorDrawable-or-0 rule as RootOverlayView, so the
        // first configuration change sees no false color change.
        Drawable background = viewGroup.getBackground();
        if (background instanceof ColorDrawable) {
            this.backgroundColor = ((ColorDrawable) background).getColor();
        }
        this.overlayView = new RootOverlayView(this, viewGroup.getContext(), viewGroup);
        // The overlay view draws nothing itself.
        this.overlayView.setWillNotDraw(true);
        CallbackDispatcher dispatcher = new CallbackDispatcher(this, 11);
        WeakHashMap viewMap = N_2.a;
        F_2.l(this.overlayView, dispatcher);
        N_2.l(this.overlayView, new OverlayAnimationCallback(this));
        // Index 0 puts the overlay below the group's other children in drawing order.
        viewGroup.addView(this.overlayView, 0);
    }
}
