package app.login;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Z;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import app.web.bridge.PrefKey;
import util.ArgsUtils;
import jp.co.norladex.elnolio.domain.repository.AuthenticationTokenResponse;

/**
 * View model for the login screen. isFromSettings starts as Boolean.FALSE, so the Objects.equals
 * check against TRUE during login completion treats an unset flag as not coming from settings.
 */
public final class LoginViewModel extends Z {
    public androidx.lifecycle.E_2 loginStatus;
    public final androidx.lifecycle.E_2 loadingState;
    public final androidx.lifecycle.E_2 isFromSettings;
    public final androidx.lifecycle.E_2 authResult = new androidx.lifecycle.E_2();
    public final androidx.lifecycle.E_2 errorMessage = new androidx.lifecycle.E_2(null);
    public final androidx.lifecycle.E_2 navigationEvent = new androidx.lifecycle.E_2();
    /** Login url requested for the popinfo id (ApiCallCoroutine kind 9); replaced on each request. */
    public androidx.lifecycle.MutableLiveData popinfoResult = new androidx.lifecycle.MutableLiveData();
    /** Whether the login page is opened without asking. */
    public final androidx.lifecycle.MutableLiveData autoLogin = new androidx.lifecycle.MutableLiveData();
    /** Outcome of the token exchange after the login page's redirect (TokenRequestCoroutine kind 3). */
    public final androidx.lifecycle.E_2 tokenResult = new androidx.lifecycle.E_2();
    /** The member info request after an ICOCA login (ResultState: SuccessState holds Pair(code, UserInfoResponse)). */
    public final androidx.lifecycle.E_2 userInfoResult = new androidx.lifecycle.E_2();

    public LoginViewModel() {
        this.loginStatus = new androidx.lifecycle.E_2(null);
        this.loadingState = new androidx.lifecycle.E_2();
        Boolean valueOf = Boolean.FALSE;
        this.isFromSettings = new androidx.lifecycle.E_2(valueOf);
    }

    /**
     * tokenResult under the name ApiCallCoroutine.runAuthToken posts to (a property of this name, no
     * field: Kotlin would read a field before this getter, and LoginActivity observes tokenResult).
     */
    @SuppressWarnings("unchecked")
    public final androidx.lifecycle.E_2<app.web.bridge.ResultState> getAuthTokenResult() {
        return tokenResult;
    }

    // Access token and IDs go to plain preferences, the refresh token to encrypted preferences.
    public static void saveTokens(Context context, AuthenticationTokenResponse response) {
        // Null user and wester IDs are stored as empty strings, so those keys always get a value.
        // The access and refresh tokens are stored as given, and a null value removes its key.
        Context applicationContext = context.getApplicationContext();
        String access = response.getAccess();
        SharedPreferences.Editor editor = ArgsUtils.editPreferences(applicationContext, "elnolioData", 0);
        editor.putString(PrefKey.ACCESS_TOKEN.name(), access);
        editor.apply();
        String userId = response.getUserId();
        SharedPreferences.Editor userIdEditor = ArgsUtils.editPreferences(applicationContext, "elnolioData", 0);
        userIdEditor.putString(PrefKey.USER_ID.name(), userId == null ? "" : userId);
        userIdEditor.apply();
        String westerId = response.getWesterId();
        SharedPreferences.Editor westerIdEditor = ArgsUtils.editPreferences(applicationContext, "elnolioData", 0);
        westerIdEditor.putString(PrefKey.WESTER_ID.name(), westerId == null ? "" : westerId);
        westerIdEditor.apply();
        String refresh = response.getRefresh();
        // getOrCreate reuses the existing keystore alias once it exists, so refresh tokens saved
        // on later logins stay readable with the same key.
        // The keystore and encryption calls declare checked exceptions; a failure there is
        // passed on unchecked, as the Kotlin original did.
        try {
        String keyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
        SharedPreferences sharedPreferences = EncryptedSharedPreferences.create("secret_shared_prefs_elnolio", keyAlias, context, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        SharedPreferences.Editor refreshEditor = sharedPreferences.edit();
        refreshEditor.putString("REFRESH_TOKEN", refresh);
        refreshEditor.apply();
        } catch (java.security.GeneralSecurityException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

}
