/*
 * Converts the course detail screen's one required argument, the course id, between a Bundle and a
 * value object that compares by value.
 */
package app.course.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.Objects;

/**
 * Navigation arguments of the model course detail screen (ModelCourseDetailFragment): the id of
 * the model course to show, under the key "id" (the key the callers put: HomeFragment, WebActionCallback, DispatchLambda).
 */
public final class CourseDetailArgs implements NavArgs {

    @NonNull
    public final String courseId;

    public CourseDetailArgs(@NonNull String courseId) {
        this.courseId = courseId;
    }

    @NonNull
    public static CourseDetailArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(CourseDetailArgs.class.getClassLoader());
        // An absent key and a key holding null fail with different messages, so the two mistakes
        // can be told apart.
        if (!bundle.containsKey("id")) {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        String courseId = bundle.getString("id");
        if (courseId == null) {
            throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
        }
        return new CourseDetailArgs(courseId);
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("id", courseId);
        return bundle;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Equality and hashCode rest only on courseId, so two holders for the same course compare
        // equal and hash alike.
        return this == obj || (obj instanceof CourseDetailArgs && courseId.equals(((CourseDetailArgs) obj).courseId));
    }

    @Override
    public int hashCode() {
        return Objects.hash(courseId);
    }

    @Override
    public String toString() {
        return "CourseDetailArgs{courseId=" + courseId + "}";
    }
}
