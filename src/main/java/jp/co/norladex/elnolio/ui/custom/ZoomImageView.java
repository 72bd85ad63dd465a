/*
 * Draws a bitmap through a transformation matrix and routes touches to a gesture detector and a
 * scale detector, whose listeners both receive this view. The matrix is created lazily on the
 * first draw with an image, centring the image vertically, and is kept afterwards. A later
 * setImage therefore draws the new bitmap with the existing matrix.
 */
package jp.co.norladex.elnolio.ui.custom;

import app.picker.ZoomScaleListener;
import app.picker.ZoomScrollListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public final class ZoomImageView extends View {

  public Bitmap image;


  public final Bitmap getImage() {
        return this.image;
    }


  public final void setImage(Bitmap image) {
    this.image = image;
  }

  public final Paint paint = new Paint();


  /**
   * Null until the first onDraw with an image; once created, this class never rebuilds it.
   */
  public Matrix matrix;


  public float scale = 1.0F;


  public float focusX;


  public float focusY;
  public final ScaleGestureDetector scaleDetector;
  public final GestureDetector gestureDetector;

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    if (event == null) {
      return false;
    } else {
      GestureDetector detector = gestureDetector;
      // Order matters here. When the gesture detector consumes an event, the scale detector does
      // not see it, and super.onTouchEvent runs only when neither detector consumes it. True is
      // returned if any of the three handled the event.
      if (!detector.onTouchEvent(event)) {
        ScaleGestureDetector scaleGestureDetector = scaleDetector;
        if (!scaleGestureDetector.onTouchEvent(event) && !super.onTouchEvent(event)) {
          return false;
        }
      }
      return true;
    }
  }

  @Override
  public final void onDraw(Canvas canvas) {
    canvas.save();
    Bitmap image = this.image;
    if (image != null) {
      if (matrix == null) {
        // Center the image vertically the first time it is drawn
        matrix = new Matrix();
        // Uses integer halves. A 400-pixel image on a 1000-pixel canvas is moved down 500 − 200 =
        // 300, while an image taller than the canvas gets a negative offset and is shifted up.
        int imageTop = image.getHeight() / 2;
        int canvasHeight = canvas.getHeight() / 2;
        matrix.postTranslate(0.0F, canvasHeight - imageTop);
      }
      canvas.drawBitmap(image, matrix, paint);
    }
    canvas.restore();
  }

  public ZoomImageView(Context context, AttributeSet attrs) {
    super(context, attrs);


    ZoomScaleListener scaleListener = new ZoomScaleListener(this);
    ZoomScrollListener gestureListener = new ZoomScrollListener(this);
    scaleDetector = new ScaleGestureDetector(getContext(), scaleListener);
    gestureDetector = new GestureDetector(getContext(), gestureListener);
  }
}
