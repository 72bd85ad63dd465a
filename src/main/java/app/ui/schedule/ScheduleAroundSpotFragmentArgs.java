/*
 * Carries the single navigation argument "target", a PointType, for an around-spot screen.
 * fromBundle reads it from a Bundle and defaults to PointType.from when the key is absent;
 * equality and hashing use that value alone.
 */
package app.ui.schedule;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

import jp.co.norladex.elnolio.ui.plan.input.PointType;

import androidx.navigation.NavArgs;

import util.ArgsUtils;

public final class ScheduleAroundSpotFragmentArgs implements NavArgs {

    @NonNull public final PointType pointType;

    public ScheduleAroundSpotFragmentArgs(@NonNull PointType pointType) {
        this.pointType = pointType;
    }

    @NonNull
    public static ScheduleAroundSpotFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PointType pointType;
        if (ArgsUtils.containsArgument(bundle, "bundle", ScheduleAroundSpotFragmentArgs.class, "target")) {
            // PointType is a fixed compile-time type, so this check gives the same answer on every
            // call. It throws only if PointType is neither Parcelable nor Serializable.
            if (Parcelable.class.isAssignableFrom(PointType.class) || Serializable.class.isAssignableFrom(PointType.class)) {
                pointType = (PointType) bundle.get("target");
                // A key that is present but maps to null is rejected rather than defaulted.
                if (pointType == null) {
                    throw new IllegalArgumentException("Argument \"target\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(PointType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            // A bundle without "target" is not an error and gets this default.
            pointType = PointType.from;
        }
        return new ScheduleAroundSpotFragmentArgs(pointType);
    }

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScheduleAroundSpotFragmentArgs)) {
            return false;
        }
        // Compared with ==, so two args are equal only when they hold the very same PointType
        // instance.
        return this.pointType == ((ScheduleAroundSpotFragmentArgs) obj).pointType;
    }

    public final int hashCode() {
        return this.pointType.hashCode();
    }

    @NonNull
    public final String toString() {
        return "ScheduleAroundSpotFragmentArgs(target=" + this.pointType + ")";
    }
}
