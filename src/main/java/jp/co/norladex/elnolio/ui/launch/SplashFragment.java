package jp.co.norladex.elnolio.ui.launch;

import api.request.LogoutCoroutine;
import api.request.StartActivityLambda;
import api.request.SuspendTask;

import app.campaign.StateObserver;
import app.db.ProviderLambda;
import app.picker.DialogResultListener;
import app.picker.LocationFailureEvent;
import app.elnolio.sync.DataSyncContinuation;
import app.elnolio.sync.SplashViewModel;
import app.tasks2.AppTaskRunner;
import app.web.bridge.PrefKey;
import app.web.bridge.ElnolioUiUtils;

import E6.p;

import G6.y_2;

import X6.a_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.T_2;

import util.types.i;

import java.util.Arrays;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.repository.entity.Version;

import k3.e_2;

import p0.F_2;
import p0.I_2;

/**
 * Splash screen. It starts the data sync, forwards internal ticket links, and handles the results
 * of the version and terms dialogs.
 */
public final class SplashFragment extends Fragment implements DialogResultListener {

    public final i viewModel = a_2.H(new ProviderLambda(this, 17));

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // A result for request code 1 reruns the same sync that onViewCreated starts.
        if (i == 1) {
            SplashViewModel splashViewModel = this.getViewModel();
            splashViewModel.getClass();
            y_2.o(T_2.i(splashViewModel), null, 0, new DataSyncContinuation(splashViewModel, null), 3);
        }
    }

    @Override
    public final void L(Bundle bundle) {
        super.L(bundle);
        Intent intent = this.f0().getIntent();
        x6.i.e(intent, "getIntent(...)");
        Uri data = intent.getData();
        String host = data != null ? data.getHost() : null;
        // Only a ticket.details link whose "source" extra is "internal" goes straight to
        // MainActivity and skips the splash checks. Any other link stays on the normal flow.
        if (x6.i.a(host, "ticket.details")) {
            String source = intent.getStringExtra("source");
            if (x6.i.a(source, "internal")) {
                Intent mainIntent = new Intent(this.r(), MainActivity.class);
                mainIntent.setData(intent.getData());
                String ticketId = null;
                Uri uri = mainIntent.getData();
                if (uri != null) {
                    ticketId = uri.getQueryParameter("ticket_id");
                }
                // ticket_id is also copied as an extra when the query holds one. The data URI is
                // set as well, so MainActivity gets both.
                if (ticketId != null && !p.D(ticketId)) {
                    mainIntent.putExtra("ticket_id", ticketId);
                }
                this.p0(mainIntent);
                // The host activity is finished so that back does not return to the splash. r()
                // may return null, so it is checked first.
                Activity activity = this.r();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        x6.i.f(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        x6.i.f(view, "view");

        StateObserver wrappedObserver = new StateObserver(3, this);
        this.getViewModel().state.f(this.A(), wrappedObserver);

        SplashViewModel splashViewModel = this.getViewModel();
        splashViewModel.getClass();
        // The observer is attached first, so state from this sync reaches the fragment.
        y_2.o(T_2.i(splashViewModel), null, 0, new DataSyncContinuation(splashViewModel, null), 3);
    }

    @Override
    public final void onDialogCancelled(int requestCode, Bundle resultBundle) {
    }

    @Override
    public final void onDialogButtonClicked(int requestCode, int buttonType, Bundle resultBundle) {
        String termsVer = null;
        switch (requestCode) {
            // Request 1000: the positive button (-1) opens the store. Any other button continues
            // with the terms check, which needs the view model's version to be loaded.
            case 1000 -> {
                if (buttonType == -1) {
                    this.openPlayStore();
                } else {
                    Version version = this.getViewModel().version;
                    if (version != null) {
                        termsVer = version.getTermsVersion();
                    }
                    x6.i.c(termsVer);
                    this.checkTermsAndProceed(termsVer);
                }
            }
            // Request 1001 has only one way out: the store.
            case 1001 -> this.openPlayStore();
            // Request 1002 always leads to the terms screen with the latest version.
            case 1002 -> {
                Version version = this.getViewModel().version;
                if (version != null) {
                    termsVer = version.getTermsVersion();
                }
                x6.i.c(termsVer);
                this.navigateToTerms(termsVer);
            }
        }
    }

    /**
     * With no stored terms version, go to terms. With a stored version older than latestVer, show
     * dialog 1002. Otherwise, if the tutorial is complete, start MainActivity; if not, go to the
     * tutorial.
     */
    public final void checkTermsAndProceed(String latestVer) {
        String currentUserVer = this.getViewModel().d().getApplicationContext()
                .getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
                .getString(PrefKey.TERMS_OF_USE_VERSION.name(), "");

        if (currentUserVer != null && !p.D(currentUserVer)) {
            SplashViewModel vm = this.getViewModel();
            vm.getClass();
            x6.i.f(latestVer, "latestVer");

            String userVer = vm.d().getApplicationContext()
                    .getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
                    .getString(PrefKey.TERMS_OF_USE_VERSION.name(), "");

            // Versions are compared as strings. With latest "1.1" and stored "1.0", compareTo is
            // positive and the dialog is shown. Equal strings proceed.
            if (userVer != null && latestVer.compareTo(userVer) <= 0) {
                Context ctx = this.h0();
                PrefKey key = PrefKey.IS_TUTORIAL_COMPLETE;

                boolean isTutorialComplete = ctx.getApplicationContext()
                        .getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
                        .getBoolean(key.name(), false);

                if (isTutorialComplete) {
                    Intent mainIntent = new Intent(this.f0(), MainActivity.class);
                    Intent finalIntent = ElnolioUiUtils.applyDeepLink(this.h0(), mainIntent, this.f0().getIntent().getData());

                    SplashViewModel splashViewModel = this.getViewModel();
                    Context appCtx = this.h0();
                    splashViewModel.getClass();
                    y_2.o(T_2.i(splashViewModel), null, 0, new LogoutCoroutine(appCtx, null, 1), 3);

                    // This cast requires the host to be LaunchActivity. Its bundle is attached
                    // only when it is non-null.
                    Object n = ((LaunchActivity) this.f0()).notificationBundle.getValue();
                    if (n != null) {
                        finalIntent.putExtra("NOTIFICATION_TICKET_BUNDLE", (Bundle) n);
                    }

                    FragmentActivity activity = this.f0();
                    StartActivityLambda onFinishSetup = new StartActivityLambda(1, activity, finalIntent);
                    LifecycleCoroutineScopeImpl lifeScope = T_2.g(activity);
                    AppTaskRunner taskRunner = new AppTaskRunner(activity, onFinishSetup, null, 0);

                    // MainActivity is not started here directly. finalIntent goes to the task
                    // runner through onFinishSetup, inside the activity's lifecycle scope.
                    y_2.o(lifeScope, null, 0, new SuspendTask(lifeScope, taskRunner, null, 21), 3);
                    return;
                }

                // The terms are accepted but the tutorial is not complete, so the tutorial opens
                // with empty arguments.
                F_2 navController = e_2.j(this);
                Bundle navArgs = new Bundle();
                navController.getClass();
                navController.l(R.id.action_global_tutorialFragment, navArgs, null);
                return;
            }

            // The stored version is older than latestVer. The request 1002 dialog routes to
            // navigateToTerms.
            LocationFailureEvent.Companion.show(1002, this);
            return;
        }

        this.navigateToTerms(latestVer);
    }

    public final SplashViewModel getViewModel() {
        return (SplashViewModel) this.viewModel.getValue();
    }

    public final void navigateToTerms(String ver) {
        Bundle args = new Bundle();
        // The terms screen reads the version under the key "latestVersion".
        args.putString("latestVersion", ver);

        I_2 options = new I_2(false, false, R.id.splashFragment, false, false, -1, -1, -1, -1);

        e_2.j(this).l(R.id.action_splashFragment_to_TermsFragment, args, options);
    }

    public final void openPlayStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Object[] objArr = new Object[]{"jp.co.norladex.elnolio"};
        String format = String.format("https://play.google.com/store/apps/details?id=%s", Arrays.copyOf(objArr, objArr.length));

        intent.setData(Uri.parse(format));

        // Limiting the intent to the Play Store package keeps the link from opening anywhere else.
        // The activity is finished afterwards, so the app does not continue.
        intent.setPackage("com.android.vending");

        this.p0(intent);
        this.f0().finish();
    }
}
