/*
 * Handles a tap on an AI planner or stamp rally entry in the area info lists. It sends a SendEvent
 * describing the tap, then opens the entry's app link through AreaInfoFragment.openMypageWebView.
 * AreaInfoListObserver creates one handler per list and passes the kind: 0 means the argument is
 * an AiPlanner, and any other value means a StampRally. invoke casts its argument to match, so the
 * kind and the list contents must agree.
 */
package app.home.areainfo;

import android.content.Context;

import app.campaign.AreaInfoItem;

import jp.co.norladex.elnolio.domain.repository.entity.AiPlanner;
import jp.co.norladex.elnolio.domain.repository.entity.StampRally;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.home.areainfo.AreaInfoFragment;

import kotlin.Unit;

public final class AreaInfoItemClickHandler extends x6.j_2 implements w6.l_2 {
    // Selects which of the click handlers merged into this class runs.
    public final int kind;
    public final AreaInfoFragment fragment;
    public final AreaInfoItem item;

    public AreaInfoItemClickHandler(AreaInfoFragment areaInfoFragment, AreaInfoItem areaInfoItem, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = areaInfoFragment;
        this.item = areaInfoItem;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The four event values always come in this order: the label of the area item the
                // list was built for, the prefecture name, the region name, then the entry's app
                // link.
                String[] eventParams = new String[4];
                AiPlanner aiPlanner = (AiPlanner) obj;
                SendEvent sendEvent = SendEvent.homePrefectureTabAiPlannner;
                AreaInfoFragment fragment = this.fragment;
                Context requireContext = fragment.h0();
                eventParams[0] = this.item.label;
                eventParams[1] = fragment.getPrefectureInfo().getPrefectureName();
                eventParams[2] = fragment.getPrefectureInfo().getRegionName();
                eventParams[3] = aiPlanner.getAppLink();
                x6.i.c(eventParams[3]);
                sendEvent.send(requireContext, eventParams);
                // The link is read again from the entry rather than from the event array; a null
                // link opens nothing.
                String appLink = aiPlanner.getAppLink();
                if (appLink != null) {
                    AreaInfoFragment.openMypageWebView(fragment, appLink);
                }
                return Unit.INSTANCE;
            default:
                // Same steps as kind 0, but for a StampRally entry, with its own event type.
                String[] eventParams2 = new String[4];
                StampRally stampRally = (StampRally) obj;
                SendEvent sendEvent2 = SendEvent.homePrefectureTabStampRally;
                AreaInfoFragment fragment2 = this.fragment;
                Context requireContext2 = fragment2.h0();
                eventParams2[0] = this.item.label;
                eventParams2[1] = fragment2.getPrefectureInfo().getPrefectureName();
                eventParams2[2] = fragment2.getPrefectureInfo().getRegionName();
                eventParams2[3] = stampRally.getAppLink();
                x6.i.c(eventParams2[3]);
                sendEvent2.send(requireContext2, eventParams2);
                String appLink2 = stampRally.getAppLink();
                if (appLink2 != null) {
                    AreaInfoFragment.openMypageWebView(fragment2, appLink2);
                }
                return Unit.INSTANCE;
        }
    }
}
