package api.request;

import android.webkit.CookieManager;

import app.network.RegionsApi;
import app.web.bridge.DiscardValueCallback;

/**
 * kind chooses the body. Kinds 0 and 2 both return RegionsApi.getRegions(), and kind 1 clears
 * WebView cookies.
 */
public final class CookieClearCoroutine extends p6.h_2 implements w6.p {
  public final int kind;

  public CookieClearCoroutine(int arity, n6.d_2 continuation, int kind) {
    this.kind = kind;
    super(arity, continuation);
  }

  @Override
  public final n6.d_2 create(final Object value, final n6.d_2 continuation) {
    // The copy keeps kind and arity 2; value is ignored.
    switch (this.kind) {
      case 0:
        return new CookieClearCoroutine(2, continuation, 0);
      case 1:
        return new CookieClearCoroutine(2, continuation, 1);
      default:
        return new CookieClearCoroutine(2, continuation, 2);
    }
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    switch (this.kind) {
      case 0:
        return ((CookieClearCoroutine) create((G6.w_2) p1, (n6.d_2) p2)).invokeSuspend(j6.l_2.a);
      case 1:
        CookieClearCoroutine coroutine = (CookieClearCoroutine) create((G6.w_2) p1, (n6.d_2) p2);

        j6.l_2 unit = j6.l_2.a;
        // Kind 1 drops the result of invokeSuspend and always returns Unit.
        coroutine.invokeSuspend(unit);

        return unit;
      default:
        return ((CookieClearCoroutine) create((G6.w_2) p1, (n6.d_2) p2)).invokeSuspend(j6.l_2.a);
    }
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    o6.a_2 coroutineSingletons = o6.a_2.COROUTINE_SUSPENDED;
    switch (this.kind) {
      case 0:
        a.a_2.r(result);

        return RegionsApi.getRegions();
      case 1:
        a.a_2.r(result);

        CookieManager cookieManager = CookieManager.getInstance();
        DiscardValueCallback callback = new DiscardValueCallback();
        cookieManager.removeAllCookies(callback);
        // flush writes the cookie store's current state to persistent storage.
        cookieManager.flush();

        return j6.l_2.a;
      default:
        a.a_2.r(result);

        return RegionsApi.getRegions();
    }
  }
}
