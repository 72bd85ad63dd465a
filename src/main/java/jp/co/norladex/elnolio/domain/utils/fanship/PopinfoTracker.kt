/*
 * Turns a user's sex, postal code and birth date into segment entries and hands them to
 * PopinfoUtils.setSegments in one background call. Each SegmentDef pairs a segment key with a
 * table from readable input texts to IDs, and get looks a value up to yield either one key-to-ID
 * entry or nothing. sendSegments gathers entries for membership, sex, birth year and month (split
 * out by parseYearMonth) and prefecture (resolved from the postal code by PostalCodeCache), then
 * sends the merged map on the IO dispatcher. The two toTrackerProfile extensions adapt the
 * repository's user types into the TrackerProfile that sendSegments takes.
 */
package jp.co.norladex.elnolio.domain.utils.fanship

import android.content.Context
import jp.co.norladex.elnolio.domain.repository.UserInfoResponse
import jp.co.norladex.elnolio.domain.repository.entity.MembershipInformation
import jp.quavalor.popinfo.sdk.PopinfoUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/***
 * POPinfoの仕様に従った顧客属性情報の送信
 **/
object PopinfoTracker {

    /**
     * Contract shared by every segment object: key names the segment in the map sent out, and
     * table maps each accepted input text to the single ID sent under that key. Inputs absent from
     * table are dropped by get rather than sent.
     */
    interface SegmentDef {
        val key: String
        val table: Map<String, String>
    }

    /**
     * Raw, possibly null user fields fed into sendSegments; sex must match a SexSegment key
     * exactly, zip is passed to PostalCodeCache, and birth is read as starting with YYYYMM digits.
     */
    data class TrackerProfile(
        val sex: String?,
        val zip: String?,
        val birth: String?
    )

    /**
     * Accepts only the texts "0", "1" and "2" as sex; null or any other value adds no sex entry.
     */
    object SexSegment : SegmentDef {

        override val key: String = "1350"

        override val table: Map<String, String> = mapOf(
            "0" to "16487",
            "1" to "16488",
            "2" to "16489"
        )
    }

    /**
     * Membership table, looked up by sendSegments with a fixed value on every call.
     */
    object MemberSegment : SegmentDef {
        override val key: String = "1573"

        override val table: Map<String, String> = mapOf(
            "非会員" to "33675",
            "会員"   to "33676",
            "退会"   to "33677"
        )
    }

    /**
     * Keys must equal the text PostalCodeCache returns exactly, including the full-width
     * parentheses of the regional splits; a near match, such as a different bracket style, finds
     * nothing and the prefecture entry is omitted.
     */
    object PrefectureSegment : SegmentDef {
        override val key: String = "1571"

        override val table: Map<String, String> = mapOf(
            "未選択"     to "33678",
            "北海道"     to "33679",
            "青森"       to "33680",
            "岩手"       to "33681",
            "宮城"       to "33682",
            "秋田"       to "33683",
            "山形"       to "33684",
            "福島"       to "33685",
            "茨城"       to "33686",
            "栃木"       to "33687",
            "群馬"       to "33688",
            "埼玉"       to "33689",
            "千葉"       to "33690",
            "東京"       to "33691",
            "神奈川"     to "33692",
            "新潟"       to "33693",
            "富山"       to "33694",
            "石川"       to "33695",
            "福井"       to "33696",
            "山梨"       to "33697",
            "長野"       to "33698",
            "岐阜"       to "33699",
            "静岡"       to "33700",
            "愛知"       to "33701",
            "三重"       to "33702",
            "滋賀"       to "33703",
            "京都（中部・北部）" to "33704",
            "京都（南部）"      to "33705",
            "大阪"       to "33706",
            "兵庫（中部・北部）" to "33707",
            "兵庫（南部）"      to "33708",
            "奈良"       to "33709",
            "和歌山（中部・南部）" to "33710",
            "和歌山（北部）"    to "33711",
            "鳥取"       to "33712",
            "島根（島根）"    to "33713",
            "島根（邑南町）"   to "33714",
            "岡山（倉敷・岡山）" to "33715",
            "岡山（東部・北部）" to "33716",
            "広島（呉・江田島）" to "33717",
            "広島（広島・宮島）" to "33718",
            "広島（三原・竹原）" to "33719",
            "広島（庄原・三次・芸北）" to "33720",
            "広島（福山・尾道）" to "33721",
            "山口（岩国・山口）" to "33722",
            "山口（西部・北部）" to "33723",
            "徳島"            to "33724",
            "香川"            to "33725",
            "愛媛（松山・今治）" to "33726",
            "愛媛（その他）"         to "33727",
            "高知"               to "33728",
            "福岡（福岡）"         to "33729",
            "福岡（北九州）"       to "33730",
            "佐賀"               to "33731",
            "長崎"               to "33732",
            "熊本"               to "33733",
            "大分"               to "33734",
            "宮崎"               to "33735",
            "鹿児島"            to "33736",
            "沖縄"               to "33737",
        )
    }

    /**
     * Covers 1900年 to 2099年 only; a parsed birth year outside that span, such as 1899年, matches no
     * key and no year entry is sent, while the month may still be sent.
     */
    object YearSegment : SegmentDef {
        override val key: String = "1577"

        override val table: Map<String, String> = mapOf(
            "未選択" to "34009",
            "1900年" to "34010",
            "1901年" to "34011",
            "1902年" to "34012",
            "1903年" to "34013",
            "1904年" to "34014",
            "1905年" to "34015",
            "1906年" to "34016",
            "1907年" to "34017",
            "1908年" to "34018",
            "1909年" to "34019",
            "1910年" to "34020",
            "1911年" to "34021",
            "1912年" to "34022",
            "1913年" to "34023",
            "1914年" to "34024",
            "1915年" to "34025",
            "1916年" to "34026",
            "1917年" to "34027",
            "1918年" to "34028",
            "1919年" to "34029",
            "1920年" to "34030",
            "1921年" to "34031",
            "1922年" to "34032",
            "1923年" to "34033",
            "1924年" to "34034",
            "1925年" to "34035",
            "1926年" to "34036",
            "1927年" to "34037",
            "1928年" to "34038",
            "1929年" to "34039",
            "1930年" to "34040",
            "1931年" to "34041",
            "1932年" to "34042",
            "1933年" to "34043",
            "1934年" to "34044",
            "1935年" to "34045",
            "1936年" to "34046",
            "1937年" to "34047",
            "1938年" to "34048",
            "1939年" to "34049",
            "1940年" to "34050",
            "1941年" to "34051",
            "1942年" to "34052",
            "1943年" to "34053",
            "1944年" to "34054",
            "1945年" to "34055",
            "1946年" to "34056",
            "1947年" to "34057",
            "1948年" to "34058",
            "1949年" to "34059",
            "1950年" to "34060",
            "1951年" to "34061",
            "1952年" to "34062",
            "1953年" to "34063",
            "1954年" to "34064",
            "1955年" to "34065",
            "1956年" to "34066",
            "1957年" to "34067",
            "1958年" to "34068",
            "1959年" to "34069",
            "1960年" to "34070",
            "1961年" to "34071",
            "1962年" to "34072",
            "1963年" to "34073",
            "1964年" to "34074",
            "1965年" to "34075",
            "1966年" to "34076",
            "1967年" to "34077",
            "1968年" to "34078",
            "1969年" to "34079",
            "1970年" to "34080",
            "1971年" to "34081",
            "1972年" to "34082",
            "1973年" to "34083",
            "1974年" to "34084",
            "1975年" to "34085",
            "1976年" to "34086",
            "1977年" to "34087",
            "1978年" to "34088",
            "1979年" to "34089",
            "1980年" to "34090",
            "1981年" to "34091",
            "1982年" to "34092",
            "1983年" to "34093",
            "1984年" to "34094",
            "1985年" to "34095",
            "1986年" to "34096",
            "1987年" to "34097",
            "1988年" to "34098",
            "1989年" to "34099",
            "1990年" to "34100",
            "1991年" to "34101",
            "1992年" to "34102",
            "1993年" to "34103",
            "1994年" to "34104",
            "1995年" to "34105",
            "1996年" to "34106",
            "1997年" to "34107",
            "1998年" to "34108",
            "1999年" to "34109",
            "2000年" to "34110",
            "2001年" to "34111",
            "2002年" to "34112",
            "2003年" to "34113",
            "2004年" to "34114",
            "2005年" to "34115",
            "2006年" to "34116",
            "2007年" to "34117",
            "2008年" to "34118",
            "2009年" to "34119",
            "2010年" to "34120",
            "2011年" to "34121",
            "2012年" to "34122",
            "2013年" to "34123",
            "2014年" to "34124",
            "2015年" to "34125",
            "2016年" to "34126",
            "2017年" to "34127",
            "2018年" to "34128",
            "2019年" to "34129",
            "2020年" to "34130",
            "2021年" to "34131",
            "2022年" to "34132",
            "2023年" to "34133",
            "2024年" to "34134",
            "2025年" to "34135",
            "2026年" to "34136",
            "2027年" to "34137",
            "2028年" to "34138",
            "2029年" to "34139",
            "2030年" to "34140",
            "2031年" to "34141",
            "2032年" to "34142",
            "2033年" to "34143",
            "2034年" to "34144",
            "2035年" to "34145",
            "2036年" to "34146",
            "2037年" to "34147",
            "2038年" to "34148",
            "2039年" to "34149",
            "2040年" to "34150",
            "2041年" to "34151",
            "2042年" to "34152",
            "2043年" to "34153",
            "2044年" to "34154",
            "2045年" to "34155",
            "2046年" to "34156",
            "2047年" to "34157",
            "2048年" to "34158",
            "2049年" to "34159",
            "2050年" to "34160",
            "2051年" to "34161",
            "2052年" to "34162",
            "2053年" to "34163",
            "2054年" to "34164",
            "2055年" to "34165",
            "2056年" to "34166",
            "2057年" to "34167",
            "2058年" to "34168",
            "2059年" to "34169",
            "2060年" to "34170",
            "2061年" to "34171",
            "2062年" to "34172",
            "2063年" to "34173",
            "2064年" to "34174",
            "2065年" to "34175",
            "2066年" to "34176",
            "2067年" to "34177",
            "2068年" to "34178",
            "2069年" to "34179",
            "2070年" to "34180",
            "2071年" to "34181",
            "2072年" to "34182",
            "2073年" to "34183",
            "2074年" to "34184",
            "2075年" to "34185",
            "2076年" to "34186",
            "2077年" to "34187",
            "2078年" to "34188",
            "2079年" to "34189",
            "2080年" to "34190",
            "2081年" to "34191",
            "2082年" to "34192",
            "2083年" to "34193",
            "2084年" to "34194",
            "2085年" to "34195",
            "2086年" to "34196",
            "2087年" to "34197",
            "2088年" to "34198",
            "2089年" to "34199",
            "2090年" to "34200",
            "2091年" to "34201",
            "2092年" to "34202",
            "2093年" to "34203",
            "2094年" to "34204",
            "2095年" to "34205",
            "2096年" to "34206",
            "2097年" to "34207",
            "2098年" to "34208",
            "2099年" to "34209"
        )
    }

    /**
     * Unpadded and zero-padded forms of months one to nine map to the same ID, e.g. "4月" and
     * "04月". parseYearMonth always yields the two-digit form, so malformed months such as "13月" or
     * "00月" find no key and are skipped.
     */
    object MonthSegment : SegmentDef {
        override val key: String = "1553"

        override val table: Map<String, String> = mapOf(
            "未選択" to "32854",
            "1月"    to "32856",
            "2月"    to "32857",
            "3月"    to "32858",
            "4月"    to "32859",
            "5月"    to "32860",
            "6月"    to "32861",
            "7月"    to "32862",
            "8月"    to "32863",
            "9月"    to "32864",
            "01月"   to "32856",
            "02月"   to "32857",
            "03月"   to "32858",
            "04月"   to "32859",
            "05月"   to "32860",
            "06月"   to "32861",
            "07月"   to "32862",
            "08月"   to "32863",
            "09月"   to "32864",
            "10月"   to "32865",
            "11月"   to "32866",
            "12月"   to "32867"
        )
    }

    /**
     * Process-wide scope for the send; SupervisorJob keeps one failed launch from cancelling the
     * scope, so later sendSegments calls can still launch. The scope is never cancelled here, so
     * launched work is not tied to any screen's lifecycle.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * 値がテーブルに存在する場合、そのセグメントを返却する。
     */
    private fun get(def: SegmentDef, value: String?): Map<String, Array<String>> {
        // Builds a one-entry map whose value is a one-element array, the per-key shape handed on
        // to setSegments. Example: get(MonthSegment, "04月") returns {"1553": ["32859"]}; a null or
        // unknown value returns an empty map, which putAll ignores. The !! below cannot fail
        // because containsKey was checked first.
        return if (value != null && def.table.containsKey(value))
            mapOf(def.key to arrayOf(def.table[value]!!))
        else
            mapOf()
    }

    /**
     * 生年月日"YYYYMMDD"から年・月のテキストを取得。
     */
    private fun parseYearMonth(value: String?) : Pair<String, String>? {
        if (value == null) return null

        // Needs at least six characters for YYYY plus MM; the day part and anything after the
        // sixth character are never inspected, so "198504" alone is enough.
        if (value.length < 6) return null

        val yyyy = value.take(4)
        val mm = value.substring(4, 6)

        // All six characters must be digits, else the whole result is null and neither year nor
        // month is sent. Example: "1985-04-12" gives mm "-0" and fails here, while "19850412"
        // passes. Char.isDigit also accepts non-ASCII digits such as full-width ones, which then
        // match no table key.
        for (i in yyyy.indices)
            if (!yyyy[i].isDigit()) return null

        for (i in mm.indices)
            if (!mm[i].isDigit()) return null

        // Appends the suffixes the tables use: "19850412" becomes ("1985年", "04月").
        return Pair("${yyyy}年", "${mm}月")
    }

    /**
     * ユーザーのセグメント送信。
     */
    fun sendSegments(context: Context, trackerProfile: TrackerProfile) {
        // Collects entries on the calling thread; each segment object has a distinct key, so the
        // putAll calls below never overwrite each other.
        val segments : MutableMap<String, Array<String>> = mutableMapOf()

        // 会員属性は常に「会員」として送信する
        segments.putAll(get(MemberSegment, "会員"))

        segments.putAll(get(SexSegment, trackerProfile.sex))

        // Year and month are looked up independently, so one can be sent without the other.
        parseYearMonth(trackerProfile.birth)?.let {
            val (year, month) = it
            segments.putAll(get(YearSegment, year))
            segments.putAll(get(MonthSegment, month))
        }

        // Prefecture comes only from the postal code; a null result from the cache skips the
        // entry, and a returned name missing from the table is dropped by get.
        PostalCodeCache.INSTANCE.getPrefecture(trackerProfile.zip)?.let { location ->
            segments.putAll(get(PrefectureSegment, location))
        }

        // Only the SDK call runs on the IO dispatcher; sendSegments returns before it finishes,
        // and calls made in quick succession may complete in any order.
        scope.launch {
            try {
                // applicationContext keeps the launched coroutine from holding a shorter-lived
                // context such as an Activity; the HashMap copy of the collected entries is what
                // the SDK receives.
                PopinfoUtils.setSegments(context.applicationContext, HashMap(segments))
            } catch (e: Throwable) {
                // Any failure, including Errors, is only printed; the caller gets no signal and
                // nothing is retried.
                e.printStackTrace()
            }
        }
    }

    /**
     * Maps sex, zip and birthYmd positionally into TrackerProfile; it is declared inside the
     * object, so callers need PopinfoTracker in scope to use it.
     */
    fun UserInfoResponse.toTrackerProfile(): TrackerProfile
        = TrackerProfile(this.sex, this.zip, this.birthYmd)

    /**
     * Same adaptation for membership data, with gender, zipCode and birthDay filling the sex, zip
     * and birth slots.
     */
    fun MembershipInformation.toTrackerProfile(): TrackerProfile
        = TrackerProfile(this.gender, this.zipCode, this.birthDay)
}
