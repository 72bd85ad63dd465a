package unnamed;

import android.view.View;

import api.request.MenuDrawerAdapter;

/**
 * One click listener for many rows; kind picks the branch, owner is the adapter or screen that made
 * it and item the row's data. Kind 2: a drawer sub-item (item is an ItemEvent), handed to the drawer
 * adapter's sub-item callback.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public ClickHandler(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 2: {
                MenuDrawerAdapter adapter = (MenuDrawerAdapter) this.owner;
                // The callback may be null; then the click does nothing.
                if (adapter.onSubItemClick != null) {
                    adapter.onSubItemClick.invoke(this.item);
                }
                return;
            }
            default:
                throw new UnsupportedOperationException("ClickHandler kind " + this.kind + " is not joined yet");
        }
    }
}
