/*
 * OkHttp interceptor that acts only on 401 responses. It reads the error code from the JSON body,
 * sends the user to the login screen for not_login, and for token_expired refreshes the tokens and
 * retries the request with a Bearer header. All state is static and shared across calls. A
 * ReentrantLock, the refreshing flag and lastRefreshTimestamp serialise refreshes, so 401s that
 * queue behind a refresh reuse its stored access token instead of refreshing again.
 */
package app.web.bridge;

import kotlin.io.CloseableKt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import java.io.Closeable;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import jp.co.norladex.elnolio.domain.repository.AuthenticationTokenResponseData;
import jp.co.norladex.elnolio.domain.repository.IApiService;
import jp.co.norladex.elnolio.domain.repository.entity.RefreshTokenRequest;
import jp.co.norladex.elnolio.ui.login.LoginActivity;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TokenRefreshInterceptor implements Interceptor {
	public static final TokenRefreshInterceptor INSTANCE = new TokenRefreshInterceptor();
	/**
	 * pref, ePref and refreshApi must be assigned before a 401 with a known error code arrives;
	 * they are dereferenced without null checks.
	 */
	public static PreferenceStore pref;
	public static EncryptedPrefs ePref;
	public static IApiService refreshApi;
	/**
	 * When false, redirectToLogin does nothing, but the 401 is still returned with its body.
	 */
	public static boolean loginRedirectEnabled = true;
	public static volatile boolean refreshing;
	/**
	 * Set after every refresh that returns, whether it succeeded or not.
	 */
	public static volatile long lastRefreshTimestamp;

	public static final ReentrantLock lock = new ReentrantLock();
	/**
	 * Signalled after each refresh attempt so that waiting threads recheck refreshing.
	 */
	public static final Condition waiting = lock.newCondition();

	@Override
	public final Response intercept(Chain chain) {
		try {
			Request request = chain.request();
			Response response = chain.proceed(request);
			// Any status other than 401 passes through untouched.
			if (response.code() != 401) return response;

			Closeable body = response.body();
			if (body != null) {
				Response handled;
				try {
					// handleUnauthorized consumes the body and returns a rebuilt response. If it
					// throws, closeFinally closes the body with the exception attached, and the
					// exception is rethrown.
					handled = handleUnauthorized(chain, request, response);
				} catch (Throwable e) {
					try {
						throw e;
					} finally {
						CloseableKt.closeFinally(body, e);
					}
				}
				body.close();
				if (handled != null) {
					return handled;
				}
			}
			return response;
		} catch (Throwable e) {
			// sneakyThrow rethrows the original throwable, checked or not, without wrapping it.
			throw sneakyThrow(e);
		}
	}

	public static Response handleUnauthorized(Chain chain, Request request, Response response) throws IOException, GeneralSecurityException {
		// APIレスポンスを読み取る
		ResponseBody body = response.body();
		// string() reads the whole body and consumes the stream, which is why every return path
		// rebuilds the response with withBody.
		String responseBodyString = body.string();
		response.close();

		// エラーコードを抽出
		String errorCode = "";
		// Only response.errors[0].error_code is read:
		// {"response":{"errors":[{"error_code":"token_expired"}]}} gives token_expired. Missing
		// keys or a non-JSON body leave the code empty.
		try {
			JSONObject json = new JSONObject(responseBodyString);
			JSONObject responseJson = json.optJSONObject("response");
			if (responseJson != null) {
				JSONArray errorsArray = responseJson.optJSONArray("errors");
				if (errorsArray != null && errorsArray.length() > 0) {
					JSONObject firstError = errorsArray.optJSONObject(0);
					if (firstError != null) {
						errorCode = firstError.optString("error_code");
					}
				}
			}
		} catch (Exception e) {
			// レスポンスがJSONでない場合は errorCode = "" のままにしておく
		}

		if (errorCode.equals("not_login")) {
			redirectToLogin();
			return withBody(response, responseBodyString);
		}
		if (errorCode.equals("token_expired")) {
			// 自動ログインが無効の場合はログイン画面へ
			if (!pref.appContext.getSharedPreferences("elnolioData", 0).getBoolean(PrefKey.IS_AUTO_LOGIN.name(), false)) {
				redirectToLogin();
				return withBody(response, responseBodyString);
			}

			lock.lock();
			try {
				// 直前に更新済みなら保存済みのトークンで再試行する
				if (System.currentTimeMillis() - lastRefreshTimestamp < 1000L) {
					return proceedWithAccessToken(chain, request);
				}

				if (!refreshing) {
					refreshing = true;
					Response refreshed;
					try {
						// The finally resets the flag and wakes waiters even if refreshToken
						// throws; the timestamp is set only when it returns.
						refreshed = refreshToken(chain, request, response);
					} finally {
						refreshing = false;
						waiting.signalAll();
					}
					lastRefreshTimestamp = System.currentTimeMillis();
					if (refreshed == null) {
						redirectToLogin();
						return withBody(response, responseBodyString);
					}
					return refreshed;
				}

				// 他のスレッドが更新中なら完了を待つ
				while (refreshing) {
					try {
						// The timed wait wakes at least every 10 seconds to recheck the flag. An
						// interrupt restores the interrupt status and redirects to login.
						waiting.await(10, TimeUnit.SECONDS);
					} catch (InterruptedException ex) {
						Thread.currentThread().interrupt();
						redirectToLogin();
						return withBody(response, responseBodyString);
					}
				}

				return proceedWithAccessToken(chain, request);
			} finally {
				lock.unlock();
			}
		}
		// Other codes, including an empty one, return the 401 with its body restored.
		return withBody(response, responseBodyString);
	}

	public static Response withBody(Response response, String body) {
		// Keeps the original content type and supplies the body string that was already read.
		Response.Builder builder = response.newBuilder();
		ResponseBody.Companion companion = ResponseBody.Companion;
		ResponseBody original = response.body();
		MediaType mediaType = original != null ? original.contentType() : null;
		return builder.body(companion.create(body, mediaType)).build();
	}

	/**
	 * Failures are printed and swallowed, so the caller still gets a response.
	 */
	public static void redirectToLogin() {
		if (!loginRedirectEnabled) {
			return;
		}
		try {
			ElnolioUiUtils.clearSession(pref.context);
			Context context = pref.context;
			Intent intent = new Intent(context, LoginActivity.class);
			intent.setFlags(268435456);
			// The extra is always not_login, including on the expired-token paths.
			intent.putExtra("error_code", "not_login");
			pref.context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static Response refreshToken(Chain chain, Request request, Response response) throws GeneralSecurityException, IOException {
		// The refresh token comes from the encrypted preference file and defaults to empty.
		String refreshToken = EncryptedSharedPreferences.create(
            "secret_shared_prefs_elnolio",
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            ePref.context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
          ).getString("REFRESH_TOKEN", "");

        if (refreshToken == null) return null;

        try {
            // リフレッシュ前に1秒待機する
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
            return null;
        }

        try {
            IApiService api = refreshApi;
            retrofit2.Response<AuthenticationTokenResponseData> newTokens =
                    api.refreshAuthToken(new RefreshTokenRequest(refreshToken)).execute();

            if (newTokens.isSuccessful() && newTokens.body() != null) {
                AuthenticationTokenResponseData body = newTokens.body();
                AuthenticationTokenResponseData tokenResponse = body;
                String newAccessToken = tokenResponse.getResponse().getAccess();
                String newRefreshToken = tokenResponse.getResponse().getRefresh();

                // An empty access or refresh token counts as a failure, and nothing is stored.
                if (newAccessToken.length() == 0 || newRefreshToken.length() == 0) {
                    return null;
                }

                // 新しいaccessTokenとrefreshTokenを保存
                pref.putString(PrefKey.ACCESS_TOKEN, newAccessToken);
                SharedPreferences.Editor editor = EncryptedSharedPreferences.create(
                    "secret_shared_prefs_elnolio",
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    ePref.context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                ).edit();
                editor.putString("REFRESH_TOKEN", newRefreshToken);
                editor.apply();

                // 新しいaccessTokenでリクエストを再試行する
                Request newRequest = request.newBuilder().header("Authorization", "Bearer " + newAccessToken).build();

                response.close(); // 古いレスポンスを閉じる
                return chain.proceed(newRequest);
            }

            // Bad Request ステータスコードの場合、ログイン画面へリダイレクトする
            int statusCode = newTokens.code();
            // Client errors and any other failure both return null, and the caller then redirects
            // to login.
            if (400 <= statusCode && statusCode < 500) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
	}

	public static Response proceedWithAccessToken(Chain chain, Request request) throws IOException {
		// A missing or empty stored token resends the request unchanged.
		String accessToken = pref.getString(PrefKey.ACCESS_TOKEN);
		if (accessToken != null && accessToken.length() != 0) {
			Request newRequest = request.newBuilder().header("Authorization", "Bearer " + accessToken).build();
			return chain.proceed(newRequest);
		}
		return chain.proceed(request);
	}

	/**
	 * The cast to an unchecked type parameter lets checked exceptions leave intercept without
	 * being declared or wrapped.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public static final TokenRefreshInterceptor instance = new TokenRefreshInterceptor();
}
