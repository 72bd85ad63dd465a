/*
 * Handles the positive and negative buttons of MessageDialogFragment2. Each click dismisses the
 * dialog, then reports the request code, the matching DialogInterface button constant and the
 * "params" bundle from the arguments to the fragment's listener.
 */
package app.picker;

import android.content.DialogInterface;
import android.view.View;

/**
 * ダイアログボタン押下リスナー
 */
public final class DialogButtonClickListener implements View.OnClickListener {

    /**
     * {@link MessageDialogFragment2}
     */
    public final MessageDialogFragment2 fragment;

    /**
     * 種別
     */
    public final int type;

    /**
     * コンストラクタ
     *
     * @param fragment {@link MessageDialogFragment2}
     * @param type     リスナー種別
     */
    public DialogButtonClickListener(final MessageDialogFragment2 fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * ボタン押下時
     */
    @Override
    public final void onClick(final View view) {
        // Type 0 is positive; every other value, including 1, is reported as BUTTON_NEGATIVE.
        switch (this.type) {
            case TYPE_POSITIVE:
                this.fragment.dismiss();

                DialogResultListener dialogResultListener = this.fragment.listener;
                // With no listener attached, the click only dismisses the dialog.
                if (dialogResultListener != null) {
                    // requireArguments throws IllegalStateException when the fragment has no
                    // arguments; a missing "params" entry is passed on as null.
                    dialogResultListener.onDialogButtonClicked(
                            this.fragment.getRequestCode(), DialogInterface.BUTTON_POSITIVE,
                            this.fragment.requireArguments()
                                    .getBundle("params"));
                }
                break;
            default:
                this.fragment.dismiss();

                dialogResultListener = this.fragment.listener;
                if (dialogResultListener != null) {
                    dialogResultListener.onDialogButtonClicked(
                            this.fragment.getRequestCode(), DialogInterface.BUTTON_NEGATIVE,
                            this.fragment.requireArguments()
                                    .getBundle("params"));
                }
                break;
        }
    }

    /**
     * リスナー種別:OK
     */
    static final int TYPE_POSITIVE = 0;

    /**
     * リスナー種別:NG
     */
    static final int TYPE_NEGATIVE = 1;

}
