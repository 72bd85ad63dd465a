/*
 * Holds a campaign's thumbnail URL and link, read through getters. equals and hashCode accept null
 * in either field.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import androidx.datastore.preferences.protobuf.o_2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class NtaCampaign implements Serializable {

    private String thumbnail_url;
    private String link;

    public final String getLink() {
        return this.link;
    }

    public final String getThumbnailUrl() {
        return this.thumbnail_url;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof NtaCampaign)) {
            return false;
        } else {
            NtaCampaign campaign = (NtaCampaign)o;
            // Compares the thumbnail first, then the link, each null-safely.
            if (!Intrinsics.areEqual(this.thumbnail_url, campaign.thumbnail_url)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.link, campaign.link);
            }
        }
    }

    @Override
    public final int hashCode() {
        // A null field counts as 0. Example: thumbnail_url null and link "a" give 0 * 31 + 97 =
        // 97.
        int thumbnailHash = this.thumbnail_url == null ? 0 : this.thumbnail_url.hashCode();
        return thumbnailHash * 31 + (this.link == null ? 0 : this.link.hashCode());
    }

    @Override
    public final String toString() {
        // Builds "NtaCampaign(thumbnail_url=..., link=...)" with the two values in field order.
        return o_2.q("NtaCampaign(thumbnail_url=", this.thumbnail_url, ", link=", this.link, ")");
    }
}
