/*
 * Zero-argument suppliers for AreaTabFragment's dependencies, picked by kind; each call builds or
 * looks up one object. Kind 0 returns the activity-scoped HomeViewModel through an application
 * factory, kind 1 a new PreferenceStore, kind 2 the activity-scoped AreaSelectViewModel, and any
 * other kind a new AreaViewModel. Every branch calls requireActivity or requireContext, so it
 * throws if the fragment is not attached.
 */
package app.campaign;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.T_2;
import androidx.lifecycle.ViewModelProvider;

import app.web.bridge.PreferenceStore;

import kotlin.jvm.functions.Function0;
import util.functional.LambdaBase;
import kotlin.jvm.internal.Intrinsics;

import jp.co.norladex.elnolio.ui.home.AreaTabFragment;

public final class AreaTabViewModelProvider extends LambdaBase implements Function0 {
    public final int kind;
    public final AreaTabFragment fragment;

    public AreaTabViewModelProvider(AreaTabFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    AreaTabFragment fragment = this.fragment;
                    FragmentActivity activity = fragment.requireActivity();
                    Application application = fragment.requireActivity().getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                    ViewModelProvider.AndroidViewModelFactory factory = T_2.f(application);
                    // Activity scope means all fragments of the same activity get one shared
                    // HomeViewModel instance.
                    return new ViewModelProvider(activity, factory).get(HomeViewModel.class);
                }
            case 1:
                {
                    Context context = this.fragment.requireContext();
                    // A new PreferenceStore is built on every call, so a caller that wants one
                    // instance must keep the result.
                    return new PreferenceStore(context);
                }
            case 2:
                {
                    FragmentActivity activity = this.fragment.requireActivity();
                    return new ViewModelProvider(activity).get(AreaSelectViewModel.class);
                }
            default:
                {
                    Application application = this.fragment.requireActivity().getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                    // Calling the factory's create directly skips any ViewModelStore. Each call
                    // therefore yields a new AreaViewModel that is neither shared nor retained
                    // across configuration changes.
                    return new ViewModelProvider.AndroidViewModelFactory(application).create(AreaViewModel.class);
                }
        }
    }
}
