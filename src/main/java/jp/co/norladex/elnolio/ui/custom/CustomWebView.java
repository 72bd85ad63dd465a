/*
 * Changes the keyboard type requested by web page inputs on one settlement page and otherwise
 * behaves as a plain WebView. Both branches always return a non-null InputConnection.
 */
package jp.co.norladex.elnolio.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

public final class CustomWebView extends WebView {

  public CustomWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
    String settlementUrl = "https://app.travel.example/settlement";
    String currentUrl = getUrl();
    // The URL must match exactly, so a query string, a fragment or a trailing slash on the page
    // URL leaves the default keyboard.
    boolean isSettlement = settlementUrl.equals(currentUrl);

    if (isSettlement) {
      InputConnection orig = super.onCreateInputConnection(outAttrs);
      // When the WebView offers no connection, a basic one without full editor support is
      // returned, and inputType is left as it was.
      if (orig == null) return new BaseInputConnection(this, false);

      // On the settlement page every input type except 49313 gets a decimal number keyboard
      if (outAttrs.inputType != 49313) {
        outAttrs.inputType = 8194;
      }
      return orig;
    } else {
      InputConnection orig = super.onCreateInputConnection(outAttrs);
      return orig != null ? orig : new BaseInputConnection(this, false);
    }
  }
}
