/*
 * Client-side binder proxy that marshals requestReviewFlow into a Parcel and sends it to the
 * remote service without waiting for a reply.
 */
package app.review;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.review.support.ReviewResultCallback;

public final class ReviewServiceProxy implements ReviewService, IInterface {
    public final IBinder binder;

    public ReviewServiceProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override // app.review.ReviewService
    public final void requestReviewFlow(String str, Bundle bundle, ReviewResultCallback callback) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        obtain.writeString(str);
        int marker = ReviewServiceStub.MARKER;
        // In AIDL, a 1 marks a non-null Parcelable and is followed by the Bundle itself. A null
        // bundle would throw at writeToParcel.
        obtain.writeInt(1);
        bundle.writeToParcel(obtain, 0);
        obtain.writeStrongBinder(callback);
        try {
            // one-way transaction
            this.binder.transact(2, obtain, null, 1);
        } finally {
            // Recycled in finally, so the pooled Parcel is returned even when transact throws.
            obtain.recycle();
        }
    }
}
