/*
 * Carries a tourism area with an optional id, a description and a list of AiTourismBanner items,
 * and can be sent through an Android Parcel. writeToParcel and Creator.createFromParcel must keep
 * the same order: the id marker and value, the description, the banner count, then each banner,
 * written by its own writeToParcel and read back by AiTourismBanner.CREATOR. Changing one side
 * without the other shifts every later read.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import x6.i;

public final class AiTourismArea implements Parcelable {

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<AiTourismArea> CREATOR = new Creator();

    private Integer id;
    private String description;
    private List<AiTourismBanner> banners;

    /**
     * The list is stored as given, with no copy, so later changes made by the caller show through.
     */
    public AiTourismArea(final Integer id, final String description, final ArrayList<AiTourismBanner> banners) {
        this.id = id;
        this.description = description;
        this.banners = banners;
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
        if (!(other instanceof AiTourismArea)) {
            return false;
        }
        AiTourismArea area = (AiTourismArea) other;
        if (!i.a(id, area.id)) {
            return false;
        }
        if (!i.a(description, area.description)) {
            return false;
        }
        if (!i.a(banners, area.banners)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer id = this.id;
        int idPart = (id == null ? 0 : id.hashCode()) * 31;
        String description = this.description;
        int descriptionPart = (idPart + (description != null ? description.hashCode() : 0)) * 31;
        // banners has no null check, unlike id and description, so it must be non-null whenever
        // hashCode runs.
        return banners.hashCode() + descriptionPart;
    }

    @Override
    public final String toString() {
        Integer id = this.id;
        String description = this.description;
        List banners = this.banners;
        return "AiTourismArea(id=" + id + ", description=" + description + ", banners=" + banners + ")";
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

        out.writeInt(idValue);
        out.writeString(this.description);
        List list = this.banners;
        // The size is written first so the reader knows how many banners follow. Each banner then
        // writes its fields inline with no null marker of its own, so banners and its items must
        // be non-null.
        out.writeInt(list.size());
        for (Object banner : list) {
            ((AiTourismBanner) banner).writeToParcel(out, flags);
        }

    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            i.f(parcel, "parcel");

            // Reads the marker int, and reads a second int for the value only when the marker is
            // nonzero. For example, the ints 1, 7 give id 7, while a single 0 gives null and the
            // next read goes to the description.
            Integer id = parcel.readInt() == 0 ? null : parcel.readInt();
            String readString = parcel.readString();
            int count = parcel.readInt();
            // The list is presized to count and filled in the order the banners were written.
            ArrayList list = new ArrayList(count);

            for (int i = 0; i != count; ++i) {
                list.add(AiTourismBanner.CREATOR.createFromParcel(parcel));

            }

            return new AiTourismArea(id, readString, list);
        }

        @Override
        public final Object[] newArray(int size) {
            return new AiTourismArea[size];
        }
    }

}
