package jp.co.norladex.elnolio.ui.spot;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.media.viewer.MediaFragment;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.ScreenText;
import jp.co.norladex.elnolio.TestKeyStore;
import jp.co.norladex.elnolio.domain.repository.entity.SpotMedia;
import jp.co.norladex.elnolio.ui.launch.LaunchWalk;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowGeocoder;

import stub.server.ApiStubRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A course spot's photo (DispatchingClickListener 18) opens SpotGalleryActivity, whose page is a
 * MediaFragment (arg mediaKey) showing the image, not the video player; its close button ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class SpotGalleryTest {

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
    public void spotPhotoOpensImageInGallery() {
        MainActivity activity = LaunchWalk.startMain();
        Bundle args = new Bundle();
        args.putString("id", "m1");
        activity.navController.navigate(R.id.model_course_detail, args);
        assertTrue(LaunchWalk.await(() -> ScreenText.of(activity).contains("書写山圓教寺")));
        View photo = activity.findViewById(R.id.course_spot_image);
        shadowOf(activity).clearNextStartedActivities();
        photo.performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpotGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        SpotMedia media = (SpotMedia) ((Object[]) gallery.getSerializableExtra("media"))[0];
        assertEquals("https://app.example/images/spot_himeji_castle.png", media.getImageUrl());

        SpotGalleryActivity shown = Robolectric.buildActivity(SpotGalleryActivity.class, gallery).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MediaFragment page = null;
        for (Fragment f : shown.getSupportFragmentManager().getFragments()) {
            if (f instanceof MediaFragment) {
                page = (MediaFragment) f;
            }
        }
        assertTrue(page != null);
        assertEquals(media.getImageUrl(), page.media.getImageUrl());
        View root = page.requireView();
        assertEquals(View.GONE, root.findViewById(R.id.media_player_view).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.media_zoom_image).getVisibility());
        root.findViewById(R.id.media_close_button).performClick();
        assertTrue(shown.isFinishing());
    }
}
