/*
 * Hosts the login navigation graph and receives the authentication redirect. onCreate inflates the
 * layout, connects the toolbar to the navigation controller with a fixed set of top-level
 * destinations, and keeps a title view updated through LoginNavigationListener. onNewIntent checks
 * each incoming URI in turn. A URI with a configured prefix is handed to MainActivity. An error
 * parameter only hides the progress overlay. A non-empty code and state pair starts a token
 * request on the registered fragment's LoginViewModel, using the shared AppConstants.loginId.
 * authCallback is set from CommonAuthenticationWebViewFragment.onViewCreated.
 */
package jp.co.norladex.elnolio.ui.login;

import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.ui.NavigationUI;
import androidx.navigation.ui.AppBarConfiguration;

import actions.TokenRequestCoroutine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.NavigationLookup;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import bindings.LoginActivityBinding;
import app.ui.binding.ProgressBinding;

import callbacks.AuthCallback;

import java.util.HashSet;
import java.util.Set;

import jp.co.norladex.elnolio.MainActivity;

import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.login.AuthResultObserver;
import app.login.EmptyViewModel;
import app.login.LoginActivityAction;
import app.login.LoginNavigationListener;
import app.login.LoginViewModel;
import app.login.FallbackNavigateUpListener;

import navigation.ScreenNavigator;

import app.web.bridge.AppConstants;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.ClickHandler;

import views.ViewFinder;

public final class LoginActivity extends AppCompatActivity {

    /** Read (and unused) by LoginNavigationListener; no code of the app sets it. */
    public static int defaultCode;

    /**
     * Copied from the launching intent's "error_code" extra in onCreate; null when the extra is
     * absent.
     */
    public String errorCode;
    /**
     * Set by the authentication fragment whose view was created most recently; a later fragment's
     * registration replaces the earlier one.
     */
    public AuthCallback authCallback;
    /**
     * Assigned in onCreate; showProgress and hideProgress throw
     * UninitializedPropertyAccessException if called before it is set.
     */
    public LoginActivityBinding loginBinding;

    public final ViewModelLazy viewModel;

    public LoginActivity() {
        LoginActivityAction factoryProducer = new LoginActivityAction(this, 0);
        // Lazy EmptyViewModel whose store, factory and extras come from LoginActivityAction
        // instances 1, 0 and 2 in that order.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(EmptyViewModel.class), new LoginActivityAction(this, 1), factoryProducer, new LoginActivityAction(this, 2));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Edge-to-edge is turned on before any content view is set, so the window is configured
        // first.
        EdgeToEdge.enable(this);
        // The intent is readable before super.onCreate, so the extras are taken first.
        this.errorCode = getIntent().getStringExtra("error_code");
        getIntent().getBooleanExtra("isReceivedTicket", false);
        super.onCreate(bundle);
        // Inflated with no parent, then set as the content view only once every required child has
        // been found.
        View inflate = getLayoutInflater().inflate(2131558431, null, false);
        int i = 2131363084;
        // The progress overlay is an included layout, bound separately through
        // ProgressBinding.bind.
        View progressView = ViewFinder.findView(inflate, 2131363084);
        if (progressView != null) {
            ProgressBinding progressBinding = ProgressBinding.bind(progressView);
            i = 2131363473;
            Toolbar toolbar = (Toolbar) ViewFinder.findView(inflate, 2131363473);
            if (toolbar != null) {
                i = 2131363476;
                TextView textView = (TextView) ViewFinder.findView(inflate, 2131363476);
                if (textView != null) {
                    ConstraintLayout layout;
                    this.loginBinding = new LoginActivityBinding(layout = (ConstraintLayout) inflate, progressBinding, toolbar, textView, 0);
                    setContentView(layout);
                    LoginActivityBinding binding = this.loginBinding;
                    if (binding != null) {
                        TextView tvElnolioActionTitle = binding.title;
                        LoginActivityBinding binding2 = this.loginBinding;
                        if (binding2 != null) {
                            setSupportActionBar(binding2.toolbar);
                            ScreenNavigator navigator = NavigationLookup.findNavigator(this);
                            // Destinations in this set count as top level, so the toolbar shows no
                            // up arrow on any of them.
                            Set set = SetsKt.setOf(new Integer[]{2131362865, 2131362886, 2131362881, 2131362883, 2131362874, 2131362862, 2131362869});
                            Set hashSet = new HashSet<>();
                            hashSet.addAll(set);
                            // When the navigation controller cannot handle up navigation,
                            // FallbackNavigateUpListener is consulted.
                            NavigationUI.setupActionBarWithNavController(this, navigator.navController, new AppBarConfiguration.Builder(hashSet).setFallbackOnNavigateUpListener(new FallbackNavigateUpListener()).build());
                            // The listener gets the title view captured above and is told about
                            // every destination change.
                            navigator.addDestinationListener(new LoginNavigationListener(this, tvElnolioActionTitle));
                            LoginActivityBinding binding3 = this.loginBinding;
                            if (binding3 != null) {
                                // Taps on the toolbar's navigation button go to ClickHandler,
                                // which is given both the navigator and this activity.
                                binding3.toolbar.setNavigationOnClickListener(new ClickHandler(15, navigator, this));
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("loginBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("loginBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("loginBinding");
                        throw null;
                    }
                }
            }
        }
        // i holds the id of the first required view that was not found.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        // String.valueOf turns a missing data URI into "null", which does not start with the
        // prefix, so such intents fall through to the checks below.
        String valueOf = String.valueOf(intent.getData());
        String string = getResources().getString(2132017204);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Links meant for the main screen are handed over to MainActivity
        if (StringsKt.startsWith(valueOf, string, false)) {
            Intent intent2 = new Intent(this, MainActivity.class);
            intent2.setData(intent.getData());
            startActivity(intent2);
            // Finishing closes the login screen, so back from MainActivity does not return here.
            finish();
            return;
        }
        // The overlay stays up while a token request runs; the error path and the missing code or
        // state path hide it again.
        showProgress();
        Uri data = intent.getData();
        LoginActivity loginActivity = null;
        String queryParameter = data == null ? null : data.getQueryParameter("error");
        // An empty error parameter counts as no error, so "?error=" goes on to the code and state
        // check.
        if (queryParameter != null && queryParameter.length() != 0) {
            hideProgress();
            return;
        }
        Uri data2 = intent.getData();
        String queryParameter2 = data2 == null ? null : data2.getQueryParameter("code");
        Uri data3 = intent.getData();
        String queryParameter3 = data3 == null ? null : data3.getQueryParameter("state");
        AuthCallback callback = this.authCallback;
        if (callback != null) {
            CommonAuthenticationWebViewFragment fragment = (CommonAuthenticationWebViewFragment) callback.fragment;
            // Both values must be non-empty: "?code=a&state=b" starts the request, while "?code=a"
            // falls through to hiding the overlay.
            if (queryParameter2 != null && queryParameter2.length() != 0 && queryParameter3 != null && queryParameter3.length() != 0) {
                // The observer uses the fragment's view lifecycle, so the fragment must still have
                // a view when the redirect arrives, or getViewLifecycleOwner throws.
                fragment.getViewModel().tokenResult.observe(fragment.getViewLifecycleOwner(), new AuthResultObserver(fragment, 3));
                LoginViewModel loginViewModel = fragment.getViewModel();
                String loginId = AppConstants.loginId;
                // loginId is the static value written by loadPopinfo; if it is still null, this
                // check throws before any request starts.
                Intrinsics.checkNotNullParameter(loginId, "loginId");
                // The coroutine runs in the view model's scope with the code, the state and the
                // login id, and the result is delivered through tokenResult.
                BuildersKt.launch(ViewModelKt.getViewModelScope(loginViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new TokenRequestCoroutine(queryParameter2, queryParameter3, loginId, loginViewModel, null, 3));
                return;
            }
            // The overlay is hidden through the fragment's host activity, which is this activity
            // when the fragment is attached here.
            FragmentActivity hostActivity = fragment.getActivity();
            if (hostActivity instanceof LoginActivity) {
                loginActivity = (LoginActivity) hostActivity;
            }
            if (loginActivity != null) {
                loginActivity.hideProgress();
            }
        }
    }

    public final void hideProgress() {
        LoginActivityBinding binding = this.loginBinding;
        if (binding != null) {
            // 8 is View.GONE, which hides the overlay and also removes it from layout.
            binding.progress.root.setVisibility(8);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loginBinding");
        throw null;
    }

    public final void showProgress() {
        LoginActivityBinding binding = this.loginBinding;
        if (binding != null) {
            // 0 is View.VISIBLE, which shows the overlay above the content.
            binding.progress.root.setVisibility(0);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loginBinding");
        throw null;
    }
}
