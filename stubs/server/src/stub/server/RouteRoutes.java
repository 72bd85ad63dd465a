/*
 * Stands in for the route input searches of the app's REST API on https://app.travel-portal.example/
 * (IApiService.searchRouteSpots and getStationsAround), answered from the server's own data:
 *  - GET elnolio/routes/spots?query=&mode=&region_id= : the spots of data/<host>/elnolio/routes/spots.json
 *    whose name, ruby or address_name contains the query text (case and width of the letters as
 *    given), of the region (an item without region_id belongs to every region); mode=via keeps the
 *    stations only (a route is searched through stations). An empty query finds nothing. Answered as
 *    {"response":[RouteSpot...]} in the file's order.
 *  - GET elnolio/routes/stations/around?latitude=&longitude= : the stations and bus stops of
 *    data/<host>/elnolio/routes/stations.json within 5 km of that point, nearest first, each with its
 *    distance (metres, great-circle) and time (minutes on foot at 80 m a minute) computed here, at most
 *    10, as {"response":[Node...]}. A missing or malformed coordinate: 400 invalid_request.
 * Only GET (405 otherwise). The data files are read on each request, so a test may change them.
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
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class RouteRoutes {
    private static final double EARTH_RADIUS_M = 6371000.0;
    private static final double AROUND_RADIUS_M = 5000.0;
    private static final int AROUND_MAX = 10;
    private static final double WALK_M_PER_MIN = 80.0;

    private RouteRoutes() {
    }

    static boolean handle(HttpExchange ex, Path hostDir, String method, String path, Map<String, String> query)
            throws IOException {
        boolean spots = path.equals("elnolio/routes/spots");
        boolean around = path.equals("elnolio/routes/stations/around");
        if (!spots && !around) return false;
        if (!method.equals("GET")) {
            ApiStubServer.error(ex, 405, "method_not_allowed");
        } else if (spots) {
            spots(ex, hostDir, query);
        } else {
            around(ex, hostDir, query);
        }
        return true;
    }

    private static JsonArray read(Path file) throws IOException {
        return Files.isRegularFile(file) ? JsonParser.parseString(Files.readString(file)).getAsJsonArray() : new JsonArray();
    }

    private static String text(JsonObject item, String field) {
        JsonElement v = item.get(field);
        return v == null || !v.isJsonPrimitive() ? "" : v.getAsString();
    }

    private static void spots(HttpExchange ex, Path hostDir, Map<String, String> query) throws IOException {
        String q = query.getOrDefault("query", "").trim();
        String region = query.getOrDefault("region_id", "");
        boolean via = "via".equals(query.get("mode"));
        JsonArray found = new JsonArray();
        if (!q.isEmpty()) {
            for (JsonElement e : read(hostDir.resolve("elnolio/routes/spots.json"))) {
                JsonObject spot = e.getAsJsonObject();
                boolean named = text(spot, "name").contains(q) || text(spot, "ruby").contains(q)
                        || text(spot, "address_name").contains(q);
                boolean inRegion = region.isEmpty() || !spot.has("region_id") || text(spot, "region_id").equals(region);
                boolean kind = !via || "station".equals(text(spot, "category"));
                if (named && inRegion && kind) found.add(spot);
            }
        }
        ApiStubServer.respond(ex, 200, found);
    }

    private static void around(HttpExchange ex, Path hostDir, Map<String, String> query) throws IOException {
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(query.getOrDefault("latitude", ""));
            lon = Double.parseDouble(query.getOrDefault("longitude", ""));
        } catch (NumberFormatException e) {
            ApiStubServer.error(ex, 400, "invalid_request");
            return;
        }
        if (Double.isNaN(lat) || Double.isNaN(lon) || Math.abs(lat) > 90 || Math.abs(lon) > 180) {
            ApiStubServer.error(ex, 400, "invalid_request");
            return;
        }
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : read(hostDir.resolve("elnolio/routes/stations.json"))) {
            JsonObject node = e.getAsJsonObject().deepCopy();
            JsonObject coord = node.getAsJsonObject("coord");
            double d = distance(lat, lon, coord.get("lat").getAsDouble(), coord.get("lon").getAsDouble());
            if (d > AROUND_RADIUS_M) continue;
            node.addProperty("distance", Math.round(d));
            node.addProperty("time", (int) Math.ceil(d / WALK_M_PER_MIN));
            near.add(node);
        }
        near.sort(Comparator.comparingLong(n -> n.get("distance").getAsLong()));
        JsonArray answer = new JsonArray();
        for (int i = 0; i < near.size() && i < AROUND_MAX; i++) answer.add(near.get(i));
        ApiStubServer.respond(ex, 200, answer);
    }

    /** Great-circle distance in metres (haversine). */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = Math.toRadians(lat2 - lat1);
        double dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }
}
