/*
 * Builds an OkHttpClient whose requests pass through three interceptors in the order added:
 * CommonInterceptor, a logging interceptor, then the shared TokenRefreshInterceptor singleton.
 * Before building, it writes the given stores, refresh API and redirect flag into that singleton's
 * static fields, so every client built shares whatever values the latest call set.
 */
package app.web.bridge;

import java.util.concurrent.TimeUnit;

import jp.co.norladex.elnolio.domain.repository.IApiService;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class HttpClientFactory {

    public static OkHttpClient createClient(PreferenceStore prefs, EncryptedPrefs encryptedPrefs, IApiService refreshApi, boolean loginRedirectEnabled) {
        // ロギング用インタセプタ
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the logging interceptor record nothing.
        loggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);

        // トークンリフレッシュ用
        TokenRefreshInterceptor tokenRefreshInterceptor = TokenRefreshInterceptor.INSTANCE;
        TokenRefreshInterceptor.refreshApi = refreshApi;
        TokenRefreshInterceptor.pref = prefs;
        TokenRefreshInterceptor.ePref = encryptedPrefs;
        TokenRefreshInterceptor.loginRedirectEnabled = loginRedirectEnabled;

        // OkHttpClientの生成
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new CommonInterceptor())
                .addInterceptor(loggingInterceptor)
                .addInterceptor(tokenRefreshInterceptor);

        // Connecting, writing and reading each give up after 20 seconds.
        builder.connectTimeout(20L, TimeUnit.SECONDS);
        builder.writeTimeout(20L, TimeUnit.SECONDS);
        builder.readTimeout(20L, TimeUnit.SECONDS);

        // A failed connection goes back to the caller instead of being retried by OkHttp.
        builder.retryOnConnectionFailure(false);
        return builder.build();
    }
}
