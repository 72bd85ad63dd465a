/*
 * A Binder that is also its own IInterface: asBinder returns this object, so one instance is both
 * the callback and what crosses the process boundary.
 */
package app.review.support;

import android.os.Binder;
import android.os.IInterface;

/**
 * The binder the review service answers through: requestReviewFlow hands it to the remote side,
 * which calls back on it with the result bundle. Subclasses read the incoming transaction.
 */
public abstract class ReviewResultCallback extends Binder implements IInterface {
    @Override
    public android.os.IBinder asBinder() {
        return this;
    }
}
