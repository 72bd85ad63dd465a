/*
 * Fills one of the fragment's two horizontal lists whenever the observed area item changes.
 * AreaInfoObserver creates one instance for each non-empty list. Kind 0 carries AI planners and
 * targets the imageTwo view; any other kind carries stamp rallies and targets labelOne. Each
 * change builds a fresh adapter whose click handler is bound to the new item.
 */
package app.home.areainfo;

import app.campaign.AreaInfoItem;

import app.ui.binding.CheckableRowBinding;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.norladex.elnolio.ui.home.areainfo.AreaInfoFragment;

import unnamed.MultiTypeListAdapter;

public final class AreaInfoListObserver implements Observer {
    // Selects which of the observers merged into this class runs.
    public final int kind;
    public final AreaInfoFragment fragment;
    public final List items;

    public AreaInfoListObserver(AreaInfoFragment areaInfoFragment, ArrayList arrayList, int kind) {
        this.kind = kind;
        this.fragment = areaInfoFragment;
        this.items = arrayList;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The cast comes before the switch, so every value delivered here must be an AreaInfoItem;
        // its label becomes the first event value when an entry is tapped.
        AreaInfoItem areaInfoItem = (AreaInfoItem) obj;
        switch (this.kind) {
            case 0:
                AreaInfoFragment fragment = this.fragment;
                CheckableRowBinding checkableRowBinding = fragment.binding;
                x6.i.c(checkableRowBinding);
                ((RecyclerView) checkableRowBinding.imageTwo).setAdapter(new MultiTypeListAdapter(this.items, new AreaInfoItemClickHandler(fragment, areaInfoItem, 0)));
                return;
            default:
                AreaInfoFragment fragment2 = this.fragment;
                CheckableRowBinding checkableRowBinding2 = fragment2.binding;
                x6.i.c(checkableRowBinding2);
                ((RecyclerView) checkableRowBinding2.labelOne).setAdapter(new MultiTypeListAdapter(this.items, new AreaInfoItemClickHandler(fragment2, areaInfoItem, 1), (byte) 0));
                return;
        }
    }
}
