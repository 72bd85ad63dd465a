/*
 * Runnable base for work on the service handler: run calls execute and routes any Exception it
 * throws into the optional TokenCallback. Without a callback, the exception is dropped.
 */
package app.review;

import app.callbacks.TokenCallback;

public abstract class ReviewCallbackTask implements Runnable {
    public final TokenCallback callback;

    public ReviewCallbackTask(TokenCallback tokenCallback) {
        this.callback = tokenCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            TokenCallback tokenCallback = this.callback;
            if (tokenCallback != null) {
                tokenCallback.setException(e);
            }
        }
    }

    public abstract void execute();

    public ReviewCallbackTask() {
        this.callback = null;
    }
}
