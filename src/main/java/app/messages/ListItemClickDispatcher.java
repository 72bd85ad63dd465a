package app.messages;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import jp.co.norladex.elnolio.ui.home.fanship.FanshipList;
import jp.quavalor.popinfo.sdk.PopinfoUiUtils;

import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import androidx.appcompat.widget.ListPopupWindow;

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
            // falls back to the popup list's selection, or null while the popup is not showing.
            // adapterView is the popup's list: this listener is set on the text view's popup.
            case 1:
                MaterialAutoCompleteTextView textView = (MaterialAutoCompleteTextView) this.target;
                AdapterView popupList = adapterView;
                CharSequence selectedText = ((Filterable) textView.getAdapter()).getFilter().convertResultToString(position < 0 ? (!textView.isPopupShowing() ? null : popupList.getSelectedItem()) : textView.getAdapter().getItem(position));
                textView.setText(selectedText, false);
                AdapterView.OnItemClickListener listener = textView.getOnItemClickListener();
                if (listener != null) {
                    if (clicked != null && position >= 0) {
                        listener.onItemClick(popupList, clicked, position, id);
                    } else {
                        View view = !textView.isPopupShowing() ? null : popupList.getSelectedView();
                        int position2 = !textView.isPopupShowing() ? -1 : popupList.getSelectedItemPosition();
                        long id2 = !textView.isPopupShowing() ? Long.MIN_VALUE : popupList.getSelectedItemId();
                        listener.onItemClick(popupList, view, position2, id2);
                    }
                }
                // Dismissed only after the listener has run.
                textView.dismissDropDown();
                break;

            case 2:
                // target is a spinner's drop-down popup, anchored to the spinner.
                ListPopupWindow dropDown = (ListPopupWindow) this.target;
                AdapterView parent = (AdapterView) dropDown.getAnchorView();
                // The selection is set before performItemClick, so a listener already sees the
                // clicked position as selected.
                parent.setSelection(position);
                if (parent.getOnItemClickListener() != null) {
                    long itemId = adapterView.getItemIdAtPosition(position);
                    parent.performItemClick(clicked, position, itemId);
                }
                dropDown.dismiss();
                break;

            // Every kind other than 0, 1 or 2 is handled as a SearchView: the click goes to the
            // SearchView's own suggestion-click handling (the listener of its query text view).
            default:
                ((AutoCompleteTextView) ((SearchView) this.target).findViewById(androidx.appcompat.R.id.search_src_text)).getOnItemClickListener().onItemClick(adapterView, clicked, position, id);
                break;
        }
    }
}
