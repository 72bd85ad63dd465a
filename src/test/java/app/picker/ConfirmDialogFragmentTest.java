package app.picker;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import jp.co.norladex.elnolio.R;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The app's own Application class is still left out of the build (README), so a plain one hosts the test.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfirmDialogFragmentTest {

    /** LaunchActivity's no-package dialog: a title and one button carrying the message. */
    @Test
    public void noPackageDialogShowsItsTextsAndRunsItsActionOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_Elnolio);
        int[] closed = {0};
        String title = activity.getString(R.string.title_no_package);
        String message = activity.getString(R.string.alert_no_package);
        ConfirmDialogFragment dialog = new ConfirmDialogFragment(title, null, message, null, () -> {
            closed[0]++;
            return Unit.INSTANCE;
        }, 750);
        dialog.show(activity.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();

        View root = dialog.requireDialog().getWindow().getDecorView();
        assertEquals(title, ((TextView) dialog.binding.first).getText().toString());
        Button messageButton = (Button) dialog.binding.second;
        assertEquals(message, messageButton.getText().toString());
        assertEquals(View.VISIBLE, messageButton.getVisibility());
        assertEquals(View.GONE, ((Button) dialog.binding.extra).getVisibility());
        assertFalse(dialog.isCancelable());
        assertTrue(root.isShown());

        messageButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closed[0]);
        assertFalse(dialog.isAdded());
    }
}
