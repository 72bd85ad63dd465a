/*
 * Shows one campaign banner image loaded from the arguments. It hides itself when there is no
 * campaign and opens the campaign's link in a viewer app when tapped.
 */
package app.campaign;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import jp.co.norladex.elnolio.domain.repository.entity.NtaCampaign;

/**
 * The NTA campaign banner embedded in a screen (reservation top, model course detail...). Its
 * arguments: NTA_CAMPAIGN_URL, the NtaCampaign to show; DISPLAY_PLACE, AREA, SPOT_NAME and
 * COURSE_NAME, where it is shown. The banner image opens the campaign link in the browser.
 */
public final class NtaCampaignFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The whole view is this one ImageView; onViewCreated casts the view back to it, so a
        // different root here would break the image load.
        ImageView banner = new ImageView(inflater.getContext());
        banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        banner.setAdjustViewBounds(true);
        banner.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return banner;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        NtaCampaign campaign = arguments != null ? (NtaCampaign) arguments.getSerializable("NTA_CAMPAIGN_URL") : null;
        // Missing arguments or a missing campaign mark the banner GONE, so it takes no space in
        // the layout.
        if (campaign == null) {
            view.setVisibility(View.GONE);
            return;
        }
        String thumbnailUrl = campaign.getThumbnailUrl();
        // A null or empty thumbnail URL loads nothing, but the view stays visible.
        if (thumbnailUrl != null && !thumbnailUrl.isEmpty()) {
            Picasso.get().load(thumbnailUrl).into((ImageView) view);
        }
        String link = campaign.getLink();
        // Without a link no click listener is set, so tapping the banner does nothing.
        if (link != null && !link.isEmpty()) {
            view.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
        }
    }
}
