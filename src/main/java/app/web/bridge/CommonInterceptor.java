/*
 * Rewrites each outgoing request before passing it down the chain.
 */
package app.web.bridge;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** First interceptor of every API client: asks the server for JSON, the only format the app reads. */
public final class CommonInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any Accept value already set, so a caller's own Accept header is
        // overridden rather than added to.
        Request request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .build();
        return chain.proceed(request);
    }
}
