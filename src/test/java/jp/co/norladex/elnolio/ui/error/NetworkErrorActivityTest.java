/*
 * Starts NetworkErrorActivity twice from one base intent, once with mentFlgKey false and once
 * without the extra. It compares the fill colour of the GradientDrawable behind
 * network_error_image to show the two cases show different pictures. It then taps the retry card
 * on the offline instance and reads the result code it set before finishing.
 */
package jp.co.norladex.elnolio.ui.error;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import jp.co.norladex.elnolio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkErrorActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so views and their drawables
     * exist when the helper returns.
     */
    private static NetworkErrorActivity start(Intent intent) {
        return Robolectric.buildActivity(NetworkErrorActivity.class, intent).setup().get();
    }

    private static int colorOf(NetworkErrorActivity activity) {
        ImageView image = activity.findViewById(R.id.network_error_image);
        // Assumes the image's drawable is a GradientDrawable; getColor() returns a ColorStateList,
        // and its default colour is what the two cases are compared by.
        return ((GradientDrawable) image.getDrawable()).getColor().getDefaultColor();
    }

    /**
     * Offline (E_001: mentFlgKey false) keeps the layout's picture, any other failure shows the
     * other one; the retry card closes the screen with RESULT_FIRST_USER for the caller.
     */
    @Test
    public void retryClosesWithFirstUserResult() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetworkErrorActivity.class);
        // new Intent(intent) copies the base intent, so the extra lands only on the copy and the
        // failed instance starts with no mentFlgKey at all.
        NetworkErrorActivity offline = start(new Intent(intent).putExtra("mentFlgKey", false));
        NetworkErrorActivity failed = start(intent);
        assertNotEquals(colorOf(offline), colorOf(failed));

        assertFalse(offline.isFinishing());
        // performClick returns true only when a click listener is attached, so this also asserts
        // the retry card has one.
        assertTrue(offline.findViewById(R.id.network_error_retry).performClick());
        assertTrue(offline.isFinishing());
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(offline).getResultCode());
    }
}
