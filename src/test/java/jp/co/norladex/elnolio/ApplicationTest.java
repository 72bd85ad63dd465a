/*
 * Starts the Application under Robolectric and checks what its start-up leaves behind. These are
 * the static current reference, a non-null ticketStore, and a postal-code table that answers
 * lookups.
 */
package jp.co.norladex.elnolio;

import jp.co.norladex.elnolio.domain.utils.fanship.PostalCodeCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void onCreateSetsUpTheProcess() {
        Application application = (Application) RuntimeEnvironment.getApplication();
        // assertSame makes sure that current refers to this very instance, not just to some
        // Application.
        assertSame(application, Application.current);
        assertNotNull(application.ticketStore);
        // the postal-code table is read from the three CSV assets
        assertEquals("北海道", PostalCodeCache.INSTANCE.getPrefecture("0600000"));
        assertEquals("大阪", PostalCodeCache.INSTANCE.getPrefecture("5300001"));
        assertEquals("高知", PostalCodeCache.INSTANCE.getPrefecture("7800000"));
        assertNull(PostalCodeCache.INSTANCE.getPrefecture("9999999"));
        assertNull(PostalCodeCache.INSTANCE.getPrefecture(null));
    }
}
