/*
 * Drives the model course list and detail in MainActivity under Robolectric, against the
 * elnolio/models data that ApiStubRule serves. It follows the detail's links: the favorite toggle,
 * the web page button, a spot photo's gallery and the toolbar's step back to the list. Tests that
 * need other data rewrite the served files through api.file before startMain. The favorites test
 * reads its file back to see what the requests stored. openCourse is the shared entry: it
 * navigates by course id and blocks until a named text is rendered, so the detail's view model is
 * filled before the test goes on.
 */
package jp.co.norladex.elnolio.ui.model;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;


import app.campaign.AreaSelectViewModel;
import app.campaign.PrefectureItem;
import app.media.viewer.MediaFragment;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.ScreenText;
import jp.co.norladex.elnolio.TestKeyStore;
import jp.co.norladex.elnolio.domain.repository.entity.SpotMedia;
import jp.co.norladex.elnolio.ui.home.ModelCourseListFragment;
import jp.co.norladex.elnolio.ui.launch.LaunchWalk;
import jp.co.norladex.elnolio.ui.spot.SpotGalleryActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowGeocoder;

import stub.server.ApiStubRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static jp.co.norladex.elnolio.ui.launch.LaunchWalk.shown;
import static jp.co.norladex.elnolio.ui.launch.LaunchWalk.startMain;
import static org.robolectric.Shadows.shadowOf;

/** Model courses and their detail's links (map, movie) in MainActivity (behind LaunchActivity's check) with elnolio/models from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ModelCourseTest {

    /**
     * api.file gives the path of a served JSON file, used both to seed data before the app starts
     * and to read back what a request wrote.
     */
    @Rule
    public ApiStubRule api = new ApiStubRule();

    @Rule
    public TestKeyStore keyStore = new TestKeyStore();

    @Before
    public void regionChosen() {
        // Chosen before startMain, so the activity and its lists start with this region.
        LaunchWalk.chooseRegion("関西");
        // the detail geocodes each spot's address on the main thread; Robolectric's synchronous
        // Geocoder has no backend and waits 15 s a spot, so the device here has none (isPresent false)
        ShadowGeocoder.setIsPresent(false);
    }

    /** The 兵庫県 list (elnolio/models?region_id=10&prefecture_id=28) opens a course's detail with its spots. */
    @Test
    public void listOpensCourseDetailWithSpots() {
        MainActivity activity = startMain();
        // the prefecture tab chosen on home (TravelClickHandler stores it in the activity's view model)
        new ViewModelProvider(activity).get(AreaSelectViewModel.class).contentsState.m(PrefectureItem.hyogo);
        activity.navController.navigate(R.id.courseListFragment);
        // Waits for both the fragment and a course name, since the list fills after its request
        // answers.
        assertTrue(LaunchWalk.await(() -> shown(activity) instanceof ModelCourseListFragment
                && ScreenText.of(activity).contains("神戸港と北野異人館")));
        List<String> texts = ScreenText.of(activity);
        assertTrue(texts.toString(), texts.contains("姫路城と書写山めぐり"));
        assertFalse(texts.toString(), texts.contains("倉敷美観地区さんぽ"));
        ViewGroup rows = (ViewGroup) ((ModelCourseListFragment) shown(activity)).binding.contentView;
        // Two rows, so index 1 is the second course, which the detail's assertions show to be
        // 神戸港と北野異人館.
        assertEquals(2, rows.getChildCount());
        rows.getChildAt(1).performClick();
        // The row's click posts the navigation; idling lets it run before the destination is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.courseDetailFragment, activity.navController.getCurrentDestination().getId());
        assertTrue(LaunchWalk.await(() -> ScreenText.of(activity).contains("メリケンパーク")));
        texts = ScreenText.of(activity);
        assertTrue(texts.toString(), texts.contains("北野異人館街") && texts.contains("港の景色と異人館の坂道"));
        assertEquals("神戸港と北野異人館", ((ModelCourseDetailFragment) shown(activity)).getViewModel().detail.getName());

        // the toolbar's button steps up from the course detail to the list (MainClickListener)
        androidx.appcompat.widget.Toolbar bar = (androidx.appcompat.widget.Toolbar) activity.mainBinding.toolbarTop;
        // No id is used: every ImageButton child of the toolbar is clicked, and here that reaches
        // the up button.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.courseListFragment, activity.navController.getCurrentDestination().getId());
    }

    /**
     * Signed in as u100 (the stored tokens; the refresh goes to elnolio/users/auth/refresh), the
     * header's favorite button adds course m1 (POST elnolio/users/u100/favorite/) and, pressed
     * again, removes it (DELETE …/favorite/{favorite_id}/); the detail reloads with the favorite_id.
     */
    @Test
    public void favoriteButtonAddsThenRemovesCourse() throws Exception {
        // Signs in before startMain, so the stored tokens exist when the activity first calls the
        // API.
        LaunchWalk.signInU100();
        // favorite.json is u100's favorites as the server keeps them. The POST and DELETE rewrite
        // it, and the test reads it back.
        Path favorites = api.file("app.travel-portal.example/elnolio/users/u100/favorite.json");
        MainActivity activity = startMain();
        openCourse(activity, "m1", "書写山圓教寺");
        ModelCourseDetailFragment detail = (ModelCourseDetailFragment) shown(activity);
        // query holds the course's favorite_id; the assertions below use empty to mean not a
        // favorite.
        assertEquals("", detail.getViewModel().query);

        // secondRow in the main header acts as the favorite button on this screen; the same row
        // toggles add and remove.
        activity.mainBinding.secondRow.performClick();
        assertTrue(LaunchWalk.await(() -> !detail.getViewModel().query.isEmpty()));
        String saved = Files.readString(favorites);
        // The stored entry must name model m1 and carry the id that the detail now holds in query.
        assertTrue(saved, saved.contains("\"model\":\"m1\"") && saved.contains(detail.getViewModel().query));
        // After the reload, the detail data reports the same favorite_id that query holds.
        assertEquals(detail.getViewModel().query, detail.getViewModel().detail.getFavoriteId());

        activity.mainBinding.secondRow.performClick();
        assertTrue(LaunchWalk.await(() -> detail.getViewModel().query.isEmpty()));
        // After removal the file holds an empty JSON array, not a missing file.
        assertEquals("[]", Files.readString(favorites).trim());
    }

    /**
     * The course detail's web-page button (ClickHandler 19): the app reads the course's page on
     * travel-app.example (the stand-in server fills it from the course data) and opens it when the page
     * has an og:description.
     */
    @Test
    public void webPageButtonOpensCoursePage() {
        MainActivity activity = startMain();
        openCourse(activity, "m3", "メリケンパーク");
        // Clears earlier starts, so the next started activity is the one opened by this button.
        shadowOf(activity).clearNextStartedActivities();
        // nameText serves as the web-page button on the course detail.
        activity.mainBinding.nameText.performClick();
        // The page is fetched and checked for og:description before the intent starts, so the test
        // waits rather than reading at once.
        assertTrue(LaunchWalk.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://travel-app.example/model?id=m3", opened.getDataString());
    }

    /**
     * A course spot's photo (DispatchingClickListener 18) opens SpotGalleryActivity, whose page is a
     * MediaFragment (arg mediaKey) showing the image, not the video player; its close button ends it.
     */
    @Test
    public void spotPhotoOpensImageInGallery() {
        MainActivity activity = startMain();
        openCourse(activity, "m1", "書写山圓教寺");
        // findViewById returns the first view with this id, the image of the course's first spot.
        View photo = activity.findViewById(R.id.course_spot_image);
        shadowOf(activity).clearNextStartedActivities();
        photo.performClick();
        // Read with no wait: the click starts the gallery synchronously.
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpotGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // The media extra is an array; its element 0 is the tapped spot's item, here the castle
        // image.
        SpotMedia media = (SpotMedia) ((Object[]) gallery.getSerializableExtra("media"))[0];
        assertEquals("https://app.example/images/spot_himeji_castle.png", media.getImageUrl());

        // Robolectric only records the intent, so the gallery is built from it explicitly and
        // driven through setup.
        SpotGalleryActivity shown = Robolectric.buildActivity(SpotGalleryActivity.class, gallery).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MediaFragment page = null;
        // Keeps the last MediaFragment found among the gallery's fragments.
        for (Fragment f : shown.getSupportFragmentManager().getFragments()) {
            if (f instanceof MediaFragment) {
                page = (MediaFragment) f;
            }
        }
        assertTrue(page != null);
        assertEquals(media.getImageUrl(), page.media.getImageUrl());
        View root = page.requireView();
        // For an image, the player view is gone and the zoomable image is shown.
        assertEquals(View.GONE, root.findViewById(R.id.media_player_view).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.media_zoom_image).getVisibility());
        root.findViewById(R.id.media_close_button).performClick();
        // The close button finishes the gallery activity itself.
        assertTrue(shown.isFinishing());
    }

    /** A course whose detail has no model_layouts (m1 here) opens with its name, no spots and its ticket button. */
    @Test
    public void courseWithoutLayoutsOpens() throws Exception {
        Path models = api.file("app.travel-portal.example/elnolio/models.json");
        JsonArray all = JsonParser.parseString(Files.readString(models)).getAsJsonArray();
        // Removes model_layouts from the first course in models.json, which the title below shows
        // to be m1, before the app reads the file.
        all.get(0).getAsJsonObject().remove("model_layouts");
        Files.writeString(models, all.toString());
        MainActivity activity = startMain();
        // With no spots to wait for, the course's own name is the text awaited.
        openCourse(activity, "m1", "姫路城と書写山めぐり");
        ModelCourseDetailFragment detail = (ModelCourseDetailFragment) shown(activity);
        // buttonArea holds the ticket button and is expected to appear even without layouts.
        assertTrue(LaunchWalk.await(() -> detail.binding.buttonArea.getVisibility() == View.VISIBLE));
        // 姫路城 alone would be one of m1's spots, so its absence shows that no spot rows were built.
        assertFalse(ScreenText.of(activity).contains("姫路城"));
    }

    /** Opens a course's detail (navigation courseDetailFragment, arg id) and waits for one of its spots. */
    private static void openCourse(MainActivity activity, String id, String spot) {
        Bundle args = new Bundle();
        args.putString("id", id);
        activity.navController.navigate(R.id.courseDetailFragment, args);
        // await returns false on timeout, and assertTrue then fails the test instead of letting it
        // read an empty detail.
        assertTrue(LaunchWalk.await(() -> ScreenText.of(activity).contains(spot)));
    }
}
