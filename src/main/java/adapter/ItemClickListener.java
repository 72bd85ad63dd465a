/*
 * Handles row clicks for several adapters, with kind choosing both the cast of target and the
 * action. Kind 0 reports a category choice and returns it to the previous navigation destination,
 * 1 selects a map spot, 2 forwards to an OnItemClickCallback, 3 calls a region handler, and any
 * other kind marks one RecommendAdapter item as selected. kind and target must agree, since a
 * mismatched pair fails at the cast.
 */
package adapter;

import app.ui.callbacks.DispatchLambda;
import app.ui.dialog.RegionItem;
import listener.CategoryClickListener;
import maplistener.MapPinListener;
import app.picker.RecommendAdapter;
import app.web.bridge.PrefKey;
import app.hotel.search.RegionAdapter;
import app.hotel.search.TravelClickHandler;


import android.content.Context;
import android.view.View;

import androidx.lifecycle.SavedStateHandle;

import java.util.Iterator;
import java.util.List;

import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.map.CategoryListItem;
import jp.co.norladex.elnolio.ui.map.MapCategoryFragment;
import jp.co.norladex.elnolio.ui.map.MapFragment;
import jp.co.norladex.elnolio.ui.map.MapPinInfo;

import k6.j_2;

import androidx.navigation.NavGraph;
import androidx.navigation.NavBackStackEntry;

import unnamed.MultiTypeListAdapter;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick; CategoryListAdapter passes 0.
     */
    public final int kind;
    public final RecyclerView.Adapter target;
    /**
     * Captured when the row is bound and used unchanged to index the adapter's data.
     */
    public final int position;

    public ItemClickListener(RecyclerView.Adapter target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CategoryListAdapter CategoryListAdapter = (CategoryListAdapter) this.target;
                CategoryListItem[] items = CategoryListAdapter.items;
                int i = this.position;
                // This ordinal set is the same as in CategoryListAdapter.c(), so those rows return
                // without sending an event or navigating.
                int ordinal = items[i].ordinal();
                // Items with these ordinals are not selectable
                if (ordinal != 0 && ordinal != 4 && ordinal != 12 && ordinal != 16 && ordinal != 19 && ordinal != 28) {
                    CategoryClickListener categoryClickListener = CategoryListAdapter.listener;
                    if (categoryClickListener == null) {
                        x6.i.l("listener");
                        throw null;
                    }
                    x6.i.c(view);
                    CategoryListItem category = items[i];
                    x6.i.f(category, "category");
                    // The listener's fragment is cast to MapCategoryFragment, so this branch needs
                    // one as its owner.
                    MapCategoryFragment fragment = (MapCategoryFragment) categoryClickListener.fragment;
                    Context context = fragment.requireContext();
                    String categoryName = fragment.getString(category.titleResId);
                    // The region is read from the elnolioData preferences under the
                    // REGION_NAME_SELECTED name, defaulting to empty.
                    String regionName = fragment.requireContext().getApplicationContext().getSharedPreferences("elnolioData", 0).getString(PrefKey.REGION_NAME_SELECTED.name(), "");
                    // A null or empty region is replaced by a fixed fallback string before the
                    // event is sent with the category title.
                    SendEvent.mapCategorySelect.send(context, categoryName, regionName == null || regionName.length() == 0 ? "\u305b\u3068\u3046\u3061" : regionName);
                    // Skip the first entry of the reversed back stack, then take the first entry that is not a NavGraph
                    Iterator iterator = kotlin.collections.CollectionsKt.reversed(NavHostFragment.findNavController(fragment).getCurrentBackStack().getValue()).iterator();
                    // With a stack of graph, list, category, reversal gives category, list, graph;
                    // category is skipped and list receives the result.
                    if (iterator.hasNext()) {
                        iterator.next();
                    }
                    Object it = null;
                    for (Iterator sequenceIterator = iterator; sequenceIterator.hasNext();) {
                        Object next = sequenceIterator.next();
                        if (!(((NavBackStackEntry) next).getDestination() instanceof NavGraph)) {
                            it = next;
                            break;
                        }
                    }
                    NavBackStackEntry entry = (NavBackStackEntry) it;
                    // With a single back stack entry, or only NavGraph entries after the first, no
                    // result is delivered, but the pop below still runs.
                    if (entry != null) {
                        SavedStateHandle selectedEvent = entry.getSavedStateHandle();
                        if (selectedEvent != null) {
                            // The category id is stored under "key" in that entry's saved state,
                            // where its destination can read it after the pop.
                            selectedEvent.set("key", category.id);
                        }
                    }
                    NavHostFragment.findNavController(fragment).popBackStack();
                    return;
                }
                return;
            case 1:
                MultiTypeListAdapter simpleVectorAdapter = (MultiTypeListAdapter) this.target;
                x6.i.f(simpleVectorAdapter, "this$0");
                // For kind 1 the adapter's extra must be a MapPinListener; its fragment and pin
                // info supply the spot.
                MapPinListener mapPinListener = (MapPinListener) simpleVectorAdapter.extra;
                if (mapPinListener == null) {
                    x6.i.l("listener");
                    throw null;
                }
                x6.i.c(view);
                MapFragment mapFragment = mapPinListener.fragment;
                MapPinInfo pinInfo = mapPinListener.pinInfo;
                // position indexes pinInfo.spotInfoList, so the adapter's rows must follow that
                // array's order.
                MapFragment.selectSpot(mapFragment, pinInfo, pinInfo.spotInfoList[this.position]);
                return;
            case 2:
                // For kind 2 the same extra field holds an OnItemClickCallback instead.
                OnItemClickCallback callback = (OnItemClickCallback) ((MultiTypeListAdapter) this.target).extra;
                if (callback == null) {
                    x6.i.l("listener");
                    throw null;
                }
                x6.i.c(view);
                callback.onItemClick(view, this.position);
                return;
            case 3:
                RegionAdapter regionAdapter = (RegionAdapter) this.target;
                TravelClickHandler handler = regionAdapter.listener;
                // Without a handler the click does nothing; the handler gets the region at
                // position, the boxed position and the view.
                if (handler != null) {
                    handler.invoke(regionAdapter.regions.get(this.position), Integer.valueOf(this.position), view);
                    return;
                }
                return;
            default:
                RecommendAdapter simpleVectorAdapter2 = (RecommendAdapter) this.target;
                List items2 = simpleVectorAdapter2.items;
                DispatchLambda onSelected = (DispatchLambda) simpleVectorAdapter2.owner;
                int position3 = this.position;
                // The callback is optional, but the selection update below runs either way.
                if (onSelected != null) {
                    onSelected.invoke(((RegionItem) items2.get(position3)).region);
                }
                int i2 = 0;
                // Every item's flag is rewritten so only the one at position3 is true; clicking
                // position 2 of four items gives false, false, true, false.
                for (Object next2 : items2) {
                    int nextIndex = i2 + 1;
                    if (i2 < 0) {
                        k6.k_2.i0();
                        throw null;
                    }
                    ((RegionItem) next2).selected = i2 == position3;
                    i2 = nextIndex;
                }
                simpleVectorAdapter2.d();
                return;
        }
    }
}
