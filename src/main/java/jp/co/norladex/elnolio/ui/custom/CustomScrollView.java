/*
 * Puts a gesture detector in front of a ScrollView's touch interception. When the detector reports
 * an event as handled through HorizontalScrollListener, the scroll view takes the gesture before
 * its children see it; every other event follows ScrollView's usual interception rules.
 */
package jp.co.norladex.elnolio.ui.custom;

import app.picker.HorizontalScrollListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public final class CustomScrollView extends ScrollView {

  public final GestureDetector gestureDetector;

  public CustomScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);

    HorizontalScrollListener gestureListener = new HorizontalScrollListener();
    gestureDetector = new GestureDetector(context, gestureListener);

    // A zero fading-edge length turns off the fade drawn at the scroll edges.
    setFadingEdgeLength(0);
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent ev) {
    if (ev != null) {
      // Let the gesture detector claim the touch before the scroll view does
      GestureDetector detector = gestureDetector;
      if (detector.onTouchEvent(ev)) {
        return true;
      }
    }

    return super.onInterceptTouchEvent(ev);
  }
}
