/*
 * Groups an optional category with an ordered list of SpecialItem objects and parcels them as one
 * unit. writeToParcel emits a presence flag for the category, then the item count, then each
 * item's own parcel layout. The Creator reads the same sequence back and delegates item reading to
 * SpecialItem.CREATOR.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SpecialProject implements Parcelable {
    public static final Parcelable.Creator<SpecialProject> CREATOR = new SpecialProject.Creator();
    private SpecialCategory category;
    private ArrayList<SpecialItem> items;

    public SpecialProject(SpecialCategory c, ArrayList<SpecialItem> i) {
        this.category = c;
        this.items = i;
    }

    public final SpecialCategory getCategory() {
        return category;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this project's
     * equality, hash and parcel output.
     */
    public final ArrayList getItems() {
        return items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SpecialProject)) return false;
        SpecialProject specialProject = (SpecialProject) other;
        if (!Intrinsics.areEqual(category, specialProject.category)) return false;
        if (!Intrinsics.areEqual(items, specialProject.items)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies the category hash (0 when null) by 31 and adds the list hash, which the list
        // computes from its elements' hashes.
        return (category == null ? 0 : category.hashCode()) * 31 + items.hashCode();
    }

    @Override
    public final String toString() {
        return "SpecialProject(category=" + category + ", items=" + items + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // presence flag for the optional category
        if (category == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            category.writeToParcel(out, flags);
        }
        // The count goes first so the reader knows how many item blocks follow; two items write 2
        // and then two SpecialItem blocks back to back.
        out.writeInt(items.size());
        for (int index = 0; index < items.size(); index++) {
            items.get(index).writeToParcel(out, flags);
        }
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            SpecialCategory category = parcel.readInt() == 0 ? null : SpecialCategory.CREATOR.createFromParcel(parcel);
            int count = parcel.readInt();
            // Capacity is preallocated to the parcelled count. An empty list round-trips as count
            // 0 followed by no item blocks.
            ArrayList<SpecialItem> items = new ArrayList<>(count);
            for (int index = 0; index < count; index++) {
                items.add(SpecialItem.CREATOR.createFromParcel(parcel));
            }
            return new SpecialProject(category, items);
        }

        @Override
        public final Object[] newArray(int size) {
            return new SpecialProject[size];
        }
    }
}
