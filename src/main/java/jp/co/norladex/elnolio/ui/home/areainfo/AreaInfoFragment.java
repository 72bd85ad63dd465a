/*
 * Shows a home tab for one prefecture. It sends a screen event with the prefecture name on
 * creation, then inflates a scroll layout and checks every required child before building a
 * binding. In onViewCreated it passes A() and one AreaInfoObserver each to the main view model's
 * tickets and the area view model's events, and gives both lists layout managers. Four values
 * (three view models and a prefecture store) are wrapped in lazies fed by
 * AreaInfoViewModelInitializer with an index. onDestroyView passes A() to l on the same two
 * sources and clears the binding, so the binding is only usable between onCreateView and
 * onDestroyView.
 */
package jp.co.norladex.elnolio.ui.home.areainfo;

import app.ui.binding.CheckableRowBinding;

import app.web.bridge.PreferenceStore;

import app.campaign.HomeViewModel;

import app.home.areainfo.AreaInfoEventViewModel;
import app.home.areainfo.AreaInfoObserver;
import app.home.areainfo.AreaInfoViewModelInitializer;

import delegates.LazyFactory;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.w_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;

import util.types.SynchronizedLazy;

import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.mypage.MypageWebViewActivity;

/**
 * The layout id given to the superclass constructor is the same one onCreateView inflates.
 */
public final class AreaInfoFragment extends w_2 {
   public CheckableRowBinding binding;
   /**
    * Each delegate wraps one AreaInfoViewModelInitializer index (0 area, 3 fanship, 2 prefecture,
    * 1 main), and its value is built on the first getValue call.
    */
   public final SynchronizedLazy areaViewModel$delegate;
   public final SynchronizedLazy fanshipViewModel$delegate;
   public final SynchronizedLazy mainViewModel$delegate;
   public final SynchronizedLazy prefectureInfo$delegate;
   /** The same lazies under the names AreaInfoObserver reads them by. */
   public final SynchronizedLazy areaViewModel;
   public final SynchronizedLazy fanshipViewModel;
   public final SynchronizedLazy mainViewModel;

   /**
    * The initializers are only wrapped here, and no value is created yet. The three unsuffixed
    * fields point at the same lazy objects, so reading through either name yields one shared
    * instance.
    */
   public AreaInfoFragment() {
      super(2131558491);
      int prefectureInfoIndex = 2;
      this.areaViewModel$delegate = LazyFactory.lazy(new AreaInfoViewModelInitializer(this, 0));
      this.fanshipViewModel$delegate = LazyFactory.lazy(new AreaInfoViewModelInitializer(this, 3));
      this.prefectureInfo$delegate = LazyFactory.lazy(new AreaInfoViewModelInitializer(this, prefectureInfoIndex));
      this.mainViewModel$delegate = LazyFactory.lazy(new AreaInfoViewModelInitializer(this, 1));
      this.areaViewModel = this.areaViewModel$delegate;
      this.fanshipViewModel = this.fanshipViewModel$delegate;
      this.mainViewModel = this.mainViewModel$delegate;
   }

   /**
    * The fragment is passed in explicitly. The helper builds an Intent for MypageWebViewActivity
    * carrying a title string id, the GIXO flag set to true and the given urlKey, then passes it to
    * the fragment's p0.
    */
   public static final void openMypageWebView(AreaInfoFragment fragment, String urlKey) {
      var intent = new Intent(fragment.h0(), MypageWebViewActivity.class);
      intent.putExtra("titleId", 2132017835);
      intent.putExtra("GIXO", true);
      intent.putExtra("urlKey", urlKey);
      fragment.p0(intent);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // getPrefectureInfo forces the prefecture lazy (index 2) here, before any view exists, and
      // its prefecture name goes out with the home prefecture tab screen event.
      SendEvent.homePrefectureTabScreen.send(this.h0(), this.getPrefectureInfo().getPrefectureName());
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment machinery adds the returned view to the parent
      // itself.
      View view = inflater.inflate(2131558491, parent, false);
      // Every required child view must exist; the first missing one is reported by its resource name.
      int missingId = 2131362025;
      AppCompatButton button = (AppCompatButton)ViewFinder.find(view, 2131362025);
      if(button != null) {
         // missingId is advanced just before each lookup, so when a check fails the last assigned
         // id is the one reported. For example, if the button is found but 2131362329 is absent,
         // missingId stays 2131362329 and the message names that view.
         missingId = 2131362329;
         LinearLayout firstLayout = (LinearLayout)ViewFinder.find(view, 2131362329);
         if(firstLayout != null) {
            missingId = 2131362333;
            LinearLayout secondLayout = (LinearLayout)ViewFinder.find(view, 2131362333);
            if(secondLayout != null) {
               missingId = 2131362334;
               LinearLayout thirdLayout = (LinearLayout)ViewFinder.find(view, 2131362334);
               if(thirdLayout != null) {
                  missingId = 2131362654;
                  // This FrameLayout and the four TextViews below are only checked for presence
                  // and are not kept in the binding.
                  if((FrameLayout)ViewFinder.find(view, 2131362654) != null) {
                     missingId = 2131363105;
                     RecyclerView firstList = (RecyclerView)ViewFinder.find(view, 2131363105);
                     if(firstList != null) {
                        missingId = 2131363108;
                        RecyclerView secondList = (RecyclerView)ViewFinder.find(view, 2131363108);
                        if(secondList != null) {
                           missingId = 2131363450;
                           if((TextView)ViewFinder.find(view, 2131363450) != null) {
                              missingId = 2131363451;
                              if((TextView)ViewFinder.find(view, 2131363451) != null) {
                                 missingId = 2131363453;
                                 if((TextView)ViewFinder.find(view, 2131363453) != null) {
                                    missingId = 2131363454;
                                    if((TextView)ViewFinder.find(view, 2131363454) != null) {
                                       missingId = 2131363573;
                                       FragmentContainerView fragmentContainer = (FragmentContainerView)ViewFinder.find(view, 2131363573);
                                       if(fragmentContainer != null) {
                                          // The layout root itself must be a NestedScrollView, or
                                          // this cast throws ClassCastException.
                                          NestedScrollView scrollView = (NestedScrollView)view;
                                          this.binding = new CheckableRowBinding(scrollView, firstLayout, secondLayout, thirdLayout, firstList, secondList, fragmentContainer, 0);
                                          return scrollView;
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

      // Reached only when one of the lookups above returned null, and getResourceName turns that
      // id into a readable name for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // getValue here creates the main view model if nothing has read it yet.
      HomeViewModel mainViewModel = (HomeViewModel)this.mainViewModel$delegate.getValue();
      mainViewModel.tickets.l(this.A());
      AreaInfoEventViewModel areaViewModel = (AreaInfoEventViewModel)this.areaViewModel$delegate.getValue();
      areaViewModel.events.l(this.A());
      // Clearing the binding means the fragment holds no references to the destroyed views, and
      // anything reading binding after this point gets null.
      this.binding = null;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      HomeViewModel mainViewModel = (HomeViewModel)this.mainViewModel$delegate.getValue();
      // Observer index 0 goes with the tickets and index 1 with the area events, each passed
      // together with A().
      mainViewModel.tickets.f(this.A(), new AreaInfoObserver(this, 0));
      AreaInfoEventViewModel areaViewModel = (AreaInfoEventViewModel)this.areaViewModel$delegate.getValue();
      areaViewModel.events.f(this.A(), new AreaInfoObserver(this, 1));
      CheckableRowBinding firstBinding = this.binding;
      // onViewCreated runs after onCreateView, so binding is set here. Its imageTwo and labelOne
      // fields are cast to the two lists, and each list gets a vertical (orientation 1),
      // non-reversed LinearLayoutManager.
      RecyclerView firstList = (RecyclerView)firstBinding.imageTwo;
      this.h0();
      firstList.setLayoutManager(new LinearLayoutManager(this.h0(), 1, false));
      CheckableRowBinding secondBinding = this.binding;
      RecyclerView secondList = (RecyclerView)secondBinding.labelOne;
      this.h0();
      secondList.setLayoutManager(new LinearLayoutManager(this.h0(), 1, false));
   }

   /**
    * The first call runs initializer index 2, and later calls return that same PreferenceStore.
    */
   public final PreferenceStore getPrefectureInfo() {
      return (PreferenceStore)this.prefectureInfo$delegate.getValue();
   }
}
