/*
 * Gates the launch screen on the app's signing certificate. onCreate takes a fixed list of hex
 * certificate digests, converts each one to bytes and asks the PackageManager whether this package
 * is signed with it. On a match the launch layout is shown; otherwise a confirm dialog with the
 * no-package title and message is shown, and its result goes to a LaunchLambda over this activity.
 * A second LaunchLambda, created in the constructor, backs notificationBundle, which
 * SplashFragment reads when it forwards to MainActivity.
 */
package jp.co.norladex.elnolio.ui.launch;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.o_2;

import app.picker.ConfirmDialogFragment;
import app.elnolio.sync.LaunchLambda;
import app.web.bridge.ElnolioUiUtils;

import h.h_2;

import kotlin.Lazy;

import X6.a_2;

import java.util.Collection;
import java.util.List;

import jp.co.norladex.elnolio.R;

public final class LaunchActivity extends h_2 {

    /**
     * Read by SplashFragment, which attaches its value to the MainActivity intent as
     * NOTIFICATION_TICKET_BUNDLE only when that value is non-null.
     */
    public final Lazy notificationBundle;

    public LaunchActivity() {
        this.notificationBundle = a_2.H(new LaunchLambda(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        o_2.a(this, null, 3);
        super.onCreate(savedInstanceState);

        PackageManager packageManager = this.getPackageManager();
        String packageName = this.getPackageName();
        List signatures = E6.h_2.b0("35AA59A5E575AF88999320A163F1C7044ED86AC4DC6EFA32B65FE19120AB4364,ABE0D7AB65BF906E0BC50012608D4C2B4D09C772B6D9B9257810C6DA3768757D", new String[]{","});

        // The app only starts when it is signed with one of the known SHA-256 certificates.
        boolean isValid = false;

        try {
            Iterable signatureList = signatures;
            if (signatureList instanceof Collection && ((Collection) signatureList).isEmpty()) {
                isValid = false;
            } else {
                for (Object element : signatureList) {
                    String sigHex = (String) element;
                    byte[] sigBytes = ElnolioUiUtils.hexStringToBytes(sigHex);
                    // Flag 1 is PackageManager.CERT_INPUT_SHA256, so the decoded bytes are
                    // compared against certificate digests, not raw certificates; the loop stops
                    // at the first match.
                    if (packageManager.hasSigningCertificate(packageName, sigBytes, 1)) {
                        isValid = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // An exception from decoding or from the lookup before any match leaves isValid false,
            // so the dialog branch runs.
            e.printStackTrace();
        }

        if (isValid) {
            setContentView(R.layout.activity_launch);
        } else {
            String title = this.getResources().getString(R.string.title_no_package);
            String message = this.getResources().getString(R.string.alert_no_package);
            LaunchLambda onResult = new LaunchLambda(this, 1);
            ConfirmDialogFragment dialog = new ConfirmDialogFragment(title, null, message, null, onResult, 750);
            dialog.show(this.q(), null);
        }
    }
}
