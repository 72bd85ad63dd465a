/*
 * Binder proxy for the client telemetry service, created around a remote binder by
 * TelemetryServiceClient.
 */
package app.telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.E_2;

public final class ClientTelemetryProxy extends E_2 {
    public ClientTelemetryProxy(IBinder iBinder, String descriptor, int code) {
        super(iBinder, descriptor, code);
    }
}
