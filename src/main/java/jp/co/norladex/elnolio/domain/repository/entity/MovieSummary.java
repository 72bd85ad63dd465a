/*
 * Carries one video entry (id, title and thumbnail URL) that can be passed through an Android
 * Parcel. writeToParcel writes the three strings in field order, and the nested Creator reads them
 * back in that same order to rebuild an equal instance. equals and hashCode treat a null in any
 * field as a normal value.
 */
package jp.co.norladex.elnolio.domain.repository.entity;


import android.os.Parcel;
import android.os.Parcelable;

import androidx.datastore.preferences.protobuf.o_2;

import kotlin.jvm.internal.Intrinsics;

public final class MovieSummary implements Parcelable {

    /**
     * Android's Parcelable mechanism looks for this public static field named CREATOR to rebuild
     * instances.
     */
    public static final Parcelable.Creator<MovieSummary> CREATOR = new MovieSummary.Creator();
    private final String id;
    private final String title;
    private final String thumbnail_url;

    public final String getId() {
        return this.id;
    }

    public final String getThumbnailUrl() {
        return this.thumbnail_url;
    }

    public MovieSummary(String id, String title, String thumbnail_url) {
        this.id = id;
        this.title = title;
        this.thumbnail_url = thumbnail_url;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof MovieSummary)) {
            return false;
        } else {
            MovieSummary summary = (MovieSummary)o;
            if (!Intrinsics.areEqual(this.id, summary.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, summary.title)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.thumbnail_url, summary.thumbnail_url);
            }
        }
    }

    @Override
    public final int hashCode() {
        // A null field counts as 0. Example: id null, title "A" and thumbnail_url null give (0 *
        // 31 + 65) * 31 + 0 = 2015.
        int idHash = this.id == null ? 0 : this.id.hashCode();
        int partial = (idHash * 31 + (this.title == null ? 0 : this.title.hashCode())) * 31;
        return partial + (this.thumbnail_url == null ? 0 : this.thumbnail_url.hashCode());
    }

    @Override
    public final String toString() {
        String id = this.id;
        String title = this.title;
        String thumbnail_url = this.thumbnail_url;
        return o_2.t("MovieSummary(id=", id, ", title=", title, ", thumbnail_url=").append(thumbnail_url).append(")").toString();
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel holds no special objects, such as file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order must match the read order in createFromParcel; swapping two writes would
        // put each value in the wrong field.
        out.writeString(this.id);
        out.writeString(this.title);
        out.writeString(this.thumbnail_url);
    }

    public static final class Creator implements Parcelable.Creator<MovieSummary> {

        @Override
        public final MovieSummary createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the three reads fill id, title and
            // thumbnail_url in that order.
            return new MovieSummary(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final MovieSummary[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new MovieSummary[size];
        }
    }
}
