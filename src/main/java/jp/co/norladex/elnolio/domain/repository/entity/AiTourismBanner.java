/*
 * Holds one banner with an optional id, a title, a thumbnail URL and a link, and can be written to
 * and rebuilt from an Android Parcel. This is also how AiTourismArea stores its banners. The id
 * uses a marker int so that null survives the round trip, and the three strings follow in a fixed
 * order that createFromParcel reads back by position.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.datastore.preferences.protobuf.o_2;

import x6.i;

public final class AiTourismBanner implements Parcelable {

    /**
     * AiTourismArea's Creator also calls this directly to read each banner in its list.
     */
    public static final Parcelable.Creator<AiTourismBanner> CREATOR = new Creator();

    private Integer id;
    private String title;
    private String thumbnail_url;
    private String link;

    /**
     * No getters exist, so these fields are read only by equals, hashCode, toString and
     * writeToParcel.
     */
    public AiTourismBanner(final Integer id, final String title, final String thumbnail_url, final String link) {
        this.id = id;
        this.title = title;
        this.thumbnail_url = thumbnail_url;
        this.link = link;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AiTourismBanner)) {
            return false;
        }
        AiTourismBanner banner = (AiTourismBanner) other;
        if (!i.a(id, banner.id)) {
            return false;
        }
        if (!i.a(title, banner.title)) {
            return false;
        }
        if (!i.a(thumbnail_url, banner.thumbnail_url)) {
            return false;
        }
        if (!i.a(link, banner.link)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer id = this.id;
        int idPart = (id == null ? 0 : id.hashCode()) * 31;
        String title = this.title;
        int titlePart = (idPart + (title == null ? 0 : title.hashCode())) * 31;
        String thumbnail_url = this.thumbnail_url;
        int thumbnailPart = (titlePart + (thumbnail_url == null ? 0 : thumbnail_url.hashCode())) * 31;
        String link = this.link;
        // Any of the four fields may be null and then counts as 0. For example, a banner with only
        // id 3 set hashes to 3 * 31^3 = 89373.
        return thumbnailPart + (link != null ? link.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Integer id = this.id;
        String title = this.title;
        String thumbnail_url = this.thumbnail_url;
        String link = this.link;
        return o_2.r(new StringBuilder("AiTourismBanner(id=").append(id).append(", title=").append(title).append(", thumbnail_url="), thumbnail_url, ", link=", link, ")");
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        i.f(out, "out");
        Integer id = this.id;
        // A null id is written as a single 0; otherwise 1 followed by the value
        int idValue = 0;
        if (id != null) {
            out.writeInt(1);
            idValue = id.intValue();
        }

        // After this int the reader is positioned at title, whichever branch was taken.
        out.writeInt(idValue);
        out.writeString(this.title);
        out.writeString(this.thumbnail_url);
        out.writeString(this.link);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            i.f(parcel, "parcel");
            // Java evaluates arguments left to right, so the marker, the optional id and the three
            // strings are read in exactly the order writeToParcel wrote them.
            return new AiTourismBanner(parcel.readInt() == 0 ? null : parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new AiTourismBanner[size];
        }
    }

}
