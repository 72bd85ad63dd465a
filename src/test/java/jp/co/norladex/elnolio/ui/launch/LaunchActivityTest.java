/*
 * Starts the real LaunchActivity and checks what it shows when its signing check fails in a test
 * build: the no-package dialog cannot be dismissed, and its only visible button finishes the
 * activity.
 */
package jp.co.norladex.elnolio.ui.launch;

import android.os.Looper;
import android.view.View;
import android.widget.Button;

import java.util.List;

import app.picker.ConfirmDialogFragment;

import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.ScreenText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /**
     * This build is not signed with the app's certificates, so the launch screen stays closed: the
     * no-package dialog shows its title and message, can't be cancelled, and its one button closes
     * the app.
     */
    @Test
    public void unsignedPackageShowsNoPackageDialogThatClosesTheApp() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = ScreenText.of(activity);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.title_no_package)));
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.alert_no_package)));

        // Taking the first fragment assumes the dialog is the only fragment the activity added.
        ConfirmDialogFragment dialog = (ConfirmDialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertFalse(dialog.isCancelable());
        // extra is hidden; second is the button the test taps, and that tap must finish the
        // activity.
        assertEquals(View.GONE, ((Button) dialog.binding.extra).getVisibility());
        ((Button) dialog.binding.second).performClick();
        // Idling runs the work the click posted before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
