package ipc.proxy;

import android.os.IInterface;

/** The remote interface BinderProxy speaks for (a Google Play services binder interface). */
public interface RemoteInterface extends IInterface {
}
