/*
 * Parcelable wrapper around one Campaigns value. Writing and reading are handed entirely to
 * Campaigns, and equality, hashing and text form pass through to it.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import android.os.Parcel;
import android.os.Parcelable;

import x6.i;

public final class CampaignList implements Parcelable {

    public static final Parcelable.Creator<CampaignList> CREATOR = new Creator();
    /**
     * Must be non-null: hashCode and writeToParcel call methods on it directly.
     */
    private final Campaigns response;

    public CampaignList(Campaigns response) {
        this.response = response;
    }

    @Override
    public final String toString() {
        return "CampaignList(response=" + this.response + ")";
    }

    @Override
    public final int hashCode() {
        return this.response.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CampaignList)) {
                return false;
            }

            CampaignList list = (CampaignList) other;
            if (!i.a(this.response, list.response)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes no header of its own, so the parcel content is exactly what Campaigns writes, and
        // Creator can hand the parcel straight to Campaigns.CREATOR.
        this.response.writeToParcel(parcel, flags);
    }

    public static final class Creator implements Parcelable.Creator<CampaignList> {
        @Override
        public final CampaignList createFromParcel(Parcel parcel) {
            return new CampaignList(jp.co.norladex.elnolio.domain.repository.entity.Campaigns.CREATOR.createFromParcel
                    (parcel));
        }

        @Override
        public final CampaignList[] newArray(int size) {
            return new CampaignList[size];
        }
    }
}
