package app.login;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.UUID;
import java.util.regex.Pattern;

import common.ApiError;
import common.ApiLoading;
import common.ApiSuccess;
import jp.co.norladex.elnolio.domain.repository.ApiClientManager;
import jp.co.norladex.elnolio.domain.repository.EmailResponseData;
import jp.co.norladex.elnolio.domain.repository.IApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ArgsUtils;

public final class MailInputViewModel extends AndroidViewModel {
    public static final Pattern ALLOWED_PATTERN;

    public String mailAddress;
    public final MutableLiveData errorLiveData = new MutableLiveData((Object) null);

    static {
        // No quantifier, so matches() succeeds only on a single digit, ASCII letter or one of . _
        // ? + / @ -.
        ALLOWED_PATTERN = Pattern.compile("[\\da-zA-Z._?+/@-]");
    }

    /** The registration id sent with the mail address and handed on to the one-time password screen. */
    public final String uuid = UUID.randomUUID().toString();

    public MailInputViewModel(Application application) {
        super(application);
    }

    /**
     * Asks elnolio/users/mail to send a one-time password to mail. errorLiveData gets ApiLoading,
     * then ApiSuccess(the response's EmailResponse) below 400, an ApiError otherwise (no message
     * for 504, "E_002" for other codes) or the failed call's exception.
     */
    public final void requestRegistration(String mail) {
        mailAddress = mail;
        errorLiveData.setValue(ApiLoading.INSTANCE);
        IApiService api = ArgsUtils.createService(ApiClientManager.Companion, IApiService.class);
        // The results are posted: Retrofit calls back on the main thread only where it knows one.
        api.requestMailVerification(mail, uuid, false).enqueue(new Callback<EmailResponseData>() {
            @Override
            public void onResponse(Call<EmailResponseData> call, Response<EmailResponseData> response) {
                int code = response.code();
                if (code < 400) {
                    EmailResponseData body = response.body();
                    errorLiveData.postValue(new ApiSuccess(body == null ? null : body.getResponse()));
                } else if (code == 504) {
                    errorLiveData.postValue(new ApiError(new Exception()));
                } else {
                    errorLiveData.postValue(new ApiError(new Exception("E_002")));
                }
            }

            @Override
            public void onFailure(Call<EmailResponseData> call, Throwable t) {
                errorLiveData.postValue(new ApiError(t));
            }
        });
    }
}
