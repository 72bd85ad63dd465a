/*
 * Converts text field values into numeric code strings. Five methods use exact-match tables, and
 * one adds a fixed offset to a parsed year. The methods share no state and do not call each other,
 * so they can be used in any order and from any thread. Each compares its whole input with
 * String.equals or a string switch. On a miss it returns a fixed fallback code, so no path returns
 * null. The member, area and nationality codes fall in adjacent ranges: 33675–33677, 33678–33737
 * and 33738–33988.
 */
package jp.co.norladex.elnolio.domain.utils.fanship;

import kotlin.text.StringsKt;

import x6.i;

/**
 * Declares no fields, so one instance can serve every caller and every method is independent of
 * the others.
 */
public final class PopinfoChangeUtil {

    /**
     * Three outcomes: "会員" gives 33676, "退会" gives 33677, and every other string gives 33675. That
     * includes "", different casing, or either word with a trailing space.
     */
    public final String changeMember(final String member) {
        i.f(member, "member");
        return member.equals("会員") ? "33676" : member.equals("退会") ? "33677" : "33675";
    }

    /**
     * A string switch compares with equals after hashing, so matching is case- and
     * spacing-sensitive. "japan" or "Japan " misses and gets the fallback 33738, while "Japan"
     * gives 33851. Named cases return from inside their case; only the default reaches the shared
     * return at the end.
     */
    public final String changeNationality(String nationality) {
        String str;
        i.f(nationality, "nationality");
        // Listed names give codes from 33739 (Afghanistan) up to 33987 (Zimbabwe). The key "other"
        // has its own code, 33988, which differs from the 33738 an unlisted name gets. A caller
        // passing "other" can therefore be told apart from one passing an unknown name.
        switch (nationality) {
            case "United Arab Emirates":
                str = "33972";
                return str;
            case "India":
                str = "33842";
                return str;
            case "Bhutan":
                str = "33764";
                return str;
            case "Italy":
                str = "33849";
                return str;
            case "Ecuador":
                str = "33803";
                return str;
            case "Montserrat":
                str = "33888";
                return str;
            case "China":
                str = "33784";
                return str;
            case "Sweden":
                str = "33953";
                return str;
            case "Saint Lucia":
                str = "33927";
                return str;
            case "Faroe Islands":
                str = "33812";
                return str;
            case "Angola":
                str = "33745";
                return str;
            case "Peru":
                str = "33913";
                return str;
            case "Jersey":
                str = "33852";
                return str;
            case "Bosnia and Herzegovina":
                str = "33767";
                return str;
            case "Turkmenistan":
                str = "33967";
                return str;
            case "Bulgaria":
                str = "33773";
                return str;
            case "Macau":
                str = "33870";
                return str;
            case "Samoa":
                str = "33931";
                return str;
            case "Malaysia":
                str = "33873";
                return str;
            case "Cura\u00e7ao":
                str = "33796";
                return str;
            case "Greenland":
                str = "33826";
                return str;
            // Several keys use an inverted form with a comma, such as this one and "Iran, Islamic
            // Republic of". A bare "Tanzania" or "Iran" matches nothing and returns 33738.
            case "Tanzania, United Republic of":
                str = "33958";
                return str;
            case "Poland":
                str = "33916";
                return str;
            case "French Polynesia":
                str = "33817";
                return str;
            case "Sint Maarten (Dutch part)":
                str = "33940";
                return str;
            case "Kyrgyzstan":
                str = "33860";
                return str;
            case "Venezuela, Bolivarian Republic of":
                str = "33979";
                return str;
            case "Seychelles":
                str = "33937";
                return str;
            case "Malawi":
                str = "33872";
                return str;
            case "Romania":
                str = "33921";
                return str;
            case "Virgin Islands, British":
                str = "33981";
                return str;
            case "Mayotte":
                str = "33881";
                return str;
            case "Turkey":
                str = "33966";
                return str;
            case "Antigua and Barbuda":
                str = "33748";
                return str;
            // The label has a space before the apostrophe. "Lao People's Democratic Republic"
            // written without that space is a different string and yields 33738, not 33861.
            case "Lao People 's Democratic Republic":
                str = "33861";
                return str;
            case "Saudi Arabia":
                str = "33934";
                return str;
            case "Uruguay":
                str = "33976";
                return str;
            case "Lesotho":
                str = "33864";
                return str;
            case "Belgium":
                str = "33760";
                return str;
            case "New Caledonia":
                str = "33896";
                return str;
            case "Hong Kong":
                str = "33839";
                return str;
            case "Marshall Islands":
                str = "33877";
                return str;
            case "Serbia":
                str = "33936";
                return str;
            case "C\u00f4te d 'Ivoire":
                str = "33793";
                return str;
            case "Senegal":
                str = "33935";
                return str;
            case "Philippines":
                str = "33914";
                return str;
            case "Gambia":
                str = "33820";
                return str;
            case "Bonaire, Saint Eustatius and Saba":
                str = "33766";
                return str;
            case "Andorra":
                str = "33744";
                return str;
            case "R\u00e9union":
                str = "33920";
                return str;
            case "Slovenia":
                str = "33942";
                return str;
            case "Indonesia":
                str = "33843";
                return str;
            case "Tonga":
                str = "33963";
                return str;
            case "Slovakia":
                str = "33941";
                return str;
            case "Sierra Leone":
                str = "33938";
                return str;
            case "Costa Rica":
                str = "33792";
                return str;
            case "Israel":
                str = "33848";
                return str;
            case "Botswana":
                str = "33768";
                return str;
            case "Jordan":
                str = "33853";
                return str;
            case "Kuwait":
                str = "33859";
                return str;
            // Equality is on the whole string, so "United States Minor Outlying Islands" (33975)
            // is a separate key. It never collapses into "United States" (33974), and a prefix
            // alone matches neither.
            case "United States":
                str = "33974";
                return str;
            case "Brunei Darussalam":
                str = "33772";
                return str;
            case "Latvia":
                str = "33862";
                return str;
            case "Mexico":
                str = "33882";
                return str;
            case "Monaco":
                str = "33885";
                return str;
            case "Saint Barth\u00e9lemy":
                str = "33924";
                return str;
            case "Norway":
                str = "33905";
                return str;
            case "Panama":
                str = "33910";
                return str;
            case "Rwanda":
                str = "33923";
                return str;
            case "Eswatini":
                str = "33809";
                return str;
            case "Tuvalu":
                str = "33969";
                return str;
            case "Uganda":
                str = "33970";
                return str;
            case "Heard Island and McDonald Islands":
                str = "33836";
                return str;
            case "Luxembourg":
                str = "33869";
                return str;
            case "Northern Mariana Islands":
                str = "33904";
                return str;
            case "United Kingdom":
                str = "33973";
                return str;
            case "Barbados":
                str = "33758";
                return str;
            case "Comoros":
                str = "33788";
                return str;
            case "Martinique":
                str = "33878";
                return str;
            case "Syrian Arab Republic":
                str = "33955";
                return str;
            case "Switzerland":
                str = "33954";
                return str;
            case "Zambia":
                str = "33986";
                return str;
            // No space before the parenthesis. "Cocos (Keeling) Islands" with a space is a
            // different string and returns 33738.
            case "Cocos(Keeling) Islands":
                str = "33786";
                return str;
            case "Turks and Caicos Islands":
                str = "33968";
                return str;
            case "Croatia":
                str = "33794";
                return str;
            case "Antarctica":
                str = "33747";
                return str;
            case "Palestinian Territory, Occupied":
                str = "33909";
                return str;
            case "British Indian Ocean Territory":
                str = "33771";
                return str;
            case "Suriname":
                str = "33951";
                return str;
            case "French Southern Territories":
                str = "33818";
                return str;
            case "Puerto Rico":
                str = "33918";
                return str;
            case "Cayman Islands":
                str = "33780";
                return str;
            case "Sao Tome and Principe":
                str = "33933";
                return str;
            case "Cape Verde":
                str = "33779";
                return str;
            case "Morocco":
                str = "33889";
                return str;
            case "Czechia":
                str = "33798";
                return str;
            case "Hungary":
                str = "33840";
                return str;
            case "Australia":
                str = "33752";
                return str;
            case "Ethiopia":
                str = "33810";
                return str;
            case "Guernsey":
                str = "33831";
                return str;
            case "Bolivia, Plurinational State of":
                str = "33765";
                return str;
            // The periods in "U.S." are part of the key. "Virgin Islands, US" returns 33738, while
            // the British entry above keeps its own code, 33981.
            case "Virgin Islands, U.S.":
                str = "33982";
                return str;
            case "Myanmar":
                str = "33891";
                return str;
            case "Taiwan, Province of China":
                str = "33956";
                return str;
            case "Denmark":
                str = "33799";
                return str;
            case "South Sudan":
                str = "33947";
                return str;
            case "South Georgia and the South Sandwich Islands":
                str = "33946";
                return str;
            case "Gibraltar":
                str = "33824";
                return str;
            case "Iceland":
                str = "33841";
                return str;
            case "Dominican Republic":
                str = "33802";
                return str;
            case "Burkina Faso":
                str = "33774";
                return str;
            case "Tajikistan":
                str = "33957";
                return str;
            case "Netherlands":
                str = "33895";
                return str;
            case "Namibia":
                str = "33892";
                return str;
            case "Afghanistan":
                str = "33739";
                return str;
            case "Anguilla":
                str = "33746";
                return str;
            case "Bangladesh":
                str = "33757";
                return str;
            case "Nigeria":
                str = "33900";
                return str;
            case "Christmas Island":
                str = "33785";
                return str;
            case "Ireland":
                str = "33846";
                return str;
            case "Colombia":
                str = "33787";
                return str;
            case "Argentina":
                str = "33749";
                return str;
            case "Saint Vincent and the Grenadines":
                str = "33930";
                return str;
            case "Azerbaijan":
                str = "33754";
                return str;
            case "Iran, Islamic Republic of":
                str = "33844";
                return str;
            case "Honduras":
                str = "33838";
                return str;
            case "Nicaragua":
                str = "33898";
                return str;
            case "Solomon Islands":
                str = "33943";
                return str;
            case "Kiribati":
                str = "33856";
                return str;
            case "Somalia":
                str = "33944";
                return str;
            case "Mauritius":
                str = "33880";
                return str;
            case "Saint Pierre and Miquelon":
                str = "33929";
                return str;
            case "Wallis and Futuna":
                str = "33983";
                return str;
            case "Mongolia":
                str = "33886";
                return str;
            case "New Zealand":
                str = "33897";
                return str;
            case "\u00c5land Islands":
                str = "33740";
                return str;
            case "Pitcairn":
                str = "33915";
                return str;
            case "Jamaica":
                str = "33850";
                return str;
            case "Zimbabwe":
                str = "33987";
                return str;
            case "Cambodia":
                str = "33776";
                return str;
            case "Cameroon":
                str = "33777";
                return str;
            case "Russian Federation":
                str = "33922";
                return str;
            case "Equatorial Guinea":
                str = "33806";
                return str;
            case "Madagascar":
                str = "33871";
                return str;
            case "Micronesia, Federated States of":
                str = "33883";
                return str;
            case "Chad":
                str = "33782";
                return str;
            case "Cuba":
                str = "33795";
                return str;
            case "Fiji":
                str = "33813";
                return str;
            case "Guam":
                str = "33829";
                return str;
            case "Iraq":
                str = "33845";
                return str;
            case "Mali":
                str = "33875";
                return str;
            case "Niue":
                str = "33901";
                return str;
            case "Oman":
                str = "33906";
                return str;
            case "Togo":
                str = "33961";
                return str;
            case "Norfolk Island":
                str = "33902";
                return str;
            case "French Guiana":
                str = "33816";
                return str;
            case "Western Sahara":
                str = "33984";
                return str;
            case "Aruba":
                str = "33751";
                return str;
            case "Benin":
                str = "33762";
                return str;
            case "Chile":
                str = "33783";
                return str;
            case "Congo":
                str = "33789";
                return str;
            case "Egypt":
                str = "33804";
                return str;
            case "Gabon":
                str = "33819";
                return str;
            case "Ghana":
                str = "33823";
                return str;
            case "Haiti":
                str = "33835";
                return str;
            case "Japan":
                str = "33851";
                return str;
            case "Kenya":
                str = "33855";
                return str;
            case "Libya":
                str = "33866";
                return str;
            case "Malta":
                str = "33876";
                return str;
            case "Nauru":
                str = "33893";
                return str;
            case "Nepal":
                str = "33894";
                return str;
            case "Niger":
                str = "33899";
                return str;
            case "Palau":
                str = "33908";
                return str;
            case "Qatar":
                str = "33919";
                return str;
            case "Spain":
                str = "33948";
                return str;
            case "Sudan":
                str = "33950";
                return str;
            case "Yemen":
                str = "33985";
                return str;
            // Lowercase key. "Other" or "OTHER" is not equal to it and falls to the default 33738,
            // not 33988. Callers that mean this entry must send exactly "other".
            case "other":
                str = "33988";
                return str;
            case "Maldives":
                str = "33874";
                return str;
            case "Kazakhstan":
                str = "33854";
                return str;
            case "Eritrea":
                str = "33807";
                return str;
            case "Estonia":
                str = "33808";
                return str;
            case "Mozambique":
                str = "33890";
                return str;
            case "Montenegro":
                str = "33887";
                return str;
            case "Congo, the Democratic Republic of the":
                str = "33790";
                return str;
            case "Saint Kitts and Nevis":
                str = "33926";
                return str;
            case "American Samoa":
                str = "33743";
                return str;
            case "Isle of Man":
                str = "33847";
                return str;
            case "Svalbard and Jan Mayen":
                str = "33952";
                return str;
            case "Liechtenstein":
                str = "33867";
                return str;
            case "Singapore":
                str = "33939";
                return str;
            case "Central African Republic":
                str = "33781";
                return str;
            case "Tokelau":
                str = "33962";
                return str;
            case "Uzbekistan":
                str = "33977";
                return str;
            case "North Macedonia":
                str = "33903";
                return str;
            case "Trinidad and Tobago":
                str = "33964";
                return str;
            case "South Africa":
                str = "33945";
                return str;
            case "Tunisia":
                str = "33965";
                return str;
            case "San Marino":
                str = "33932";
                return str;
            case "Bouvet Island":
                str = "33769";
                return str;
            case "Saint Martin (French part)":
                str = "33928";
                return str;
            case "Albania":
                str = "33741";
                return str;
            case "Algeria":
                str = "33742";
                return str;
            case "Portugal":
                str = "33917";
                return str;
            case "Finland":
                str = "33814";
                return str;
            case "El Salvador":
                str = "33805";
                return str;
            case "Papua New Guinea":
                str = "33911";
                return str;
            case "Armenia":
                str = "33750";
                return str;
            case "Djibouti":
                str = "33800";
                return str;
            case "Guadeloupe":
                str = "33828";
                return str;
            case "Austria":
                str = "33753";
                return str;
            case "Pakistan":
                str = "33907";
                return str;
            case "Thailand":
                str = "33959";
                return str;
            case "Sri Lanka":
                str = "33949";
                return str;
            // Spaces surround the hyphen. "Timor-Leste" without them is another string and returns
            // 33738 instead of 33960.
            case "Timor - Leste":
                str = "33960";
                return str;
            case "Dominica":
                str = "33801";
                return str;
            case "Paraguay":
                str = "33912";
                return str;
            case "Viet Nam":
                str = "33980";
                return str;
            case "Ukraine":
                str = "33971";
                return str;
            case "Bahamas":
                str = "33755";
                return str;
            case "Bahrain":
                str = "33756";
                return str;
            case "Lithuania":
                str = "33868";
                return str;
            case "Cook Islands":
                str = "33791";
                return str;
            // Like the Lao entry, this key has a space before the apostrophe. It differs from
            // "Korea, Republic of" (33858) only in its middle words, and this one gives 33857.
            case "Korea, Democratic People 's Republic of":
                str = "33857";
                return str;
            case "Belarus":
                str = "33759";
                return str;
            case "Bermuda":
                str = "33763";
                return str;
            case "United States Minor Outlying Islands":
                str = "33975";
                return str;
            case "Georgia":
                str = "33821";
                return str;
            case "Germany":
                str = "33822";
                return str;
            case "Falkland Islands (Malvinas)":
                str = "33811";
                return str;
            case "Lebanon":
                str = "33863";
                return str;
            // The key must be written in full: "South Korea" or "Korea" alone returns 33738.
            case "Korea, Republic of":
                str = "33858";
                return str;
            case "Mauritania":
                str = "33879";
                return str;
            case "Liberia":
                str = "33865";
                return str;
            case "Guatemala":
                str = "33830";
                return str;
            case "Vanuatu":
                str = "33978";
                return str;
            case "Burundi":
                str = "33775";
                return str;
            case "Moldova, Republic of":
                str = "33884";
                return str;
            case "Grenada":
                str = "33827";
                return str;
            // Spaces around the hyphen are required, as with Timor - Leste; "Guinea-Bissau"
            // returns 33738.
            case "Guinea - Bissau":
                str = "33833";
                return str;
            case "Belize":
                str = "33761";
                return str;
            case "Brazil":
                str = "33770";
                return str;
            case "Saint Helena, Ascension and Tristan da Cunha":
                str = "33925";
                return str;
            case "Canada":
                str = "33778";
                return str;
            case "Cyprus":
                str = "33797";
                return str;
            case "Holy See (Vatican City State)":
                str = "33837";
                return str;
            case "France":
                str = "33815";
                return str;
            case "Greece":
                str = "33825";
                return str;
            case "Guinea":
                str = "33832";
                return str;
            case "Guyana":
                str = "33834";
                return str;
            // Every unlisted name, including "", breaks out here instead of returning and then
            // gets 33738 from the statement after the switch.
            default:
                break;
        }
        str = "33738";
        return str;
    }

    /**
     * A parsed year is offset by 32110, e.g. "1990" gives 34100 and "2000" gives 34110. There is
     * no range check, so any number toIntOrNull returns is offset, e.g. 0 gives 32110.
     */
    public final String changeBirthyear(final String birthyear) {
        i.f(birthyear, "birthyear");
        // toIntOrNull accepts an optional leading + or - but no surrounding whitespace or
        // decimals. " 1990", "1990.0" and "" all become null, while "-1" parses and gives 32109.
        // Digit strings beyond the Int range also give null.
        Number parse = StringsKt.toIntOrNull(birthyear);
        // A null from toIntOrNull yields the fixed code 34009 instead of an offset year.
        if (parse != null) {
            return String.valueOf(parse.intValue() + 32110);
        }
        // This fallback equals what a parsed "1899" yields (1899 + 32110 = 34009). From the result
        // alone, a caller cannot tell unparsable input from that year.
        return "34009";
    }

    /**
     * Single digits "1" to "9" and zero-padded "01" to "12" share codes, each being 32855 plus the
     * month number. For example, "3" and "03" both give 32858, and "12" gives 32867. "0", "00",
     * "13", "+1" or " 1" goes to the default 32854, and no input yields 32855.
     */
    public final String changeBirthMonth(final String month) {
        i.f(month, "month");
        switch (month) {
            case "1":
                return "32856";
            case "2":
                return "32857";
            case "3":
                return "32858";
            case "4":
                return "32859";
            case "5":
                return "32860";
            case "6":
                return "32861";
            case "7":
                return "32862";
            case "8":
                return "32863";
            // "9" breaks instead of returning, so it reaches the return after the switch. It still
            // gets 32864, the same code as "09".
            case "9":
                break;
            case "01":
                return "32856";
            case "02":
                return "32857";
            case "03":
                return "32858";
            case "04":
                return "32859";
            case "05":
                return "32860";
            case "06":
                return "32861";
            case "07":
                return "32862";
            case "08":
                return "32863";
            case "09":
                return "32864";
            case "10":
                return "32865";
            case "11":
                return "32866";
            case "12":
                return "32867";
            // Any other text, including "", returns 32854 directly and never reaches the trailing
            // return.
            default:
                return "32854";
        }
        // Reached only by "9", since every other case returns from inside the switch.
        return "32864";
    }

    /**
     * The ternaries test left to right and the first equal string wins. One- and two-character
     * forms share a code: "男" and "男性" give 16488, and "女" and "女性" give 16489. "その他" gives 16555.
     * Anything else, including "" or a trailing space, gives 16487.
     */
    public final String changeGender(final String gender) {
        i.f(gender, "gender");
        return gender.equals("男") ? "16488" : gender.equals("女") ? "16489" : gender.equals("男性") ? "16488" : gender.equals("女性") ? "16489" : gender.equals("その他") ? "16555" : "16487";
    }

    /**
     * Keys are bare area names without a suffix. "東京" gives 33691, but "東京都" matches no case and
     * returns the fallback 33678. Matched codes run from 33679 (北海道) to 33737 (沖縄), just above the
     * fallback.
     */
    public final String changeResidentialareas(final String residentialareas) {
        i.f(residentialareas, "residentialareas");
        // Some areas appear only as sub-areas in full-width parentheses: 京都, 兵庫, 和歌山, 島根, 岡山, 広島,
        // 山口, 愛媛 and 福岡. For these, the bare name or the same text with ASCII "(" and ")" matches
        // nothing and returns 33678. For example, "広島（広島・宮島）" gives 33718 but "広島" gives 33678.
        switch (residentialareas) {
            case "北海道":
                return "33679";
            case "青森":
                return "33680";
            case "岩手":
                return "33681";
            case "東京":
                return "33691";
            case "神奈川":
                return "33692";
            case "新潟":
                return "33693";
            case "静岡":
                return "33700";
            case "愛知":
                return "33701";
            case "石川":
                return "33695";
            case "富山":
                return "33694";
            case "福井":
                return "33696";
            case "長野":
                return "33698";
            case "群馬":
                return "33688";
            case "山梨":
                return "33697";
            case "秋田":
                return "33683";
            case "山形":
                return "33684";
            case "宮城":
                return "33682";
            case "福島":
                return "33685";
            case "栃木":
                return "33687";
            case "茨城":
                return "33686";
            case "埼玉":
                return "33689";
            case "千葉":
                return "33690";
            case "岐阜":
                return "33699";
            case "鳥取":
                return "33712";
            case "大阪":
                return "33706";
            case "奈良":
                return "33709";
            case "三重":
                return "33702";
            case "佐賀":
                return "33731";
            case "大分":
                return "33734";
            case "宮崎":
                return "33735";
            case "徳島":
                return "33724";
            case "沖縄":
                return "33737";
            case "滋賀":
                return "33703";
            case "熊本":
                return "33733";
            case "長崎":
                return "33732";
            case "香川":
                return "33725";
            case "高知":
                return "33728";
            case "鹿児島":
                return "33736";
            // 広島 is split into five sub-areas whose codes fill 33717 to 33721. A caller must send
            // one of the five exact labels to get any of them.
            case "広島（庄原・三次・芸北）":
                return "33720";
            case "和歌山（中部・南部）":
                return "33710";
            // "その他" here is part of a 愛媛 sub-area label and maps to 33727. It is separate from the
            // method-wide fallback 33678 that unmatched text receives.
            case "愛媛（その他）":
                return "33727";
            case "広島（三原・竹原）":
                return "33719";
            case "福岡（北九州）":
                return "33730";
            case "兵庫（南部）":
                return "33708";
            case "京都（南部）":
                return "33705";
            case "島根（邑南町）":
                return "33714";
            case "島根（島根）":
                return "33713";
            case "山口（西部・北部）":
                return "33723";
            case "岡山（倉敷・岡山）":
                return "33715";
            case "兵庫（中部・北部）":
                return "33707";
            case "福岡（福岡）":
                return "33729";
            case "和歌山（北部）":
                return "33711";
            case "山口（岩国・山口）":
                return "33722";
            case "岡山（東部・北部）":
                return "33716";
            case "広島（広島・宮島）":
                return "33718";
            case "京都（中部・北部）":
                return "33704";
            case "広島（福山・尾道）":
                return "33721";
            case "愛媛（松山・今治）":
                return "33726";
            case "広島（呉・江田島）":
                return "33717";
            // Every text not listed above, including "", returns 33678.
            default:
                return "33678";
        }
    }
}
