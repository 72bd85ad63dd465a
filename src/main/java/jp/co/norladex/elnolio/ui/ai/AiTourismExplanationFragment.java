/*
 * Displays the AI tourism item passed as navigation arguments. onCreate sets the activity title
 * from the current destination's label and stores the item. onCreateView inflates the layout and
 * builds the binding, and onViewCreated fills the description text and the banner list from the
 * stored item. aiTourismData is set in onCreate, which runs before onViewCreated, so the fill step
 * can read it.
 */
package jp.co.norladex.elnolio.ui.ai;

import app.db.ProviderLambda;

import app.ui.binding.FooterBinding;

import tabs.AiTourismExplanationFragmentArgs;
import tabs.AiTourismExplanationViewModel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.w_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import i3.a_2;

import java.util.List;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.domain.repository.entity.AiTourism;

import androidx.navigation.NavArgsLazy;

import androidx.navigation.NavDestination;
import androidx.navigation.NavController;

import kotlin.jvm.internal.Reflection;

import unnamed.MultiTypeListAdapter;

/**
 * Shows an AI tourism item's description and banner list, taken from the AiTourismExplanationFragmentArgs navigation
 * arguments.
 */
public final class AiTourismExplanationFragment extends w_2 {

  /**
   * Resolves AiTourismExplanationFragmentArgs lazily; the first getValue call, made in onCreate,
   * builds them.
   */
  public final NavArgsLazy viewModel = new NavArgsLazy(
      Reflection.getOrCreateKotlinClass(AiTourismExplanationFragmentArgs.class), new ProviderLambda(this, 2));

  /**
   * Set in onCreate from the arguments and read in onViewCreated; it is null before onCreate runs.
   */
  public AiTourism aiTourismData;

  /**
   * Non-null only from onCreateView until onDestroyView. onViewCreated treats its primary view as
   * the description TextView and its secondary view as the banner RecyclerView.
   */
  public FooterBinding binding;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    NavController naviController = NavHostFragment.findNavController(this);
    CharSequence currentDestinationLabel = null;

    NavDestination currentDestination = naviController.getCurrentDestination();

    if (currentDestination != null) {
      currentDestinationLabel = currentDestination.getLabel();
    }
    String title = String.valueOf(currentDestinationLabel);

    // The cast throws ClassCastException when the returned object is not a MainActivity.
    TextView textView = ((MainActivity) f0()).getMainBinding().titleText;
    textView.setText(title);

    AiTourismExplanationViewModel explanationViewModel = new ViewModelProvider(this).get(AiTourismExplanationViewModel.class);

    AiTourismExplanationFragmentArgs args = (AiTourismExplanationFragmentArgs) viewModel.getValue();
    aiTourismData = args.aiTourism;

  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                      Bundle savedInstanceState) {
    // Every lookup below must find its view, or a NullPointerException naming the missing resource
    // stops view creation, so the layout and these IDs must change together.
    View view = inflater.inflate(
        2131558490, container, false);

    int id = 2131361989;
    TextView myButton = (TextView) a_2.j(view, id);
    if (myButton == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "
          .concat(resourceName));
    }

    id = 2131362577;
    ImageView imageview = (ImageView) a_2.j(view, id);
    if (imageview == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "
          .concat(resourceName));
    }

    id = 2131362683;
    RecyclerView bannerListRecyclerView = (RecyclerView) a_2.j(view, id);
    if (bannerListRecyclerView == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "
          .concat(resourceName));
    }

    id = 2131363372;
    LinearLayout rootView = (LinearLayout) a_2.j(view, id);
    if (rootView == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "
          .concat(resourceName));
    }

    // The inflated root must be a ConstraintLayout or the cast throws. The TextView becomes
    // primaryView and the RecyclerView becomes secondaryView, which onViewCreated relies on.
    binding = new FooterBinding((ConstraintLayout) view, myButton, bannerListRecyclerView, 3);
    return view;
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Dropping the binding lets the view hierarchy be collected while the fragment instance lives
    // on; any later use of the binding would hit null.
    binding = null;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    FooterBinding currentBinding = this.binding;

    // Assumes the binding from onCreateView and the item from onCreate are both present.
    TextView tv = (TextView) currentBinding.primaryView;
    AiTourism aiTourismData = this.aiTourismData;
    tv.setText(aiTourismData.getDescription());

    currentBinding = this.binding;
    RecyclerView recyclerView = (RecyclerView) currentBinding.secondaryView;
    h0();
    // A LinearLayoutManager built from a context alone lists rows vertically, so banners appear
    // top to bottom in the order getBanners returns them.
    recyclerView.setLayoutManager(new LinearLayoutManager(h0()));
    Context context = h0();
    AiTourism tourism = this.aiTourismData;
    List banners = tourism.getBanners();
    recyclerView.setAdapter(new MultiTypeListAdapter(context, banners));
  }
}
