/*
 * Carries the region list to the region selection sheet inside a navigation Bundle. fromBundle
 * checks the key, type and non-null value before wrapping the list, and toBundle writes the list
 * back under the same key.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import jp.co.norladex.elnolio.domain.repository.entity.RegionsList;

/**
 * Navigation arguments of RegionSelectionBottomSheetDialog (read through NavArgsLazy): the region
 * list loaded on the region screen, under the key "regionList".
 */
public final class RegionSelectionBottomSheetDialogArgs implements NavArgs {
    public final RegionsList regionsList;

    public RegionSelectionBottomSheetDialogArgs(RegionsList regionsList) {
        this.regionsList = regionsList;
    }

    public static RegionSelectionBottomSheetDialogArgs fromBundle(Bundle bundle) {
        // The class loader is set first so the Bundle can recreate the app's RegionsList type when
        // reading it.
        bundle.setClassLoader(RegionSelectionBottomSheetDialogArgs.class.getClassLoader());
        if (!bundle.containsKey("regionList")) {
            throw new IllegalArgumentException("Required argument \"regionList\" is missing and does not have an android:defaultValue");
        }
        // Checks the RegionsList class itself, not the value: it passes when the type is
        // Parcelable or Serializable and otherwise throws.
        if (!Parcelable.class.isAssignableFrom(RegionsList.class) && !Serializable.class.isAssignableFrom(RegionsList.class)) {
            throw new UnsupportedOperationException(RegionsList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // get reads the entry whether it was stored as Parcelable or Serializable, and the cast
        // fails if the entry is some other type.
        RegionsList regionsList = (RegionsList) bundle.get("regionList");
        if (regionsList == null) {
            throw new IllegalArgumentException("Argument \"regionList\" is marked as non-null but was passed a null value.");
        }
        return new RegionSelectionBottomSheetDialogArgs(regionsList);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Always written as Serializable, which fromBundle reads back through get.
        bundle.putSerializable("regionList", this.regionsList);
        return bundle;
    }
}
