/*
 * Pinch-zoom for ZoomImageView: onScaleBegin fixes the zoom focus, and each onScale multiplies the
 * view's matrix by the detector's latest factor around that focus.
 */
package app.picker;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;

import jp.co.norladex.elnolio.ui.custom.ZoomImageView;

/**
 * TouchEvent. 拡大縮小リスナー
 */
public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    /**
     * 拡大縮小対象の{@link ZoomImageView}
     */
    public final ZoomImageView zoomImageView;

    /**
     * コンストラクタ
     */
    public ZoomScaleListener(final ZoomImageView zoomImageView) {
        this.zoomImageView = zoomImageView;
    }

    /**
     * 拡大縮小
     */
    @Override
    public final boolean onScale(final ScaleGestureDetector detector) {
        x6.i.f(detector, "detector");
        ZoomImageView zoomImageView = this.zoomImageView;
        // getScaleFactor is the change since the previous scale event, so factors compound: 1.1
        // followed by 1.1 gives about 1.21 in total.
        zoomImageView.scale = detector.getScaleFactor();
        Matrix matrix = zoomImageView.matrix;
        if (matrix != null) {
            // The focus stays where the gesture began, even if the fingers drift.
            matrix.postScale(zoomImageView.scale, zoomImageView.scale, zoomImageView.focusX,
                    zoomImageView.focusY);
        }
        zoomImageView.invalidate();
        super.onScale(detector);
        // Returning true tells the detector the event was used, so the next factor is measured
        // from this event.
        return true;
    }

    /**
     * 拡大縮小 フォーカスを取得
     */
    @Override
    public final boolean onScaleBegin(final ScaleGestureDetector detector) {
        x6.i.f(detector, "detector");
        this.zoomImageView.focusX = detector.getFocusX();
        this.zoomImageView.focusY = detector.getFocusY();
        return super.onScaleBegin(detector);
    }

}
