package api.request;

/**
 * The drawer's top-level entries with the text each row shows. MainMenuAction routes a click by
 * ordinal, so the order of the constants is the drawer's routing order.
 */
public enum MenuItemDrawer {
    LOGIN("ログイン・会員登録"),
    MEMBER_INFORMATION_SETTING("会員情報設定"),
    ICOCA_NUMBER_REGISTRATION("ICOCA番号登録"),
    CARD_INFO("カード情報"),
    FAVORITE("お気に入り"),
    ROUTE_SEARCH("経路検索"),
    INSTRUCTIONS("アプリの使い方"),
    FREQUENTLY_QUESTION("よくあるご質問"),
    QUESTIONNAIRE("お問い合わせ・アンケート"),
    OTHER_LOGGED_IN("その他"),
    OTHER_NOT_LOGGED_IN("その他"),
    LOGOUT("ログアウト");

    public final String label;

    MenuItemDrawer(String label) {
        this.label = label;
    }
}
