/*
 * HomeFragment invokes this one-argument callback, which branches on kind. For kind 0 the argument
 * is an AiTourism or null. Any other kind ignores its Boolean argument and brings the home screen
 * in line with the region stored under REGION_ID_SELECTED. When that region differs from the view
 * model's selectedId, the callback clears the prefecture data and resets the scroll position and
 * the tab selection. It then stores the region, rebuilds the tab layout manager and adapter, and
 * centres the selected tab once the list has real widths.
 */
package app.campaign;

import app.listener.LayoutChangeListener;
import app.ui.binding.HomeBinding;
import app.web.bridge.PrefKey;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import jp.co.norladex.elnolio.domain.repository.entity.AiTourism;
import jp.co.norladex.elnolio.ui.custom.CustomScrollView;
import jp.co.norladex.elnolio.ui.home.HomeFragment;
import jp.co.norladex.elnolio.ui.home.HomeFragment.PrefectureTabLayoutManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Function1 lambdas used by HomeFragment.
 *
 * Kind 0: shows or hides the AI tourism card.
 * Other kinds: refreshes the home screen for the selected region.
 */
public final class HomeFragmentCallback extends Lambda
        implements Function1 {

    public final int kind;
    public final HomeFragment fragment;

    public HomeFragmentCallback(HomeFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        HomeFragment frag = this.fragment;
        if (this.kind == 0) {
            AiTourism aiTourism = (AiTourism) obj;
            // Tab index 0 hides the card even when an entry is present. For example, selectedIndex
            // 0 with a non-null aiTourism still calls showAiTourismCard(false, null).
            if (aiTourism != null && frag.getAdapter().selectedIndex != 0) {
                frag.showAiTourismCard(true, aiTourism);
            } else {
                frag.showAiTourismCard(false, null);
            }
            return Unit.INSTANCE;
        } else {
            Boolean bool = (Boolean) obj;
            // HomeFragmentProvider kind 5 is queued through runWhenOnline, and that kind starts a
            // SessionRequest for the home view model.
            frag.runWhenOnline(new HomeFragmentProvider(frag, 5));
            String currentRegion = frag.getHomeViewModel().selectedId;
            Context appCtx = frag.h0().getApplicationContext();
            PrefKey regionKey = PrefKey.REGION_ID_SELECTED;
            String freshRegion = appCtx
                    .getSharedPreferences("elnolioData", 0)
                    .getString(regionKey.name(), "");
            // A missing or empty stored region falls back to "10", so the comparison below never
            // compares against an empty id.
            if (freshRegion == null || freshRegion.length() == 0) {
                freshRegion = "10";
            }
            // Only a change of region clears the previous prefecture list and area contents and
            // scrolls to the top. When both ids are equal, the screen keeps its state and only the
            // tab list below is rebuilt.
            if (!Intrinsics.areEqual(currentRegion, freshRegion)) {
                frag.getHomeViewModel().prefectures.m(null);
                frag.getHomeViewModel().areaContents.setValue("");
                HomeBinding binding = frag.binding;
                Intrinsics.checkNotNull(binding);
                ((CustomScrollView) binding.scrollView).smoothScrollTo(0, 0);
                frag.selectTravelPrefecture();
                // The deeplink_type extra is read and then removed at once, so a "hometab" deep
                // link selects its prefecture only on the first region change that sees it. Any
                // other value resets the tab selection to index 0.
                String deepLinkType = frag.f0().getIntent()
                        .getStringExtra("deeplink_type");
                frag.f0().getIntent().removeExtra("deeplink_type");
                if (!Intrinsics.areEqual(deepLinkType, "hometab")) {
                    frag.getAdapter().selectedIndex = 0;
                } else {
                    frag.selectDeepLinkPrefecture();
                }
            }
            // The stored region is read again and written to selectedId, so the next invocation
            // compares against it and an unchanged region skips the reset above.
            HomeViewModel vm = frag.getHomeViewModel();
            Context appCtx2 = frag.h0().getApplicationContext();
            PrefKey regionKey2 = PrefKey.REGION_ID_SELECTED;
            String regionId = appCtx2
                    .getSharedPreferences("elnolioData", 0)
                    .getString(regionKey2.name(), "");
            if (regionId == null || regionId.length() == 0) {
                regionId = "10";
            }
            vm.selectedId = regionId;

            ArrayList list = frag.getRegionPrefectures();
            HomeBinding hb = frag.binding;
            Intrinsics.checkNotNull(hb);
            RecyclerView homeRecycler = (RecyclerView) hb.recyclerView;
            frag.h0();
            // Each call builds a fresh layout manager for the current prefecture list. The adapter
            // receives the same list before refresh, so positions in both agree.
            PrefectureTabLayoutManager layoutManagerRef =
                    new PrefectureTabLayoutManager(frag, list);
            homeRecycler.setLayoutManager(layoutManagerRef);

            PrefectureTabAdapter adapter = frag.getAdapter();
            adapter.getClass();
            adapter.prefectureList = list;
            adapter.refresh();

            HomeBinding hb2 = frag.binding;
            Intrinsics.checkNotNull(hb2);
            RecyclerView targetView = (RecyclerView) hb2.recyclerView;
            // Centring needs measured widths. If the list is already laid out and no layout is
            // pending, the scroll happens now; otherwise a LayoutChangeListener of kind 1 is
            // attached to the list instead.
            if (targetView.isLaidOut() && !targetView.isLayoutRequested()) {
                HomeBinding hb3 = frag.binding;
                Intrinsics.checkNotNull(hb3);
                RecyclerView rv2 = (RecyclerView) hb3.recyclerView;
                RecyclerView.LayoutManager layoutMgr = rv2.getLayoutManager();
                LinearLayoutManager manager = null;
                if (layoutMgr instanceof LinearLayoutManager) {
                    manager = (LinearLayoutManager) layoutMgr;
                }
                if (manager != null) {
                    // centre the selected tab in the list
                    int selectedIndex = frag.getAdapter().selectedIndex;
                    int halfWidth = rv2.getWidth() / 2;
                    View firstChild = rv2.getChildAt(0);
                    // The offset puts the selected tab's centre at the list's centre, taking the
                    // first child's width as the tab width. For example, a 1080 px list with a 200
                    // px first child gives 540 - 100 = 440 px. With no child, the offset is half
                    // the list width.
                    manager.scrollToPositionWithOffset(selectedIndex, halfWidth - (firstChild != null ? firstChild.getWidth() : 0) / 2);
                }
            } else {
                LayoutChangeListener layoutListener =
                        new LayoutChangeListener(frag, 1);
                targetView.addOnLayoutChangeListener(layoutListener);
            }
            return Unit.INSTANCE;
        }
    }
}
