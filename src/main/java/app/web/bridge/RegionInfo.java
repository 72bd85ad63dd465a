/*
 * Pairs each reservation service with its row title. The constant's position, not its name or
 * title, is what the list click handler acts on.
 */
package app.web.bridge;

/**
 * Services listed on the reservation screens, with the title shown on their row. The click
 * handler of those lists switches on ordinal(), so the order here is fixed: 0-7 the top screen,
 * 8-13 hotels, 14-17 transit, 18 WESTER mall, 19-20 car share, 21-30 bike share.
 */
public enum RegionInfo {
    /**
     * Inserting, removing or reordering a constant shifts every later ordinal. Adding one before
     * the first hotel would turn that hotel's index 8 into 9 and move every later tap along with
     * it.
     */
    tabiwa("tabiwaトラベル"),
    E5489("e5489"),
    SmartEx("エクスプレス予約・スマートEX"),
    Transit("交通"),
    TourismActivity("観光・体験"),
    Gourmet("グルメ"),
    Hotel("宿泊"),
    Taxi("タクシー"),
    HotelJapanTour("日本旅行"),
    HotelGokayama("ホテルグランヴィア岡山"),
    HotelGhiroshima("ホテルグランヴィア広島"),
    HotelVischioAmagasaki("ホテルヴィスキオ尼崎"),
    HotelViainn("ヴィアイン"),
    HotelVischio("ホテルヴィスキオ富山"),
    DigitalFreePass("デジタルフリーパス"),
    CarRentalShare("レンタカー・カーシェア"),
    BikeRentalShare("レンタサイクル・シェアサイクル"),
    HiroshimaTrain("広島電鉄（MOBIRY）"),
    WesterMall("WESTERモール"),
    ShareTimecar("タイムズカーシェア"),
    Ekiren("駅レンタカー"),
    EkirinKun("駅リンくん"),
    CycloCity("シクロシティ"),
    MachiNori("まちのり"),
    KomatsuShareCycle("小松シェアサイクル"),
    FukuChari("ふくチャリ"),
    TsurugaShareCycle("敦賀シェアサイクル"),
    HiruzenCyclingService("蒜山サイクリングサービス"),
    KibijiRentABicycle("吉備路レンタサイクル"),
    DocomoCycle("ドコモ・バイクシェア"),
    ItsmoRentalCycling("いつもレンタサイクル");

    /**
     * title is fixed per constant and is display text only; it takes no part in the ordinal
     * lookup.
     */
    public final String title;

    RegionInfo(String title) {
        this.title = title;
    }
}
