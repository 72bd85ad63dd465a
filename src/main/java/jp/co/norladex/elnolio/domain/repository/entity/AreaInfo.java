/*
 * Gathers the content for an area: special projects, an optional AiTourism entry, AI planners,
 * stamp rallies and an array of AreaContent. The lists are held as ArrayList and returned under
 * raw types, so callers cast the items. equals, hashCode and toString all go through the fields in
 * one order, starting with special_projects and ending with area_contents.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import A.h_2;

import java.util.ArrayList;
import java.util.Arrays;

import x6.i;

public final class AreaInfo {
    private ArrayList<AiPlanner> ai_planners;
    /**
     * hashCode checks only this field for null, so it may be absent, while the three lists must be
     * non-null when hashCode runs.
     */
    private AiTourism ai_tourism;
    private AreaContent[] area_contents;
    private ArrayList<SpecialProject> special_projects;
    private ArrayList<StampRally> stamp_rallies;

    public final ArrayList getAiPlanners() {
        return ai_planners;
    }

    public final AiTourism getAiTourism() {
        return ai_tourism;
    }

    /**
     * Returns the array itself, not a copy.
     */
    public final AreaContent[] getAreaContents() {
        return area_contents;
    }

    public final ArrayList getSpecialProjects() {
        return special_projects;
    }

    public final ArrayList getStampRallies() {
        return stamp_rallies;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AreaInfo)) {
            return false;
        }
        AreaInfo info = (AreaInfo) other;
        if (!i.a(special_projects, info.special_projects)) {
            return false;
        }
        if (!i.a(ai_tourism, info.ai_tourism)) {
            return false;
        }
        if (!i.a(ai_planners, info.ai_planners)) {
            return false;
        }
        if (!i.a(stamp_rallies, info.stamp_rallies)) {
            return false;
        }
        if (!i.a(area_contents, info.area_contents)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, with every list empty, each hashing to 1, and both ai_tourism and
        // area_contents null: 1 * 31 = 31, then (31 + 0) * 31 = 961, then (1 + 961) * 31 = 29822,
        // then (1 + 29822) * 31 = 924513, and adding 0 gives 924513.
        int projectsPart = special_projects.hashCode() * 31;
        AiTourism ai_tourism = this.ai_tourism;
        int tourismPart = (projectsPart + (ai_tourism == null ? 0 : ai_tourism.hashCode())) * 31;
        int plannersPart = (ai_planners.hashCode() + tourismPart) * 31;
        int ralliesPart = (stamp_rallies.hashCode() + plannersPart) * 31;
        // area_contents is added last with no further multiply. Arrays.hashCode gives 0 for a null
        // array.
        return Arrays.hashCode(area_contents) + ralliesPart;
    }

    @Override
    public final String toString() {
        ArrayList<SpecialProject> special_projects = this.special_projects;
        AiTourism ai_tourism = this.ai_tourism;
        ArrayList<AiPlanner> ai_planners = this.ai_planners;
        ArrayList<StampRally> stamp_rallies = this.stamp_rallies;
        String areaContentsText = Arrays.toString(area_contents);
        return h_2.q(new StringBuilder("AreaInfo(special_projects=").append(special_projects).append(", ai_tourism=").append(ai_tourism).append(", ai_planners=").append(ai_planners).append(", stamp_rallies=").append(stamp_rallies).append(", area_contents="), areaContentsText, ")");
    }
}
