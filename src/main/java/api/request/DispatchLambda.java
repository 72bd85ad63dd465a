/*
 * Zero-argument callback that holds two captured objects and picks its action by kind. Kinds 0 to
 * 13 have their own cases, and any other value runs the default. invoke casts first and second to
 * the types that kind expects, so a mismatched pair fails with ClassCastException. The actions
 * are: starting or finishing activities, navigating from a ticket dialog, resolving a ViewModel
 * factory, restoring focus, removing network or constraint listeners, building a DataStore file
 * path, handling web-bridge callbacks, WorkManager scheduling, and updating navigation back-stack
 * state. Most cases return Unit; cases 3 to 5 return a factory and case 8 returns a File.
 */
package api.request;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.T_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.impl.WorkDatabase;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.domain.utils.WebParameterData;
import jp.co.norladex.elnolio.domain.utils.WebTransitionData;
import jp.co.norladex.elnolio.ui.login.CommonAuthenticationWebViewFragment;
import jp.co.norladex.elnolio.ui.login.FirstInstructionFragment;
import jp.co.norladex.elnolio.ui.login.UpdateMembershipInformationFragment;
import jp.co.norladex.elnolio.ui.mypage.MypageWebViewActivity;

import app.favorites.MypageObserver;
import app.favorites.MypageViewModel;
import app.favorites.MypageWebBridge;
import app.favorites.WebAppInterface;
import app.picker.Recommend;
import app.picker.TicketDetailDialog;

import kotlin.Unit;

public final class DispatchLambda extends x6.j_2 implements w6.a_2 {
    /**
     * Read only by invoke's switch. The three typed constructors below fix it at 11, 14 or 13.
     */
    public final int kind;
    /**
     * first and second are untyped on purpose: each case casts them, so their real types depend on
     * kind.
     */
    public final Object first;
    public final Object second;

    public DispatchLambda(int kind, Object first, Object second) {
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Declared once outside the switch and used by cases 3 to 5. It starts null on every call,
        // so a plain ViewModelStoreOwner falls through to the fragment's factory.
        androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner = null;
        switch (this.kind) {
            case 0:
                {
                    MainActivity mainActivity = (MainActivity) this.first;
                    Intent intent = (Intent) this.second;
                    // Case 0: first is the MainActivity and second is the Intent it handles.
                    mainActivity.handleLaunchIntent(intent);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.fragment.app.FragmentActivity fragmentActivity = (androidx.fragment.app.FragmentActivity) this.first;
                    fragmentActivity.startActivity((Intent) this.second);
                    // finish runs right after startActivity, so the new activity replaces the
                    // current one instead of stacking above it.
                    fragmentActivity.finish();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Case 2 builds a two-entry bundle. screenId is "eTicketDetails", and
                    // parameter wraps a map that holds the Recommend's id under "ticket_id".
                    kotlin.Pair[] pairs = new kotlin.Pair[2];
                    Map<String, Object> parameters = new LinkedHashMap<>();
                    parameters.put("ticket_id", ((Recommend) this.first).id);
                    pairs[0] = new kotlin.Pair("screenId", "eTicketDetails");
                    WebParameterData data = new WebParameterData(parameters);
                    pairs[1] = new kotlin.Pair("parameter", data);
                    Bundle bundle = BundleKt.bundleOf(pairs);
                    androidx.fragment.app.DialogFragment dialog = (TicketDetailDialog) this.second;
                    // Navigation goes through the dialog before it is dismissed.
                    NavHostFragment.findNavController(dialog).navigate(2131362905, bundle, null);
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Cases 3 to 5 use the same rule. The owner's factory is preferred when the
                    // owner is a HasDefaultViewModelProviderFactory and returns a non-null factory. Otherwise the fragment's
                    // default factory is used and checked.
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((kotlin.Lazy) this.second).getValue();
                    // Reading the Lazy in the previous line creates the owner on first access;
                    // later calls reuse the same instance.
                    if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                        factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
                    }
                    ViewModelProvider.Factory factory;
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    // Fallback for case 3: the fragment held in first supplies its own default
                    // factory.
                    factory = ((androidx.fragment.app.Fragment) this.first).getDefaultViewModelProviderFactory();
                    x6.i.e(factory, "defaultViewModelProviderFactory");
                    return factory;
                }
            case 4:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((kotlin.Lazy) this.second).getValue();
                    if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                        factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
                    }
                    ViewModelProvider.Factory factory;
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    // Same rule as case 3, with first cast to CommonAuthenticationWebViewFragment.
                    factory = ((CommonAuthenticationWebViewFragment) this.first).getDefaultViewModelProviderFactory();
                    x6.i.e(factory, "defaultViewModelProviderFactory");
                    return factory;
                }
            case 5:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((kotlin.Lazy) this.second).getValue();
                    if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                        factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
                    }
                    ViewModelProvider.Factory factory;
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    // Same rule as case 3, with first cast to FirstInstructionFragment.
                    factory = ((FirstInstructionFragment) this.first).getDefaultViewModelProviderFactory();
                    x6.i.e(factory, "defaultViewModelProviderFactory");
                    return factory;
                }
            case 6:
                {
                    // Case 6 reads the view from a Ref.ObjectRef when invoke runs, not when the
                    // lambda was built. A null element leaves focus and background unchanged.
                    View focusView = (View) ((kotlin.jvm.internal.Ref.ObjectRef) this.first).element;
                    if (focusView != null) {
                        androidx.fragment.app.Fragment fragment = (UpdateMembershipInformationFragment) this.second;
                        focusView.requestFocus();
                        // requireContext throws IllegalStateException if the fragment is detached,
                        // so this must run while UpdateMembershipInformationFragment is attached.
                        focusView.setBackground(fragment.requireContext().getDrawable(2131230964));
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    // Case 7 removes the network callback in second from the controller's
                    // ConnectivityManager. Calling getClass on the logger throws
                    // NullPointerException if Logger.get returned null.
                    androidx.work.Logger logger = androidx.work.Logger.get();
                    logger.getClass();
                    ((app.flow.NetworkRequestConstraintController) this.first).connectivityManager.unregisterNetworkCallback((android.net.ConnectivityManager.NetworkCallback) this.second);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Context context = (Context) this.first;
                    x6.i.e(context, "applicationContext");
                    String name = ((app.datastore.PreferencesDelegate) this.second).name;
                    x6.i.f(name, "name");
                    // The file name comes from the delegate's name and ".preferences_pb". It is
                    // then resolved against the application's files directory together with
                    // "datastore/".
                    String fileName = x6.i.k(".preferences_pb", name);
                    x6.i.f(fileName, "fileName");
                    return new File(context.getApplicationContext().getFilesDir(), x6.i.k(fileName, "datastore/"));
                }
            case 9:
                {
                    // Case 9 reads the tracker through reflection in trackerOf and removes the
                    // listener in second from it. A failed lookup surfaces as
                    // IllegalStateException.
                    androidx.work.impl.constraints.trackers.ConstraintTracker tracker = trackerOf((androidx.work.impl.constraints.controllers.ConstraintController) this.first);
                    androidx.work.impl.constraints.ConstraintListener listener = (androidx.work.impl.constraints.ConstraintListener) this.second;
                    tracker.getClass();
                    tracker.removeListener(listener);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    WebAppInterface bridge = (WebAppInterface) this.second;
                    String screenId = ((WebTransitionData) this.first).getScreenId();
                    // Case 10 acts only when the transition's screen id equals "home"; any other
                    // id just returns Unit.
                    if (x6.i.a(screenId, "home")) {
                        MypageWebViewActivity mypageActivity = bridge.activity;
                        // Passing 0 for both animation resources starts MainActivity with no
                        // transition animation, and finish closes the MypageWebViewActivity.
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(mypageActivity, 0, 0);
                        mypageActivity.startActivity(new Intent(mypageActivity, MainActivity.class), options.toBundle());
                        mypageActivity.finish();
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    // Case 11: first is the bridge, whose activity supplies the view model, and
                    // second is the token. The token is written to the view model first, then
                    // passed to ApiCallCoroutine with kind 22.
                    MypageWebViewActivity mypageActivity = ((MypageWebBridge) this.first).activity;
                    String token = (String) this.second;
                    MypageViewModel viewModel = mypageActivity.getViewModel();
                    viewModel.getClass();
                    viewModel.token = token;
                    mypageActivity.getViewModel().cookies.f(mypageActivity, new MypageObserver(mypageActivity, 1));
                    MypageViewModel launchViewModel = mypageActivity.getViewModel();
                    launchViewModel.getClass();
                    G6.y_2.o(T_2.i(launchViewModel), null, 0, new ApiCallCoroutine(launchViewModel, token, null, 22), 3);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    androidx.work.impl.WorkManagerImpl workManager = (androidx.work.impl.WorkManagerImpl) this.first;
                    WorkDatabase workDatabase = workManager.getWorkDatabase();
                    x6.i.e(workDatabase, "workManagerImpl.workDatabase");
                    // Case 12: the WorkManagerImpl in first supplies the database, configuration
                    // and schedulers for Schedulers.schedule, and second is the work's UUID.
                    UUID id = (UUID) this.second;
                    androidx.work.impl.utils.CancelWorkRunnable.forId(id, workManager);
                    androidx.work.impl.Schedulers.schedule(workManager.getConfiguration(), workDatabase, workManager.getSchedulers());
                    return Unit.INSTANCE;
                }
            // Case 13 pushes the captured back-stack entry onto the navigator state.
            case 13:
                ((androidx.navigation.NavigatorState) this.first).push((androidx.navigation.NavBackStackEntry) this.second);
                return Unit.INSTANCE;
            default:
                {
                    androidx.navigation.NavigatorState navigator = (androidx.navigation.NavigatorState) this.first;
                    androidx.fragment.app.w_2 fragment = (androidx.fragment.app.w_2) this.second;
                    // Default branch (kind 14): each entry in the current transitions-in-progress
                    // snapshot is marked complete.
                    for (androidx.navigation.NavBackStackEntry entry : navigator.getTransitionsInProgress().getValue()) {
                        if (FragmentManager.isLoggingEnabled(2)) {
                            Objects.toString(entry);
                            Objects.toString(fragment);
                        }
                        navigator.markTransitionComplete(entry);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /** The tracker a WorkManager constraint controller listens to (a private field of it). */
    private static androidx.work.impl.constraints.trackers.ConstraintTracker trackerOf(androidx.work.impl.constraints.controllers.ConstraintController controller) {
        try {
            // getDeclaredField finds only fields declared on ConstraintController itself.
            // setAccessible is needed because the field is private.
            java.lang.reflect.Field tracker = androidx.work.impl.constraints.controllers.ConstraintController.class.getDeclaredField("tracker");
            tracker.setAccessible(true);
            return (androidx.work.impl.constraints.trackers.ConstraintTracker) tracker.get(controller);
        } catch (ReflectiveOperationException e) {
            // NoSuchFieldException and IllegalAccessException are both
            // ReflectiveOperationException subclasses, so both end up wrapped here.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Fixes kind 11, pairing the web bridge with its token for the token path in invoke.
     */
    public DispatchLambda(MypageWebBridge bridge, String token, String extra) {
        super(0);
        this.kind = 11;
        this.first = bridge;
        this.second = token;
    }

    /**
     * Kind 14 stores the navigator and the fragment that the default branch reads.
     */
    public DispatchLambda(androidx.fragment.app.w_2 fragment, androidx.navigation.NavBackStackEntry entry, androidx.navigation.NavigatorState navigator) {
        super(0);
        this.kind = 14;
        this.first = navigator;
        this.second = fragment;
    }

    /**
     * Kind 13 stores the navigator and the entry that case 13 pushes.
     */
    public DispatchLambda(androidx.navigation.NavigatorState navigator, androidx.navigation.NavBackStackEntry entry, boolean flag) {
        super(0);
        this.kind = 13;
        this.first = navigator;
        this.second = entry;
    }
}
