/*
 * Static UI helpers: fixed arrays of prefecture and gender names, a routine that hard-wraps text
 * to a TextView's width one character at a time, and a helper that maps an API error code to a
 * message and shows it in a ConfirmDialogFragment.
 */
package app.picker;

import android.content.Context;
import android.widget.TextView;

import app.error.ApiErrorCode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewUtils {
    /**
     * Holds 47 names at indices 0 to 46; any code that reads by index depends on this order.
     */
    public static final String[] PREFECTURE_NAMES = {"北海道", "青森県", "岩手県", "宮城県", "秋田県", "山形県", "福島県", "茨城県", "栃木県", "群馬県", "埼玉県", "千葉県", "東京都", "神奈川県", "新潟県", "富山県", "石川県", "福井県", "山梨県", "長野県", "岐阜県", "静岡県", "愛知県", "三重県", "滋賀県", "京都府", "大阪府", "兵庫県", "奈良県", "和歌山県", "鳥取県", "島根県", "岡山県", "広島県", "山口県", "徳島県", "香川県", "愛媛県", "高知県", "福岡県", "佐賀県", "長崎県", "熊本県", "大分県", "宮崎県", "鹿児島県", "沖縄県"};
    /**
     * Holds three entries at indices 0 to 2.
     */
    public static final String[] GENDER_NAMES = {"その他", "男性", "女性"};

    /**
     * Null or empty text returns early and leaves the view's current text unchanged.
     */
    public static final void wrapText(TextView textView, String str) {
        if (str == null || str.length() == 0) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        float lineWidth = 0.0f;
        // Sums the width of each character measured alone. With a view width of 100 and characters
        // 40 px wide, the sums are 40, 80 and then 120, which exceeds 100 and breaks before the
        // third character. If the view is not laid out yet (width 0), each character lands on its
        // own line.
        for (int index = 0; index < str.length(); index++) {
            float charWidth = textView.getPaint().measureText(String.valueOf(str.charAt(index)));
            lineWidth += charWidth;
            // Break before the character that overflows the line; a character never breaks an empty line
            if (lineWidth > textView.getWidth() && lineWidth > charWidth) {
                builder.append("\n");
                lineWidth = charWidth;
            }
            builder.append(str.charAt(index));
        }
        textView.setText(builder.toString());
    }

    public static final void showChoiceDialog(Context context, androidx.fragment.app.FragmentManager fragmentManager, ApiErrorCode apiErrorCode, Function0 callback) {
        String string;
        // Maps the error through ModeSwitchMap by enum ordinal: 1 gives the no-network text, 2 the
        // timeout text and 3 the unknown-error text; any other value uses the notSupportedJr
        // string.
        int errorType = ModeSwitchMap.apiErrorCodeMap[apiErrorCode.ordinal()];
        if (errorType == 1) {
            string = context.getResources().getString(R.string.alert_no_networks);
        } else if (errorType == 2) {
            string = context.getResources().getString(R.string.alert_network_timeout);
        } else if (errorType != 3) {
            string = context.getResources().getString(R.string.notSupportedJr);
        } else {
            string = context.getResources().getString(R.string.alert_unknown_error);
        }
        Intrinsics.checkNotNull(string);
        // Shows a confirm dialog with the message and a Close label; callback is passed to it
        // unchanged, along with the null arguments and 750.
        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment(string, null, context.getResources().getString(R.string.commonClose), null, callback, 750);
        confirmDialogFragment.show(fragmentManager, null);
    }
}
