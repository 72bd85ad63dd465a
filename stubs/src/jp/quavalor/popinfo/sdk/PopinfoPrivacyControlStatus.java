// Stand-in for jp.quavalor.popinfo.sdk.PopinfoPrivacyControlStatus of the popinfo push SDK: the
// user's privacy-control choice as the SDK stores it.
package jp.quavalor.popinfo.sdk;

public final class PopinfoPrivacyControlStatus {

    /** The stored status code; 0 when nothing was chosen yet. */
    public final int code;

    public PopinfoPrivacyControlStatus(int code) {
        this.code = code;
    }
}
