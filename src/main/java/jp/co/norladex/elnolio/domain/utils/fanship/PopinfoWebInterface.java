/*
 * Bridges a WebView page to event tracking. The page calls trackEvent with an event identifier and
 * a JSON object string. That call goes to OriginCheckedAction.execute with the WebView, an origin
 * test built on allowsOrigin, and a WebInterfaceAction holding the arguments. The static helpers
 * forward to private methods, and doTrackEvent turns each JSON key into a PopinfoEventItem before
 * calling Popinfo.trackEvent.
 */
package jp.co.norladex.elnolio.domain.utils.fanship;

import J5.OriginCheckedAction;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import e1.WebInterfaceAction;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;

import jp.quavalor.popinfo.sdk.Popinfo;
import jp.quavalor.popinfo.sdk.data.PopinfoEventItem;

import org.json.JSONException;
import org.json.JSONObject;

public class PopinfoWebInterface {
  public static final String TAG = "PopinfoWebInterface";

  private Context mContext;
  private final WebView mWebView;
  private final boolean mAllowExternalOrigin;

  public PopinfoWebInterface(Activity activity, WebView webView) {
    this(activity, webView, false);
  }

  /**
   * With allowExternalOrigin false, which the two-argument constructor passes, isAllowedOrigin
   * rejects every origin.
   */
  public PopinfoWebInterface(Activity activity, WebView webView, boolean allowExternalOrigin) {
    mContext = activity;
    mWebView = webView;
    mAllowExternalOrigin = allowExternalOrigin;
  }

  // Static entry points used by the WebView callbacks.
  public static Boolean allowsOrigin(PopinfoWebInterface webInterface, String origin) {
    return webInterface.isAllowedOrigin(origin);
  }

  public static Unit runTrackEvent(PopinfoWebInterface webInterface, String identifier, String parameterJson) {
    return webInterface.trackEventUnit(identifier, parameterJson);
  }

  private void doTrackEvent(String identifier, String parameterJson) {
    if (mContext == null) return;
    try {
      ArrayList<PopinfoEventItem> parameterList = new ArrayList<>();
      JSONObject jsonObj = new JSONObject(parameterJson);
      for (Iterator<String> i = jsonObj.keys(); i.hasNext(); ) {
        String key = i.next();
        PopinfoEventItem item = new PopinfoEventItem(key, jsonObj.getString(key));
        parameterList.add(item);
      }
      // An empty object such as "{}" builds no items, so no event is sent.
      if (parameterList.size() > 0) {
        Popinfo.trackEvent(mContext, identifier, parameterList);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  private static boolean isHttpUrl(String url) {
    if (url == null) return false;
    String lower = url.toLowerCase();
    return lower.startsWith("https://") || lower.startsWith("http://");
  }

  private Boolean isAllowedOrigin(String origin) {
    return mAllowExternalOrigin && isHttpUrl(origin);
  }

  private Unit trackEventUnit(String identifier, String parameterJson) {
    doTrackEvent(identifier, parameterJson);
    // Returns Unit.INSTANCE whether or not an event was sent.
    return Unit.INSTANCE;
  }

  @JavascriptInterface
  public void trackEvent(String identifier, String parameterJson) {
    OriginCheckedAction.execute(mWebView, origin -> allowsOrigin(this, (String) origin),
        new WebInterfaceAction(this, identifier, parameterJson, 1));
  }
}
