/*
 * A category with an optional integer id and an optional name that can be passed between Android
 * components as a Parcelable. writeToParcel and the nested Creator must agree on the layout: an
 * int flag for the id, the id itself only when present, then the name string. equals, hashCode and
 * toString treat both fields as nullable.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SpecialCategory implements Parcelable {

    public static final Parcelable.Creator<SpecialCategory> CREATOR = new Creator();

    private Integer id;

    private String name;

    public static final class Creator implements Parcelable.Creator<SpecialCategory> {
        @Override
        public final SpecialCategory createFromParcel(Parcel parcel) {
            Integer id;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A leading 0 marks a missing id
            if (parcel.readInt() == 0) {
                id = null;
            } else {
                // Reached only after a non-zero flag, so the id is read only when writeToParcel
                // wrote one.
                id = Integer.valueOf(parcel.readInt());
            }
            return new SpecialCategory(id, parcel.readString());
        }

        @Override
        public final SpecialCategory[] newArray(int size) {
            // Returns an array of the given size with every slot null, for the Parcelable
            // machinery to fill.
            return new SpecialCategory[size];
        }
    }

    public SpecialCategory(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final int describeContents() {
        // The contents include no file descriptors, so no flag bits are set.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpecialCategory)) {
            return false;
        }
        SpecialCategory specialCategory = (SpecialCategory) obj;
        if (!Intrinsics.areEqual(this.id, specialCategory.id)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, specialCategory.name);
    }

    @Override
    public final int hashCode() {
        Integer id = this.id;
        // Null fields count as 0. For id 2 and a null name the result is 2*31 + 0 = 62.
        int idHash = (id == null ? 0 : id.hashCode()) * 31;
        String name = this.name;
        return idHash + (name != null ? name.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Integer id = this.id;
        String name = this.name;
        return "SpecialCategory(id=" + id + ", name=" + name + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int value;
        Intrinsics.checkNotNullParameter(out, "out");
        Integer id = this.id;
        // For a null id, a single 0 is written and no id follows. For id 7 and name "x", the
        // parcel gets 1, then 7, then "x". This matches the read order in createFromParcel.
        if (id == null) {
            value = 0;
        } else {
            out.writeInt(1);
            value = id.intValue();
        }
        out.writeInt(value);
        out.writeString(this.name);
    }
}
