/*
 * Packs several callbacks of the course detail fragment into one function object, chosen by the
 * kind given at construction, so it can be passed as a lambda or wrapped by InvokeClickListener.
 * The back paths and the reload return Unit.INSTANCE. Kind 3 returns the argument Bundle, and the
 * default returns a new CourseDetailViewModel. Back and reload both act through the fragment's
 * view model and its navigation controller.
 */
package app.course.ui;

import app.web.bridge.InitialState;

import G6.y_2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.E_2;
import androidx.lifecycle.T_2;
import androidx.lifecycle.b0_2;

import kotlin.Unit;

import jp.co.norladex.elnolio.ui.model.ModelCourseDetailFragment;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import w6.a_2;

import x6.j_2;

/**
 * Fragment actions selected by kind: 0 and 1 navigate back, 2 reloads the course,
 * 3 returns the navigation arguments, anything else creates the view model.
 */
public final class DetailFunction extends j_2 implements a_2 {
    public final int kind;
    public final ModelCourseDetailFragment fragment;

    public DetailFunction(ModelCourseDetailFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ModelCourseDetailFragment fragment = this.fragment;
                // With no back stack entries from w(), nothing happens, and detailState is not
                // updated either. Otherwise the value from A() is handed to detailState before the
                // pop.
                if (fragment.w().getBackStackEntryCount() > 0) {
                    CourseDetailViewModel viewModel = fragment.getViewModel();
                    E_2 detailState = viewModel.detailState;
                    detailState.l(fragment.A());
                    NavController navController = NavHostFragment.findNavController(fragment);
                    navController.popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Fragment fragment = this.fragment;
                // Unlike kind 0, this checks the parent fragment manager and leaves detailState
                // untouched.
                if (fragment.getParentFragmentManager().getBackStackEntryCount() > 0) {
                    NavController navController = NavHostFragment.findNavController(fragment);
                    navController.popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ModelCourseDetailFragment fragment = this.fragment;
                CourseDetailViewModel viewModel = fragment.getViewModel();
                E_2 mapState = viewModel.mapState;
                Object value = mapState.d();
                InitialState initial = InitialState.INSTANCE;
                // While mapState still holds InitialState.INSTANCE the reload is skipped, so
                // nothing is requested until mapState has moved past its initial value.
                boolean isInitial = x6.i.a(value, initial);
                if (!isInitial) {
                    CourseDetailViewModel detailViewModel = fragment.getViewModel();
                    Object args = fragment.routeViewModel.getValue();
                    // The course id comes from the route arguments held in routeViewModel. The
                    // request uses selector 1, where loadDetail uses 0.
                    String courseId = ((CourseDetailArgs) args).courseId;
                    y_2.o(T_2.i(detailViewModel), null, 0,
                            new ApiRequestSuspendLambda(detailViewModel, courseId, null, 1), 3);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Fragment fragment = this.fragment;
                Bundle arguments = fragment.getArguments();
                // Missing arguments are a hard error rather than an empty Bundle, and the message
                // names the fragment.
                if (arguments == null) {
                    String message = "Fragment " + fragment + " has null arguments";
                    throw new IllegalStateException(message);
                }
                return arguments;
            }
            default: {
                ModelCourseDetailFragment fragment = this.fragment;
                Activity activity = fragment.f0();
                Application application = activity.getApplication();
                x6.i.e(application, "getApplication(...)");
                Class modelClass = CourseDetailViewModel.class;
                // The view model is built from the activity's Application, which the
                // CourseDetailViewModel constructor takes.
                b0_2 provider = new b0_2(application, 0);
                Object created = provider.a(modelClass);
                return (CourseDetailViewModel) created;
            }
        }
    }
}
