/*
 * Handles a tap on the home screen's floating button. It first sends the
 * homePrefectureTabFloatButton event with the stored prefecture name. Then, only when
 * showAiTourism was set and a tourism entry exists, it navigates from home to the AI tourism
 * explanation screen and passes that entry along.
 */
package app.campaign;

import app.web.bridge.PreferenceStore;

import android.content.Context;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import jp.co.norladex.elnolio.domain.repository.entity.AiTourism;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.home.HomeFragment;

public final class AiTourismClickListener implements View.OnClickListener {

    public final HomeFragment fragment;
    public final boolean showAiTourism;
    public final AiTourism tourism;

    public AiTourismClickListener(HomeFragment fragment, boolean showAiTourism, AiTourism tourism) {
        this.fragment = fragment;
        this.showAiTourism = showAiTourism;
        this.tourism = tourism;
    }

    @Override
    public final void onClick(View view) {
        SendEvent homePrefectureTabFloatButton = SendEvent.homePrefectureTabFloatButton;
        HomeFragment homeFragment = this.fragment;
        Context context = homeFragment.h0();
        String prefectureName = new PreferenceStore(homeFragment.h0()).getPrefectureName();
        homePrefectureTabFloatButton.send(context, prefectureName);
        // The event above is sent on every tap, even when no navigation follows because
        // showAiTourism is false or tourism is null.
        if (this.showAiTourism) {
            AiTourism aiTourism = this.tourism;
            if (aiTourism != null) {
                ActionNavigationHomeToAiTourismExplanation action = new ActionNavigationHomeToAiTourismExplanation(aiTourism);
                NavHostFragment.findNavController(homeFragment).navigate(action);
            }
        }
    }
}
