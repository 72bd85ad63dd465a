/*
 * Shows a list of model course summaries. Summaries come first from the navigation arguments. When
 * those are empty, the fragment observes the course view model's summary state and asks it to load
 * summaries for the prefecture held in the shared area-selection view model. renderSummaries turns
 * each summary into a tappable row with a thumbnail, title and overview. The view binding exists
 * only between onCreateView and onDestroyView, and renderSummaries needs it set.
 */
package jp.co.norladex.elnolio.ui.home;

import app.db.ViewModelRequest;

import app.ui.binding.ToolbarBinding;

import coroutines.CoroutineLauncher;

import app.campaign.AreaSelectViewModel;
import app.campaign.ModelCourseListFragmentArgs;
import app.campaign.FragmentOwnerSupplier;
import app.campaign.PrefectureItem;
import app.campaign.StateObserver;
import app.campaign.SummaryViewModel;
import app.campaign.ViewModelSupplier;

import lazy.LazyKt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.w_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.T_2;

import util.types.SynchronizedLazy;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.repository.entity.ModelCourseList;
import jp.co.norladex.elnolio.domain.repository.entity.ModelSummary;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;

import androidx.navigation.NavArgsLazy;

import app.web.bridge.PrefKey;
import app.web.bridge.RoundedOutlineProvider;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import views.ViewFinder;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ClickHandler;

public final class ModelCourseListFragment extends w_2 {
    /**
     * Set in onCreateView and cleared in onDestroyView; renderSummaries throws through its
     * not-null check if called outside that window.
     */
    public ToolbarBinding binding;

    public final SynchronizedLazy courseViewModel = LazyKt.lazy(ViewModelSupplier.INSTANCE);
    public final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ModelCourseListFragmentArgs.class), new FragmentOwnerSupplier(this, 3));
    /**
     * The shared view model comes from a factory lazy given three owner suppliers with indices 0
     * to 2, while index 3 serves the navigation arguments above.
     */
    public final kotlin.Lazy sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AreaSelectViewModel.class), new FragmentOwnerSupplier(this, 0), new FragmentOwnerSupplier(this, 1), new FragmentOwnerSupplier(this, 2));

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result for request 1 reloads summaries for the current shared prefecture; nothing is
        // launched when the shared contents state is null.
        if (requestCode == 1) {
            PrefectureItem prefectureItem = (PrefectureItem) ((AreaSelectViewModel) this.sharedViewModel.getValue()).contentsState.d();
            if (prefectureItem != null) {
                SummaryViewModel courseViewModel = getCourseViewModel();
                Context context = h0();
                String prefectureId = prefectureItem.id;
                CoroutineLauncher.launch(T_2.i(courseViewModel), null, 0, new ViewModelRequest(courseViewModel, context, prefectureId, null, 1), 3);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_model_course_list, container, false);
        // The list container is required; without it, creation stops with the resource name of the
        // absent ID.
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.ModelCourseListLinearLayout);
        if (linearLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ModelCourseListLinearLayout)));
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        this.binding = new ToolbarBinding(3, linearLayout, constraintLayout);
        SummaryViewModel courseViewModel = getCourseViewModel();
        ModelCourseListFragmentArgs args = (ModelCourseListFragmentArgs) this.args.getValue();

        ToolbarBinding toolbarBinding = this.binding;
        Intrinsics.checkNotNull(toolbarBinding);
        ConstraintLayout root = (ConstraintLayout) toolbarBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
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
        // The dropdown is hidden only when the host activity is a MainActivity; any other host is
        // left alone.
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
        Intrinsics.checkNotNullParameter(view, "view");
        SendEvent sendEvent = SendEvent.homeCourselistScreen;
        Context context = h0();
        Context applicationContext = h0().getApplicationContext();
        // The screen event carries the saved region name, or "せとうち" when the preference is absent
        // or empty, so a stored empty string also falls back.
        String string = applicationContext.getSharedPreferences("elnolioData", 0).getString(PrefKey.REGION_NAME_SELECTED.name(), "");
        sendEvent.send(context, string == null || string.length() == 0 ? "せとうち" : string);
        SummaryViewModel courseViewModel = getCourseViewModel();
        ModelCourseList modelCourseList = ((ModelCourseListFragmentArgs) this.args.getValue()).courseList;
        ModelSummary[] listOrEmpty;
        // A null argument list or a null course list becomes an empty array, so summaries is never
        // null after this assignment and the check below only tests its length.
        if (modelCourseList == null || (listOrEmpty = modelCourseList.getList()) == null) {
            listOrEmpty = new ModelSummary[0];
        }
        courseViewModel.summaries = listOrEmpty;
        ModelSummary[] summaries = getCourseViewModel().summaries;
        // Summaries from the arguments render at once and skip both the observer and the fetch;
        // for example, three summaries give three rows immediately. Otherwise the observer is
        // registered before the load is launched.
        if (summaries != null && summaries.length != 0) {
            renderSummaries();
            return;
        }
        getCourseViewModel().summaryState.f(A(), new StateObserver(0, this));
        PrefectureItem prefectureItem = (PrefectureItem) ((AreaSelectViewModel) this.sharedViewModel.getValue()).contentsState.d();
        // With no shared prefecture, only the observer is set up and no load starts here.
        if (prefectureItem != null) {
            SummaryViewModel summaryViewModel = getCourseViewModel();
            Context fragmentContext = h0();
            String prefectureId = prefectureItem.id;
            CoroutineLauncher.launch(T_2.i(summaryViewModel), null, 0, new ViewModelRequest(summaryViewModel, fragmentContext, prefectureId, null, 1), 3);
        }
    }

    public final SummaryViewModel getCourseViewModel() {
        return (SummaryViewModel) this.courseViewModel.getValue();
    }

    /**
     * Appends one row per summary to the binding's container without clearing it first, so each
     * call adds a full set of rows; a null summaries array adds nothing.
     */
    public final void renderSummaries() {
        ToolbarBinding toolbarBinding = this.binding;
        Intrinsics.checkNotNull(toolbarBinding);
        LinearLayout viewGroup = (LinearLayout) toolbarBinding.contentView;
        ModelSummary[] modelSummaryArr = getCourseViewModel().summaries;
        if (modelSummaryArr != null) {
            for (ModelSummary modelSummary : modelSummaryArr) {
                // Rows are inflated against the container for layout parameters but added by hand
                // only after all three child views are found.
                View containerView = u().inflate(R.layout.item_model_course_list, viewGroup, false);
                // missingId follows the lookups, moving from thumbnail to title to description, so
                // the exception names the first child that was not found.
                int missingId = R.id.ModelCourseListThumbnail;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(containerView, R.id.ModelCourseListThumbnail);
                if (imageView != null) {
                    missingId = R.id.ModelCourseListTitle;
                    TextView titleView = (TextView) ViewFinder.findChildViewById(containerView, R.id.ModelCourseListTitle);
                    if (titleView != null) {
                        missingId = R.id.ModelCourseListDescription;
                        TextView descriptionView = (TextView) ViewFinder.findChildViewById(containerView, R.id.ModelCourseListDescription);
                        if (descriptionView != null) {
                            TableLayout tableLayout = (TableLayout) containerView;
                            Intrinsics.checkNotNullExpressionValue(tableLayout, "getRoot(...)");
                            viewGroup.addView(tableLayout);
                            // Thumbnails are fitted and centered inside without cropping, then
                            // shown with a rounded outline provider.
                            RequestCreator imageRequest = Picasso.get().load(modelSummary.getThumbnail());
                            imageRequest.fit();
                            imageRequest.centerInside();
                            imageRequest.placeholder(R.drawable.course_image_placeholder);
                            imageRequest.into(imageView);
                            imageView.setVisibility(0);
                            imageView.setOutlineProvider(new RoundedOutlineProvider());
                            titleView.setText(modelSummary.getName());
                            descriptionView.setText(modelSummary.getOverview());
                            // The click handler receives the summary of its own row.
                            tableLayout.setOnClickListener(new ClickHandler(10, this, modelSummary));
                            continue;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(containerView.getResources().getResourceName(missingId)));
            }
        }
    }
}
