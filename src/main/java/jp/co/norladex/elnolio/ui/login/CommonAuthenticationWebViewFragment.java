/*
 * Provides the base for login screens that start an authentication round using the Popinfo SDK
 * identifier. The constructor sets up a lazily created LoginViewModel, another lazy value and an
 * ObservableState. When the view is created inside a LoginActivity, onViewCreated hands the
 * activity an AuthCallback that points back to this fragment. The activity's onNewIntent later
 * uses it to reach this fragment's view model. loadPopinfo stores the identifier in the static
 * AppConstants.loginId, and onNewIntent reads it back when the redirect carries a code and a
 * state.
 */
package jp.co.norladex.elnolio.ui.login;

import app.db.ProviderLambda;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import callbacks.AuthCallback;

import extensions.Extensions;

import api.request.ApiCallCoroutine;
import api.request.DispatchLambda;

import jp.quavalor.popinfo.sdk.Popinfo;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.login.AuthFragmentAction;
import app.login.AuthResultObserver;
import app.login.LoginViewModel;

import app.web.bridge.AppConstants;

import providers.OwnerProducer;

import state.ObservableState;

import kotlin.Lazy;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public class CommonAuthenticationWebViewFragment extends Fragment {

    public final Lazy viewModel;

    public final Lazy popinfoLazy;

    public final ObservableState uiState;

    public CommonAuthenticationWebViewFragment() {
        // Both owner producers and the extras lambda are given the same ownerLazy instance, so
        // every part of the view model lookup resolves against one owner.
        AuthFragmentAction ownerAction = new AuthFragmentAction(this, 2);
        Lazy ownerLazy = Extensions.lazyUnsynchronized(new ProviderLambda(ownerAction, 19));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new OwnerProducer(ownerLazy, 7), new OwnerProducer(ownerLazy, 8), new DispatchLambda(4, this, ownerLazy));
        popinfoLazy = Extensions.lazy(new AuthFragmentAction(this, 1));
        uiState = new ObservableState(3);
    }

    /**
     * onCreateView inflates whatever id this returns, without attaching it to the container, so a
     * subclass that relies on the base onCreateView must override it.
     */
    public int getLayoutId(){
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        LoginActivity activity = null;
        FragmentActivity hostActivity = getActivity();
        if (hostActivity instanceof LoginActivity) {
            activity = (LoginActivity) hostActivity;
        }
        // Outside a LoginActivity no callback is registered, so that activity's onNewIntent has no
        // fragment to pass a redirect to.
        if (activity != null) {
            activity.authCallback = new AuthCallback(this);
        }
    }

    public final LoginViewModel getViewModel() {
        return (LoginViewModel) viewModel.getValue();
    }

    public final void loadPopinfo(boolean autoLogin) {
        // Each call replaces the LiveData with a fresh one, so observers on the earlier instance
        // get no more results. The observer is bound to the view lifecycle, and
        // getViewLifecycleOwner throws before the view exists.
        getViewModel().popinfoResult = new MutableLiveData();
        getViewModel().popinfoResult.observe(getViewLifecycleOwner(), new AuthResultObserver(this, 0));
        Context context = getContext();
        // Without a context, the LiveData is still replaced but no request starts and autoLogin
        // keeps its old value.
        if (context != null) {
            getViewModel().autoLogin.setValue(autoLogin);
            LoginViewModel loginViewModel = getViewModel();
            String popinfoId = Popinfo.getPopinfoId(context);
            // A null identifier throws NullPointerException here, before the shared loginId is
            // overwritten.
            Intrinsics.checkNotNull(popinfoId);
            AppConstants.loginId = popinfoId;
            // The request runs in the view model's scope, so it outlives this view and is
            // cancelled only when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(loginViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ApiCallCoroutine(loginViewModel, popinfoId, null, 9));
        }
    }
}
