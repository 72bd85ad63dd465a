package campaign;

import java.util.ArrayList;

import app.home.areainfo.AreaInfoEventViewModel;
import app.web.bridge.SuccessState;

import jp.co.norladex.elnolio.domain.repository.entity.AiPlanner;
import jp.co.norladex.elnolio.domain.repository.entity.AreaInfo;
import jp.co.norladex.elnolio.domain.repository.entity.ResponseAreaInfo;
import jp.co.norladex.elnolio.domain.repository.entity.StampRally;
import jp.co.norladex.elnolio.ui.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Observes the area information fetched for a prefecture banner link
 * (prefecture.tab.banner?banner_id=&amp;type=) and opens the banner's page once it arrives: the AI
 * planner or stamp rally whose id is bannerId. type "ai_planner" or "stamp_rally" picks the list;
 * any other type looks in both. After the first success the observer is removed, so the page opens
 * once. kind only tells which caller built it.
 */
public final class BannerEventsObserver extends Lambda implements Function1 {
    public final HomeFragment fragment;
    public final String type;
    public final String bannerId;
    public final int kind;

    public BannerEventsObserver(HomeFragment fragment, String type, String bannerId, int kind) {
        super(1);
        this.fragment = fragment;
        this.type = type;
        this.bannerId = bannerId;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object state) {
        if (!(state instanceof SuccessState)) {
            return Unit.INSTANCE;
        }
        Object data = ((SuccessState) state).data;
        AreaInfo areaInfo = data instanceof ResponseAreaInfo ? ((ResponseAreaInfo) data).getResponse() : null;
        String link = null;
        if (areaInfo != null) {
            ArrayList aiPlanners = areaInfo.getAiPlanners();
            if (aiPlanners != null && !"stamp_rally".equals(this.type)) {
                for (Object item : aiPlanners) {
                    AiPlanner planner = (AiPlanner) item;
                    if (this.bannerId.equals(planner.getId())) {
                        link = planner.getAppLink();
                        break;
                    }
                }
            }
            ArrayList stampRallies = areaInfo.getStampRallies();
            if (link == null && stampRallies != null && !"ai_planner".equals(this.type)) {
                for (Object item : stampRallies) {
                    StampRally rally = (StampRally) item;
                    if (this.bannerId.equals(rally.getId())) {
                        link = rally.getAppLink();
                        break;
                    }
                }
            }
        }
        if (this.fragment.getView() != null) {
            ((AreaInfoEventViewModel) this.fragment.bannerViewModelLazy.getValue()).events
                    .removeObservers(this.fragment.getViewLifecycleOwner());
        }
        if (link != null) {
            HomeFragment.openMypageWebView(this.fragment, link);
        }
        return Unit.INSTANCE;
    }
}
