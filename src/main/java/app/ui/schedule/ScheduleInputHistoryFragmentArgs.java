/*
 * Holds the "target" PointType navigation argument for an input-history screen. fromBundle reads
 * it and falls back to PointType.from when the key is missing; equals, hashCode and toString all
 * rest on that one value.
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

public final class ScheduleInputHistoryFragmentArgs implements NavArgs {

    @NonNull
    public final PointType pointType;

    public ScheduleInputHistoryFragmentArgs(@NonNull PointType pointType) {
        this.pointType = pointType;
    }

    @NonNull
    public static ScheduleInputHistoryFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PointType pointType;
        // A missing "target" is allowed and leads to the default; only a present key goes through
        // the checks below.
        if (ArgsUtils.containsArgument(bundle, "bundle", ScheduleInputHistoryFragmentArgs.class, "target")) {
            // Both checks test the compile-time PointType class, so the outcome never varies
            // between calls. The exception fires only when PointType implements neither interface.
            if (!Parcelable.class.isAssignableFrom(PointType.class)) {
                if (!Serializable.class.isAssignableFrom(PointType.class)) {
                    throw new UnsupportedOperationException(PointType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            pointType = (PointType) bundle.get("target");
            // A present key holding null is an error, unlike a missing key.
            if (pointType == null) {
                throw new IllegalArgumentException("Argument \"target\" is marked as non-null but was passed a null value.");
            }
        } else {
            pointType = PointType.from;
        }
        return new ScheduleInputHistoryFragmentArgs(pointType);
    }

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScheduleInputHistoryFragmentArgs)) {
            return false;
        }
        // Uses ==, so equality needs the same PointType instance on both sides.
        return this.pointType == ((ScheduleInputHistoryFragmentArgs) obj).pointType;
    }

    public final int hashCode() {
        return this.pointType.hashCode();
    }

    @NonNull
    public final String toString() {
        return "ScheduleInputHistoryFragmentArgs(target=" + this.pointType + ")";
    }
}
