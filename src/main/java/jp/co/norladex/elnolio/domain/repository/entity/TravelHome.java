/*
 * Bundles two Campaign banner lists, a JrPlans value and a link string. Two extra getters expose
 * nta_link and top_banners under other names and return the same objects as getNtaLink and
 * getTopBanners.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import java.util.ArrayList;

import x6.i;

public final class TravelHome {
    private ArrayList<Campaign> middle_banners;
    private String nta_link;
    private ArrayList<Campaign> top_banners;
    private JrPlans jr_plans;

    public final JrPlans getJrPlans() {
        return this.jr_plans;
    }

    /**
     * Returns the held list itself as a raw ArrayList, so changes made through it show up in this
     * entity.
     */
    public final ArrayList getMiddleBanners() {
        return this.middle_banners;
    }

    public final String getNtaLink() {
        return this.nta_link;
    }

    public final ArrayList getTopBanners() {
        return this.top_banners;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TravelHome)) {
            return false;
        }
        if (!i.a(this.top_banners, ((TravelHome) obj).top_banners)) {
            return false;
        }
        if (!i.a(this.jr_plans, ((TravelHome) obj).jr_plans)) {
            return false;
        }
        if (!i.a(this.middle_banners, ((TravelHome) obj).middle_banners)) {
            return false;
        }
        if (!i.a(this.nta_link, ((TravelHome) obj).nta_link)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // top_banners and middle_banners are dereferenced and must be non-null, while jr_plans and
        // nta_link add 0 when null. Example: with both lists empty (hash 1) and the others null,
        // the steps give 31, then 961, then (1 + 961) * 31 = 29822.
        int hashCode = this.top_banners.hashCode() * 31;
        JrPlans jrPlans = this.jr_plans;
        int hashCode2 = (hashCode + (jrPlans == null ? 0 : jrPlans.hashCode())) * 31;
        int hashCode3 = (this.middle_banners.hashCode() + hashCode2) * 31;
        String str = this.nta_link;
        return hashCode3 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        ArrayList<Campaign> arrayList = this.top_banners;
        JrPlans jrPlans = this.jr_plans;
        ArrayList<Campaign> arrayList2 = this.middle_banners;
        String str = this.nta_link;
        return "TravelHome(top_banners=" + arrayList + ", jr_plans=" + jrPlans + ", middle_banners=" + arrayList2 + ", nta_link=" + str + ")";
    }

    /** nta_link, under the name the travel tab's bottom button reads it by. */
    public final String getLinkUrl() {
        return this.nta_link;
    }

    /** top_banners, under the name the travel tab's upper banner reads it by. */
    public final ArrayList getCampaigns() {
        // Returns the same list object as getTopBanners, so both views stay in step.
        return this.top_banners;
    }
}
