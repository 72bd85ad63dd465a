/*
 * Exposes a Retrofit client for a fixed base URL by delegating to RetrofitClientManager's per-URL
 * cache. RetrofitClientManager.init must have run first, and repeated calls return the same cached
 * client.
 */
package jp.co.norladex.elnolio.domain.repository;

import retrofit2.Retrofit;

public class S3ApiClientManager {
    private static final String BASE_URL = "https://sta.app.travel-portal.example/";
    public static final Companion Companion = new Companion();

    public static final String getBaseUrl() {
        return BASE_URL;
    }

    /** Companion.getRetrofit, callable as S3ApiClientManager.getRetrofit() (Kotlin callers). */
    public static Retrofit getRetrofit() {
        return Companion.getRetrofit(Companion);
    }

    public static final class Companion {
        /**
         * The companion argument is ignored; the result depends only on getBaseUrl().
         */
        public static Retrofit getRetrofit(Companion companion) {
            return RetrofitClientManager.INSTANCE.getRetrofit(S3ApiClientManager.getBaseUrl());
        }
    }
}
