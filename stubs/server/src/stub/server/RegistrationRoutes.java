package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the membership registration and member-record parts of the app's API (the
 * travel-portal host), with the state they keep:
 * <ul>
 * <li>POST elnolio/users/mail (form mail, register_id, is_fanship_id): issues a 6-digit one-time
 * password for that registration (as if mailed: kept in _state/otp/&lt;register_id&gt;.json) and
 * answers {success, register_datetime}.</li>
 * <li>POST elnolio/users/verify ({mail, register_id, one_time_password, register_datetime}): checks it;
 * a wrong password is refused with 400 invalid_one_time_password (and its message, which the app
 * shows); after 5 wrong tries, or 30 minutes, the password is gone (one_time_password_expired).</li>
 * <li>POST elnolio/users/ (MembershipInformation): creates the member (in elnolio/users.json) and its
 * WESTER ID account (mail_address_1 and password, which the log-in page then accepts: AuthRoutes)
 * when its registration was verified with the same password; answers {success, user_id, wester_id}.
 * A mail address already registered: 400 mail_address_already_registered.</li>
 * <li>GET elnolio/users/{id} (UserInfoIcoca) and GET elnolio/users/{id}/userinfo (UserInfoResponse):
 * the member's record of elnolio/users.json.</li>
 * <li>PUT elnolio/users/{id} (IcocaModel): stores the member's ICOCA number (icoca_idi, added to
 * icoca_idi_list; letters and digits, else 400 invalid_icoca_idi), tel_kinkyu and fanship_id.</li>
 * </ul>
 * The member routes need the member's own live access token (Authorization: Bearer, checked by
 * AuthRoutes.bearerUser: 401 not_login / token_expired), another member's record 403 forbidden.
 */
final class RegistrationRoutes {
    private static final Object LOCK = new Object();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long OTP_LIFETIME_MS = 30 * 60 * 1000L;
    private static final int OTP_TRIES = 5;
    private static final Pattern USER = Pattern.compile("elnolio/users/([A-Za-z0-9_-]+)(/userinfo)?");
    private static final Pattern ICOCA_IDI = Pattern.compile("[A-Za-z0-9]{1,20}");
    private static final String[] REQUIRED = {"sei_kanji", "mei_kanji", "sei_kana", "mei_kana", "birth_ymd", "zip",
            "tel_jitaku", "mail_address_1", "password"};

    private RegistrationRoutes() {
    }

    static boolean handle(HttpExchange ex, Path hostDir, String method, String path, Map<String, String> query)
            throws IOException {
        synchronized (LOCK) {
            if (path.equals("elnolio/users/mail") && method.equals("POST")) {
                mail(ex, hostDir);
                return true;
            }
            if (path.equals("elnolio/users/verify") && method.equals("POST")) {
                verify(ex, hostDir);
                return true;
            }
            if (path.equals("elnolio/users") && method.equals("POST")) {
                create(ex, hostDir);
                return true;
            }
            Matcher m = USER.matcher(path);
            if (!m.matches() || !(method.equals("GET") || (method.equals("PUT") && m.group(2) == null))) return false;
            // the member's own record only, with a live access token (AuthRoutes' sessions)
            String signedIn = AuthRoutes.bearerUser(ex, hostDir);
            if (signedIn == null) return true;
            JsonObject user = user(hostDir, m.group(1));
            if (!signedIn.equals(m.group(1))) ApiStubServer.error(ex, 403, "forbidden");
            else if (user == null) ApiStubServer.error(ex, 404, "not_found");
            else if (method.equals("PUT")) icoca(ex, hostDir, m.group(1));
            else ApiStubServer.respond(ex, 200, user);
            return true;
        }
    }

    private static void mail(HttpExchange ex, Path hostDir) throws IOException {
        Map<String, String> form = ApiStubServer.form(ex);
        String mail = form.getOrDefault("mail", "").trim();
        String registerId = form.getOrDefault("register_id", "");
        if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || !registerId.matches("[A-Za-z0-9-]{1,64}")) {
            ApiStubServer.error(ex, 400, "invalid_request");
            return;
        }
        long now = System.currentTimeMillis();
        JsonObject otp = new JsonObject();
        otp.addProperty("mail", mail);
        otp.addProperty("register_id", registerId);
        otp.addProperty("one_time_password", String.format("%06d", RANDOM.nextInt(1_000_000)));
        otp.addProperty("register_datetime", now);
        otp.addProperty("tries", 0);
        otp.addProperty("verified", false);
        Path file = otpFile(hostDir, registerId);
        Files.createDirectories(file.getParent());
        Files.writeString(file, ApiStubServer.GSON.toJson(otp));
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("register_datetime", now);
        ApiStubServer.respond(ex, 200, answer);
    }

    private static void verify(HttpExchange ex, Path hostDir) throws IOException {
        JsonObject body = ApiStubServer.body(ex);
        JsonObject otp = body == null ? null : pending(hostDir, string(body, "register_id"));
        if (otp == null || !string(otp, "mail").equals(string(body, "mail"))
                || !string(otp, "register_datetime").equals(string(body, "register_datetime"))) {
            ApiStubServer.refuse(ex, 400, "one_time_password_expired", "ワンタイムパスワードの有効期限が切れています。もう一度メールアドレスを登録してください。", null);
            return;
        }
        if (!string(otp, "one_time_password").equals(string(body, "one_time_password"))) {
            int tries = otp.get("tries").getAsInt() + 1;
            Path file = otpFile(hostDir, string(otp, "register_id"));
            if (tries >= OTP_TRIES) {
                Files.delete(file);
            } else {
                otp.addProperty("tries", tries);
                Files.writeString(file, ApiStubServer.GSON.toJson(otp));
            }
            ApiStubServer.refuse(ex, 400, "invalid_one_time_password", "ワンタイムパスワードが正しくありません。", null);
            return;
        }
        otp.addProperty("verified", true);
        Files.writeString(otpFile(hostDir, string(otp, "register_id")), ApiStubServer.GSON.toJson(otp));
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        ApiStubServer.respond(ex, 200, answer);
    }

    private static void create(HttpExchange ex, Path hostDir) throws IOException {
        JsonObject body = ApiStubServer.body(ex);
        JsonObject otp = body == null ? null : pending(hostDir, string(body, "register_id"));
        if (otp == null || !otp.get("verified").getAsBoolean()
                || !string(otp, "one_time_password").equals(string(body, "one_time_password"))) {
            ApiStubServer.refuse(ex, 400, "one_time_password_expired", "ワンタイムパスワードの有効期限が切れています。もう一度メールアドレスを登録してください。", null);
            return;
        }
        for (String field : REQUIRED) {
            if (string(body, field).isEmpty()) {
                ApiStubServer.error(ex, 400, "invalid_request");
                return;
            }
        }
        JsonArray users = users(hostDir);
        for (JsonElement e : users) {
            if (string(e.getAsJsonObject(), "mail_address_1").equalsIgnoreCase(string(body, "mail_address_1"))) {
                ApiStubServer.refuse(ex, 400, "mail_address_already_registered", "このメールアドレスは既に登録されています。", null);
                return;
            }
        }
        int number = 101 + users.size();
        while (user(hostDir, "u" + number) != null) number++;
        JsonObject user = body.deepCopy();
        for (String secret : new String[]{"password", "one_time_password", "register_id", "register_datetime"}) {
            user.remove(secret);
        }
        user.addProperty("id", "u" + number);
        user.addProperty("wester_id", String.format("%012d", 500000000000L + number));
        user.addProperty("icoca_idi", "");
        user.add("icoca_idi_list", new JsonArray());
        users.add(user);
        Files.writeString(hostDir.resolve("elnolio/users.json"), ApiStubServer.GSON.toJson(users));
        AuthRoutes.addAccount(hostDir, string(user, "wester_id"), string(body, "mail_address_1"), string(body, "password"));
        Files.delete(otpFile(hostDir, string(otp, "register_id")));
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("user_id", string(user, "id"));
        answer.addProperty("wester_id", string(user, "wester_id"));
        ApiStubServer.respond(ex, 200, answer);
    }

    private static void icoca(HttpExchange ex, Path hostDir, String id) throws IOException {
        JsonArray users = users(hostDir);
        JsonObject user = null;
        for (JsonElement e : users) {
            if (string(e.getAsJsonObject(), "id").equals(id)) user = e.getAsJsonObject();
        }
        JsonObject body = ApiStubServer.body(ex);
        if (user == null) {
            ApiStubServer.error(ex, 404, "not_found");
            return;
        }
        if (body == null || !ICOCA_IDI.matcher(string(body, "icoca_idi")).matches()) {
            ApiStubServer.refuse(ex, 400, "invalid_icoca_idi", "ICOCA番号が正しくありません。", null);
            return;
        }
        String idi = string(body, "icoca_idi");
        user.addProperty("icoca_idi", idi);
        if (body.has("tel_kinkyu") && !body.get("tel_kinkyu").isJsonNull()) user.add("tel_kinkyu", body.get("tel_kinkyu"));
        if (body.has("fanship_id") && !body.get("fanship_id").isJsonNull()) user.add("fanship_id", body.get("fanship_id"));
        JsonArray list = user.has("icoca_idi_list") ? user.getAsJsonArray("icoca_idi_list") : new JsonArray();
        boolean known = false;
        for (JsonElement e : list) known |= e.getAsString().equals(idi);
        if (!known) list.add(idi);
        user.add("icoca_idi_list", list);
        Files.writeString(hostDir.resolve("elnolio/users.json"), ApiStubServer.GSON.toJson(users));
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        ApiStubServer.respond(ex, 200, answer);
    }

    /** The registration's one-time password record while it is still valid (else it is removed). */
    private static JsonObject pending(Path hostDir, String registerId) throws IOException {
        if (!registerId.matches("[A-Za-z0-9-]{1,64}")) return null;
        Path file = otpFile(hostDir, registerId);
        if (!Files.isRegularFile(file)) return null;
        JsonObject otp = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        if (System.currentTimeMillis() - otp.get("register_datetime").getAsLong() > OTP_LIFETIME_MS) {
            Files.delete(file);
            return null;
        }
        return otp;
    }

    private static Path otpFile(Path hostDir, String registerId) {
        return hostDir.resolve("_state/otp/" + registerId + ".json");
    }

    private static JsonArray users(Path hostDir) throws IOException {
        Path file = hostDir.resolve("elnolio/users.json");
        return Files.isRegularFile(file) ? JsonParser.parseString(Files.readString(file)).getAsJsonArray() : new JsonArray();
    }

    private static JsonObject user(Path hostDir, String id) throws IOException {
        for (JsonElement e : users(hostDir)) {
            if (string(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String string(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || !v.isJsonPrimitive() ? "" : v.getAsString();
    }
}
