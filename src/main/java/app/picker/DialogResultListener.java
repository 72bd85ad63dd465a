package app.picker;

import android.os.Bundle;

/**
 * Implemented by the parent fragment or, failing that, by the host activity of
 * MessageDialogFragment2. K() throws when neither applies.
 */
public interface DialogResultListener {

    /**
     * ダイアログ選択肢選択時リスナー
     *
     * @param requestCode リクエストコード
     * @param which       選択されたボタンの種別
     *                    (例: {@link android.content.DialogInterface#BUTTON_POSITIVE},
     *                    {@link android.content.DialogInterface#BUTTON_NEGATIVE})
     * @param params      ダイアログに渡されたパラメータ
     */
    void onDialogButtonClicked(int requestCode, int which, Bundle params);

    /**
     * ダイアログキャンセル時リスナー
     *
     * @param requestCode リクエストコード
     * @param params      ダイアログに渡されたパラメータ
     */
    void onDialogCancelled(int requestCode, Bundle params);
}
