/*
 * Collects a mail address for registration. onCreateView inflates the layout and binds a button
 * and two text fields. onViewCreated observes the MailInputViewModel error state through
 * StateObserver, watches each field with its own RegistrationMailWatcher and sends clicks to
 * ClickHandler. On view teardown the error state is cleared and its observers removed before the
 * binding is dropped.
 */
package jp.co.norladex.elnolio.ui.login;

import api.request.ClickHandler;

import app.ui.binding.ListItemBinding;

import app.campaign.StateObserver;

import app.login.RegistrationMailWatcher;
import app.login.MailInputViewModel;

import app.db.ProviderLambda;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import util.types.SynchronizedLazy;

import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;

import views.ViewFinder;

import runtime.Intrinsics;

public final class RegistrationMailFragment extends Fragment {

	/**
	 * Created lazily through ProviderLambda selector 24 and read only through getViewModel, which
	 * casts it.
	 */
	public final SynchronizedLazy viewModel = new SynchronizedLazy(new ProviderLambda(this, 24));
	public ListItemBinding binding;

	public RegistrationMailFragment() {
		// Because onCreateView is overridden, the view it returns is the one used; this
		// constructor argument names the same layout.
		super(2131558536);
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		SendEvent.mailAddressScreen.send(requireContext());
	}

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		Intrinsics.f(layoutInflater, "inflater");

		EditText editText;
		EditText verificationEditText;
		int id;
		View inflate = layoutInflater.inflate(2131558536, viewGroup, false);
		Button button;
		if ((button = (Button) ViewFinder.findChildViewById(inflate, (id = 2131362039))) != null) {
			if ((editText = (EditText) ViewFinder.findChildViewById(inflate, (id = 2131362170))) != null) {
				if ((verificationEditText = (EditText) ViewFinder.findChildViewById(inflate, (id = 2131362177))) != null) {
					LinearLayoutCompat root = (LinearLayoutCompat) inflate;
					// The argument order and the trailing 6 decide which field holds which view;
					// below, contentView and actionView are read as EditText and extra as Button.
					this.binding = new ListItemBinding((ViewGroup) root,
						(Object) button, (View) editText, (View) verificationEditText, 6);

					Intrinsics.e(root, "getRoot(...)");
					return root;
				}
			}
		}
		String resourceName = inflate.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// The value is cleared first so an observer added for a new view does not receive a stale
		// error; observers are then removed for the outgoing view's lifecycle owner.
		getViewModel().errorLiveData.setValue(null);
		getViewModel().errorLiveData.removeObservers(getViewLifecycleOwner());
		binding = null;
	}

	public final MailInputViewModel getViewModel() {
		return (MailInputViewModel) viewModel.getValue();
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		Intrinsics.f(view, "view");
		// Observing with the view lifecycle owner stops updates once the view is destroyed.
		getViewModel().errorLiveData.observe(getViewLifecycleOwner(), new StateObserver(7, this));
		ListItemBinding registrationMailBinding = this.binding;
		Intrinsics.c(registrationMailBinding);
		((EditText) registrationMailBinding.contentView).addTextChangedListener(
			new RegistrationMailWatcher(this, 0));
		registrationMailBinding = this.binding;
		Intrinsics.c(registrationMailBinding);
		((EditText) registrationMailBinding.actionView).addTextChangedListener(
			new RegistrationMailWatcher(this, 1));
		registrationMailBinding = this.binding;
		Intrinsics.c(registrationMailBinding);
		((Button) registrationMailBinding.extra).setOnClickListener(new ClickHandler(this, 16));
	}
}
