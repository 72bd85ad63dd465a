package app.campaign;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import jp.co.norladex.elnolio.domain.repository.entity.ModelCourseList;

/**
 * Navigation arguments of the model course list screen (read through its navArgs lazy): the
 * course list to show, under the key "courseList".
 */
public final class CourseListViewModel implements NavArgs {
    public final ModelCourseList courseList;

    public CourseListViewModel(ModelCourseList courseList) {
        this.courseList = courseList;
    }

    public static CourseListViewModel fromBundle(Bundle bundle) {
        bundle.setClassLoader(CourseListViewModel.class.getClassLoader());
        if (!bundle.containsKey("courseList")) {
            throw new IllegalArgumentException("Required argument \"courseList\" is missing and does not have an android:defaultValue");
        }
        ModelCourseList courseList = (ModelCourseList) bundle.getSerializable("courseList");
        if (courseList == null) {
            throw new IllegalArgumentException("Argument \"courseList\" is marked as non-null but was passed a null value.");
        }
        return new CourseListViewModel(courseList);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("courseList", this.courseList);
        return bundle;
    }
}
