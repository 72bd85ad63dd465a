/*
 * Runs an access-token check as a two-argument suspend lambda. invoke makes a fresh copy through
 * create, which is bound to the given continuation and keeps the same store and kind, then starts
 * that copy with Unit. invokeSuspend passes the string stored under PrefKey.ACCESS_TOKEN to
 * UserApi.validateToken and returns the result, with no suspension point of its own.
 */
package api.request;

import app.network.UserApi;
import app.web.bridge.PrefKey;
import app.web.bridge.PreferenceStore;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AccessTokenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the merged lambda bodies this instance runs
    public final int kind;
    public final PreferenceStore tokenStore;

    public AccessTokenCoroutine(PreferenceStore preferenceStore, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.tokenStore = preferenceStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Kinds 0 and 1 are copied unchanged, and any other value becomes 2. The body in
        // invokeSuspend never reads kind.
        switch (this.kind) {
            case 0:
                return new AccessTokenCoroutine(this.tokenStore, continuation, 0);
            case 1:
                return new AccessTokenCoroutine(this.tokenStore, continuation, 1);
            default:
                return new AccessTokenCoroutine(this.tokenStore, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException unless obj is a CoroutineScope and obj2 is a
        // Continuation.
        AccessTokenCoroutine tokenCoroutine = (AccessTokenCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return tokenCoroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the token is read.
        kotlin.ResultKt.throwOnFailure(result);
        return UserApi.validateToken(this.tokenStore.getString(PrefKey.ACCESS_TOKEN));
    }
}
