/*
 * Connects to the client telemetry service for the factory's kind 0. The base ServiceClient
 * receives the constant 270, the config and both listeners. This class supplies the service
 * descriptor, start action, feature set, minimum APK version and connection extras, and turns the
 * bound IBinder into a ClientTelemetryProxy.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import config.ClientConfig;

import connection.ConnectionListener;

import features.Feature;

import featuresets.TelemetryFeatures;

import internal.ServiceClient;
import internal.TelemetryOptions;

public final class TelemetryServiceClient extends ServiceClient {
    /**
     * Kept from construction and read by getServiceExtras.
     */
    public final TelemetryOptions options;

    public TelemetryServiceClient(Context context, Looper looper, ClientConfig clientConfig, TelemetryOptions telemetryOptions, ConnectionListener connectionListener, ConnectionListener failedListener) {
        super(context, looper, 270, clientConfig, connectionListener, failedListener);
        this.options = telemetryOptions;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields no interface.
        if (iBinder == null) {
            return null;
        }
        // In the same process the binder can return a local object for the descriptor. That object
        // is reused only if it already is a ClientTelemetryProxy; otherwise the binder is wrapped
        // in a new proxy with the same descriptor and code 1.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (localInterface instanceof ClientTelemetryProxy) {
            return (ClientTelemetryProxy) localInterface;
        }
        return new ClientTelemetryProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 1);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return TelemetryFeatures.all;
    }

    @Override
    public final Bundle getServiceExtras() {
        TelemetryOptions telemetryOptions = this.options;
        // Throws NullPointerException when options is null. The "api" key is added only for a
        // non-null api string, so the bundle may be empty.
        telemetryOptions.getClass();
        Bundle bundle = new Bundle();
        String str = telemetryOptions.api;
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean usesDynamicLookup() {
        return true;
    }
}
