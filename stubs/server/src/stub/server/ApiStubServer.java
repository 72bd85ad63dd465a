/*
 * Stands in for the app's servers, which tests cannot reach: the REST API on
 * https://app.travel-portal.example/ (IApiService), the config files on
 * https://sta.app.travel-portal.example/config/ (S3Api: versions.json and the five travel lists) and
 * https://api.example/config/const_mobile.json (NetworkWarmUp). One HTTPS server answers for every
 * host named in stubs/server/hosts, from its own data directory (stubs/server/data/<host>/...):
 *  - GET <path>.json: that file as it is (the config files);
 *  - GET elnolio/<collection>[/]: data/<host>/elnolio/<collection>.json (a JSON array), its items
 *    filtered by the query (?region_id=10 keeps items whose region_id is "10"; items without the
 *    parameter's field are kept), as {"response":[...]}; a file holding one JSON object is a single
 *    resource, answered as {"response":{...}} whatever the query; a file {"match":{"<parameter>":
 *    "<field>"},"items":[...]} is answered with the one item whose field equals that query parameter
 *    (404 when none), e.g. GET elnolio/weather/?query=岡山 the forecast whose point_name is 岡山;
 *    a POST to such a file matches on the JSON body's fields (elnolio/users/auth/refresh);
 *  - GET elnolio/<collection>/<id>: the item of the collection with that id, as {"response":{...}}
 *    (with ?user_id=U, its favorite_id is U's favorite of it: see withFavorite);
 *  - POST/PUT elnolio/<collection>: the JSON body (400 if it is not a JSON object) is stored in the
 *    collection (id given if missing) and answered as {"response":{...}};
 *  - DELETE elnolio/<collection>/<id>: removes that item (e.g. a user's favorite);
 *  - GET elnolio/users/U/favorite/{tickets,coupons,models}: U's favorites of that type, each joined
 *    with its item (see favorites);
 *  - anything else: the app's error envelope {"response":{"errors":[{"error_code":...}]}} with 404/405.
 * Its TLS key and certificate (names: the hosts file's) are made at start with the JDK's keytool;
 * trustStore() is a PKCS12 trust store holding that certificate. Port 443 when it can be bound; else
 * an ephemeral port plus a CONNECT tunnel (proxyPort()) for the https.proxyHost/Port setting.
 * Start from a shell: java -cp <gson.jar> stubs/server/src/stub/server/ApiStubServer.java [port]
 * ("keys <hosts file> <dir>" instead only writes server.p12 and trust.p12 into dir, as the build does.)
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ApiStubServer {
    public static final String PASSWORD = "stubpass";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Path data;
    private final HttpsServer server;
    private final Path trustStore;
    private ServerSocket tunnel;

    /** Serves data (a copy of stubs/server/data) for the hosts named in hostsFile; port 443 when possible, -1 = ephemeral. */
    public static ApiStubServer start(Path data, Path hostsFile, int port) throws Exception {
        return new ApiStubServer(data, hostsFile, port);
    }

    private ApiStubServer(Path data, Path hostsFile, int port) throws Exception {
        this.data = data;
        // one key per JVM, made before the run when the build gives it (stub.server.tls, see pom.xml):
        // the app caches its OkHttp clients, and with them the trust they were built with
        String tls = System.getProperty("stub.server.tls");
        Path dir = tls != null ? Paths.get(tls) : Files.createTempDirectory("api-stub-tls");
        Path keyStore = dir.resolve("server.p12");
        trustStore = dir.resolve("trust.p12");
        if (!Files.isRegularFile(keyStore) || !Files.isRegularFile(trustStore)) {
            Files.createDirectories(dir);
            makeKeys(hosts(hostsFile), keyStore, trustStore);
            System.setProperty("stub.server.tls", dir.toString());
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore.toFile())) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        HttpsServer s;
        boolean tunnelled = false;
        try {
            s = HttpsServer.create(new InetSocketAddress(loopback, port < 0 ? 443 : port), 50);
        } catch (IOException cannotBind) { // port 443 needs root (or net.ipv4.ip_unprivileged_port_start)
            if (port >= 0) throw cannotBind;
            s = HttpsServer.create(new InetSocketAddress(loopback, 0), 50);
            tunnelled = true;
        }
        server = s;
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stub");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
        if (tunnelled) startTunnel(loopback);
    }

    public int port() { return server.getAddress().getPort(); }

    /** Port of the CONNECT tunnel to give as https.proxyPort (host 127.0.0.1), or -1 when serving on 443. */
    public int proxyPort() { return tunnel == null ? -1 : tunnel.getLocalPort(); }

    /** PKCS12 trust store (password PASSWORD) holding the server's certificate. */
    public Path trustStore() { return trustStore; }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
        try {
            if (tunnel != null) tunnel.close();
        } catch (IOException ignored) {
        }
    }

    // ---- requests ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            String method = ex.getRequestMethod();
            Path hostDir = data.resolve(host).normalize();
            if (host.isEmpty() || !hostDir.startsWith(data) || !Files.isDirectory(hostDir) || path.contains("..")) {
                error(ex, 404, "not_found");
            } else if (path.endsWith(".json")) {
                Path file = hostDir.resolve(path);
                if (!method.equals("GET")) error(ex, 405, "method_not_allowed");
                else if (!Files.isRegularFile(file)) error(ex, 404, "not_found");
                else send(ex, 200, Files.readString(file));
            } else {
                rest(ex, hostDir, method, path.replaceAll("/+$", ""), query);
            }
        } catch (RuntimeException e) {
            error(ex, 500, "server_error");
        } finally {
            ex.close();
        }
    }

    private void rest(HttpExchange ex, Path hostDir, String method, String path, Map<String, String> query)
            throws IOException {
        // stateful resources (each class below answers its own paths and returns true, else false)
        if (AuthRoutes.handle(ex, hostDir, method, path, query)) return;
        if (RouteRoutes.handle(ex, hostDir, method, path, query)) return;
        if (TicketRoutes.handle(ex, hostDir, method, path, query)) return;
        if (RegistrationRoutes.handle(ex, hostDir, method, path, query)) return;
        if (CoursePageRoutes.handle(ex, hostDir, method, path, query)) return;
        Path whole = hostDir.resolve(path + ".json");
        int slash = path.lastIndexOf('/');
        Path parent = slash < 0 ? null : hostDir.resolve(path.substring(0, slash) + ".json");
        JsonElement file = Files.isRegularFile(whole) ? JsonParser.parseString(Files.readString(whole)) : null;
        java.util.regex.Matcher fav = java.util.regex.Pattern
                .compile("elnolio/users/([^/]+)/favorite/(ticket|coupon|model)s").matcher(path);
        if (file == null && fav.matches()) {
            if (method.equals("GET")) respond(ex, 200, favorites(hostDir, fav.group(1), fav.group(2)));
            else error(ex, 405, "method_not_allowed");
        } else if (file != null && file.isJsonObject() && file.getAsJsonObject().has("match")) {
            // one of several resources, picked by a query parameter, e.g. an area's weather
            if (method.equals("GET")) one(ex, file.getAsJsonObject(), query);
            else if (method.equals("POST")) posted(ex, file.getAsJsonObject());
            else error(ex, 405, "method_not_allowed");
        } else if (Files.isRegularFile(whole) && JsonParser.parseString(Files.readString(whole)).isJsonObject()) {
            // a single resource (one JSON object), e.g. the travel tab's home contents
            if (method.equals("GET")) respond(ex, 200, JsonParser.parseString(Files.readString(whole)));
            else error(ex, 405, "method_not_allowed");
        } else if (Files.isRegularFile(whole)) {
            JsonArray items = JsonParser.parseString(Files.readString(whole)).getAsJsonArray();
            if (method.equals("GET")) {
                JsonArray kept = new JsonArray();
                for (JsonElement item : items) {
                    if (matches(item.getAsJsonObject(), query)) kept.add(item);
                }
                respond(ex, 200, kept);
            } else if (method.equals("POST") || method.equals("PUT")) {
                JsonObject body = body(ex);
                if (body == null) {
                    error(ex, 400, "invalid_request");
                    return;
                }
                if (!body.has("id")) body.addProperty("id", UUID.randomUUID().toString());
                items.add(body);
                Files.writeString(whole, GSON.toJson(items));
                respond(ex, 200, body);
            } else {
                error(ex, 405, "method_not_allowed");
            }
        } else if (parent != null && Files.isRegularFile(parent)) {
            String id = path.substring(slash + 1);
            JsonArray items = JsonParser.parseString(Files.readString(parent)).getAsJsonArray();
            for (int i = 0; i < items.size(); i++) {
                JsonObject item = items.get(i).getAsJsonObject();
                if (item.has("id") && item.get("id").getAsString().equals(id)) {
                    if (method.equals("GET")) {
                        respond(ex, 200, withFavorite(hostDir, path.substring(0, slash), item, query));
                    } else if (method.equals("DELETE")) {
                        items.remove(i);
                        Files.writeString(parent, GSON.toJson(items));
                        respond(ex, 200, item);
                    } else {
                        error(ex, 405, "method_not_allowed");
                    }
                    return;
                }
            }
            error(ex, 404, "not_found");
        } else {
            error(ex, 404, "not_found");
        }
    }

    /**
     * {"match":{"<parameter>":"<field>"},"items":[...]}: the item whose field equals the query's
     * parameter, as {"response":{...}}; 404 not_found when none does (or the parameter is missing).
     */
    private static void one(HttpExchange ex, JsonObject file, Map<String, String> query) throws IOException {
        for (Map.Entry<String, JsonElement> m : file.getAsJsonObject("match").entrySet()) {
            String wanted = query.get(m.getKey());
            for (JsonElement item : file.getAsJsonArray("items")) {
                JsonElement v = item.getAsJsonObject().get(m.getValue().getAsString());
                if (wanted != null && v != null && v.isJsonPrimitive() && v.getAsString().equals(wanted)) {
                    respond(ex, 200, item);
                    return;
                }
            }
        }
        error(ex, 404, "not_found");
    }

    /**
     * POST to a {"match":...} file: the match is taken from the JSON body's fields instead of the
     * query (e.g. POST elnolio/users/auth/refresh {"refresh":"<token>"} gives that login's tokens);
     * 400 invalid_request when the body matches no item.
     */
    private static void posted(HttpExchange ex, JsonObject file) throws IOException {
        JsonObject body = body(ex);
        Map<String, String> fields = new LinkedHashMap<>();
        if (body != null) {
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (e.getValue().isJsonPrimitive()) fields.put(e.getKey(), e.getValue().getAsString());
            }
        }
        for (Map.Entry<String, JsonElement> m : file.getAsJsonObject("match").entrySet()) {
            if (!fields.containsKey(m.getKey())) {
                error(ex, 400, "invalid_request");
                return;
            }
        }
        one(ex, file, fields);
    }

    /**
     * GET elnolio/<collection>/<id>?user_id=U: the item's favorite_id is U's favorite of it, the id
     * of the entry e of elnolio/users/U/favorite.json (as POST elnolio/users/U/favorite/ stores them)
     * whose field named by its type is the item's id and whose type names the collection
     * ({"type":"model","model":"m1"} for elnolio/models/m1), or "" when U has none.
     */
    private static JsonElement withFavorite(Path hostDir, String collection, JsonObject item, Map<String, String> query)
            throws IOException {
        String user = query.get("user_id");
        if (user == null || user.isEmpty() || user.contains("/") || user.contains("..") || !item.has("favorite_id")) return item;
        JsonObject answer = item.deepCopy();
        answer.addProperty("favorite_id", "");
        Path favorites = hostDir.resolve("elnolio/users/" + user + "/favorite.json");
        if (!Files.isRegularFile(favorites)) return answer;
        String id = item.get("id").getAsString();
        for (JsonElement e : JsonParser.parseString(Files.readString(favorites)).getAsJsonArray()) {
            JsonObject f = e.getAsJsonObject();
            JsonElement type = f.get("type");
            if (type == null || !type.isJsonPrimitive() || !collection.endsWith("/" + type.getAsString() + "s")) continue;
            JsonElement target = f.get(type.getAsString());
            if (target != null && target.isJsonPrimitive() && target.getAsString().equals(id)) {
                answer.addProperty("favorite_id", f.get("id").getAsString());
            }
        }
        return answer;
    }

    /**
     * GET elnolio/users/U/favorite/<type>s: U's favorites of that type (the entries of
     * elnolio/users/U/favorite.json), each joined with its item of elnolio/<type>s.json: models as
     * {id, model_id, model_name, thumbnail}, tickets and coupons as {id, ticket:{the item}}; a
     * favorite whose item is not there is left out.
     */
    private static JsonArray favorites(Path hostDir, String user, String type) throws IOException {
        JsonArray answer = new JsonArray();
        Path favorites = hostDir.resolve("elnolio/users/" + user + "/favorite.json");
        Path items = hostDir.resolve("elnolio/" + type + "s.json");
        if (user.contains("..") || !Files.isRegularFile(favorites) || !Files.isRegularFile(items)) return answer;
        JsonArray all = JsonParser.parseString(Files.readString(items)).getAsJsonArray();
        for (JsonElement e : JsonParser.parseString(Files.readString(favorites)).getAsJsonArray()) {
            JsonObject f = e.getAsJsonObject();
            if (!f.has("type") || !f.get("type").getAsString().equals(type) || !f.has(type)) continue;
            for (JsonElement i : all) {
                JsonObject item = i.getAsJsonObject();
                if (!item.has("id") || !item.get("id").getAsString().equals(f.get(type).getAsString())) continue;
                JsonObject out = new JsonObject();
                out.add("id", f.get("id"));
                if (type.equals("model")) {
                    out.add("model_id", item.get("id"));
                    out.add("model_name", item.get("name"));
                    out.add("thumbnail", item.get("thumbnail"));
                } else {
                    out.add("ticket", item);
                }
                answer.add(out);
            }
        }
        return answer;
    }

    private static boolean matches(JsonObject item, Map<String, String> query) {
        for (Map.Entry<String, String> q : query.entrySet()) {
            JsonElement v = item.get(q.getKey());
            if (v == null) continue; // a parameter the item does not carry (popinfo_id, app_or_web …) does not filter it
            if (!v.isJsonPrimitive() || !v.getAsString().equals(q.getValue())) return false;
        }
        return true;
    }

    static JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException notJson) {
            return null;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.put(k, v);
        }
        return q;
    }

    static void respond(HttpExchange ex, int status, JsonElement response) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.add("response", response);
        send(ex, status, GSON.toJson(envelope));
    }

    /** The app's error envelope, as TokenRefreshInterceptor and the error handlers read it. */
    static void error(HttpExchange ex, int status, String code) throws IOException {
        refuse(ex, status, code, null, null);
    }

    /** The app's error envelope; a message (error_message) and extra fields (e.g. temp_token_id) join the error. */
    static void refuse(HttpExchange ex, int status, String code, String message, JsonObject extra) throws IOException {
        JsonObject error = extra == null ? new JsonObject() : extra;
        error.add("error_code", new JsonPrimitive(code));
        if (message != null) error.addProperty("error_message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject response = new JsonObject();
        response.add("errors", errors);
        respond(ex, status, response);
    }

    /** An application/x-www-form-urlencoded body's fields. */
    static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // no pooled connections across server restarts (the app's clients do not retry)
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- TLS material ----

    private static Set<String> hosts(Path hostsFile) throws IOException {
        Set<String> names = new LinkedHashSet<>();
        for (String line : Files.readAllLines(hostsFile)) {
            String[] words = line.replaceFirst("#.*", "").trim().split("\\s+");
            for (int i = 1; i < words.length; i++) names.add(words[i]);
        }
        return names;
    }

    private static void makeKeys(Set<String> hosts, Path keyStore, Path trustStore) throws Exception {
        StringBuilder san = new StringBuilder("SAN=");
        for (String h : hosts) san.append(san.length() > 4 ? "," : "").append("dns:").append(h);
        san.append(",ip:127.0.0.1");
        Files.deleteIfExists(keyStore);
        Files.deleteIfExists(trustStore);
        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        List<String> cmd = new ArrayList<>(List.of(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "EC",
                "-groupname", "secp256r1", "-dname", "CN=api-stub", "-validity", "30", "-ext", san.toString(),
                "-storetype", "PKCS12", "-keystore", keyStore.toString(), "-storepass", PASSWORD));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool: " + out);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore.toFile())) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("api-stub", ks.getCertificate("stub"));
        try (OutputStream out2 = new FileOutputStream(trustStore.toFile())) {
            trust.store(out2, PASSWORD.toCharArray());
        }
    }

    // ---- CONNECT tunnel (when 443 cannot be bound): every CONNECT goes to this server ----

    private void startTunnel(InetAddress loopback) throws IOException {
        tunnel = new ServerSocket(0, 50, loopback);
        Thread accept = new Thread(() -> {
            while (!tunnel.isClosed()) {
                try {
                    Socket client = tunnel.accept();
                    daemon(() -> connect(client, loopback));
                } catch (IOException closed) {
                    return;
                }
            }
        }, "api-stub-tunnel");
        accept.setDaemon(true);
        accept.start();
    }

    private void connect(Socket client, InetAddress loopback) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) return;
                head.append((char) b);
            }
            OutputStream out = c.getOutputStream();
            if (!head.toString().startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            try (Socket upstream = new Socket(loopback, port())) {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                Thread back = daemon(() -> pipe(upstream, c));
                pipe(c, upstream);
                back.join();
            }
        } catch (IOException | InterruptedException ignored) {
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException ignored) {
        }
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "api-stub-tunnel");
        t.setDaemon(true);
        t.start();
        return t;
    }

    /** From a shell: serves stubs/server/data (edits go to the files themselves) until stopped. */
    public static void main(String[] args) throws Exception {
        if (args.length == 3 && args[0].equals("keys")) { // keys <hosts file> <dir>: the build makes them before the tests
            Path dir = Paths.get(args[2]);
            Files.createDirectories(dir);
            makeKeys(hosts(Paths.get(args[1])), dir.resolve("server.p12"), dir.resolve("trust.p12"));
            return;
        }
        Path base = Paths.get("stubs/server");
        ApiStubServer s = start(base.resolve("data").toAbsolutePath().normalize(), base.resolve("hosts"),
                args.length > 0 ? Integer.parseInt(args[0]) : -1);
        System.out.println("API stand-in on 127.0.0.1:" + s.port()
                + (s.proxyPort() > 0 ? " (CONNECT tunnel on 127.0.0.1:" + s.proxyPort() + ")" : "")
                + "; trust store " + s.trustStore() + " (password " + PASSWORD + ")");
        Thread.currentThread().join();
    }
}
