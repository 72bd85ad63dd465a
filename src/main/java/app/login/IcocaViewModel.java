package app.login;

import android.app.Application;

import jp.co.norladex.elnolio.domain.repository.UserInfoIcoca;
import jp.co.norladex.elnolio.domain.repository.UserInfoResponse;

public final class IcocaViewModel extends androidx.lifecycle.a_2 {
    public static final int $stable = 0;
    public final androidx.lifecycle.E_2 errorEvent;
    public boolean isIcocaLinked;
    public final androidx.lifecycle.E_2 isProcessing;
    public final androidx.lifecycle.E_2 isProcessingLive;
    public boolean isIcocaRegistered;
    /**
     * Starts as an empty string, not null, so it can be submitted or shown before any input.
     */
    public String idText = "";
    public UserInfoResponse userInfo;
    public UserInfoIcoca userInfoIcoca;

    /**
     * The request state under the name app.db.SuspendTask posts to (state): the ResultState holder
     * of the ICOCA number's PUT, errorEvent (ICOCASmartFragment's result observer). isProcessing /
     * isProcessingLive is the Boolean that enables the submit button.
     */
    public androidx.lifecycle.E_2 getState() {
        return errorEvent;
    }

    public IcocaViewModel(Application application) {
        super(application);
        x6.i.f(application, "application");
        // isProcessing and isProcessingLive share one holder that starts at FALSE, so both names
        // always see the same value.
        androidx.lifecycle.E_2 processingData = new androidx.lifecycle.E_2(Boolean.FALSE);
        this.isProcessingLive = processingData;
        this.isProcessing = processingData;
        this.errorEvent = new androidx.lifecycle.E_2();
    }
}
