/*
 * onScroll returns true only when the scroll is more vertical than horizontal: distances (3, 10)
 * give true, while (10, 3) and equal distances give false. Every other gesture keeps the default
 * behaviour.
 */
package app.picker;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalScrollListener extends GestureDetector.SimpleOnGestureListener {
    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Intrinsics.checkNotNullParameter(e2, "e2");
        return Math.abs(distanceY) > Math.abs(distanceX);
    }
}
