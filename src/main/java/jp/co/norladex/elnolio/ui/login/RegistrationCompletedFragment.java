/*
 * Shows the registration-complete screen on top of CommonAuthenticationWebViewFragment.
 * onCreateView inflates the layout and binds a message and two buttons. onViewCreated then runs
 * the base setup, reports two events and installs a back-press callback. Finally it shows the
 * westerId from the navigation arguments and wires both buttons. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package jp.co.norladex.elnolio.ui.login;

import app.db.ProviderLambda;

import api.request.ClickHandler;

import app.login.RegistrationCompletedArgs;
import app.login.TextCallbackLambda;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.TwoButtonBinding;

import views.ViewFinder;

import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;

import androidx.navigation.NavArgsLazy;

import runtime.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RegistrationCompletedFragment extends CommonAuthenticationWebViewFragment {

	public final NavArgsLazy viewModel2 = new NavArgsLazy(
		Reflection.getOrCreateKotlinClass(RegistrationCompletedArgs.class), new ProviderLambda(this, 23));
	public TwoButtonBinding binding;

	@Override
	public final int getLayoutId() {
		// Returns the same layout ID that onCreateView inflates.
		return 2131558535;
	}

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		Intrinsics.f(layoutInflater, "inflater");

		int id;
		TextView fullModal;
		// Inflated without attaching, so the framework adds the returned root itself; that root
		// must be a ConstraintLayout.
		View inflate = layoutInflater.inflate(2131558535, viewGroup, false);
		Button button;
		if ((button = (Button) ViewFinder.findChildViewById(inflate, (id = 2131362031))) != null) {
			Button button2;
			if ((button2 = (Button) ViewFinder.findChildViewById(inflate, (id = 2131362033))) != null) {
				if ((fullModal = (TextView) ViewFinder.findChildViewById(inflate, (id = 2131363364))) != null) {
					ConstraintLayout layout = (ConstraintLayout) inflate;
					this.binding = new TwoButtonBinding(layout,
						button, button2, fullModal);

					Intrinsics.e(layout, "getRoot(...)");
					return layout;
				}
			}
		}
		String resourceName = inflate.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		binding = null;
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		Intrinsics.f(view, "view");
		super.onViewCreated(view, bundle);
		SendEvent.loginRegistrationComplete.send(requireContext());
		SendEvent.regicompleteScreen.send(requireContext());
		// The callback is enabled from the start and tied to the view's lifecycle owner, so back
		// presses go to BACK_CALLBACK_LAMBDA only while this view exists.
		OnBackPressedDispatcherKt.addCallback(requireActivity().getOnBackPressedDispatcher(), getViewLifecycleOwner(), true, TextCallbackLambda.BACK_CALLBACK_LAMBDA);
		TwoButtonBinding twoButtonBinding = this.binding;
		Intrinsics.c(twoButtonBinding);
		// The three views are copied into locals, so the text and listener setup below uses them
		// without reading binding again.
		TextView message = twoButtonBinding.message;
		twoButtonBinding = this.binding;
		Intrinsics.c(twoButtonBinding);
		View primaryButton = twoButtonBinding.primaryButton;
		twoButtonBinding = this.binding;
		Intrinsics.c(twoButtonBinding);
		View secondaryButton = twoButtonBinding.secondaryButton;
		message.setText(((RegistrationCompletedArgs) this.viewModel2.getValue()).westerId);
		// The primary button's listener receives the message view along with this fragment; the
		// secondary button uses ClickHandler selector 15.
		primaryButton.setOnClickListener(new unnamed.TextClickListener(16, this, message));
		secondaryButton.setOnClickListener(new ClickHandler(this, 15));
	}
}
