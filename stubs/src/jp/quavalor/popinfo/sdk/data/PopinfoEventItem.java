// Stand-in for jp.quavalor.popinfo.sdk.data.PopinfoEventItem of the popinfo push SDK: one
// key/value of a measured event.
package jp.quavalor.popinfo.sdk.data;

public final class PopinfoEventItem {

    public final String key;
    public final String value;

    public PopinfoEventItem(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
