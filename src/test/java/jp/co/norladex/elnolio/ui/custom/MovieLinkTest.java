package jp.co.norladex.elnolio.ui.custom;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.TestKeyStore;
import jp.co.norladex.elnolio.ui.launch.LaunchWalk;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.ApiStubRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The elnolio://movie link: MainActivity opens YoutubeViewActivity, whose page plays the id. */
@RunWith(RobolectricTestRunner.class)
public class MovieLinkTest {

    @Rule
    public ApiStubRule api = new ApiStubRule();

    @Rule
    public TestKeyStore keyStore = new TestKeyStore();

    @Before
    public void regionChosen() {
        LaunchWalk.chooseRegion();
    }

    @Test
    public void movieLinkOpensPlayerWithId() throws Exception {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .setData(Uri.parse("elnolio://movie?id=hmj0001"));
        MainActivity activity = LaunchWalk.startMain(link);
        // Runs the main-thread work queued during start-up, so the player intent is in the
        // started-activity queue before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoutubeViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("hmj0001", started.getStringExtra("youTubeIDKey"));

        // The player is built from the captured intent itself, so the extra it reads is exactly
        // what MainActivity put there.
        YoutubeViewActivity player = Robolectric.buildActivity(YoutubeViewActivity.class, started).setup().get();
        WebView page = player.findViewById(R.id.youtube_web_view);
        assertEquals("file:///android_asset/youtube.html", shadowOf(page).getLastLoadedUrl());
        // Robolectric's WebView renders nothing and never calls onPageFinished itself, so the test
        // calls the client by hand; the javascript: URL that follows shows the id is injected only
        // from this callback.
        shadowOf(page).getWebViewClient().onPageFinished(page, "file:///android_asset/youtube.html");
        // The backticks quote the id as a JavaScript template literal in the call to the page's
        // function.
        assertEquals("javascript:onYouTubeIframeAPIReady(`hmj0001`)", shadowOf(page).getLastLoadedUrl());
        // Reads the real asset to confirm it defines the function the injected URL calls and
        // builds a player; try-with-resources closes the stream.
        try (InputStream in = player.getAssets().open("youtube.html")) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("function onYouTubeIframeAPIReady(id)") && html.contains("new YT.Player("));
        }
        // The close button alone must finish the player.
        player.findViewById(R.id.media_close_button).performClick();
        assertTrue(player.isFinishing());
    }
}
