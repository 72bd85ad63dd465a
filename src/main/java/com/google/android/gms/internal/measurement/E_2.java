package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.IInterface;

/**
 * An obfuscated name (no class of this name exists in any served library): the base of the
 * Google Play services binder proxies in the tree (ClientTelemetryProxy, ipc.proxy.BinderProxy).
 * It holds the remote binder, the interface descriptor written before each call, and the
 * transaction code the proxy's one call uses.
 */
public class E_2 implements IInterface {
    protected final IBinder remote;
    protected final String descriptor;
    protected final int code;

    public E_2(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
