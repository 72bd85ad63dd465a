/*
 * Shows one walk-through page. tab() picks the page's tab from the WalkThroughType argument,
 * onCreateView inflates the page layout, and onViewCreated fills the title and text views from
 * that tab's resource ids. tab() reads the arguments on each call, so the arguments must be set
 * before the view is created.
 */
package walkthrough;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import adapter.CampaignTab;
import jp.co.norladex.elnolio.R;

/**
 * One page of the first-run walk-through: the CampaignTab whose ordinal is the "WalkThroughType"
 * argument (OnboardingPagerAdapter type 0), shown as its title and text.
 */
public final class WalkThroughFragment extends Fragment {

    /**
     * The fragment manager needs this public no-argument constructor to recreate the page. The
     * page choice therefore travels in the arguments, which are restored along with the fragment.
     */
    public WalkThroughFragment() {
    }

    /** The page's tab; the first one when the argument is absent or out of range. */
    public CampaignTab tab() {
        Bundle arguments = getArguments();
        int type = arguments != null ? arguments.getInt("WalkThroughType", 0) : 0;
        CampaignTab[] tabs = CampaignTab.values();
        // Any value outside the range falls back to the first tab. With three tabs, type 3 or -1
        // both show tabs[0].
        return type >= 0 && type < tabs.length ? tabs[type] : tabs[0];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_walk_through, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both text views must exist in the inflated layout, or the casts below fail with
        // NullPointerException.
        CampaignTab tab = tab();
        ((TextView) view.findViewById(R.id.walk_through_title)).setText(tab.titleResId);
        ((TextView) view.findViewById(R.id.walk_through_text)).setText(tab.textResId);
    }
}
