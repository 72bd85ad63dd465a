/*
 * Holds one area's full detail: id and name, arrays of model summaries, topic-spot categories,
 * tickets and coupons, and single NtaCampaign and AiTourism objects. equals checks the fields in
 * the order id, name, models, topic_spots, tickets, coupons, nta_campaign, ai_tourism. hashCode
 * and toString walk the same order, using Arrays.hashCode and Arrays.toString for the arrays. The
 * class declares no getters.
 */
package jp.co.norladex.elnolio.domain.repository;

import androidx.datastore.preferences.protobuf.o_2;

import java.util.Arrays;

import jp.co.norladex.elnolio.domain.repository.entity.AiTourism;
import jp.co.norladex.elnolio.domain.repository.entity.ModelSummary;
import jp.co.norladex.elnolio.domain.repository.entity.NtaCampaign;


import x6.i;

public final class AreaDetail {

    private AiTourism ai_tourism;

    private Coupon[] coupons;

    private String id;

    private ModelSummary[] models;

    private String name;

    private NtaCampaign nta_campaign;

    private PrefectureTicket[] tickets;

    /**
     * The type is written fully qualified as the Category of this package.
     */
    private jp.co.norladex.elnolio.domain.repository.Category[] topic_spots;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AreaDetail)) {
            return false;
        }
        if (!i.a(this.id, ((AreaDetail)o).id)) {
            return false;
        }
        if (!i.a(this.name, ((AreaDetail)o).name)) {
            return false;
        }
        if (!i.a(this.models, ((AreaDetail)o).models)) {
            return false;
        }
        if (!i.a(this.topic_spots, ((AreaDetail)o).topic_spots)) {
            return false;
        }
        if (!i.a(this.tickets, ((AreaDetail)o).tickets)) {
            return false;
        }
        if (!i.a(this.coupons, ((AreaDetail)o).coupons)) {
            return false;
        }
        if (!i.a(this.nta_campaign, ((AreaDetail)o).nta_campaign)) {
            return false;
        }
        return i.a(this.ai_tourism, ((AreaDetail)o).ai_tourism);
    }

    @Override
    public final int hashCode() {
        // id.hashCode() runs unguarded, so id must be non-null here. The models array joins after
        // the id and name terms.
        int modelsHash = (o_2.j(this.id.hashCode() * 0x1F, this.name, 0x1F) + Arrays.hashCode(this.models)) * 0x1F;
        // topic_spots enters before tickets, matching the order used in equals. Each step
        // multiplies the running value by 31.
        int ticketsHash = (Arrays.hashCode(this.tickets) + (Arrays.hashCode(this.topic_spots) + modelsHash) * 0x1F) * 0x1F;
        int couponsHash = (Arrays.hashCode(this.coupons) + ticketsHash) * 0x1F;
        // nta_campaign and ai_tourism are null-checked and add 0 when absent, unlike id.
        int ntaCampaignHash = this.nta_campaign == null ? 0 : this.nta_campaign.hashCode();
        ntaCampaignHash = (couponsHash + ntaCampaignHash) * 0x1F;
        AiTourism aiTourism = this.ai_tourism;
        return ntaCampaignHash + (aiTourism == null ? 0 : aiTourism.hashCode());
    }

    @Override
    public final String toString() {
        String id = this.id;
        String name = this.name;
        // Arrays.toString prints "null" for a null array and "[]" for an empty one, so missing and
        // empty lists look different in the text.
        String modelsText = Arrays.toString(this.models);
        String topicSpotsText = Arrays.toString(this.topic_spots);
        String ticketsText = Arrays.toString(this.tickets);
        String couponsText = Arrays.toString(this.coupons);
        NtaCampaign ntaCampaign = this.nta_campaign;
        AiTourism aiTourism = this.ai_tourism;
        StringBuilder builder = o_2.t("AreaDetail(id=", id, ", name=", name, ", models=");
        builder.append(modelsText).append(", topic_spots=").append(topicSpotsText).append(", tickets=");
        builder.append(ticketsText).append(", coupons=").append(couponsText).append(", nta_campaign=");
        builder.append(ntaCampaign);
        builder.append(", ai_tourism=");
        builder.append(aiTourism);
        builder.append(")");
        return builder.toString();
    }
}
