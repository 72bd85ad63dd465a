/*
 * Static helpers check and measure text typed into registration forms and build number lists for
 * date choices. daysOfMonth and yearRange pass integer ranges to j_2.I0. displayWidth,
 * isFullWidthText and isKatakana test each UTF-16 char against a one-character regex.
 * validatePassword collects localized error messages in a fixed order.
 */
package app.login;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.ranges.IntRange;

import k6.j_2;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class InputViewModel extends AndroidViewModel {
    public MutableLiveData liveData;

    public InputViewModel(Application app) {
        super(app);
        this.liveData = new MutableLiveData();
    }

    /**
     * value is the month (1 to 12), so leap years count: value 2 with year 2024 gives the range
     * 1..29, and with 2023 gives 1..28. If either argument is null the range is 1..31. A month
     * outside 1..12 makes YearMonth.of throw DateTimeException.
     */
    public static List daysOfMonth(Integer value, Integer year) {
        if (value == null || year == null) {
            return j_2.I0(new IntRange(1, 31));
        }
        int lengthOfMonth = YearMonth.of(year, value).lengthOfMonth();
        return j_2.I0(new IntRange(1, lengthOfMonth));
    }

    // wide characters count twice
    public static int displayWidth(String text) {
        // Hiragana, katakana, CJK ideographs and the listed full-width digits, letters and symbols
        // count 2; every other char counts 1. So "あa1" gives 2 + 1 + 1 = 4, and an empty string
        // gives 0.
        char[] chars = text.toCharArray();
        int halfCount = 0;
        int fullCount = 0;
        for (char ch : chars) {
            Pattern halfPattern = Pattern.compile("[\u3040-\u309f\u309f-\u30ff\u4e00-\u9fbf\uff10-\uff19\uff41-\uff5a\uff21-\uff3a\uff01\uff20\uff03\uff04\uff05\uff3e\uff06\uff0a\uff08\uff09\u300c\u300d\uff3f\uff0b\uff5b\uff5d\uff5c\uff1a\uff1f]");
            Matcher halfMatcher = halfPattern.matcher(String.valueOf(ch));
            if (halfMatcher.matches()) {
                fullCount++;
            } else {
                Pattern fullPattern = Pattern.compile("[\u3041-\u3093\u30a1-\u30f3\u4e00-\u9fa5]");
                Matcher fullMatcher = fullPattern.matcher(String.valueOf(ch));
                if (fullMatcher.matches()) {
                    fullCount++;
                } else {
                    halfCount++;
                }
            }
        }

        return fullCount * 2 + halfCount;
    }

    public static List yearRange() {
        // Both ends are included, and the upper one is the current year on the device clock.
        return j_2.I0(new IntRange(1900, Calendar.getInstance().get(Calendar.YEAR)));
    }

    public static boolean isFullWidthText(String text) {
        boolean full = true;
        for (int i = 0; i < text.length(); ++i) {
            char ch = text.charAt(i);
            Matcher matcher = Pattern.compile("[\u3040-\u309f\u309f-\u30ff\u4e00-\u9fbf\u3005\uff10-\uff19\uff41-\uff5a\uff21-\uff3a\uff01\uff20\uff03\uff04\uff05\uff3e\uff06\uff0a\uff08\uff09\u300c\u300d\uff3f\uff0b\uff5b\uff5d\uff5c\uff1a\uff1f]").matcher(String.valueOf(ch));
            if (!matcher.matches()) {
                full = false;
                break;
            }
        }

        return full;
    }

    public static boolean isKatakana(String text) {
        boolean katakana = true;
        for (int i = 0; i < text.length(); ++i) {
            char ch = text.charAt(i);
            Matcher m = Pattern.compile("[\u30a0-\u30ff]").matcher(String.valueOf(ch));
            if (!m.matches()) {
                katakana = false;
                break;
            }
        }

        return katakana;
    }

    public static ArrayList validatePassword(Context context, String password) {
        // Holds up to three messages, in this order: the composition rule, a leading or trailing
        // space, and a forbidden symbol. An empty list means the password passes. An empty
        // password gets only the first message.
        ArrayList errorList = new ArrayList();
        int i = 0;
        composition:
        while (true) {
            if (i < password.length()) {
                char ch = password.charAt(i);
                Pattern letterPattern = Pattern.compile("[a-zA-Z]+");
                Matcher letterMatcher = letterPattern.matcher(String.valueOf(ch));
                if (!letterMatcher.matches()) {
                    ++i;
                    continue;
                }
                digits:
                for (int j = 0; j < password.length(); ++j) {
                    ch = password.charAt(j);
                    Pattern digitPattern = Pattern.compile("\\d+");
                    Matcher digitMatcher = digitPattern.matcher(String.valueOf(ch));
                    if (digitMatcher.matches()) {
                        for (int k = 0; k < password.length(); ++k) {
                            ch = password.charAt(k);
                            Pattern fullWidthPattern = Pattern.compile("[\u3040-\u309f\u309f-\u30ff\u4e00-\u9fbf\uff10-\uff19\uff41-\uff5a\uff21-\uff3a\uff01\uff20\uff03\uff04\uff05\uff3e\uff06\uff0a\uff08\uff09\u300c\u300d\uff3f\uff0b\uff5b\uff5d\uff5c\uff1a\uff1f]");
                            Matcher fullWidthMatcher = fullWidthPattern.matcher(String.valueOf(ch));
                            if (fullWidthMatcher.matches()) {
                                break digits;
                            }
                        }

                        for (int k = 0; k < password.length(); ++k) {
                            ch = password.charAt(k);
                            Pattern halfKatakanaPattern = Pattern.compile("[\uff00-\uff9f]");
                            Matcher halfKatakanaMatcher = halfKatakanaPattern.matcher(String.valueOf(ch));
                            if (halfKatakanaMatcher.matches()) {
                                break digits;
                            }
                        }

                        for (int k = 0; k < password.length(); ++k) {
                            ch = password.charAt(k);
                            Pattern katakanaPattern = Pattern.compile("[\u30a0-\u30ff]");
                            Matcher katakanaMatcher = katakanaPattern.matcher(String.valueOf(ch));
                            if (katakanaMatcher.matches()) {
                                break digits;
                            }
                        }

                        // The length is counted in UTF-16 chars, and 8 and 64 both pass.
                        IntRange range8through64 = new IntRange(8, 64);
                        if (!range8through64.contains(password.length())) {
                            break digits;
                        }
                        break composition;
                    }
                }
            }
            // a letter and a digit, no wide or kana characters, 8 to 64 characters
            errorList.add(context.getString(2132017665));
            break;
        }

        char[] chars;
        Character c;
        // Only U+0020 counts, so a tab or full-width space does not. An empty password leaves c
        // null and sets no flag.
        boolean startsWithSpace = false;

        chars = password.toCharArray();
        if (chars.length == 0) {
            c = null;
        } else {
            c = chars[0];
        }

        if (c != null && c == ' ') {
            startsWithSpace = true;
        }

        boolean endsWithSpace = false;
        // The last char is checked only when the first is not a space, so " a " adds the message
        // once.
        if (!startsWithSpace) {
            chars = password.toCharArray();
            if (chars.length == 0) {
                c = null;
            } else {
                c = chars[chars.length - 1];
            }

            if (c != null && (c == ' ')) {
                endsWithSpace = true;
            }
        }

        if (startsWithSpace || endsWithSpace) {
            errorList.add(context.getString(2132017663));
        }

        char[] chars2 = password.toCharArray();

        // The set is " , : ; \ ? < > ( ) { }. The method returns at the first match, so "a(b)"
        // adds the message only once.
        for (char symbol : chars2) {
            Pattern pattern = Pattern.compile("[\",:;\\\\?<>(){}]");
            Matcher matcher = pattern.matcher(String.valueOf(symbol));
            if (matcher.matches()) {
                errorList.add(context.getString(2132017664));
                return errorList;
            }
        }
        return errorList;
    }
}
