/*
 * Stands in for the ticket-use part of the app's REST API on https://app.travel-portal.example/
 * (IApiService.getTicketUseConfirm and putTicketUse), which keeps state the generic rules of
 * ApiStubServer can't: which serial numbers of a user's purchased tickets have been used.
 *  - GET elnolio/purchased/{user_id}/use_confirm?ticket_detail_id=&serial_number= : the purchased
 *    ticket of that detail id, as PurchasedTicket; its ticket_detail.serial_number lists the given
 *    serial first (when it is one of the ticket's), then the unused ones, then the used ones;
 *  - PUT elnolio/purchased/{user_id}/use (TicketPutData): marks the serials used (the body's
 *    ticket_detail_serial_number, or for a multi-coupon without serials the first `quantity` unused
 *    ones) and answers the TicketUse the ticket-use screen shows.
 * State: data/<host>/elnolio/purchased/{user_id}.json, an array of purchased tickets; a used serial
 * is kept in the ticket's "used" object (serial -> {used_at, device_id, shop_id}) in that file, so
 * each test's fresh copy of data/ starts with the tickets unused.
 * Errors (the app's envelope, with error_message): no, expired or another user's bearer token 401
 * not_login (tokens: _auth/tokens.json, else elnolio/users/auth/refresh.json), unknown ticket 404 not_found, and 400 for a refused use:
 * E101 serial already used, E102 not enough left, E103 active period ended, E104 unknown serial,
 * E105 wrong passcode, E106 ticket_type not the ticket's (the app takes it from the use confirm).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class TicketRoutes {
    private static final Pattern PATH = Pattern.compile("elnolio/purchased/([A-Za-z0-9_-]+)/(use_confirm|use)");
    private static final Object LOCK = new Object();

    private TicketRoutes() {
    }

    static boolean handle(HttpExchange ex, Path hostDir, String method, String path, Map<String, String> query)
            throws IOException {
        Matcher m = PATH.matcher(path);
        if (!m.matches()) return false;
        String user = m.group(1);
        boolean confirm = m.group(2).equals("use_confirm");
        if (!method.equals(confirm ? "GET" : "PUT")) {
            ApiStubServer.error(ex, 405, "method_not_allowed");
            return true;
        }
        if (!signedIn(ex, hostDir, user)) {
            ApiStubServer.error(ex, 401, "not_login");
            return true;
        }
        synchronized (LOCK) {
            Path file = hostDir.resolve("elnolio/purchased/" + user + ".json");
            JsonArray tickets = Files.isRegularFile(file)
                    ? JsonParser.parseString(Files.readString(file)).getAsJsonArray() : new JsonArray();
            if (confirm) {
                JsonObject ticket = find(tickets, query.get("ticket_detail_id"), null);
                if (ticket == null) ApiStubServer.error(ex, 404, "not_found");
                else ApiStubServer.respond(ex, 200, purchased(ticket, query.get("serial_number")));
                return true;
            }
            JsonObject body = ApiStubServer.body(ex);
            JsonObject ticket = body == null ? null : find(tickets, text(body, "ticket_detail_id"), text(body, "purchase_id"));
            if (ticket == null) {
                ApiStubServer.error(ex, 404, "not_found");
                return true;
            }
            String refusal = use(ticket, body);
            if (refusal != null) {
                refuse(ex, refusal);
                return true;
            }
            Files.writeString(file, ApiStubServer.GSON.toJson(tickets));
            ApiStubServer.respond(ex, 200, ticketUse(ticket, body));
            return true;
        }
    }

    /**
     * The bearer token is a live access token of the user: one of _auth/tokens.json's "access"
     * entries (AuthRoutes' sessions), or, in data without it, the tokens of elnolio/users/auth/refresh.json.
     */
    private static boolean signedIn(HttpExchange ex, Path hostDir, String user) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return false;
        String token = auth.substring(7);
        Path sessions = hostDir.resolve("_auth/tokens.json");
        Path logins = hostDir.resolve("elnolio/users/auth/refresh.json");
        JsonArray items = Files.isRegularFile(sessions)
                ? JsonParser.parseString(Files.readString(sessions)).getAsJsonObject().getAsJsonArray("access")
                : Files.isRegularFile(logins)
                ? JsonParser.parseString(Files.readString(logins)).getAsJsonObject().getAsJsonArray("items") : new JsonArray();
        for (JsonElement item : items) {
            JsonObject login = item.getAsJsonObject();
            boolean live = !login.has("expires_at") || login.get("expires_at").getAsLong() > System.currentTimeMillis();
            if (live && user.equals(text(login, "user_id")) && token.equals(text(login, "access"))) return true;
        }
        return false;
    }

    private static JsonObject find(JsonArray tickets, String detailId, String purchaseId) {
        for (JsonElement e : tickets) {
            JsonObject t = e.getAsJsonObject();
            if (detailId != null && detailId.equals(text(t.getAsJsonObject("ticket_detail"), "id"))
                    && (purchaseId == null || purchaseId.isEmpty() || purchaseId.equals(text(t, "purchase_id")))) {
                return t;
            }
        }
        return null;
    }

    /** Marks the body's serials used, or says why the use is refused (the error code). */
    private static String use(JsonObject ticket, JsonObject body) {
        List<String> serials = serials(ticket);
        JsonObject used = ticket.has("used") ? ticket.getAsJsonObject("used") : new JsonObject();
        Long end = time(text(ticket, "active_period_end"));
        if (end != null && end < System.currentTimeMillis()) return "E103";
        if (!String.valueOf(text(ticket, "ticket_type")).equals(text(body, "ticket_type"))) return "E106";
        String passcode = text(ticket, "passcode");
        if (passcode != null && !passcode.equals(text(body, "passcode"))) return "E105";
        List<String> wanted = new ArrayList<>();
        JsonElement given = body.get("ticket_detail_serial_number");
        if (given != null && given.isJsonArray() && given.getAsJsonArray().size() > 0) {
            for (JsonElement s : given.getAsJsonArray()) wanted.add(s.getAsString().trim());
            for (String s : wanted) {
                if (!serials.contains(s)) return "E104";
                if (used.has(s)) return "E101";
            }
        } else {
            int count = body.has("quantity") && !body.get("quantity").isJsonNull() ? Math.max(1, body.get("quantity").getAsInt()) : 1;
            for (String s : serials) {
                if (wanted.size() < count && !used.has(s)) wanted.add(s);
            }
            if (wanted.isEmpty()) return "E101";
            if (wanted.size() < count) return "E102";
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (String s : wanted) {
            JsonObject mark = new JsonObject();
            mark.addProperty("used_at", now);
            mark.addProperty("device_id", text(body, "device_id"));
            mark.addProperty("shop_id", text(body, "shop_id"));
            used.add(s, mark);
        }
        ticket.add("used", used);
        ticket.add("last_used", JsonParser.parseString(ApiStubServer.GSON.toJson(wanted)));
        return null;
    }

    private static void refuse(HttpExchange ex, String code) throws IOException {
        String message = switch (code) {
            case "E101" -> "このチケットはすでに使用済みです";
            case "E102" -> "チケットの残り枚数が足りません";
            case "E103" -> "チケットの有効期間が終了しています";
            case "E104" -> "チケットの番号が正しくありません";
            case "E105" -> "パスコードが正しくありません";
            default -> "チケットの種別が正しくありません";
        };
        ApiStubServer.refuse(ex, 400, code, message, null);
    }

    /** PurchasedTicket: the stored fields, the serials in the order above and the counts. */
    private static JsonObject purchased(JsonObject ticket, String serial) {
        List<String> serials = serials(ticket);
        JsonObject used = ticket.has("used") ? ticket.getAsJsonObject("used") : new JsonObject();
        JsonArray ordered = new JsonArray();
        if (serial != null && serials.contains(serial)) ordered.add(serial);
        for (String s : serials) if (!used.has(s) && !s.equals(serial)) ordered.add(s);
        for (String s : serials) if (used.has(s) && !s.equals(serial)) ordered.add(s);
        JsonObject answer = copy(ticket, "ticket_type", "valid_from_theday", "valid_datetime", "quantity", "type_id",
                "type_code", "attribute", "stock_date", "stock_category");
        JsonObject detail = ticket.getAsJsonObject("ticket_detail").deepCopy();
        detail.add("serial_number", ordered);
        answer.add("ticket_detail", detail);
        answer.addProperty("serial_number", ordered.size() > 0 ? ordered.get(0).getAsString() : "");
        counts(answer, serials.size(), used.size());
        return answer;
    }

    /** TicketUse: what the ticket-use screen shows of the ticket just used. */
    private static JsonObject ticketUse(JsonObject ticket, JsonObject body) {
        JsonArray usedNow = ticket.getAsJsonArray("last_used");
        ticket.remove("last_used");
        JsonObject answer = copy(ticket, "section_map", "background_color", "ticket_type", "valid_from_theday",
                "expire_at", "label", "type_id", "type_code", "attribute", "stock_date", "stock_category",
                "user_name", "time_ticket_flag", "active_period_end");
        Date now = new Date();
        answer.addProperty("success", true);
        answer.addProperty("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        answer.addProperty("current_at", new SimpleDateFormat("HH:mm:ss").format(now));
        answer.addProperty("quantity", usedNow.size());
        answer.addProperty("device_id", text(body, "device_id"));
        List<String> serials = new ArrayList<>();
        for (JsonElement s : usedNow) serials.add(s.getAsString());
        answer.addProperty("serial_number", String.join(",", serials));
        JsonObject detail = ticket.getAsJsonObject("ticket_detail").deepCopy();
        detail.add("serial_number", usedNow);
        detail.addProperty("consumed", answer.get("timestamp").getAsString());
        answer.add("ticket_detail", detail);
        counts(answer, serials(ticket).size(), ticket.getAsJsonObject("used").size());
        return answer;
    }

    private static void counts(JsonObject answer, int all, int used) {
        answer.addProperty("ticket_count", all);
        answer.addProperty("ticket_used_count", used);
        answer.addProperty("ticket_unused_count", all - used);
    }

    private static JsonObject copy(JsonObject from, String... names) {
        JsonObject to = new JsonObject();
        for (String n : names) if (from.has(n)) to.add(n, from.get(n).deepCopy());
        return to;
    }

    private static List<String> serials(JsonObject ticket) {
        List<String> serials = new ArrayList<>();
        JsonElement s = ticket.getAsJsonObject("ticket_detail").get("serial_number");
        if (s != null && s.isJsonArray()) for (JsonElement e : s.getAsJsonArray()) serials.add(e.getAsString());
        return serials;
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static Long time(String text) {
        if (text == null || text.isEmpty()) return null;
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (ParseException e) {
            return null;
        }
    }
}
