/*
 * Shows the policy and terms-of-use screen: it reports a screen event on creation, binds four
 * buttons and a check box from the layout that the Fragment constructor inflates, and gives each
 * bound view a PolicyClickListener with a selector from 0 to 4. After state restore, the button in
 * binding.first is enabled only while the check box is ticked.
 */
package jp.co.norladex.elnolio.ui.login;

import app.ui.binding.PanelBinding;

import app.login.PolicyClickListener;
import app.login.PolicyAndTermOfUseArgs;

import app.db.ProviderLambda;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;

import androidx.navigation.NavArgsLazy;

import views.ViewFinder;

import runtime.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PolicyAndTermOfUseFragment extends Fragment {

	/**
	 * Lazily reads PolicyAndTermOfUseArgs from the navigation arguments through ProviderLambda
	 * selector 22; it holds arguments, not a view model.
	 */
	public final NavArgsLazy viewModel = new NavArgsLazy(
      Reflection.getOrCreateKotlinClass(PolicyAndTermOfUseArgs.class), new ProviderLambda(this, 22));
	public PanelBinding binding;

  public PolicyAndTermOfUseFragment() {
      super(2131558531);
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    SendEvent.membershipScreen.send(requireContext());
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    Intrinsics.f(view, "view");
    
    int id;
    Button button;
    // Each lookup stores its ID in id, so a missing view is reported by name; the binding is
    // created only when all five views are found.
    if ((button = (Button) ViewFinder.findChildViewById(view, (id = 2131362028))) != null) {
	  Button button2;
	  if ((button2 = (Button) ViewFinder.findChildViewById(view, (id = 2131362044))) != null) {
	    Button button3;
	    if ((button3 = (Button) ViewFinder.findChildViewById(view, (id = 2131362045))) != null) {
		  Button button4;
		  if ((button4 = (Button) ViewFinder.findChildViewById(view, (id = 2131362046))) != null) {
		    CheckBox checkBox;
		    if ((checkBox = (CheckBox) ViewFinder.findChildViewById(view, (id = 2131363316))) != null) {
		      this.binding = new PanelBinding((LinearLayoutCompat) view, button, button2, button3, button4,
		          checkBox);
			  // Every listener is the same class built with this fragment; only the selector
			  // passed with it differs.
			  button3.setOnClickListener(new PolicyClickListener(this, 0));
			  PanelBinding panelBinding = this.binding;
			  Intrinsics.c(panelBinding);
			  ((Button) panelBinding.second).setOnClickListener(new PolicyClickListener(this, 1));
			  panelBinding = this.binding;
			  Intrinsics.c(panelBinding);
			  ((Button) panelBinding.third).setOnClickListener(new PolicyClickListener(this, 2));
			  panelBinding = this.binding;
			  Intrinsics.c(panelBinding);
			  ((CheckBox) panelBinding.extra).setOnClickListener(new PolicyClickListener(this, 3));
			  panelBinding = this.binding;
			  Intrinsics.c(panelBinding);
			  ((Button) panelBinding.first).setOnClickListener(new PolicyClickListener(this, 4));
			  return;
		    }
	      }
	    }
	  }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onViewStateRestored(Bundle bundle) {
    super.onViewStateRestored(bundle);
    // Re-derives the button state from the restored check box: a box ticked before rotation leaves
    // the button enabled, and an unticked one disables it.
    PanelBinding binding = this.binding;
    Intrinsics.c(binding);
    View firstButton = (Button) binding.first;
    binding = this.binding;
    Intrinsics.c(binding);
    firstButton.setEnabled(((CheckBox) binding.extra).isChecked());
  }

}
