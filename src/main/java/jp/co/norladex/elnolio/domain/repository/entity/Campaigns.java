/*
 * Parcelable array of Campaign entries. writeToParcel writes the element count followed by each
 * Campaign's own fields. Creator reads the count, allocates an array of that size and rebuilds
 * each entry in turn, so both sides depend on Campaign keeping its write and read order in step.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import x6.i;

public final class Campaigns implements Parcelable {

    public static final Parcelable.Creator<Campaigns> CREATOR = new Creator();
    private final Campaign[] campaigns;

    public Campaigns(Campaign[] campaigns) {
        this.campaigns = campaigns;
    }

    @Override
    public final String toString() {
        return "Campaigns(campaigns=" + Arrays.toString(this.campaigns) + ")";
    }

    @Override
    public final int hashCode() {
        // Content-based: two instances holding equal campaigns in the same order hash alike, and a
        // null array gives 0.
        return Arrays.hashCode(this.campaigns);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Campaigns)) {
                return false;
            }

            Campaigns otherCampaigns = (Campaigns) other;
            if (!i.a(this.campaigns, otherCampaigns.campaigns)) {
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
        Campaign[] campaigns = this.campaigns;
        int length = campaigns.length;
        // The count prefix tells the reader how many Campaign records follow; for an empty array
        // only the 0 is written.
        parcel.writeInt(length);

        for (int index = 0; index != length; ++index) {
            // Elements are written back to back with no separator; the reader splits them only by
            // Campaign's fixed three-string layout.
            campaigns[index].writeToParcel(parcel, flags);
        }

    }

    public static final class Creator implements Parcelable.Creator<Campaigns> {
        @Override
        public final Campaigns createFromParcel(Parcel parcel) {
            int count = parcel.readInt();
            // count comes from the parcel: 3 gives an array of three slots filled by three
            // successive Campaign reads, and 0 yields an empty array.
            Campaign[] campaigns = new Campaign[count];

            for (int index = 0; index != count; ++index) {
                campaigns[index] = jp.co.norladex.elnolio.domain.repository.entity.Campaign.CREATOR.createFromParcel(parcel);
            }

            return new Campaigns(campaigns);
        }

        @Override
        public final Campaigns[] newArray(int size) {
            return new Campaigns[size];
        }
    }
}
