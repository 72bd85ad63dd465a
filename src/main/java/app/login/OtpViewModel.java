package app.login;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import common.ApiError;
import common.ApiLoading;
import common.ApiSuccess;
import jp.co.norladex.elnolio.domain.repository.ApiClientManager;
import jp.co.norladex.elnolio.domain.repository.EmailResponseData;
import jp.co.norladex.elnolio.domain.repository.IApiService;
import jp.co.norladex.elnolio.domain.repository.entity.OneTimePassword;
import kotlin.Pair;
import parser.ErrorParser;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ArgsUtils;

/**
 * Holds one LiveData created with no value set.
 */
public final class OtpViewModel extends AndroidViewModel {
    public static final int NO_FLAGS = 0;
    public final androidx.lifecycle.E_2 liveData;

    public OtpViewModel(Application app) {
        super(app);
        this.liveData = new androidx.lifecycle.E_2();
    }

    /**
     * Sends the typed one-time password to elnolio/users/verify. liveData gets ApiLoading, then
     * ApiSuccess(Pair(status, body)): below 400 the response's EmailResponse, on 400 the parsed error
     * body; 504 and other codes an ApiError ("E_002" for the others), a failed call its exception.
     */
    public final void passwordVerify(OneTimePassword password) {
        liveData.setValue(ApiLoading.INSTANCE);
        IApiService api = ArgsUtils.createService(ApiClientManager.Companion, IApiService.class);
        // The results are posted: Retrofit calls back on the main thread only where it knows one.
        api.verifyMailTOTP(password).enqueue(new Callback<EmailResponseData>() {
            @Override
            public void onResponse(Call<EmailResponseData> call, Response<EmailResponseData> response) {
                int code = response.code();
                if (code < 400) {
                    EmailResponseData body = response.body();
                    liveData.postValue(new ApiSuccess(new Pair(code, body == null ? null : body.getResponse())));
                } else if (code == 400) {
                    String error = null;
                    try {
                        if (response.errorBody() != null) {
                            error = response.errorBody().string();
                        }
                    } catch (java.io.IOException ignored) {
                        // An unreadable error body is handled as a 400 without a message.
                    }
                    liveData.postValue(new ApiSuccess(new Pair(code, error == null ? null : ErrorParser.INSTANCE.parse(error))));
                } else if (code == 504) {
                    liveData.postValue(new ApiError(new Exception()));
                } else {
                    liveData.postValue(new ApiError(new Exception("E_002")));
                }
            }

            @Override
            public void onFailure(Call<EmailResponseData> call, Throwable t) {
                liveData.postValue(new ApiError(t));
            }
        });
    }
}
