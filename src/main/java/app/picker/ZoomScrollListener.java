/*
 * Drag-to-pan for ZoomImageView: each scroll step shifts the view's matrix by the finger's
 * movement and redraws.
 */
package app.picker;

import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;

import jp.co.norladex.elnolio.ui.custom.ZoomImageView;

/**
 * TouchEvent.スクロール
 */
public final class ZoomScrollListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * スクロール対象の{@link ZoomImageView}
     */
    public final ZoomImageView zoomImageView;

    public ZoomScrollListener(final ZoomImageView zoomImageView) {
        this.zoomImageView = zoomImageView;
    }

    /**
     * 手動スクロール
     */
    @Override
    public final boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX,
            final float distanceY) {
        x6.i.f(e2, "e2");
        // The image moves only when the down event exists and both events share the same first
        // pointer, so a change of primary finger does not make it jump.
        if (e1 != null && e1.getPointerId(0) == e2.getPointerId(0)) {
            Matrix matrix = this.zoomImageView.matrix;
            if (matrix != null) {
                // A distance is the previous position minus the current one, so it is negated: a
                // 10 px drag to the right gives distanceX -10 and moves the image 10 px right.
                matrix.postTranslate(-distanceX, -distanceY);
            }
            this.zoomImageView.invalidate();
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

}
