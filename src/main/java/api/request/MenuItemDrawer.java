/*
 * Pairs each top-level drawer entry with its row label. OTHER_LOGGED_IN and OTHER_NOT_LOGGED_IN
 * share a label but remain distinct constants with their own ordinals, so clicks on them can be
 * routed apart.
 */
package api.request;

/**
 * The drawer's top-level entries with the text each row shows. MainMenuAction routes a click by
 * ordinal, so the order of the constants is its routing order (0 login, 1 member info, 2 ICOCA,
 * 3 card, 4 route search, 5 favorites, 6 user guide, 7 FAQ, 8 logout; the entries with sub items
 * route nothing themselves). The rows show in MenuItems' order.
 */
public enum MenuItemDrawer {
    LOGIN("ログイン・会員登録"),
    MEMBER_INFORMATION_SETTING("会員情報設定"),
    ICOCA_NUMBER_REGISTRATION("ICOCA番号登録"),
    CARD_INFO("カード情報"),
    ROUTE_SEARCH("経路検索"),
    FAVORITE("お気に入り"),
    INSTRUCTIONS("アプリの使い方"),
    FREQUENTLY_QUESTION("よくあるご質問"),
    LOGOUT("ログアウト"),
    QUESTIONNAIRE("お問い合わせ・アンケート"),
    OTHER_LOGGED_IN("その他"),
    OTHER_NOT_LOGGED_IN("その他");

    public final String label;

    MenuItemDrawer(String label) {
        this.label = label;
    }
}
