/*
 * Lists models handed over through navigation arguments. onViewCreated sets the activity title
 * from the arguments, gives the RecyclerView a LinearLayoutManager and fills it with a
 * MultiTypeListAdapter over the argument models. onStart asks the hosting MainActivity to hide its
 * dropdown.
 */
package jp.co.norladex.elnolio.ui.home.areainfo;

import app.ui.callbacks.DispatchLambda;

import app.home.areainfo.ModelsAreaListFragmentArgs;

import app.db.ProviderLambda;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.w_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.norladex.elnolio.MainActivity;

import androidx.navigation.NavArgsLazy;

import unnamed.MultiTypeListAdapter;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Reflection;

public final class ModelsAreaListFragment extends w_2 {
   /**
    * Despite its name, this field holds the navigation arguments, read lazily as
    * ModelsAreaListFragmentArgs from the bundle that ProviderLambda index 11 supplies.
    */
   public final NavArgsLazy viewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ModelsAreaListFragmentArgs.class), new ProviderLambda(this, 11));

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
      return inflater.inflate(2131558525, parent, false);
   }

   @Override
   public final void onStart() {
      super.onStart();
      ((MainActivity)this.f0()).hideDropdown();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Activity activity = this.f0();
      NavArgsLazy args = this.viewModel;
      activity.setTitle(((ModelsAreaListFragmentArgs)args.getValue()).getTitle());
      RecyclerView recyclerView = (RecyclerView)view.findViewById(2131363106);
      this.h0();
      recyclerView.setLayoutManager(new LinearLayoutManager(this.h0()));
      // The models array is copied into a List for the adapter, and DispatchLambda index 5 is
      // passed as the item click handler.
      List models = ArraysKt.toList(((ModelsAreaListFragmentArgs)args.getValue()).getModels());
      DispatchLambda onItemClick = new DispatchLambda(this, 5);
      recyclerView.setAdapter(new MultiTypeListAdapter(models, onItemClick));
   }
}
