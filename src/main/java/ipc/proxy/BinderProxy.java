package ipc.proxy;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.E_2;

public final class BinderProxy extends E_2 implements RemoteInterface {
    public BinderProxy(IBinder iBinder, String str, int i3) {
        // Adds RemoteInterface to E_2; the arguments pass through unchanged.
        super(iBinder, str, i3);
    }
}
