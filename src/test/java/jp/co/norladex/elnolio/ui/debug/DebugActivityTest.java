/*
 * Builds DebugActivity, finds the bottom sheet it adds under the tag DEBUG_BOTTOM_SHEET_DIALOG and
 * checks that the sheet's text opens with the package name. It then dismisses the sheet and checks
 * that the activity finishes, and only after the dismissal.
 */
package jp.co.norladex.elnolio.ui.debug;

import android.os.Looper;
import android.widget.TextView;

import dialogs.DebugBottomSheetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** DebugActivity shows its bottom sheet (package and version); dismissing the sheet finishes it. */
@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    @Test
    public void sheetShowsPackageAndDismissFinishes() {
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();
        // Fragment transactions committed during setup run on the main looper, so idle first or
        // findFragmentByTag may not see the sheet yet.
        shadowOf(Looper.getMainLooper()).idle();
        DebugBottomSheetFragment sheet = (DebugBottomSheetFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("DEBUG_BOTTOM_SHEET_DIALOG");
        assertTrue(sheet.getDialog().isShowing());
        // The cast expects the sheet's root view to be a single TextView; only the first line,
        // package name plus newline, is checked, not the version text after it.
        assertTrue(String.valueOf(((TextView) sheet.getView()).getText())
                .startsWith(activity.getPackageName() + "\n"));
        assertFalse(activity.isFinishing());

        sheet.dismiss();
        // Idle again so any dismissal work queued on the main thread has run before isFinishing is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
