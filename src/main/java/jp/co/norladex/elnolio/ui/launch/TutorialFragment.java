package jp.co.norladex.elnolio.ui.launch;

import api.request.ClickHandler;

import app.picker.PagerCallbackWrapper;
import app.ui.binding.HeaderBinding;
import app.ui.callbacks.DispatchLambda;
import app.web.bridge.PrefKey;

import adapter.CampaignTab;
import adapter.OnboardingPagerAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.media.session.b_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import i3.a_2;

import java.util.ArrayList;

import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;

import x6.i;

/**
 * Onboarding pager. It shows one dot indicator for each CampaignTab value.
 */
public final class TutorialFragment extends Fragment {

    public HeaderBinding binding;

    public final ArrayList indicatorViews = new ArrayList();

    public TutorialFragment() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DispatchLambda handleBackPressed = new DispatchLambda(this, 13);
        b_2.a(this.requireActivity().getOnBackPressedDispatcher(), this, handleBackPressed, 2);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        i.f(inflater, "inflater");
        View inflated = inflater.inflate(R.layout.fragment_tutorial, container, false);
        // layoutResId is set before each lookup, so the exception names the first required view
        // that is missing.
        int layoutResId = R.id.buy_button_group;
        LinearLayout buyGroup = (LinearLayout) a_2.j(inflated, R.id.buy_button_group);
        if (buyGroup != null) {
            layoutResId = R.id.buy_group;
            LinearLayout buyGroup2 = (LinearLayout) a_2.j(inflated, R.id.buy_group);
            if (buyGroup2 != null) {
                layoutResId = R.id.buy_ticket;
                Button buyTicketBtn = (Button) a_2.j(inflated, R.id.buy_ticket);
                if (buyTicketBtn != null) {
                    layoutResId = R.id.center_view;
                    ViewPager2 centerView = (ViewPager2) a_2.j(inflated, R.id.center_view);
                    if (centerView != null) {
                        layoutResId = R.id.linearLayout;
                        View linearLayout = a_2.j(inflated, R.id.linearLayout);
                        if (linearLayout != null) {
                            ConstraintLayout rootLayout = (ConstraintLayout) inflated;
                            HeaderBinding binding = new HeaderBinding(rootLayout, buyGroup, buyGroup2, buyTicketBtn, centerView, linearLayout, 2);
                            this.binding = binding;
                            ConstraintLayout rootView = rootLayout;
                            i.e(rootView, "getRoot(...)");
                            return rootView;
                        }
                    }
                }
            }
        }
        String msg = inflated.getResources().getResourceName(layoutResId);
        throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    @Override
    public final void onDestroyView() {
        // The binding is dropped together with the view. Any later use of binding hits the
        // non-null checks.
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Button buyOldTicketBtn;
        LinearLayout rightGroup;
        i.f(view, "view");

        SharedPreferences prefs = this.requireContext().getApplicationContext().getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
        PrefKey key = PrefKey.IS_TUTORIAL_COMPLETE;
        boolean isTutorialCompleted = prefs.getBoolean(key.name(), false);
        // The tutorial screen event is sent only until the tutorial is marked complete, so replays
        // are not counted.
        if (!isTutorialCompleted) {
            SendEvent.onboardingTutorialScreen.send(this.requireContext());
        }

        float density = this.getResources().getDisplayMetrics().density;

        HeaderBinding binding = this.binding;
        i.c(binding);
        OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(0, this);
        ViewPager2 viewPager = (ViewPager2) binding.centerView;
        viewPager.setAdapter(adapter);

        HeaderBinding bind3 = this.binding;
        i.c(bind3);
        viewPager = (ViewPager2) bind3.centerView;

        PagerCallbackWrapper callbackWrapper = new PagerCallbackWrapper(this, 2);
        viewPager.registerOnPageChangeCallback(callbackWrapper);

        // Width and height both come from indicator0, so each dot is square.
        int ww = (int) this.getResources().getDimension(R.dimen.indicator0);
        int hh = (int) this.getResources().getDimension(R.dimen.indicator0);
        int marginStart = (int) this.getResources().getDimension(R.dimen.indicator_left_margin);

        int z = CampaignTab.values().length;
        // The first dot starts red to mark page 0. The others start pale and get a start margin,
        // so only the gaps between dots are spaced.
        this.indicatorViews.clear();
        for (int k = 0; k < z; k++) {
            int index3 = k;
            View indicator = new View(this.requireContext());
            if (index3 == 0) {
                indicator.setBackground(this.requireContext().getDrawable(R.drawable.indicator_red));
                indicator.setLayoutParams(new LinearLayout.LayoutParams(ww, hh));
            } else {
                indicator.setBackground(this.requireContext().getDrawable(R.drawable.indicator_pale));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ww, hh);
                lp.setMarginStart(marginStart);
                indicator.setLayoutParams(lp);
            }

            HeaderBinding binding4 = this.binding;
            i.c(binding4);
            rightGroup = (LinearLayout) binding4.rightGroup;
            rightGroup.addView(indicator);
            // indicatorViews keeps the dots in page order, so index k belongs to page k.
            this.indicatorViews.add(indicator);
        }

        HeaderBinding binding5 = this.binding;
        i.c(binding5);
        buyOldTicketBtn = (Button) binding5.topView;
        buyOldTicketBtn.setOnClickListener(new ClickHandler(this, 11));
    }
}
