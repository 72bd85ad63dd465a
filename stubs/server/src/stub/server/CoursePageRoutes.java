/*
 * Stands in for the model courses' public web pages on https://travel-app.example/ (the course
 * detail's web-page button: ClickHandler 19 reads the page's og:description before it opens it):
 *  - GET model?id=<course id> : data/travel-app.example/model.html with {{name}}, {{overview}},
 *    {{thumbnail}} and {{spots}} (one <li> a spot) filled from that course of
 *    data/app.travel-portal.example/elnolio/models.json (the app API's course data), as text/html.
 *    An unknown or missing id: 404 with a page that has no og:description. Only GET (405 otherwise).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

final class CoursePageRoutes {
    private CoursePageRoutes() {
    }

    static boolean handle(HttpExchange ex, Path hostDir, String method, String path, Map<String, String> query)
            throws IOException {
        if (!hostDir.getFileName().toString().equals("travel-app.example") || !path.equals("model")) return false;
        if (!method.equals("GET")) {
            html(ex, 405, "<html><body>method not allowed</body></html>");
            return true;
        }
        JsonObject course = course(hostDir.resolveSibling("app.travel-portal.example").resolve("elnolio/models.json"), query.get("id"));
        if (course == null) {
            html(ex, 404, "<html><head><title>not found</title></head><body>コースが見つかりません</body></html>");
            return true;
        }
        StringBuilder spots = new StringBuilder();
        JsonElement layouts = course.get("model_layouts");
        if (layouts != null && layouts.isJsonArray()) {
            for (JsonElement layout : layouts.getAsJsonArray()) {
                JsonElement spot = layout.getAsJsonObject().get("spot");
                if (spot != null && spot.isJsonObject()) {
                    spots.append("<li>").append(escape(text(spot.getAsJsonObject(), "name"))).append("</li>");
                }
            }
        }
        String page = Files.readString(hostDir.resolve("model.html"))
                .replace("{{name}}", escape(text(course, "name")))
                .replace("{{overview}}", escape(text(course, "overview")))
                .replace("{{thumbnail}}", escape(text(course, "thumbnail")))
                .replace("{{spots}}", spots);
        html(ex, 200, page);
        return true;
    }

    private static JsonObject course(Path models, String id) throws IOException {
        if (id == null || !Files.isRegularFile(models)) return null;
        JsonArray items = JsonParser.parseString(Files.readString(models)).getAsJsonArray();
        for (JsonElement item : items) {
            if (id.equals(text(item.getAsJsonObject(), "id"))) return item.getAsJsonObject();
        }
        return null;
    }

    private static String text(JsonObject item, String field) {
        JsonElement v = item.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void html(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
