/*
 * Gives static entry points to a Retrofit client for BASE_URL and to a user-info request built on
 * that client. Each outer static method forwards to Companion. Companion.getRetrofit asks
 * RetrofitClientManager for a client for BASE_URL. fetchUserInfo creates an IApiService from that
 * client, builds a Bearer header from the token and runs the call synchronously on the calling
 * thread.
 */
package jp.co.norladex.elnolio.domain.repository;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Retrofit;

import x6.i;

public class ApiClientManager {

    private static final String BASE_URL = "https://app.travel-portal.example/";

    private static final String BASE_URL_FRONT = "https://app.travel-portal.example/";

    public static final Companion Companion = new Companion();

    /** Companion.getRetrofit, callable as ApiClientManager.getRetrofit() (Kotlin callers). */
    public static Retrofit getRetrofit() {
        return Companion.getRetrofit();
    }

    /** Companion.fetchUserInfo, callable on the class itself. */
    public static Response<UserInfoResponseData> fetchUserInfo(String token, String userId) throws IOException {
        return Companion.fetchUserInfo(token, userId);
    }

    /** The given Retrofit service interface on the default host. */
    public static <T> T createService(Class<T> service) {
        return Companion.getRetrofit().create(service);
    }

    public static final class Companion {

        public static Retrofit getRetrofit() {
            RetrofitClientManager.INSTANCE.getClass();
            return RetrofitClientManager.getRetrofit(ApiClientManager.BASE_URL);
        }

        public static Response<UserInfoResponseData> fetchUserInfo(String token, String userId) throws IOException {
            // A new service proxy is created on every call, from whatever Retrofit getRetrofit
            // returns.
            IApiService iApiService = getRetrofit().create(IApiService.class);
            // For token "abc" the header value is "Bearer abc". A null token gives "Bearer null",
            // because StringBuilder.append writes null as "null".
            StringBuilder sb = new StringBuilder("Bearer ");
            sb.append(token);
            // execute() blocks until a response arrives and throws IOException on network failure.
            // HTTP error statuses still come back as a Response, which the caller must check.
            Response<UserInfoResponseData> execute = iApiService.getUserInfo(sb.toString(), userId).execute();
            i.e(execute, "execute(...)");
            return execute;
        }
    }
}
