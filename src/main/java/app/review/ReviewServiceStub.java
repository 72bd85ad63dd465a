/*
 * Abstract Binder base for in-process ReviewService implementations. It declares one constant,
 * fixed at 0.
 */
package app.review;

public abstract class ReviewServiceStub extends android.os.Binder implements ReviewService {
    public static final int MARKER;

    static {
        MARKER = 0;
    }
}
