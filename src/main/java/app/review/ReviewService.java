/*
 * Binder interface with a single call that asks the remote service to start a review flow, passing
 * a result callback.
 */
package app.review;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.review.support.ReviewResultCallback;

public interface ReviewService extends IInterface {
    void requestReviewFlow(String str, Bundle bundle, ReviewResultCallback callback) throws RemoteException;
}
