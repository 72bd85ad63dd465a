/*
 * Supplies the pages of a FragmentStateAdapter in one of two modes fixed at construction. Page
 * count and page content both branch on type, so the number of pages always matches the enum that
 * createFragment maps positions onto. The modes differ in the fragment built and the argument it
 * receives: a tab ordinal as an int, or a source name as a string.
 */
package adapter;

import app.home.information.NotificationTabFragment2;
import app.home.information.NotificationSourceType;
import walkthrough.WalkThroughFragment;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.NoSuchElementException;

/**
 * Type 0 pages walk-through screens, one per CampaignTab. Any other type pages notification tabs,
 * one per NotificationSourceType.
 */
public final class OnboardingPagerAdapter extends FragmentStateAdapter {
    /**
     * Final, so one adapter never switches between the two page modes.
     */
    public final int type;

    public OnboardingPagerAdapter(int i, Fragment fragment) {
        super(fragment);
        this.type = i;
    }

    @Override
    public final int getItemCount() {
        switch (type) {
            case 0:
                return CampaignTab.values().length;
            default:
                return NotificationSourceType.values().length;
        }
    }

    @Override
    public final Fragment createFragment(int i) {
        switch (type) {
            case 0:
                WalkThroughFragment walkThroughFragment = new WalkThroughFragment();
                Bundle bundle = new Bundle();
                CampaignTab[] campaignTabArr = CampaignTab.values();
                int length = campaignTabArr.length;
                Number numValueOf = null;
                // Finds the CampaignTab whose ordinal equals i and keeps that ordinal, so i = 2
                // puts 2 in the bundle; a position past the last tab leaves null and throws below.
                for (int i2 = 0; i2 < length; i2++) {
                    CampaignTab campaignTab = campaignTabArr[i2];
                    numValueOf = i != campaignTab.ordinal() ? null : Integer.valueOf(campaignTab.ordinal());
                    if (numValueOf != null) {
                        break;
                    }
                }
                if (numValueOf == null) {
                    throw new NoSuchElementException("No element of the array was transformed to a non-null value.");
                }
                // Stored under "WalkThroughType" in the new fragment's arguments.
                bundle.putInt("WalkThroughType", numValueOf.intValue());
                walkThroughFragment.setArguments(bundle);
                return walkThroughFragment;
            default:
                // Indexing values() directly throws ArrayIndexOutOfBoundsException for a position
                // outside the enum.
                NotificationSourceType sourceType = NotificationSourceType.values()[i];
                x6.i.f(sourceType, "sourceType");
                NotificationTabFragment2 channelFragment = new NotificationTabFragment2();
                // The constant's name, not its ordinal, is passed under "source_name".
                String name = sourceType.name();
                kotlin.Pair[] pairs = {new kotlin.Pair("source_name", name)};
                channelFragment.setArguments(BundleKt.bundleOf(pairs));
                return channelFragment;
        }
    }
}
