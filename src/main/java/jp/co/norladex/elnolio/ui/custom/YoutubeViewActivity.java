/*
 * Shows a YouTube video in a WebView. onCreate inflates a layout with a close button and a WebView
 * and lays content out edge to edge. It then enables JavaScript and loads a bundled player page,
 * whose WebViewClient receives the video ID from the youTubeIDKey extra. initPlayerView restores a
 * saved player-state Bundle and onSaveInstanceState writes it back. initPlayerView also performs
 * the superclass onCreate, so it must run first in onCreate.
 */
package jp.co.norladex.elnolio.ui.custom;

import api.request.ClickHandler;

import app.ui.binding.FooterBinding;

import androidx.core.view.WindowCompat;

import app.web.bridge.ElnolioUiUtils;

import app.picker.YoutubePlayerWebClient;

import androidx.core.view.WindowInsetsControllerCompat;


import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import i3.a_2;

public final class YoutubeViewActivity extends Activity {

  public FooterBinding binding;
  public final String youtubeUrl = "file:///android_asset/youtube.html";
  public final String facebookUrl = "https://m.facebook.com";
  public final String youtubeHomeUrl = "https://m.youtube.com";
  public final String twitterUrl = "https://twitter.com";
  public static final int defaultFlag = 0;
  /**
   * Restored from and saved under the same key, so both places must use one spelling; it is null
   * when there was no saved state.
   */
  public Bundle playerViewState;

  /**
   * Calls Activity.onCreate here, so onCreate must invoke this before touching the window or
   * views. A missing bundle or a missing key leaves the field null.
   */
  public final void initPlayerView(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      Bundle bundle = savedInstanceState.getBundle("YouTubeBaseActivity.KEY_PLAYER_VIEW_STATE");
      playerViewState = bundle;
    } else {
      playerViewState = null;
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    initPlayerView(savedInstanceState);

    // With a null parent, the root's own layout parameters are dropped, and setContentView then
    // sizes the view to fill the window.
    View view = this.getLayoutInflater().inflate(
        2131558442, null, false);

    int id = 2131362088;
    // Both lookups must succeed, or a NullPointerException naming the missing resource ends
    // onCreate.
    ImageButton buttonView = (ImageButton) a_2.j(view, 2131362088);
    if (buttonView == null) {
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = 2131363614;
    WebView youtubeWebView = (WebView) a_2.j(view, 2131363614);
    if (youtubeWebView == null) {
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    binding = new FooterBinding((ConstraintLayout) view, buttonView, youtubeWebView, 1);
    this.setContentView(view);
    // With decor fitting turned off, the content is laid out behind the system bars.
    WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
    Window w = getWindow();
    ConstraintLayout root = (ConstraintLayout) binding.root;
    // Passing false to setAppearanceLightStatusBars below requests light status bar icons, which
    // suit a dark background.
    WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(w, root);

    // The compat controller picks the implementation by API level itself.
    insetsController.setAppearanceLightStatusBars(false);

    ElnolioUiUtils.applyTopInsetMargin((ImageButton) binding.primaryView);
    View closeButton = (ImageButton) binding.primaryView;
    WebView playerWebView = (WebView) binding.secondaryView;
    WebSettings settings = playerWebView.getSettings();
    settings.setJavaScriptEnabled(true);
    playerWebView.setWebChromeClient(new WebChromeClient());
    // getStringExtra yields null when the extra is absent, and that null is passed to the client
    // unchanged.
    String key = this.getIntent().getStringExtra("youTubeIDKey");
    YoutubePlayerWebClient client = new YoutubePlayerWebClient(this, key, playerWebView);
    playerWebView.setWebViewClient(client);
    // The WebViewClient is set before loading, so it sees the first load of the local asset page.
    playerWebView.loadUrl(youtubeUrl);
    closeButton.setOnClickListener(new ClickHandler(this, 6));
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
  }

  @Override
  public final void onPause() {
    super.onPause();
  }

  @Override
  public final void onResume() {
    super.onResume();
  }

  @Override
  public final void onStart() {
    super.onStart();
  }

  @Override
  public final void onStop() {
    super.onStop();
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Puts back the bundle restored at creation, so that state carries across further recreations.
    outState.putBundle("YouTubeBaseActivity.KEY_PLAYER_VIEW_STATE", playerViewState);
  }
}
