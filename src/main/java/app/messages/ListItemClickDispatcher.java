package app.messages;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

import app.inputlayout.r_2;

import jp.co.norladex.elnolio.ui.home.fanship.FanshipList;
import jp.quavalor.popinfo.sdk.PopinfoUiUtils;

import m.J_2;
import m.u0;

/**
 * kind picks the branch below, and target must have the type that branch casts to, or the click
 * throws ClassCastException.
 */
public final class ListItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ListItemClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View clicked, int position, long id) {
        switch (this.kind) {
            case 0:
                FanshipList list = (FanshipList) this.target;
                PopinfoUiUtils.showMessageView(list, id);
                break;

            // A negative position means the click did not come from an adapter row, so the text
            // falls back to popup.c's selection, or null while P is not showing.
            case 1:
                r_2 textView = (r_2) this.target;
                u0 popup = textView.e;
                CharSequence selectedText = r_2.a(textView, position < 0 ? (!popup.P.isShowing() ? null : popup.c.getSelectedItem()) : textView.getAdapter().getItem(position));
                textView.setText(selectedText, false);
                AdapterView.OnItemClickListener listener = textView.getOnItemClickListener();
                if (listener != null) {
                    if (clicked != null && position >= 0) {
                        listener.onItemClick(popup.c, clicked, position, id);
                    } else {
                        View view = !popup.P.isShowing() ? null : popup.c.getSelectedView();
                        int position2 = !popup.P.isShowing() ? -1 : popup.c.getSelectedItemPosition();
                        long id2 = !popup.P.isShowing() ? Long.MIN_VALUE : popup.c.getSelectedItemId();
                        listener.onItemClick(popup.c, view, position2, id2);
                    }
                }
                // Dismissed only after the listener has run.
                popup.dismiss();
                break;

            case 2:
                J_2 dropDown = (J_2) this.target;
                AdapterView parent = dropDown.U;
                // The selection is set before performItemClick, so a listener already sees the
                // clicked position as selected.
                parent.setSelection(position);
                if (parent.getOnItemClickListener() != null) {
                    long itemId = dropDown.R.getItemId(position);
                    parent.performItemClick(clicked, position, itemId);
                }
                dropDown.dismiss();
                break;

            // Every kind other than 0, 1 or 2 is handled as a SearchView.
            default:
                ((SearchView) this.target).m(position);
                break;
        }
    }
}
