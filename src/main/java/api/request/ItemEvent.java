/*
 * Pairs each drawer sub-entry with the label its row shows; the label is the only state and is
 * fixed at construction.
 */
package api.request;

/**
 * The drawer's sub-entries with the text each row shows. MainMenuAction routes a click by ordinal,
 * so the order of the constants is the routing order.
 */
public enum ItemEvent {
    CONTACT_INFO_NTA("お問い合わせ"),
    INVESTIGATE_INFORMATION("アンケート"),
    TERMS_OF_USE("利用規約"),
    COPYRIGHT_INFORMATION("著作権情報"),
    LICENSE_INFORMATION("ライセンス情報"),
    UNSUBSCRIBE("退会");

    public final String label;

    ItemEvent(String label) {
        this.label = label;
    }
}
