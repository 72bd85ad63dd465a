/*
 * Reads and writes the model course list screen's single optional argument, moving it between a
 * Bundle and this holder.
 */
package app.campaign;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import jp.co.norladex.elnolio.domain.repository.entity.ModelCourseList;

/**
 * Navigation arguments of the model course list screen (read through its navArgs lazy): the
 * course list to show, under the key "courseList" (optional: absent or null, the screen loads them).
 */
public final class ModelCourseListFragmentArgs implements NavArgs {
    public final ModelCourseList courseList;

    public ModelCourseListFragmentArgs(ModelCourseList courseList) {
        this.courseList = courseList;
    }

    public static ModelCourseListFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set so the serialized ModelCourseList class can be resolved when it
        // is read back; unlike a required argument, a missing key is not an error here.
        bundle.setClassLoader(ModelCourseListFragmentArgs.class.getClassLoader());
        // null (the graph's default): the list screen loads the chosen prefecture's courses itself
        return new ModelCourseListFragmentArgs((ModelCourseList) bundle.getSerializable("courseList"));
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // A null list is stored as well, so a round trip through toBundle and fromBundle keeps
        // null.
        bundle.putSerializable("courseList", this.courseList);
        return bundle;
    }
}
