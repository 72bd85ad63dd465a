package jp.co.norladex.elnolio.domain.utils.fanship;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

// The app's own Application class is still left out of the build (README), so a plain one hosts the test.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PostalCodeCacheTest {

    /** The table is read from the three CSV assets; codes outside them have no prefecture. */
    @Test
    public void answersThePrefectureOfAPostalCodeFromTheShippedTables() {
        PostalCodeCache cache = PostalCodeCache.INSTANCE;
        cache.init(RuntimeEnvironment.getApplication());
        assertEquals("北海道", cache.getPrefecture("0600000"));
        assertEquals("大阪", cache.getPrefecture("5300001"));
        assertEquals("高知", cache.getPrefecture("7800000"));
        assertNull(cache.getPrefecture("9999999"));
        assertNull(cache.getPrefecture(null));
    }
}
