/*
 * Calls shareTicket on a bridge built over a resumed activity and runs the main looper so the
 * posted work finishes. It then inspects the activity that would have been started. It checks that
 * a chooser wraps a send intent carrying the title and the text. It also checks that the image
 * goes out as a content URI of the app's provider with read permission, and that the icon file was
 * really written to the cache.
 */
package app.web.bridge;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The page's shareTicket(title, text) (WebActionCallback type 1) writes the app icon to
 * cache/images/share_icon.png and offers it through the app's FileProvider in a chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketShareTest {

    @Test
    public void shareTicketSendsIconThroughFileProvider() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = new Fragment();
        // The fragment is committed at once so that the bridge is handed a page that is already
        // attached.
        activity.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        WebView webView = new WebView(activity);
        activity.setContentView(webView);

        new WebBridge(page, webView, null).shareTicket("一日乗車券", "チケットを送ります");
        // Running the looper completes the posted share work. Without it, no activity would have
        // been started yet.
        shadowOf(Looper.getMainLooper()).idle();

        // The first started activity is the chooser, and the send intent sits inside it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("チケットを送ります", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("一日乗車券", send.getStringExtra(Intent.EXTRA_TITLE));
        Uri uri = send.getData();
        // The expected authority is the package name with .provider appended, and the path ends in
        // the file name share_icon.png.
        assertEquals(Uri.parse("content://" + activity.getPackageName() + ".provider/images/share_icon.png"), uri);
        // The URI is also placed in ClipData, which is what the read grant flag applies to when
        // the receiving app opens it.
        assertEquals(uri, send.getClipData().getItemAt(0).getUri());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // A non-zero length shows that the icon was actually written, not just named in the URI.
        assertTrue(new File(activity.getCacheDir(), "images/share_icon.png").length() > 0);
    }
}
