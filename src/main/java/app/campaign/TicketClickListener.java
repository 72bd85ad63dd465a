/*
 * Opens the ticket list screen when a category link on the area tab is clicked. The kind only
 * picks which analytics event is sent first: 0 traffic, 1 sightseeing, any other gourmet. Every
 * kind then builds the same parameter map from the collection, the selected prefecture and the
 * content's area, and navigates to include_shop_list_fragment with screenId "ticketList" and the
 * map wrapped in WebParameterData.
 */
package app.campaign;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.repository.entity.AreaContent;
import jp.co.norladex.elnolio.domain.repository.entity.HomeTicketCollection;
import jp.co.norladex.elnolio.domain.utils.WebParameterData;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.home.AreaTabFragment;
import kotlin.Pair;

/**
 * エリアタブのチケット一覧へのクリックリスナー
 */
public final class TicketClickListener implements View.OnClickListener {
    public final AreaTabFragment fragment;
    public final int kind;
    /**
     * The clicked ticket collection; its id becomes category_id.
     */
    public final HomeTicketCollection collection;
    /**
     * The area content the link belongs to; its area id becomes area_id.
     */
    public final AreaContent content;

    public TicketClickListener(AreaTabFragment areaTabFragment, HomeTicketCollection homeTicketCollection, AreaContent areaContent, int i) {
        this.kind = i;
        this.fragment = areaTabFragment;
        this.collection = homeTicketCollection;
        this.content = areaContent;
    }

    @Override
    public final void onClick(View clickedView) {
        int i = kind;
        AreaContent areaContent = content;
        HomeTicketCollection homeTicketCollection = collection;
        AreaTabFragment tabFragment = fragment;
        switch (i) {
            case 0:
                // The event carries the current filter's screen name and the tab view model's area
                // and prefecture names.
                SendEvent.homePrefectureTabTrafficAll.send(tabFragment.requireContext(), tabFragment.getAreaViewModel().filter.screenName, tabFragment.getTabViewModel().getAreaName(), tabFragment.getTabViewModel().getPrefectureName());
                // LinkedHashMap keeps insertion order, so keys come out as ticket_type,
                // category_id, prefecture_id when present, then area_id.
                Map mapOf = new LinkedHashMap();
                mapOf.put("ticket_type", "");
                String str = homeTicketCollection.getId();
                // A null collection id becomes "" so category_id is always present.
                if (str == null) {
                    str = "";
                }
                mapOf.put("category_id", str);
                PrefectureItem tabId = (PrefectureItem) tabFragment.getSharedViewModel().contentsState.getValue();
                // Unlike the other keys, prefecture_id is left out entirely when no prefecture is
                // selected.
                if (tabId != null) {
                    mapOf.put("prefecture_id", tabId.id);
                }
                String tabId2 = areaContent.getArea().getId();
                if (tabId2 == null) {
                    tabId2 = "";
                }
                mapOf.put("area_id", tabId2);
                // Navigates with no NavOptions, using the default transition.
                NavHostFragment.findNavController(tabFragment).navigate(R.id.include_shop_list_fragment, BundleKt.bundleOf(new Pair("screenId", "ticketList"), new Pair("parameter", new WebParameterData(mapOf))), null);
                return;
            case 1:
                // Same as kind 0 except for the sightseeing event.
                SendEvent.homePrefectureTabSightseeingAll.send(tabFragment.requireContext(), tabFragment.getAreaViewModel().filter.screenName, tabFragment.getTabViewModel().getAreaName(), tabFragment.getTabViewModel().getPrefectureName());
                Map mapOf2 = new LinkedHashMap();
                mapOf2.put("ticket_type", "");
                String str2 = homeTicketCollection.getId();
                if (str2 == null) {
                    str2 = "";
                }
                mapOf2.put("category_id", str2);
                PrefectureItem tabId3 = (PrefectureItem) tabFragment.getSharedViewModel().contentsState.getValue();
                if (tabId3 != null) {
                    mapOf2.put("prefecture_id", tabId3.id);
                }
                String tabId4 = areaContent.getArea().getId();
                if (tabId4 == null) {
                    tabId4 = "";
                }
                mapOf2.put("area_id", tabId4);
                NavHostFragment.findNavController(tabFragment).navigate(R.id.include_shop_list_fragment, BundleKt.bundleOf(new Pair("screenId", "ticketList"), new Pair("parameter", new WebParameterData(mapOf2))), null);
                return;
            default:
                // Same as kind 0 except for the gourmet event.
                SendEvent.homePrefectureTabGourmetAll.send(tabFragment.requireContext(), tabFragment.getAreaViewModel().filter.screenName, tabFragment.getTabViewModel().getAreaName(), tabFragment.getTabViewModel().getPrefectureName());
                Map mapOf3 = new LinkedHashMap();
                mapOf3.put("ticket_type", "");
                String str3 = homeTicketCollection.getId();
                if (str3 == null) {
                    str3 = "";
                }
                mapOf3.put("category_id", str3);
                PrefectureItem tabId5 = (PrefectureItem) tabFragment.getSharedViewModel().contentsState.getValue();
                if (tabId5 != null) {
                    mapOf3.put("prefecture_id", tabId5.id);
                }
                String tabId6 = areaContent.getArea().getId();
                if (tabId6 == null) {
                    tabId6 = "";
                }
                mapOf3.put("area_id", tabId6);
                NavHostFragment.findNavController(tabFragment).navigate(R.id.include_shop_list_fragment, BundleKt.bundleOf(new Pair("screenId", "ticketList"), new Pair("parameter", new WebParameterData(mapOf3))), null);
                return;
        }
    }
}
