/*
 * Serializable bundle of an AreaDetailContentAll array plus one NtaCampaign and one AiTourism,
 * with equality over all three. hashCode starts from Arrays.hashCode(contents). For each later
 * field it multiplies by 31 and adds that field's hash, or 0 when the field is null. Any of the
 * three fields may therefore be null without the hash itself throwing.
 */
package jp.co.norladex.elnolio.domain.repository;

import java.io.Serializable;
import java.util.Arrays;

import jp.co.norladex.elnolio.domain.repository.entity.AiTourism;
import jp.co.norladex.elnolio.domain.repository.entity.NtaCampaign;

import x6.i;

public final class AreaDetailAll implements Serializable {
    private AreaDetailContentAll[] contents;

    private AiTourism ai_tourism;

    private NtaCampaign nta_campaign;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AreaDetailAll)) {
            return false;
        } else {
            if (!i.a(contents, ((AreaDetailAll) other).contents)){
                return false;
            } else if (!i.a(nta_campaign, ((AreaDetailAll) other).nta_campaign)) {
                return false;
            } else return i.a(ai_tourism, ((AreaDetailAll) other).ai_tourism);
        }
    }

    @Override
    public final int hashCode() {
        int result = Arrays.hashCode(contents);
        // Example: with contents null and both objects null, the result is 31*(31*0+0)+0 = 0.
        result = 31 * result + (nta_campaign == null ? 0 : nta_campaign.hashCode());
        result = 31 * result + (ai_tourism == null ? 0 : ai_tourism.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        String contentsText = Arrays.toString(contents);
        NtaCampaign ntaCampaign = nta_campaign;
        AiTourism aiTourism = ai_tourism;
        return "AreaDetailAll(contents=" + contentsText + ", nta_campaign=" + ntaCampaign + ", ai_tourism=" + aiTourism + ")";
    }
}
