/*
 * Keeps the travel home state holder in uiState and a blacklist/whitelist object restored from
 * preferences when the view model is built.
 */
package app.hotel.search;

import app.web.bridge.PrefKey;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.E_2;

import com.google.gson.Gson;

import jp.co.norladex.elnolio.domain.repository.entity.ObjectBlackListWhiteList;

public final class TravelHomeViewModel extends androidx.lifecycle.a_2 {
    public ObjectBlackListWhiteList whiteBlackList = new ObjectBlackListWhiteList(0);
    public final E_2 uiState = new E_2();
    public final String defaultTabId = "0";

    public TravelHomeViewModel(Application application) {
        super(application);
        Context applicationContext = d().getApplicationContext();
        PrefKey prefKey = PrefKey.DATA_WHITE_LIST_BACK_LIST;
        // Reads the elnolioData preference file, keyed by the enum constant's name, with an empty
        // string as the default.
        String string = applicationContext.getSharedPreferences("elnolioData", 0).getString(prefKey.name(), "");
        ObjectBlackListWhiteList objectBlackListWhiteList;
        // An absent or empty value, JSON that parses to null (for example the text null) and any
        // parse exception all fall back to a new ObjectBlackListWhiteList(0). This means
        // whiteBlackList is never null once the constructor returns.
        if (string != null && string.length() != 0) {
            try {
                objectBlackListWhiteList = new Gson().fromJson(string, ObjectBlackListWhiteList.class);
                if (objectBlackListWhiteList == null) {
                    objectBlackListWhiteList = new ObjectBlackListWhiteList(0);
                }
            } catch (Exception e) {
                objectBlackListWhiteList = new ObjectBlackListWhiteList(0);
            }
        } else {
            objectBlackListWhiteList = new ObjectBlackListWhiteList(0);
        }
        this.whiteBlackList = objectBlackListWhiteList;
    }

    /** uiState, under the name the home load reads it by. */
    public final E_2 getState() {
        return this.uiState;
    }

    /** The application, as the travel home requests read it. */
    public final Context getContext() {
        return getApplication();
    }
}
