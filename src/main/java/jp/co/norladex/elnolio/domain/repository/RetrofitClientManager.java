/*
 * Builds and hands out Retrofit clients. init must run first: it stores a PreferenceStore and an
 * EncryptedPrefs made from the application context, plus an IApiService. Both factory methods pass
 * those three objects to HttpClientFactory.createClient. getRetrofit keeps one client per base URL
 * in a map, while createDefaultRetrofit builds a new client against the fixed default host on
 * every call.
 */
package jp.co.norladex.elnolio.domain.repository;

import app.web.bridge.EncryptedPrefs;
import app.web.bridge.HttpClientFactory;
import app.web.bridge.PreferenceStore;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.GsonBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.norladex.elnolio.Application;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class RetrofitClientManager {
    public static final RetrofitClientManager INSTANCE = new RetrofitClientManager();
    /**
     * Keyed by the exact baseUrl string, so URLs that differ only by a trailing slash get separate
     * clients.
     */
    private static final Map<String, Retrofit> retrofitMap = new LinkedHashMap();
    /**
     * Both preference objects are built from the application context in init and stay null until
     * init runs.
     */
    @SuppressLint({"StaticFieldLeak"})
    private static PreferenceStore pref;
    @SuppressLint({"StaticFieldLeak"})
    private static EncryptedPrefs ePref;
    /**
     * Created in init from a plain Retrofit with only a default Gson converter and no custom
     * client, then passed to every createClient call.
     */
    private static IApiService refreshApi;

    public static Retrofit getRetrofit(final String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        // On a cache hit, the init checks below are skipped; they run only when a new client must
        // be built.
        Retrofit retrofit = retrofitMap.get(baseUrl);
        if (retrofit == null) {
            // A null field here means init has not run. Intrinsics throws
            // UninitializedPropertyAccessException naming the field, so the throw null after it is
            // never reached.
            if (RetrofitClientManager.pref == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                throw null;
            }
            if (RetrofitClientManager.ePref == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ePref");
                throw null;
            }
            if (RetrofitClientManager.refreshApi == null) {
                Intrinsics.throwUninitializedPropertyAccessException("refreshApi");
                throw null;
            }
            // Passes true as createClient's last argument, where createDefaultRetrofit passes
            // false. Retrofit tries converters in the order they are added, so scalars handles
            // String and primitive bodies and everything else goes to a lenient Gson.
            retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(HttpClientFactory.createClient(RetrofitClientManager.pref, RetrofitClientManager.ePref, RetrofitClientManager.refreshApi, true)).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create())).build();
            Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");
            // Stores the new client so later calls for the same baseUrl reuse it.
            retrofitMap.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    public static Retrofit createDefaultRetrofit() {
        if (RetrofitClientManager.pref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            throw null;
        }
        if (RetrofitClientManager.ePref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ePref");
            throw null;
        }
        if (RetrofitClientManager.refreshApi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("refreshApi");
            throw null;
        }
        // Not cached: each call builds a separate client for the fixed default base URL, with the
        // same converter order as getRetrofit.
        final Retrofit build = new Retrofit.Builder().baseUrl("https://app.travel-portal.example/").client(HttpClientFactory.createClient(RetrofitClientManager.pref, RetrofitClientManager.ePref, RetrofitClientManager.refreshApi, false)).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create())).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    /**
     * Must be called before either factory method. Calling it again replaces the three fields but
     * leaves clients already in retrofitMap as they were built.
     */
    public static void init(final Application application) {
        final Context pref = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(pref, "getApplicationContext(...)");
        final PreferenceStore preferenceStore = new PreferenceStore(pref);
        RetrofitClientManager.pref = preferenceStore;
        final Context applicationContext = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        final EncryptedPrefs ePref = new EncryptedPrefs(applicationContext);
        RetrofitClientManager.ePref = ePref;
        // Built without a client, so calls made through this interface do not pass through
        // HttpClientFactory. Its Gson converter is the default one, not the lenient one.
        final Object create = new Retrofit.Builder().baseUrl("https://app.travel-portal.example/").addConverterFactory(GsonConverterFactory.create()).build().create(IApiService.class);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        RetrofitClientManager.refreshApi = (IApiService) create;
    }
}
