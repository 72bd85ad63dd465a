/*
 * Wraps one NtaCampaign under the property response. Unlike the other entity classes here, it does
 * not implement Serializable.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import kotlin.jvm.internal.Intrinsics;

public final class NtaCampaignSummaryData {

    private NtaCampaign response;

    public final NtaCampaign getResponse() {
        return this.response;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof NtaCampaignSummaryData)) {
            return false;
        } else {
            NtaCampaignSummaryData data = (NtaCampaignSummaryData)o;
            return Intrinsics.areEqual(this.response, data.response);
        }
    }

    @Override
    public final int hashCode() {
        NtaCampaign response = this.response;
        // A null response hashes to 0; otherwise the result is NtaCampaign.hashCode.
        return response == null ? 0 : response.hashCode();
    }

    @Override
    public final String toString() {
        NtaCampaign response = this.response;
        // A null response prints as "NtaCampaignSummaryData(response=null)".
        return "NtaCampaignSummaryData(response=" + response + ")";
    }
}
