/*
 * Immutable value for one route-input history entry: five non-null strings for id, name, latitude,
 * longitude and category. It has value equality, a matching hash and a labelled text form.
 */
package app.ui.schedule;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.datastore.preferences.protobuf.o_2;

import kotlin.jvm.internal.Intrinsics;

import text.StringAppender;

import util.ArgsUtils;

public final class RouteInputHistoryItem {

    @NonNull
    public final String id;
    @NonNull
    public final String name;
    @NonNull
    public final String latitude;
    @NonNull
    public final String longitude;
    @NonNull
    public final String category;

    /**
     * Each argument is checked with Kotlin's checkNotNullParameter, so a null throws
     * NullPointerException naming that parameter before any field is set.
     */
    public RouteInputHistoryItem(@NonNull String id, @NonNull String name, @NonNull String latitude, @NonNull String longitude, @NonNull String category) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(latitude, "latitude");
        Intrinsics.checkNotNullParameter(longitude, "longitude");
        Intrinsics.checkNotNullParameter(category, "category");
        this.id = id;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.category = category;
    }

    /**
     * Two items are equal only when all five strings match, compared in field order. Coordinates
     * are compared as text, so "35.0" and "35.00" differ.
     */
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RouteInputHistoryItem)) {
            return false;
        }
        RouteInputHistoryItem routeInputHistoryItem = (RouteInputHistoryItem) obj;
        if (!Intrinsics.areEqual(this.id, routeInputHistoryItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, routeInputHistoryItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latitude, routeInputHistoryItem.latitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.longitude, routeInputHistoryItem.longitude)) {
            return false;
        }
        return Intrinsics.areEqual(this.category, routeInputHistoryItem.category);
    }

    public final int hashCode() {
        // Folds in the same five fields that equals compares, id first and category added last, so
        // items that are equal produce the same hash.
        return this.category.hashCode() + o_2.j(o_2.j(o_2.j(this.id.hashCode() * 31, this.name, 31), this.latitude, 31), this.longitude, 31);
    }

    @NonNull
    public final String toString() {
        // Builds text such as RouteInputHistoryItem(id=a, name=b, latitude=1, longitude=2,
        // category=c) by appending these labelled pieces in order.
        StringBuilder sbT = o_2.t("RouteInputHistoryItem(id=", this.id, ", name=", this.name, ", latitude=");
        StringAppender.append(sbT, this.latitude, ", longitude=", this.longitude, ", category=");
        return ArgsUtils.appendAndBuild(sbT, this.category, ")");
    }
}
