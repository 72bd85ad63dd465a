/*
 * Handles the two buttons of a MessageDialog. Type 0 acts only when the dialog's eventId is
 * "deleteConfirm": it sends the plan-delete event with the selected region, then passes action 10
 * to the dialog's clickListener. Any other type just dismisses the dialog.
 */
package app.picker;

import android.content.Context;
import android.view.View;

import app.db.ProviderLambda;
import app.web.bridge.PrefKey;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;

/**
 * ダイアログボタン押下リスナー
 */
public final class DeleteConfirmClickListener implements View.OnClickListener {

    /**
     * {@link MessageDialog}
     */
    public final MessageDialog fragment;

    /**
     * 種別(OK / NG)
     */
    public final int type;

    /**
     * コンストラクタ
     *
     * @param fragment {@link MessageDialog}
     * @param type     リスナー種別
     */
    public DeleteConfirmClickListener(final MessageDialog fragment,
            final int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * ボタン押下時
     */
    @Override
    public final void onClick(final View view) {
        // The positive branch does not dismiss the dialog itself, and with any other eventId a
        // positive click does nothing.
        switch (this.type) {
            case TYPE_POSITIVE:
                if (x6.i.a(this.fragment.eventId, "deleteConfirm")) {
                    // プラン削除イベントを送信(地域未選択時は既定の地域名)
                    Context context = this.fragment.requireContext();
                    // The region comes from the "elnolioData" preferences. A missing or empty value
                    // falls back to the fixed default region name.
                    String regionName = this.fragment.requireContext().getApplicationContext()
                            .getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
                            .getString(PrefKey.REGION_NAME_SELECTED.name(), "");
                    SendEvent.schedulePlanDetailPlandeleteYes.send(context,
                            regionName == null || regionName.length() == 0
                                    ? "\u305b\u3068\u3046\u3061" : regionName);
                    // プラン削除をリスナーへ通知
                    ActionListener actionListener = this.fragment.clickListener;
                    if (actionListener != null) {
                        actionListener.onActionSelected(10, null,
                                new ProviderLambda(this.fragment, 3));
                    } else {
                        // A null clickListener ends in a thrown NullPointerException from throw
                        // null, so the dialog must have its listener set before this button is
                        // pressed.
                        x6.i.l("clickListener");
                        throw null;
                    }
                }
                break;

            // Type 1 and every other value except 0 end up here.
            default:
                this.fragment.dismiss();

                break;
        }
    }

    /**
     * リスナー種別:OK
     */
    private static final int TYPE_POSITIVE = 0;

    /**
     * リスナー種別:NG
     */
    private static final int TYPE_NEGATIVE = 1;

}
