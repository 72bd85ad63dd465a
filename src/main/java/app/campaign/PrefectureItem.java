/*
 * Lists the home screen's prefecture tabs, each with the id the API uses, a display name and a
 * shared icon.
 */
package app.campaign;

import jp.co.norladex.elnolio.R;

/**
 * A prefecture tab of the home screen (the first tab, travel, is the tabiwa travel tab). id and
 * code are the prefecture's number as the API takes it ("prefecture_id"), "0" for travel; name is
 * the tab label and the name stored as PREFECTURE_NAME; iconRes is the header icon of the area tab.
 */
public enum PrefectureItem {
    /**
     * values() returns the constants in this declaration order, which does not follow the numeric
     * order of the ids; for example, 31 and 32 come after 39.
     */
    travel("0", "トラベル"),
    hyogo("28", "兵庫県"),
    okayama("33", "岡山県"),
    hiroshima("34", "広島県"),
    yamaguchi("35", "山口県"),
    tokushima("36", "徳島県"),
    kagawa("37", "香川県"),
    ehime("38", "愛媛県"),
    kochi("39", "高知県"),
    tottori("31", "鳥取県"),
    shimane("32", "島根県"),
    fukuoka("40", "福岡県"),
    saga("41", "佐賀県"),
    nagasaki("42", "長崎県"),
    kumamoto("43", "熊本県"),
    ooita("44", "大分県"),
    miyazaki("45", "宮崎県"),
    kagoshima("46", "鹿児島県"),
    fukui("18", "福井県"),
    ishikawa("17", "石川県"),
    toyama("16", "富山県"),
    itoigawa("15", "糸魚川");

    public final String id;
    public final String code;
    public final String name;
    public final int iconRes;

    PrefectureItem(String id, String name) {
        this.id = id;
        // code is the same string as id, so either can be sent.
        this.code = id;
        this.name = name;
        // All tabs share one icon resource.
        this.iconRes = R.drawable.ic_area_tab_prefecture;
    }
}
