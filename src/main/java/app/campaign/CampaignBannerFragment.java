/*
 * Builds a vertical title-over-list layout in code, then fills it from the fragment arguments.
 * onCreateView creates the views, and onViewCreated finds them again by child position. It then
 * sets the heading and hands the campaigns to a horizontal list adapter, whose item taps open each
 * campaign's link.
 */
package app.campaign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.CampaignDiffCallback;
import app.picker.CampaignListAdapter;
import app.web.bridge.ElnolioUiUtils;

import java.util.ArrayList;
import java.util.List;

import jp.co.norladex.elnolio.domain.repository.entity.Campaign;

/**
 * A row of campaign banners embedded in a home tab. Its arguments: CAMPAIGN, the campaigns
 * (Parcelable list); TITLE and SHOW_TITLE, the heading and whether it is shown; TABIWA_TRAVEL and
 * CAMPAIGN_HEIGHT, where it is shown; BANNER_VARIANT, the banner pattern. Tapping a banner opens
 * its link the way its display format says.
 */
public final class CampaignBannerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is created in code, not inflated. onViewCreated depends on the title being
        // child 0 and the list being child 1, so reordering these addView calls breaks its casts.
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(inflater.getContext());
        root.addView(title);
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.HORIZONTAL, false));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Without arguments an empty Bundle is read instead, which gives no title text, a visible
        // title (the default true) and an empty list.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        LinearLayout root = (LinearLayout) view;
        TextView title = (TextView) root.getChildAt(0);
        RecyclerView list = (RecyclerView) root.getChildAt(1);
        title.setText(arguments.getString("TITLE"));
        title.setVisibility(arguments.getBoolean("SHOW_TITLE", true) ? View.VISIBLE : View.GONE);
        ArrayList<Campaign> campaigns = arguments.getParcelableArrayList("CAMPAIGN");
        CampaignListAdapter adapter = new CampaignListAdapter(new CampaignDiffCallback());
        // The adapter calls back with an untyped item; the cast to Campaign holds because only
        // campaigns are added to the list below.
        adapter.listener = item -> {
            Campaign campaign = (Campaign) item;
            ElnolioUiUtils.openLink(this, campaign.getDisplay_format(), campaign.getLink(), false);
            // The listener is a Kotlin function type, so the Java lambda must return
            // Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        };
        list.setAdapter(adapter);
        List<Object> items = new ArrayList<>();
        // A missing CAMPAIGN list yields an empty item list rather than null.
        if (campaigns != null) {
            items.addAll(campaigns);
        }
        adapter.d.b(items, null);
    }
}
