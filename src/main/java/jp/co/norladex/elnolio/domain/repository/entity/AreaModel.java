/*
 * Holds the id, name, overview text and thumbnail of one area model as final strings, and can be
 * passed through an Android Parcel. writeToParcel writes the four strings in declaration order,
 * and Creator reads them back in that order through the constructor, so the two must change
 * together. Any field may be null: hashCode uses 0 for a null field, and equals passes each pair
 * to i.a.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.datastore.preferences.protobuf.o_2;

import x6.i;

public final class AreaModel implements Parcelable {

    private final String id;
    private final String name;
    private final String overview;
    private final String thumbnail;

    /**
     * The parameter order is the order Creator reads from the parcel. Swapping two parameters
     * would swap their values after a round trip without any error.
     */
    public AreaModel(final String id, final String name, final String overview, final String thumbnail) {
        this.id = id;
        this.name = name;
        this.overview = overview;
        this.thumbnail = thumbnail;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AreaModel)) {
            return false;
        }
        AreaModel model = (AreaModel) other;
        if (!i.a(id, model.id)) {
            return false;
        }
        if (!i.a(name, model.name)) {
            return false;
        }
        if (!i.a(overview, model.overview)) {
            return false;
        }
        if (!i.a(thumbnail, model.thumbnail)) {
            return false;
        }
        return true;
    }

    public final String getOverview() {
        return this.overview;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    @Override
    public final int hashCode() {
        int idPart = (id == null ? 0 : id.hashCode()) * 31;
        int namePart = (idPart + (name == null ? 0 : name.hashCode())) * 31;
        int overviewPart = (namePart + (overview == null ? 0 : overview.hashCode())) * 31;
        // For example, with only id "a" set, which hashes to 97, the result is 97 * 31^3 =
        // 2889727.
        return overviewPart + (thumbnail != null ? thumbnail.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String id = this.id;
        String name = this.name;
        String overview = this.overview;
        String thumbnail = this.thumbnail;
        return o_2.r(o_2.t("AreaModel(id=", id, ", name=", name, ", overview="), overview, ", thumbnail=", thumbnail, ")");
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        i.f(out, "out");
        out.writeString(this.id);
        out.writeString(this.name);
        out.writeString(this.overview);
        out.writeString(this.thumbnail);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            i.f(parcel, "parcel");
            // Java evaluates the arguments left to right, so the four reads fill id, name,
            // overview and thumbnail in the order they were written.
            return new AreaModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new AreaModel[size];
        }
    }

    /**
     * Android needs this static CREATOR to rebuild AreaModel from a Parcel. Placing it after the
     * nested class makes no difference.
     */
    public static final Parcelable.Creator<AreaModel> CREATOR = new Creator();
}
