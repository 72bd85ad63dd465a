/*
 * Immutable campaign entry of thumbnail URL, link and display format that passes between Android
 * components as a Parcelable. writeToParcel writes the three strings in field order, and
 * Creator.createFromParcel reads them back in the same order into the constructor, so the two
 * sequences must stay aligned. getUrl, getOpenMode and getThumbnailUrl return the same fields as
 * the underscore-named getters.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import android.os.Parcel;
import android.os.Parcelable;

import x6.i;

public final class Campaign implements Parcelable {

    /**
     * CREATOR is the static field the Android Parcelable mechanism looks up to rebuild instances.
     */
    public static final Parcelable.Creator<Campaign> CREATOR = new Campaign.Creator();
    private final String thumbnail_url;
    private final String link;
    private final String display_format;

    public final String getThumbnail_url() {
        return this.thumbnail_url;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getDisplay_format() {
        return this.display_format;
    }

    public Campaign(String thumbnail_url, String link, String display_format) {
        this.thumbnail_url = thumbnail_url;
        this.link = link;
        this.display_format = display_format;
    }

    @Override
    public final String toString() {
        return "Campaign(thumbnail_url=" + this.thumbnail_url + ", link=" + this.link + ", display_format=" + this
                .display_format + ")";
    }

    @Override
    public final int hashCode() {
        // All three fields are dereferenced, so hashing needs them non-null.
        return (this.thumbnail_url.hashCode() * 31 + this.link.hashCode()) * 31 + this.display_format.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Campaign)) {
                return false;
            }

            Campaign campaign = (Campaign) other;
            if (!i.a(this.thumbnail_url, campaign.thumbnail_url) ||
                    !i.a(this.link, campaign.link) ||
                    !i.a(this.display_format, campaign.display_format)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // This write order is the read order createFromParcel relies on; writeString also accepts
        // null.
        parcel.writeString(this.thumbnail_url);
        parcel.writeString(this.link);
        parcel.writeString(this.display_format);
    }

    public static final class Creator implements Parcelable.Creator<Campaign> {
        @Override
        public final Campaign createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the three readString calls fill
            // thumbnail_url, link and display_format in the order they were written.
            return new Campaign(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Campaign[] newArray(int size) {
            return new Campaign[size];
        }
    }

    /** link, under the name the travel tab reads it by. */
    public final String getUrl() {
        return this.link;
    }

    /** display_format (how the link opens), under the name the travel tab reads it by. */
    public final String getOpenMode() {
        return this.display_format;
    }

    /** thumbnail_url, under the name the campaign list (CampaignListAdapter) reads it by. */
    public final String getThumbnailUrl() {
        return this.thumbnail_url;
    }
}
