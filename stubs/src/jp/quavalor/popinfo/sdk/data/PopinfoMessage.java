// Stand-in for jp.quavalor.popinfo.sdk.data.PopinfoMessage of the popinfo push SDK: one stored
// push/information message.
package jp.quavalor.popinfo.sdk.data;

public final class PopinfoMessage {

    public long id;
    public long sent;
    public String title;
    public String content;
    public String contentType;
    public String url;
    public String icon;
    public boolean read;
    public boolean visible;
}
