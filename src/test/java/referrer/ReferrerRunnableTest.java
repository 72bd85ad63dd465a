/*
 * Runs ReferrerRunnable once on the test thread with a real InstallReferrerClient and checks the
 * two preferences it leaves in elnolioData.
 */
package referrer;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.installreferrer.api.InstallReferrerClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * MainActivity's install-referrer check (ReferrerRunnable kind 4) on a device without Play's
 * referrer service: the library answers FEATURE_NOT_SUPPORTED, and the check is marked done
 * (CHECKED_INSTALL_REFERRER) with no referrer stored, so later launches do not ask again.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferrerRunnableTest {

    @Test
    public void noReferrerServiceMarksCheckDone() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
        // The flag must start false, so the true checked after run can only have been written by
        // run.
        assertFalse(prefs.getBoolean("CHECKED_INSTALL_REFERRER", false));

        // run is called directly rather than on a Thread, so its writes are visible as soon as it
        // returns.
        new ReferrerRunnable(4, context, InstallReferrerClient.newBuilder(context).build()).run();

        assertTrue(prefs.getBoolean("CHECKED_INSTALL_REFERRER", false));
        assertNull(prefs.getString("INSTALL_REFERRER", null));
    }
}
