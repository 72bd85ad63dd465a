/*
 * Drives the splash screen. On view creation it observes SplashViewModel state and starts a
 * DataSyncTask, and dialog results come back through onDialogButtonClicked. Request codes 1000 to
 * 1002 lead to the store listing, the terms screen or checkTermsAndProceed, which compares the
 * stored terms-of-use version with the latest one from the view model's Version. Only when the
 * terms are current and the tutorial is finished does it build a MainActivity intent with any deep
 * link and notification bundle and hand it to an AppTaskRunner; otherwise it navigates to the
 * tutorial or the terms. An internal ticket.details launch skips all of this and goes straight to
 * MainActivity in onCreate.
 */
package jp.co.norladex.elnolio.ui.launch;

import api.request.LogoutCoroutine;
import api.request.SuspendTask;

import app.campaign.StateObserver;
import app.db.ProviderLambda;
import app.picker.DialogResultListener;
import app.picker.LocationFailureEvent;
import app.elnolio.sync.DataSyncTask;
import app.elnolio.sync.SplashViewModel;
import app.tasks2.AppTaskRunner;
import app.web.bridge.PrefKey;
import app.web.bridge.ElnolioUiUtils;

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
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.T_2;

import kotlin.Lazy;
import kotlin.text.StringsKt;

import java.math.BigInteger;
import java.util.Arrays;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.repository.entity.Version;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

public final class SplashFragment extends Fragment implements DialogResultListener {

    /**
     * Read through getViewModel, which casts its value to SplashViewModel on every call.
     */
    public final Lazy viewModel = a_2.H(new ProviderLambda(this, 17));

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Request code 1 starts a DataSyncTask exactly as onViewCreated does; the result code and
        // data are ignored.
        if (i == 1) {
            SplashViewModel splashViewModel = this.getViewModel();
            splashViewModel.getClass();
            y_2.o(T_2.i(splashViewModel), null, 0, new DataSyncTask(splashViewModel, null), 3);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = this.requireActivity().getIntent();
        x6.i.e(intent, "getIntent(...)");
        Uri data = intent.getData();
        String host = data != null ? data.getHost() : null;
        // Only a ticket.details link whose source extra is internal is redirected; any other
        // intent leaves the fragment to run the normal splash flow.
        if (x6.i.a(host, "ticket.details")) {
            String source = intent.getStringExtra("source");
            if (x6.i.a(source, "internal")) {
                Intent mainIntent = new Intent(this.getActivity(), MainActivity.class);
                mainIntent.setData(intent.getData());
                String ticketId = null;
                Uri uri = mainIntent.getData();
                if (uri != null) {
                    ticketId = uri.getQueryParameter("ticket_id");
                }
                // A missing or blank ticket_id query parameter is not copied into the extras,
                // though the full URI still travels as the intent data; for example, ticket_id=
                // with no value adds no extra.
                if (ticketId != null && !StringsKt.isBlank(ticketId)) {
                    mainIntent.putExtra("ticket_id", ticketId);
                }
                this.startActivity(mainIntent);
                Activity activity = this.getActivity();
                if (activity != null) {
                    // Finishing the host activity means going back from MainActivity does not
                    // return to this splash.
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

        // The observer is bound to the view lifecycle owner, so the observation ends with the view
        // and is set up again on a new view.
        StateObserver wrappedObserver = new StateObserver(3, this);
        this.getViewModel().state.observe(this.getViewLifecycleOwner(), wrappedObserver);

        SplashViewModel splashViewModel = this.getViewModel();
        splashViewModel.getClass();
        y_2.o(T_2.i(splashViewModel), null, 0, new DataSyncTask(splashViewModel, null), 3);
    }

    @Override
    public final void onDialogCancelled(int requestCode, Bundle resultBundle) {
    }

    @Override
    public final void onDialogButtonClicked(int requestCode, int buttonType, Bundle resultBundle) {
        String termsVer = null;
        switch (requestCode) {
            // Request 1000: the positive button (-1, DialogInterface.BUTTON_POSITIVE) opens the
            // store, and any other button continues to the terms check with the latest terms
            // version.
            case 1000 -> {
                if (buttonType == -1) {
                    this.openPlayStore();
                } else {
                    Version version = this.getViewModel().version;
                    if (version != null) {
                        termsVer = version.getTermsVersion();
                    }
                    // termsVer stays null here when the view model has no Version yet.
                    x6.i.c(termsVer);
                    this.checkTermsAndProceed(termsVer);
                }
            }
            // Request 1001 has one outcome: the store opens whichever button was pressed.
            case 1001 -> this.openPlayStore();
            // Request 1002 is the code checkTermsAndProceed uses when the stored version is older
            // than the latest; any button leads to the terms screen.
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
     * With no stored version, goes straight to the terms screen. With a stored version at least as
     * new as latestVer, goes to MainActivity or the tutorial. With an older stored version, shows
     * dialog 1002, whose button then opens the terms screen.
     */
    public final void checkTermsAndProceed(String latestVer) {
        String currentUserVer = this.getViewModel().d().getApplicationContext()
                .getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
                .getString(PrefKey.TERMS_OF_USE_VERSION.name(), "");

        if (currentUserVer != null && !StringsKt.isBlank(currentUserVer)) {
            SplashViewModel vm = this.getViewModel();
            vm.getClass();
            x6.i.f(latestVer, "latestVer");

            // Both reads use the elnolioData file and the TERMS_OF_USE_VERSION key, so userVer
            // matches currentUserVer unless the preference changes in between.
            String userVer = vm.d().getApplicationContext()
                    .getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
                    .getString(PrefKey.TERMS_OF_USE_VERSION.name(), "");

            // Versions are compared component by component, numerically where both are numbers.
            // With latest "1.1" and stored "1.0", the result is positive and the dialog is shown.
            // Equal strings proceed.
            if (userVer != null && compareVersions(latestVer, userVer) <= 0) {
                Context ctx = this.requireContext();
                PrefKey key = PrefKey.IS_TUTORIAL_COMPLETE;

                boolean isTutorialComplete = ctx.getApplicationContext()
                        .getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
                        .getBoolean(key.name(), false);

                // The tutorial flag lives in the same elnolioData file that TutorialFragment reads
                // to decide whether to send its onboarding event.
                if (isTutorialComplete) {
                    Intent mainIntent = new Intent(this.requireActivity(), MainActivity.class);
                    // The launch intent's data URI is passed as is and is null for a plain
                    // launcher start.
                    Intent finalIntent = ElnolioUiUtils.applyDeepLink(this.requireContext(), mainIntent, this.requireActivity().getIntent().getData());

                    SplashViewModel splashViewModel = this.getViewModel();
                    Context appCtx = this.requireContext();
                    splashViewModel.getClass();
                    y_2.o(T_2.i(splashViewModel), null, 0, new LogoutCoroutine(appCtx, null, 1), 3);

                    // The bundle comes from the LaunchActivity host (another host has none). It
                    // is attached only when it is non-null.
                    Object notificationBundle = this.requireActivity() instanceof LaunchActivity ? ((LaunchActivity) this.requireActivity()).notificationBundle.getValue() : null;
                    if (notificationBundle != null) {
                        finalIntent.putExtra("NOTIFICATION_TICKET_BUNDLE", (Bundle) notificationBundle);
                    }

                    FragmentActivity activity = this.requireActivity();
                    // The MainActivity intent is not started directly. It goes into an
                    // AppTaskRunner, which is passed to a second AppTaskRunner and then to a
                    // SuspendTask launched on the activity's LifecycleCoroutineScope.
                    AppTaskRunner onFinishSetup = new AppTaskRunner(1, activity, finalIntent);
                    LifecycleCoroutineScope lifeScope = T_2.g(activity);
                    AppTaskRunner taskRunner = new AppTaskRunner(activity, onFinishSetup, null, 0);

                    y_2.o(lifeScope, null, 0, new SuspendTask(lifeScope, taskRunner, null, 21), 3);
                    return;
                }

                NavController navController = NavHostFragment.findNavController(this);
                Bundle navArgs = new Bundle();
                navController.getClass();
                // Reached when the terms are current but the tutorial flag is false or missing.
                navController.navigate(R.id.action_global_tutorialFragment, navArgs, null);
                return;
            }

            // The stored version is older than latestVer; the dialog gets request code 1002 and
            // this fragment as its listener, the code onDialogButtonClicked sends to the terms
            // screen.
            LocationFailureEvent.Companion.show(1002, this);
            return;
        }

        // An empty or missing stored version skips the comparison and opens the terms screen
        // directly.
        this.navigateToTerms(latestVer);
    }

    /**
     * Splits both strings on dots and pads the shorter one with "0", then returns the first
     * non-zero piece comparison. For example, "1.10" against "1.9" is positive because 10 > 9, and
     * "1.0" against "1" gives 0. Numeric pieces compare as BigInteger, so long digit runs cannot
     * overflow. String comparisons return a difference rather than -1/0/1, which is enough because
     * the caller only tests for <= 0.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int idx = 0; idx < Math.max(pa.length, pb.length); idx++) {
            String x = idx < pa.length ? pa[idx] : "0";
            String y = idx < pb.length ? pb[idx] : "0";
            int c;
            // A mixed pair such as "2" against "2a" falls back to string order, where "2" sorts
            // first; an empty piece from "" or "1..2" also uses string order.
            if (x.matches("\\d+") && y.matches("\\d+")) {
                c = new BigInteger(x).compareTo(new BigInteger(y));
            } else {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    public final SplashViewModel getViewModel() {
        return (SplashViewModel) this.viewModel.getValue();
    }

    public final void navigateToTerms(String ver) {
        Bundle args = new Bundle();
        args.putString("latestVersion", ver);

        // Pops back to splashFragment without removing it (popUpToInclusive false), is not
        // single-top and uses no animations (-1 for all four).
        NavOptions options = new NavOptions(false, false, R.id.splashFragment, false, false, -1, -1, -1, -1);

        NavHostFragment.findNavController(this).navigate(R.id.action_splashFragment_to_TermsFragment, args, options);
    }

    public final void openPlayStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Object[] objArr = new Object[]{"jp.co.norladex.elnolio"};
        String format = String.format("https://play.google.com/store/apps/details?id=%s", Arrays.copyOf(objArr, objArr.length));

        intent.setData(Uri.parse(format));

        // The view intent is limited to the Play Store package and opens this app's listing; the
        // host activity is then finished.
        intent.setPackage("com.android.vending");

        this.startActivity(intent);
        this.requireActivity().finish();
    }
}
