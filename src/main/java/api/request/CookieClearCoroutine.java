/*
 * Coroutine body with three variants chosen by kind: kinds 0 and 2 return RegionsApi.getRegions(),
 * and kind 1 removes all cookies from the WebView CookieManager and flushes them. The caller
 * passes a scope and a continuation to invoke. invoke builds a fresh instance of the same kind
 * through create and runs invokeSuspend on it.
 */
package api.request;

import android.webkit.CookieManager;

import app.network.RegionsApi;
import app.web.bridge.DiscardValueCallback;

import kotlin.Unit;

public final class CookieClearCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  /**
   * Selects the body that invokeSuspend runs. create copies it, so a fresh instance keeps the same
   * behaviour. Every value other than 0 and 1 runs the default branch.
   */
  public final int kind;

  public CookieClearCoroutine(int arity, kotlin.coroutines.Continuation continuation, int kind) {
    super(arity, continuation);
    this.kind = kind;
  }

  @Override
  public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation continuation) {
    // The captured value is ignored. Only the continuation and the kind carry over, with arity 2
    // to match Function2.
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
        return ((CookieClearCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
      case 1:
        // Kind 1 runs the body only for its effect and hands back Unit instead of the body's
        // return value.
        CookieClearCoroutine coroutine = (CookieClearCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);

        Object unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);

        return unit;
      default:
        return ((CookieClearCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    switch (this.kind) {
      case 0:
        // Rethrows the exception if the coroutine was resumed with a failed Result, before any
        // work starts.
        kotlin.ResultKt.throwOnFailure(result);

        return RegionsApi.getRegions();
      case 1:
        kotlin.ResultKt.throwOnFailure(result);

        CookieManager cookieManager = CookieManager.getInstance();
        // removeAllCookies reports its outcome through this callback, and nothing here waits for
        // it.
        DiscardValueCallback callback = new DiscardValueCallback();
        cookieManager.removeAllCookies(callback);
        // flush writes the CookieManager's in-memory cookie state to persistent storage.
        cookieManager.flush();

        return Unit.INSTANCE;
      default:
        kotlin.ResultKt.throwOnFailure(result);

        return RegionsApi.getRegions();
    }
  }
}
