/*
 * Pairs each walk-through page with its title and body string resources; declaration order is page
 * order, so reordering the constants changes both the pages and the ordinals passed on.
 */
package adapter;

import jp.co.norladex.elnolio.R;

/**
 * The pages of the first-run walk-through, in order: TutorialFragment shows one dot per entry and
 * OnboardingPagerAdapter one WalkThroughFragment per entry (its ordinal as "WalkThroughType").
 */
public enum CampaignTab {
    TICKET(R.string.walk_through_title_ticket, R.string.walk_through_text_ticket),
    COURSE(R.string.walk_through_title_course, R.string.walk_through_text_course),
    AREA(R.string.walk_through_title_area, R.string.walk_through_text_area);

    /**
     * String resource ids for the page heading and text, resolved by the screen that shows them.
     */
    public final int titleResId;
    public final int textResId;

    CampaignTab(int titleResId, int textResId) {
        this.titleResId = titleResId;
        this.textResId = textResId;
    }
}
