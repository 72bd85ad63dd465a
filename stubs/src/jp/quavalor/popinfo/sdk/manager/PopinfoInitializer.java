// Stand-in for jp.quavalor.popinfo.sdk.manager.PopinfoInitializer of the popinfo push SDK: marks
// the SDK initialised and makes the installation's popinfo id.
package jp.quavalor.popinfo.sdk.manager;

import android.app.Application;

import jp.quavalor.popinfo.sdk.common.PopinfoCommonUtils;

public final class PopinfoInitializer {

    public static volatile boolean initialized;

    private PopinfoInitializer() {
    }

    public static void initialize(Application application) {
        PopinfoCommonUtils.getPopinfoId(application);
        initialized = true;
    }
}
