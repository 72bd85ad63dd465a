package jp.co.norladex.elnolio.ui.model;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.ScreenText;
import jp.co.norladex.elnolio.TestKeyStore;
import jp.co.norladex.elnolio.ui.launch.LaunchWalk;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowGeocoder;

import stub.server.ApiStubRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The course detail's web-page button (ClickHandler 19): the app reads the course's page on
 * travel-app.example (the stand-in server fills it from the course data) and opens it when the page
 * has an og:description.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursePageLinkTest {

    @Rule
    public ApiStubRule api = new ApiStubRule();

    @Rule
    public TestKeyStore keyStore = new TestKeyStore();

    @Before
    public void regionChosen() {
        LaunchWalk.chooseRegion();
        ShadowGeocoder.setIsPresent(false);
    }

    @Test
    public void webPageButtonOpensCoursePage() {
        MainActivity activity = LaunchWalk.startMain();
        Bundle args = new Bundle();
        args.putString("id", "m3");
        activity.navController.navigate(R.id.model_course_detail, args);
        assertTrue(LaunchWalk.await(() -> ScreenText.of(activity).contains("メリケンパーク")));
        shadowOf(activity).clearNextStartedActivities();
        activity.mainBinding.nameText.performClick();
        assertTrue(LaunchWalk.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://travel-app.example/model?id=m3", opened.getDataString());
    }
}
