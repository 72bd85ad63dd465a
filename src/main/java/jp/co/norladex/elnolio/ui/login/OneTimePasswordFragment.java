/*
 * Shows the one-time password entry screen: it binds a button, an input field and a message line,
 * and fills the message with the mail value from the navigation arguments. Typing goes to
 * InputWatcher, clicks go to ClickHandler, and OtpViewModel state reaches StateObserver while the
 * view lives. On teardown the view model's state is cleared and its observers dropped, so a
 * recreated view starts from an empty state.
 */
package jp.co.norladex.elnolio.ui.login;

import api.request.ClickHandler;

import app.ui.binding.FooterBinding;

import app.campaign.StateObserver;

import app.login.InputWatcher;
import app.login.OtpArgsProvider;
import app.login.OneTimePasswordArgs;
import app.login.OtpViewModel;


import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import util.types.SynchronizedLazy;

import java.util.Arrays;

import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;

import androidx.navigation.NavArgsLazy;

import views.ViewFinder;

import runtime.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class OneTimePasswordFragment extends Fragment {

    /**
     * Lazily obtains the view model through OtpArgsProvider with selector 1; every read casts
     * getValue() to OtpViewModel.
     */
    public final SynchronizedLazy viewModel = new SynchronizedLazy(new OtpArgsProvider(this, 1));
    public final NavArgsLazy sharedViewModelLazy;
    public FooterBinding binding;

    public OneTimePasswordFragment() {
        // The layout ID goes to the Fragment constructor, so the framework inflates it and
        // onViewCreated receives its root, which must be a LinearLayoutCompat.
        super(2131558529);
        this.sharedViewModelLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(OneTimePasswordArgs.class), new OtpArgsProvider(this, 0));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SendEvent.otpScreen.send(requireContext());
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The value is set to null before the observers are removed, so an observer registered for
        // a new view does not get the old result; the binding is dropped last because its views
        // are gone.
        SynchronizedLazy synchronizedLazy = this.viewModel;
        ((OtpViewModel) synchronizedLazy.getValue()).liveData.setValue(null);
        ((OtpViewModel) synchronizedLazy.getValue()).liveData.removeObservers(getViewLifecycleOwner());
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.f(view, "view");
        Button button;
        int id;
        // id is reassigned in each lookup, so if one fails the exception below names the first
        // view that was not found; all three views must exist.
        if ((button = (Button) ViewFinder.findChildViewById(view, (id = 2131362027))) != null) {
            EditText editText;
            if ((editText = (EditText) ViewFinder.findChildViewById(view, (id = 2131362178))) != null) {
                TextView textView;
                if ((textView = (TextView) ViewFinder.findChildViewById(view, (id = 2131363361))) != null) {
                    this.binding = new FooterBinding((LinearLayoutCompat) view, button, editText, textView);
                    String string = this.getResources().getString(2132017921);
                    Intrinsics.e(string, "getString(...)");
                    // The format string gets a one-element argument array holding the mail value
                    // from the navigation arguments.
                    textView.setText(String.format(string, Arrays.copyOf(new Object[]{this.getSharedViewModel().mail}, 1)));
                    FooterBinding footerBinding = this.binding;
                    Intrinsics.c(footerBinding);
                    ((EditText) footerBinding.secondaryView).addTextChangedListener(new InputWatcher(this, 0));
                    ((OtpViewModel) this.viewModel.getValue()).liveData.f(this.getViewLifecycleOwner(),
                            new StateObserver(6, this));
                    FooterBinding footerBinding2 = this.binding;
                    Intrinsics.c(footerBinding2);
                    ((Button) footerBinding2.primaryView).setOnClickListener(new ClickHandler(this, 14));
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        // This runs after onViewCreated, so binding is set. The button is enabled only when the
        // field holds text: a restored code "1234" enables it, and an empty field leaves it
        // disabled.
        FooterBinding footerBinding = this.binding;
        Intrinsics.c(footerBinding);
        Button button = (Button) footerBinding.primaryView;
        FooterBinding footerBinding2 = this.binding;
        Intrinsics.c(footerBinding2);
        button.setEnabled(((EditText) footerBinding2.secondaryView).getText().toString().length() > 0);
    }

    /**
     * Returns the navigation arguments held by the NavArgsLazy, not a view model.
     */
    public final OneTimePasswordArgs getSharedViewModel() {
        return (OneTimePasswordArgs) this.sharedViewModelLazy.getValue();
    }
}
