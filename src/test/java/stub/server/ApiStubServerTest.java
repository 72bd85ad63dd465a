/*
 * Calls the app's own versions and regions clients while ApiStubRule is active, so the requests
 * pass through the app's real Retrofit setup to the server's data. The test then checks the values
 * parsed from the responses.
 */
package stub.server;

import app.network.RegionsApi;
import app.network.S3Api;

import jp.co.norladex.elnolio.domain.repository.entity.Region;
import jp.co.norladex.elnolio.domain.repository.entity.RegionsList;
import jp.co.norladex.elnolio.domain.repository.entity.Versions;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's own Retrofit clients (RetrofitClientManager / ApiClientManager) reach the stand-in server by their .example hosts. */
@RunWith(RobolectricTestRunner.class)
public class ApiStubServerTest {
    @Rule
    public ApiStubRule api = new ApiStubRule();

    @Test
    public void appClientsReadVersionsAndRegionsFromTheStandIn() throws Exception {
        Response<Versions> versions = new S3Api().getVersions();
        assertTrue(versions.isSuccessful());
        assertEquals("1.0.0", versions.body().getAndroid().getAppVersion());
        assertEquals("20240401", versions.body().getAndroid().getTermsVersion());

        Response<RegionsList> regions = RegionsApi.getRegions();
        assertTrue(regions.isSuccessful());
        List<String> ids = new ArrayList<>();
        for (Region r : regions.body().getResponse()) ids.add(r.getId());
        // The ids must appear in the data file's order, because the server returns a collection's
        // items in the order the file holds them.
        assertEquals(List.of("10", "20", "30", "40"), ids);
        assertEquals("関西", regions.body().getResponse().get(0).getName());
    }
}
