/*
 * One click listener class serves three kinds of rows, chosen by kind. Kind 0 toggles a drawer
 * entry that has sub items, or otherwise passes the entry to the adapter's onHeaderClick. Kind 1
 * marks a prefecture tab as selected, reports it to the adapter's listener and refreshes every
 * row. Any other kind reports a travel area to its adapter's clickListener and moves
 * currentOrderId to the clicked position.
 */
package api.request;

import android.view.View;


import app.campaign.PrefectureTabAdapter;
import app.campaign.PrefectureViewHolder;
import app.campaign.TravelArea;
import app.hotel.search.TravelAreaAdapter;
import app.hotel.search.TravelClickHandler;
import x6.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers this instance runs
    public final int kind;
    /**
     * By kind, this holds a MenuDrawerModel, a PrefectureTabAdapter or a TravelAreaAdapter.
     */
    public final Object target;
    /**
     * By kind, this holds the owning MenuDrawerAdapter, a PrefectureViewHolder or a TravelArea.
     */
    public final Object extra;
    public final int position;

    /**
     * The arguments arrive as position, kind, target, extra, which is not the field order.
     */
    public MenuClickListener(int i4, int i5, Object obj, Object obj2) {
        this.kind = i5;
        this.target = obj;
        this.extra = obj2;
        this.position = i4;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MenuDrawerModel menuDrawerModel = (MenuDrawerModel) this.target;
                MenuDrawerAdapter menuDrawerAdapter = (MenuDrawerAdapter) this.extra;
                if (!menuDrawerModel.subItems.isEmpty()) {
                    menuDrawerModel.isExpanded = !menuDrawerModel.isExpanded;
                    menuDrawerAdapter.e(this.position);
                    return;
                }
                MainMenuAction mainMenuAction = menuDrawerAdapter.onHeaderClick;
                if (mainMenuAction != null) {
                    mainMenuAction.invoke(menuDrawerModel);
                    return;
                }
                return;
            case 1:
                PrefectureTabAdapter prefectureTabAdapter = (PrefectureTabAdapter) this.target;
                // The selection comes from the holder's current adapter position, but the item
                // passed on is looked up with the position captured at construction.
                prefectureTabAdapter.selectedIndex = ((PrefectureViewHolder) this.extra).getBindingAdapterPosition();
                TravelClickHandler travelClickHandler = prefectureTabAdapter.listener;
                if (travelClickHandler != null) {
                    Object obj = prefectureTabAdapter.prefectureList.get(this.position);
                    Intrinsics.e(obj, "get(...)");
                    Intrinsics.c(view);
                    travelClickHandler.invoke(obj, Integer.valueOf(this.position), view);
                }
                // This runs whether or not a listener is set, so every row rebinds against the new
                // selectedIndex.
                prefectureTabAdapter.notifyDataSetChanged();
                return;
            default:
                TravelAreaAdapter travelAreaAdapter = (TravelAreaAdapter) this.target;
                TravelArea travelArea = (TravelArea) this.extra;
                TravelClickHandler travelClickHandler2 = travelAreaAdapter.clickListener;
                int i4 = this.position;
                if (travelClickHandler2 != null) {
                    Intrinsics.c(view);
                    travelClickHandler2.invoke(travelArea, Integer.valueOf(i4), view);
                }
                // The old currentOrderId goes to e before it is overwritten. For example, with 3
                // current and a click at 5, the calls run e(3), then currentOrderId = 5, then
                // e(5).
                travelAreaAdapter.e(travelAreaAdapter.currentOrderId);
                travelAreaAdapter.currentOrderId = i4;
                travelAreaAdapter.e(i4);
                return;
        }
    }
}
