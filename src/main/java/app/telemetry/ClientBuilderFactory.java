/*
 * Builds service clients for a numeric kind fixed at construction, so one factory class serves
 * several APIs. createClientWithListeners handles kind 0, a telemetry client that takes
 * TelemetryOptions, and kind 1, a location client. createClient handles kind 2, a sign-in client
 * configured by a fixed Bundle, and kind 3, which always throws. Any kind a method does not handle
 * goes to the same ArrayChecks method with the same arguments. TelemetryClient creates its API
 * with kind 0.
 */
package app.telemetry;

import base.ArrayChecks;

import play.services.api.ApiClient;
import play.services.api.ConnectionCallbacks;
import play.services.api.ConnectionFailedListener;
import play.services.api.EmptyOptions;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import args.ArgsUtils;

import auth.SignInOptions;

import config.ClientConfig;

import connection.ConnectionListener;

import internal.TelemetryOptions;

import location.LocationApiClient;

import signin.SignInClient;

public final class ClientBuilderFactory extends ArrayChecks {
    /**
     * Selects the branch in both create methods and never changes after construction.
     */
    public final int kind;

    public ClientBuilderFactory(int kind) {
        super(9);
        this.kind = kind;
    }

    @Override
    public final ApiClient createClientWithListeners(Context context, Looper looper, ClientConfig clientConfig, Object obj, ConnectionListener connectionListener, ConnectionListener failedListener) {
        switch (kind) {
            case 0 -> {
                // obj must be this API's TelemetryOptions; any other type fails the cast with
                // ClassCastException.
                TelemetryOptions telemetryOptions = (TelemetryOptions) obj;
                return new TelemetryServiceClient(context, looper, clientConfig, telemetryOptions, connectionListener, failedListener);
            }
            case 1 -> {
                EmptyOptions options = (EmptyOptions) obj;
                return new LocationApiClient(context, looper, clientConfig, connectionListener, failedListener);
            }
            default -> {
                return super.createClientWithListeners(context, looper, clientConfig, obj, connectionListener, failedListener);
            }
        }
    }

    @Override
    public final ApiClient createClient(Context context, Looper looper, ClientConfig clientConfig, Object obj, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener failedListener) {
        switch (kind) {
            case 2 -> {
                SignInOptions signInOptions = (SignInOptions) obj;
                // Throws NullPointerException when clientConfig is null, before any bundle is
                // built.
                clientConfig.getClass();
                // The session id is optional: it reaches the bundle only when non-null, so a
                // config without one yields a bundle without that key.
                Integer num = (Integer) clientConfig.sessionId;
                Bundle bundle = new Bundle();
                // Every other key always gets the same value: no requested account, server client
                // id, hosted domain or log session id; offline access, ID token, forced refresh
                // code and waiting for token refresh off; prompt mode for auth codes on.
                bundle.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", null);
                if (num != null) {
                    bundle.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", num);
                }
                bundle.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", false);
                bundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false);
                bundle.putString("com.google.android.gms.signin.internal.serverClientId", null);
                bundle.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true);
                bundle.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", false);
                bundle.putString("com.google.android.gms.signin.internal.hostedDomain", null);
                bundle.putString("com.google.android.gms.signin.internal.logSessionId", null);
                bundle.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", false);
                return new SignInClient(context, looper, clientConfig, bundle, connectionCallbacks, failedListener);
            }
            case 3 -> {
                // Kind 3 builds no client through this path and throws whatever
                // ArgsUtils.unexpected returns for obj.
                throw ArgsUtils.unexpected(obj);
            }
            default -> {
                return super.createClient(context, looper, clientConfig, obj, connectionCallbacks, failedListener);
            }
        }
    }
}
