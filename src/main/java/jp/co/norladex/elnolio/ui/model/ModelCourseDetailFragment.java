/*
 * Shows the detail screen for one model course, whose id comes from the navigation arguments. On
 * view creation it wires MainActivity's top-bar buttons, registers observers on the view model's
 * detailState and mapState, and asks the view model to load that course. A short tap on the map
 * WebView logs a course-map event and opens the full map with the view model's pins; a drag does
 * nothing. Returning from another screen reloads the course: request code 1 calls loadDetail, and
 * request code 2 with any result code except 99 runs an ApiRequestSuspendLambda. The binding
 * exists only between onCreateView and onDestroyView.
 */
package jp.co.norladex.elnolio.ui.model;

import api.request.ClickHandler;

import app.course.ui.ApiRequestSuspendLambda;
import app.course.ui.CourseDetailArgs;
import app.course.ui.CourseDetailObserver;
import app.course.ui.CourseDetailViewModel;
import app.course.ui.DetailFunction;
import app.course.ui.InvokeClickListener;
import app.course.ui.ModelCourseDetailToMapAction;

import app.ui.binding.DetailBinding2;
import app.ui.binding.SettingsBinding;

import app.picker.ActionListener;

import app.map.MapSource;

import app.web.bridge.PrefKey;

import kotlin.Lazy;
import kotlin.LazyKt;
import runtime.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;

import w6.a_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import com.google.gson.Gson;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.repository.ModelCourseDetail;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.map.MapCategory;
import jp.co.norladex.elnolio.ui.map.MapMode;
import jp.co.norladex.elnolio.ui.map.MapPinInfo;

/**
 * Implements OnTouchListener so that taps on the map view reach onTouch; its ActionListener
 * callback has an empty body.
 */
public final class ModelCourseDetailFragment extends androidx.fragment.app.w_2 implements View.OnTouchListener, ActionListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it must not be read outside the view
     * lifecycle.
     */
    public DetailBinding2 binding;
    /**
     * Holds the CourseDetailArgs navigation arguments; every load and reload reads its courseId.
     */
    public final NavArgsLazy routeViewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(CourseDetailArgs.class), new DetailFunction(this, 3));
    /**
     * Resolved on the first getViewModel call and kept for the fragment's lifetime.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new DetailFunction(this, 4));
    public final Gson gson = new Gson();
    /**
     * onTouch compares the touched view against this reference by identity, so only touches on
     * this exact WebView can navigate to the map.
     */
    public WebView mapWebView;
    /**
     * Together with touchDownY, records where the last ACTION_DOWN happened so onTouch can measure
     * movement at release.
     */
    public float touchDownX;
    public float touchDownY;
    public final String mapUrl = "https://app.example/maps/map-app.html";
    public double savedLatitude;
    public double savedLongitude;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != 1) {
            if (requestCode != 2) {
                return;
            }
            // Result code 99 returns without any refresh; every other result code for request 2
            // refreshes the course.
            if (resultCode != 99) {
                CourseDetailViewModel viewModel = getViewModel();
                String courseId = ((CourseDetailArgs) routeViewModel.getValue()).courseId;
                // Builds an ApiRequestSuspendLambda from the view model and the current courseId
                // and passes it with the view model's scope, instead of calling loadDetail
                // directly.
                G6.y_2.o(ViewModelKt.getViewModelScope(viewModel), null, 0, new ApiRequestSuspendLambda(viewModel, courseId, null, 1), 3);
                return;
            }
            return;
        }
        // Only request code 1 gets here, and it reloads the same course from the navigation
        // arguments.
        getViewModel().loadDetail(((CourseDetailArgs) routeViewModel.getValue()).courseId);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.f(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.f_detail, viewGroup, false);
        int id = R.id.bottomInfo;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.bottomInfo);
        if (linearLayout != null) {
            id = R.id.generateRouteContainer;
            CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.generateRouteContainer);
            if (cardView != null) {
                id = R.id.generateRouteText;
                Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.generateRouteText);
                if (button != null) {
                    id = R.id.generateRouteWrapper;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.generateRouteWrapper);
                    if (linearLayout2 != null) {
                        id = R.id.mainText;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.mainText);
                        if (textView != null) {
                            id = R.id.subText;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.subText);
                            if (textView2 != null) {
                                id = R.id.subText2;
                                // subText2 and topInfo must exist but are not passed into
                                // DetailBinding2.
                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.subText2)) != null) {
                                    id = R.id.topInfo;
                                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.topInfo)) != null) {
                                        id = R.id.topInfo2;
                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.topInfo2);
                                        if (linearLayout4 != null) {
                                            id = R.id.topSeparator;
                                            View topSeparator = ViewBindings.findChildViewById(inflate, R.id.topSeparator);
                                            if (topSeparator != null) {
                                                id = R.id.topSeparator2;
                                                View topSeparator2 = ViewBindings.findChildViewById(inflate, R.id.topSeparator2);
                                                if (topSeparator2 != null) {
                                                    id = R.id.webView;
                                                    WebView webView = (WebView) ViewBindings.findChildViewById(inflate, R.id.webView);
                                                    if (webView != null) {
                                                        id = R.id.yomiText;
                                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.yomiText);
                                                        if (imageView != null) {
                                                            this.binding = new DetailBinding2((ConstraintLayout) inflate, linearLayout, cardView, button, linearLayout2, textView, textView2, linearLayout4, topSeparator, topSeparator2, webView, imageView);
                                                            // Lets this fragment add items to the options menu
                                                            // while it is shown.
                                                            setHasOptionsMenu(true);
                                                            DetailBinding2 binding2 = this.binding;
                                                            Intrinsics.c(binding2);
                                                            ConstraintLayout root = (ConstraintLayout) binding2.getRoot();
                                                            Intrinsics.e(root, "getRoot(...)");
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((MainActivity) f0()).hideTopActions();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onStart() {
        MainActivity mainActivity;
        super.onStart();
        FragmentActivity activity = r();
        // A host that is not MainActivity simply skips hiding the dropdown.
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.hideDropdown();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.f(view, "view");
        // A non-null bundle means the view is being restored, and the view model's flag records
        // that.
        if (bundle != null) {
            getViewModel().flag = true;
        }
        ((MainActivity) f0()).updateBackButtons(getViewModel().query);
        SettingsBinding mainBinding = ((MainActivity) f0()).getMainBinding();
        // Reuses the shared binding's nameText view as an ImageButton, makes it visible (0 is
        // View.VISIBLE) and attaches ClickHandler 19.
        ImageButton imageButton = (ImageButton) mainBinding.nameText;
        imageButton.setVisibility(0);
        imageButton.setOnClickListener(new ClickHandler(this, 19));
        // One DetailFunction serves both row buttons; the InvokeClickListener index (1 for
        // thirdRow, 0 for secondRow) tells them apart.
        DetailFunction detailFunction = new DetailFunction(this, 2);
        ((ImageButton) mainBinding.thirdRow).setOnClickListener(new InvokeClickListener(detailFunction, 1));
        ((ImageButton) mainBinding.secondRow).setOnClickListener(new InvokeClickListener(detailFunction, 0));
        // The detail observer is registered before loadDetail is called, and the map observer
        // after it; both are tied to the lifecycle owner that A() returns.
        getViewModel().detailState.f(A(), new CourseDetailObserver(this, 0));
        getViewModel().loadDetail(((CourseDetailArgs) routeViewModel.getValue()).courseId);
        getViewModel().mapState.f(A(), new CourseDetailObserver(this, 1));
    }

    public final int getRouteColor(int index) {
        // Cycles through five slots. For example, index 7 gives 7 % 5 = 2 and map_route_3, and
        // index 4 gives map_default_line. A negative index such as -1 gives -1 in Java, which also
        // falls through to map_default_line.
        int slot = index % 5;
        if (slot == 0) {
            return h0().getColor(R.color.map_route_1);
        }
        if (slot != 1) {
            if (slot != 2) {
                if (slot != 3) {
                    return h0().getColor(R.color.map_default_line);
                }
                return h0().getColor(R.color.map_route_4);
            }
            return h0().getColor(R.color.map_route_3);
        }
        return h0().getColor(R.color.map_route_2);
    }

    public final CourseDetailViewModel getViewModel() {
        return (CourseDetailViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onActionSelected(int action, String value, kotlin.jvm.functions.Function0 callback) {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.f(view, "v");
        Intrinsics.f(motionEvent, "event");
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN; 1 (ACTION_UP) and 3 (ACTION_CANCEL) fall to the release branch,
        // and all other actions are consumed without effect.
        if (action == 0) {
            this.touchDownY = motionEvent.getY();
            this.touchDownX = motionEvent.getX();
            return true;
        } else if (action != 1 && action != 3) {
            return true;
        } else {
            // Movement is measured per axis from the down position, not as a straight-line
            // distance.
            float abs = Math.abs(motionEvent.getY() - this.touchDownY);
            float abs2 = Math.abs(motionEvent.getX() - this.touchDownX);
            // Only a short tap on the map (not a drag) opens the map screen
            if (view != this.mapWebView || abs2 >= 50.0f || abs >= 50.0f) {
                return true;
            }
            // The analytics event is sent only when both the loaded detail and its name are
            // non-null; navigation below does not depend on this.
            ModelCourseDetail modelCourseDetail = getViewModel().detail;
            if (modelCourseDetail != null) {
                String name = modelCourseDetail.getName();
                if (name != null) {
                    SendEvent courseDetailMap = SendEvent.courseDetailMap;
                    Context context = h0();
                    // Reads the selected region name from the "elnolioData" preferences; a missing
                    // key gives "" through the default.
                    String regionName = h0().getApplicationContext().getSharedPreferences("elnolioData", 0)
                            .getString(PrefKey.REGION_NAME_SELECTED.name(), "");
                    courseDetailMap.send(context, name,
                            regionName == null || regionName.length() == 0 ? "\u305b\u3068\u3046\u3061" : regionName);
                }
            }
            // Navigates only after pins have been loaded into the view model, in function mode
            // with the tourism category and the "modelcourse" tag.
            if (getViewModel().pins != null) {
                MapMode mapMode = MapMode.function;
                MapPinInfo[] mapPinInfoArr = getViewModel().pins;
                Intrinsics.c(mapPinInfoArr);
                MapSource modelcourse = MapSource.modelcourse;
                NavHostFragment.findNavController(this).navigate(new ModelCourseDetailToMapAction(mapPinInfoArr, mapMode, MapCategory.tourism, "modelcourse"));
            }
            return true;
        }
    }

    /**
     * The course map page has finished loading (MultiModeWebViewClient mode 2): the page gets the
     * map centred on the course's first geocoded spot, the course's pins and their bounds
     * (TaskRunner 23).
     */
    public void onWebViewLoaded(WebView webView) {
        // Posting queues the TaskRunner on the WebView's message queue instead of running it
        // inside the load callback.
        webView.post(new app.db.TaskRunner(23, webView, this));
    }
}
