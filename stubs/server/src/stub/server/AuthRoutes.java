package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the log-in part of the app's API (the travel-portal host) and for the WESTER ID
 * log-in page the app opens in a Custom Tab, with the state they keep (files under the host's
 * _auth/ directory, so each test's fresh copy of the data starts clean):
 * <ul>
 * <li>_auth/accounts.json: the WESTER ID accounts (wester_id, mail, password), with those of the
 * members RegistrationRoutes registers (addAccount); an account whose wester_id no member of
 * elnolio/users.json carries has no app membership yet.</li>
 * <li>_auth/tokens.json: {"refresh":[{refresh, user_id, expires_at, revoked}], "access":[{access,
 * user_id, refresh, expires_at}]} (times in epoch ms); access tokens live 30 minutes, refresh tokens
 * 30 days. Seeded with the signed-in test user u100 (access-u100 / refresh-u100).</li>
 * <li>_auth/pending.json (made at run time): log-ins begun (state, login_id, code once the page
 * accepted the account) and temporary tokens of accounts without membership.</li>
 * </ul>
 * Routes:
 * <ul>
 * <li>GET elnolio/users/auth/login_url?app_or_web&amp;login_id&amp;is_fanship_id: begins a log-in
 * (a new state) and names its page, {url: …/elnolio/users/auth/authorize?state=…}.</li>
 * <li>GET elnolio/users/auth/authorize?state: the log-in page (HTML form: WESTER ID or mail address,
 * password). POST (form state, login_id, password): a known account gets a one-time code and a 302
 * to elnolio://login/callback?code=…&amp;state=… (the app's LoginActivity); a wrong password the page
 * again with its message.</li>
 * <li>POST elnolio/users/auth/token (form code, state, login_id): the code of that log-in, used once
 * within 10 minutes, gives {user_id, wester_id, access, refresh}; an account without membership
 * gets 400 with {error_code: not_registered, wester_id, temp_token_id}; a wrong code 400
 * invalid_code.</li>
 * <li>POST elnolio/users/init ({init_type, app_or_web, temp_token_id}): makes that account a member
 * (a new entry of elnolio/users.json) and gives its tokens; an unknown or used temporary token: 400
 * invalid_temp_token.</li>
 * <li>POST elnolio/users/auth/refresh ({"refresh": …}): a new access token for a live refresh token
 * (which stays the same), else 400 invalid_refresh_token.</li>
 * <li>GET elnolio/users/auth/token/validate, POST elnolio/users/auth/logout (revokes the session),
 * GET elnolio/users/{id}/point (elnolio/users/{id}/point.json, else no points) and
 * GET elnolio/users/{id}/credit_card_edit_url?wester_id&amp;return_url: each needs a live access
 * token of that member (Authorization: Bearer …), else 401 token_expired (expired) or not_login
 * (unknown, revoked or missing), the envelope TokenRefreshInterceptor reads.</li>
 * </ul>
 */
final class AuthRoutes {
    private static final Object LOCK = new Object();
    private static final SecureRandom RANDOM = new SecureRandom();
    static final long ACCESS_LIFETIME_MS = 30 * 60 * 1000L;
    static final long REFRESH_LIFETIME_MS = 30L * 24 * 60 * 60 * 1000L;
    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;
    private static final String PAGE = "https://app.travel-portal.example/elnolio/users/auth/authorize";
    private static final String CALLBACK = "elnolio://login/callback";
    private static final Pattern MEMBER = Pattern.compile("elnolio/users/([A-Za-z0-9_-]+)/(point|credit_card_edit_url)");

    private AuthRoutes() {
    }

    static boolean handle(HttpExchange ex, Path hostDir, String method, String path, Map<String, String> query)
            throws IOException {
        synchronized (LOCK) {
            String route = method + " " + path;
            switch (route) {
                case "GET elnolio/users/auth/login_url":
                    loginUrl(ex, hostDir, query);
                    return true;
                case "GET elnolio/users/auth/authorize":
                    page(ex, hostDir, query.getOrDefault("state", ""), null);
                    return true;
                case "POST elnolio/users/auth/authorize":
                    authorize(ex, hostDir);
                    return true;
                case "POST elnolio/users/auth/token":
                    token(ex, hostDir);
                    return true;
                case "POST elnolio/users/init":
                    init(ex, hostDir);
                    return true;
                case "POST elnolio/users/auth/refresh":
                    refresh(ex, hostDir);
                    return true;
                case "GET elnolio/users/auth/token/validate":
                    if (bearerUser(ex, hostDir) != null) ApiStubServer.respond(ex, 200, success());
                    return true;
                case "POST elnolio/users/auth/logout":
                    logout(ex, hostDir);
                    return true;
                default:
                    break;
            }
            Matcher m = MEMBER.matcher(path);
            if (!m.matches() || !method.equals("GET")) return false;
            String userId = bearerUser(ex, hostDir);
            if (userId == null) return true;
            if (!userId.equals(m.group(1))) {
                ApiStubServer.error(ex, 403, "forbidden");
            } else if (m.group(2).equals("point")) {
                point(ex, hostDir, userId);
            } else {
                cardEditUrl(ex, hostDir, userId, query);
            }
            return true;
        }
    }

    // ---- log-in ----

    private static void loginUrl(HttpExchange ex, Path hostDir, Map<String, String> query) throws IOException {
        String loginId = query.getOrDefault("login_id", "");
        if (loginId.isEmpty() || !"app".equals(query.get("app_or_web"))) {
            ApiStubServer.error(ex, 400, "invalid_request");
            return;
        }
        JsonObject pending = pending(hostDir);
        JsonObject login = new JsonObject();
        String state = random(16);
        login.addProperty("state", state);
        login.addProperty("login_id", loginId);
        login.addProperty("started_at", System.currentTimeMillis());
        pending.getAsJsonArray("logins").add(login);
        write(hostDir, "pending.json", pending);
        JsonObject answer = new JsonObject();
        answer.addProperty("url", PAGE + "?state=" + state);
        ApiStubServer.respond(ex, 200, answer);
    }

    /** The WESTER ID log-in page of a log-in begun by login_url (message: the last attempt's error). */
    private static void page(HttpExchange ex, Path hostDir, String state, String message) throws IOException {
        if (login(hostDir, state) == null) {
            html(ex, 400, "<p>ログインの有効期限が切れました。アプリからやり直してください。</p>");
            return;
        }
        html(ex, 200, "<h1>WESTER ID ログイン</h1>"
                + (message == null ? "" : "<p class=\"error\">" + message + "</p>")
                + "<form method=\"post\" action=\"" + PAGE + "\">"
                + "<input type=\"hidden\" name=\"state\" value=\"" + state + "\">"
                + "<label>WESTER ID またはメールアドレス <input name=\"login_id\"></label>"
                + "<label>パスワード <input type=\"password\" name=\"password\"></label>"
                + "<button type=\"submit\">ログイン</button></form>"
                + "<a href=\"elnolio://login/main\">アプリに戻る</a>");
    }

    private static void authorize(HttpExchange ex, Path hostDir) throws IOException {
        Map<String, String> form = ApiStubServer.form(ex);
        String state = form.getOrDefault("state", "");
        JsonObject pending = pending(hostDir);
        JsonObject login = find(pending.getAsJsonArray("logins"), "state", state);
        if (login == null) {
            page(ex, hostDir, state, null);
            return;
        }
        String id = form.getOrDefault("login_id", "").trim();
        JsonObject account = null;
        for (JsonElement e : read(hostDir, "accounts.json", "[]").getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            if (!id.isEmpty() && (string(a, "wester_id").equals(id) || string(a, "mail").equalsIgnoreCase(id))) account = a;
        }
        if (account == null || !string(account, "password").equals(form.getOrDefault("password", ""))) {
            page(ex, hostDir, state, "WESTER IDまたはパスワードが正しくありません。");
            return;
        }
        String code = random(16);
        login.addProperty("code", code);
        login.addProperty("wester_id", string(account, "wester_id"));
        login.addProperty("authorized_at", System.currentTimeMillis());
        write(hostDir, "pending.json", pending);
        ex.getResponseHeaders().set("Location", CALLBACK + "?code=" + code + "&state=" + state);
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(302, -1);
    }

    private static void token(HttpExchange ex, Path hostDir) throws IOException {
        Map<String, String> form = ApiStubServer.form(ex);
        JsonObject pending = pending(hostDir);
        JsonArray logins = pending.getAsJsonArray("logins");
        JsonObject login = find(logins, "state", form.getOrDefault("state", ""));
        if (login == null || !login.has("code") || !string(login, "code").equals(form.get("code"))
                || !string(login, "login_id").equals(form.get("login_id"))
                || System.currentTimeMillis() - login.get("authorized_at").getAsLong() > CODE_LIFETIME_MS) {
            ApiStubServer.refuse(ex, 400, "invalid_code", "ログインに失敗しました。もう一度お試しください。", null);
            return;
        }
        logins.remove(login); // a code is used once
        String westerId = string(login, "wester_id");
        JsonObject user = member(hostDir, westerId);
        if (user == null) {
            JsonObject temp = new JsonObject();
            String tempTokenId = random(16);
            temp.addProperty("temp_token_id", tempTokenId);
            temp.addProperty("wester_id", westerId);
            temp.addProperty("issued_at", System.currentTimeMillis());
            pending.getAsJsonArray("temp_tokens").add(temp);
            write(hostDir, "pending.json", pending);
            JsonObject error = new JsonObject();
            error.addProperty("wester_id", westerId);
            error.addProperty("temp_token_id", tempTokenId);
            ApiStubServer.refuse(ex, 400, "not_registered", "アプリの会員登録がまだです。", error);
            return;
        }
        write(hostDir, "pending.json", pending);
        ApiStubServer.respond(ex, 200, issue(hostDir, user));
    }

    /** POST elnolio/users/init: the account of a temporary token becomes a member of the app. */
    private static void init(HttpExchange ex, Path hostDir) throws IOException {
        JsonObject body = ApiStubServer.body(ex);
        JsonObject pending = pending(hostDir);
        JsonArray temps = pending.getAsJsonArray("temp_tokens");
        JsonObject temp = body == null ? null : find(temps, "temp_token_id", string(body, "temp_token_id"));
        if (temp == null || !"new".equals(string(body, "init_type"))
                || System.currentTimeMillis() - temp.get("issued_at").getAsLong() > CODE_LIFETIME_MS * 3) {
            ApiStubServer.refuse(ex, 400, "invalid_temp_token", "ログインの有効期限が切れました。もう一度ログインしてください。", null);
            return;
        }
        temps.remove(temp);
        write(hostDir, "pending.json", pending);
        String westerId = string(temp, "wester_id");
        JsonObject user = member(hostDir, westerId);
        if (user == null) {
            Path file = hostDir.resolve("elnolio/users.json");
            JsonArray users = Files.isRegularFile(file) ? JsonParser.parseString(Files.readString(file)).getAsJsonArray() : new JsonArray();
            int number = 101 + users.size();
            while (find(users, "id", "u" + number) != null) number++;
            user = new JsonObject();
            user.addProperty("id", "u" + number);
            user.addProperty("wester_id", westerId);
            JsonObject account = find(read(hostDir, "accounts.json", "[]").getAsJsonArray(), "wester_id", westerId);
            user.addProperty("mail_address_1", account == null ? "" : string(account, "mail"));
            user.addProperty("icoca_idi", "");
            user.add("icoca_idi_list", new JsonArray());
            users.add(user);
            Files.writeString(file, ApiStubServer.GSON.toJson(users));
        }
        ApiStubServer.respond(ex, 200, issue(hostDir, user));
    }

    /** The WESTER ID account of a member registered in the app, which the log-in page then accepts. */
    static void addAccount(Path hostDir, String westerId, String mail, String password) throws IOException {
        synchronized (LOCK) {
            JsonArray accounts = read(hostDir, "accounts.json", "[]").getAsJsonArray();
            JsonObject account = new JsonObject();
            account.addProperty("wester_id", westerId);
            account.addProperty("mail", mail);
            account.addProperty("password", password);
            accounts.add(account);
            write(hostDir, "accounts.json", accounts);
        }
    }

    // ---- tokens ----

    private static void refresh(HttpExchange ex, Path hostDir) throws IOException {
        JsonObject body = ApiStubServer.body(ex);
        JsonObject tokens = tokens(hostDir);
        JsonObject session = body == null ? null : find(tokens.getAsJsonArray("refresh"), "refresh", string(body, "refresh"));
        JsonObject user = session == null ? null : user(hostDir, string(session, "user_id"));
        if (session == null || session.get("revoked").getAsBoolean() || user == null
                || session.get("expires_at").getAsLong() < System.currentTimeMillis()) {
            ApiStubServer.error(ex, 400, "invalid_refresh_token");
            return;
        }
        String access = "access-" + random(12);
        addAccess(tokens, access, user, string(session, "refresh"));
        write(hostDir, "tokens.json", tokens);
        ApiStubServer.respond(ex, 200, answer(user, access, string(session, "refresh")));
    }

    private static void logout(HttpExchange ex, Path hostDir) throws IOException {
        if (bearerUser(ex, hostDir) == null) return;
        JsonObject tokens = tokens(hostDir);
        JsonObject access = find(tokens.getAsJsonArray("access"), "access", bearer(ex));
        JsonObject session = find(tokens.getAsJsonArray("refresh"), "refresh", string(access, "refresh"));
        if (session != null) session.addProperty("revoked", true);
        write(hostDir, "tokens.json", tokens);
        ApiStubServer.respond(ex, 200, success());
    }

    /**
     * The member a request's access token belongs to; null when the token is missing, unknown,
     * revoked or expired, after answering 401 (not_login, or token_expired for an expired one).
     */
    static String bearerUser(HttpExchange ex, Path hostDir) throws IOException {
        JsonObject tokens = tokens(hostDir);
        JsonObject access = find(tokens.getAsJsonArray("access"), "access", bearer(ex));
        JsonObject session = access == null ? null : find(tokens.getAsJsonArray("refresh"), "refresh", string(access, "refresh"));
        if (session == null || session.get("revoked").getAsBoolean()) {
            ApiStubServer.error(ex, 401, "not_login");
            return null;
        }
        if (access.get("expires_at").getAsLong() < System.currentTimeMillis()) {
            ApiStubServer.error(ex, 401, "token_expired");
            return null;
        }
        return string(access, "user_id");
    }

    /** A new session (refresh token and access token) of the member, as the token answer. */
    private static JsonObject issue(Path hostDir, JsonObject user) throws IOException {
        JsonObject tokens = tokens(hostDir);
        String refresh = "refresh-" + random(12);
        JsonObject session = new JsonObject();
        session.addProperty("refresh", refresh);
        session.addProperty("user_id", string(user, "id"));
        session.addProperty("expires_at", System.currentTimeMillis() + REFRESH_LIFETIME_MS);
        session.addProperty("revoked", false);
        tokens.getAsJsonArray("refresh").add(session);
        String access = "access-" + random(12);
        addAccess(tokens, access, user, refresh);
        write(hostDir, "tokens.json", tokens);
        return answer(user, access, refresh);
    }

    private static void addAccess(JsonObject tokens, String access, JsonObject user, String refresh) {
        JsonObject record = new JsonObject();
        record.addProperty("access", access);
        record.addProperty("user_id", string(user, "id"));
        record.addProperty("refresh", refresh);
        record.addProperty("expires_at", System.currentTimeMillis() + ACCESS_LIFETIME_MS);
        tokens.getAsJsonArray("access").add(record);
    }

    private static JsonObject answer(JsonObject user, String access, String refresh) {
        JsonObject answer = new JsonObject();
        answer.addProperty("user_id", string(user, "id"));
        answer.addProperty("wester_id", string(user, "wester_id"));
        answer.addProperty("access", access);
        answer.addProperty("refresh", refresh);
        return answer;
    }

    // ---- member pages ----

    private static void point(HttpExchange ex, Path hostDir, String userId) throws IOException {
        Path file = hostDir.resolve("elnolio/users/" + userId + "/point.json");
        JsonObject point = Files.isRegularFile(file) ? JsonParser.parseString(Files.readString(file)).getAsJsonObject() : new JsonObject();
        if (!point.has("point")) point.addProperty("point", 0);
        if (!point.has("limited_point")) point.addProperty("limited_point", 0);
        ApiStubServer.respond(ex, 200, point);
    }

    private static void cardEditUrl(HttpExchange ex, Path hostDir, String userId, Map<String, String> query) throws IOException {
        JsonObject user = user(hostDir, userId);
        String returnUrl = query.getOrDefault("return_url", "");
        if (user == null || !string(user, "wester_id").equals(query.get("wester_id"))) {
            ApiStubServer.error(ex, 400, "invalid_wester_id");
            return;
        }
        if (!returnUrl.startsWith("https://")) {
            ApiStubServer.error(ex, 400, "invalid_request");
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("url", "https://member.example/card/edit?wester_id=" + string(user, "wester_id")
                + "&ticket=" + random(8) + "&return_url=" + URLEncoder.encode(returnUrl, StandardCharsets.UTF_8));
        ApiStubServer.respond(ex, 200, answer);
    }

    // ---- helpers ----

    private static JsonObject member(Path hostDir, String westerId) throws IOException {
        Path file = hostDir.resolve("elnolio/users.json");
        if (westerId.isEmpty() || !Files.isRegularFile(file)) return null;
        return find(JsonParser.parseString(Files.readString(file)).getAsJsonArray(), "wester_id", westerId);
    }

    private static JsonObject user(Path hostDir, String id) throws IOException {
        Path file = hostDir.resolve("elnolio/users.json");
        if (!Files.isRegularFile(file)) return null;
        return find(JsonParser.parseString(Files.readString(file)).getAsJsonArray(), "id", id);
    }

    private static JsonObject find(JsonArray items, String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonElement e : items) {
            if (e.isJsonObject() && string(e.getAsJsonObject(), field).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject login(Path hostDir, String state) throws IOException {
        return find(pending(hostDir).getAsJsonArray("logins"), "state", state);
    }

    private static String bearer(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring("Bearer ".length()).trim() : "";
    }

    private static JsonElement read(Path hostDir, String name, String empty) throws IOException {
        Path file = hostDir.resolve("_auth/" + name);
        return JsonParser.parseString(Files.isRegularFile(file) ? Files.readString(file) : empty);
    }

    private static JsonObject pending(Path hostDir) throws IOException {
        return read(hostDir, "pending.json", "{\"logins\":[],\"temp_tokens\":[]}").getAsJsonObject();
    }

    private static JsonObject tokens(Path hostDir) throws IOException {
        return read(hostDir, "tokens.json", "{\"refresh\":[],\"access\":[]}").getAsJsonObject();
    }

    private static void write(Path hostDir, String name, JsonElement value) throws IOException {
        Path file = hostDir.resolve("_auth/" + name);
        Files.createDirectories(file.getParent());
        Files.writeString(file, ApiStubServer.GSON.toJson(value));
    }

    private static String string(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        return v == null || !v.isJsonPrimitive() ? "" : v.getAsString();
    }

    private static String random(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static JsonObject success() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return o;
    }

    private static void html(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = ("<!DOCTYPE html><html lang=\"ja\"><head><meta charset=\"utf-8\"><title>WESTER ID</title></head><body>"
                + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
