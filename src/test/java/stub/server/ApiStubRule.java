/*
 * JUnit rule that gives each test its own server and data. before copies stubs/server/data into a
 * new temp directory, starts ApiStubServer on it, and points the JVM's TLS trust and HTTPS proxy
 * properties at the server. after stops the server and puts those properties back as they were.
 * saved and PROPS share indexes, and saved is filled before any property is changed.
 */
package stub.server;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

/**
 * Starts the API stand-in (stubs/server) for one test: {@code @Rule public ApiStubRule api = new ApiStubRule();}
 * It serves a fresh copy of stubs/server/data, which a test may change through {@link #file} before
 * the app asks (e.g. delete a list, set force_update). The app's hosts resolve to 127.0.0.1 through the
 * JVM hosts file (jdk.net.hosts.file, set in pom.xml); the server's certificate is trusted through
 * javax.net.ssl.trustStore, which OkHttp reads when a client is built. Without port 443 the
 * https.proxyHost/Port setting sends the app's HTTPS through the server's CONNECT tunnel instead.
 */
public class ApiStubRule extends ExternalResource {
    private static final String[] PROPS = {"javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword",
            "javax.net.ssl.trustStoreType", "https.proxyHost", "https.proxyPort"};
    /**
     * saved[i] holds the value PROPS[i] had before the test, or null when it was unset.
     */
    private final String[] saved = new String[PROPS.length];
    private ApiStubServer server;
    private Path data;

    @Override
    protected void before() throws Throwable {
        Path base = Paths.get("stubs/server").toAbsolutePath();
        data = Files.createTempDirectory("api-stub-data").toRealPath();
        copy(base.resolve("data"), data);
        // -1 asks for port 443 and falls back to an ephemeral port behind a CONNECT tunnel. The
        // hosts file names the hosts the certificate covers.
        server = ApiStubServer.start(data, base.resolve("hosts"), -1);
        for (int i = 0; i < PROPS.length; i++) saved[i] = System.getProperty(PROPS[i]);
        System.setProperty("javax.net.ssl.trustStore", server.trustStore().toString());
        System.setProperty("javax.net.ssl.trustStorePassword", ApiStubServer.PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        // proxyPort is -1 when port 443 was bound, and the proxy properties are then left alone
        // here, though after still restores them.
        if (server.proxyPort() > 0) {
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(server.proxyPort()));
        }
        // screens then load the server's images through Picasso, whose provider Robolectric does not start
        jp.co.norladex.elnolio.LibraryProviders.start();
    }

    @Override
    protected void after() {
        server.stop();
        for (int i = 0; i < PROPS.length; i++) {
            // A property that was unset before the test is cleared rather than set to a value.
            if (saved[i] == null) System.clearProperty(PROPS[i]);
            else System.setProperty(PROPS[i], saved[i]);
        }
    }

    /** The server's copy of a data file, e.g. file("sta.app.travel-portal.example/config/versions.json"). */
    public Path file(String hostAndPath) {
        // Resolves against this test's copy of the data, so writes to the returned path change
        // what the server answers from then on, and never touch stubs/server/data itself.
        return data.resolve(hostAndPath);
    }

    /**
     * Files.walk visits a directory before its contents, so each target directory exists before
     * its files are copied. The relative path goes through toString so it resolves against to even
     * when the two paths belong to different file systems. IOException is wrapped because
     * forEach's lambda cannot throw it, and the wrapped exception fails before.
     */
    private static void copy(Path from, Path to) throws IOException {
        try (Stream<Path> files = Files.walk(from)) {
            files.forEach(p -> {
                try {
                    Path target = to.resolve(from.relativize(p).toString());
                    if (Files.isDirectory(p)) Files.createDirectories(target);
                    else Files.copy(p, target);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
    }
}
