/*
 * Stand-in for the search app's service (search-service.example, ApiClient) and its update server
 * (btsearch.example), served by StubServer. loginNew registers devices in memory: each device (its
 * deviceId and androidId) gets a user id on its first login, a first login of the day is flagged,
 * and the points it reported last time come back as jifen. Hot words are names drawn at random from
 * the movie catalogue; the resource counts come from it too. The update server names a newer
 * version than the app's and serves its file.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * handle routes each request by host and path. loginNew's url-encoded form reaches login, which
 * runs under one lock and numbers new devices 10001, 10002 and so on. isTodayFirst compares the
 * server's date with that device's previous login. The counts are the catalogue size, the movies
 * dated today and those with the greatest date string. Hot words take 6 shuffled names and search
 * words take 10.
 */
class SearchService {
    static final String HOST = "search-service.example";
    static final String UPDATE_HOST = "btsearch.example";

    private static class Device {
        int userId;
        LocalDate lastLogin;
        int points;
    }

    private static final Map<String, Device> devices = new HashMap<>();

    static void handle(HttpExchange exchange, String host, String path, List<StubServer.Movie> catalogue) throws IOException {
        if (host.equals(UPDATE_HOST) && path.equals("/android/version.json")) {
            JsonObject version = new JsonObject();
            version.addProperty("version", "1.1");
            version.addProperty("versioncode", "2");
            version.addProperty("note", "修复了一些问题");
            version.addProperty("appurl", "http://" + UPDATE_HOST + "/android/app.apk");
            version.addProperty("appname", "BT种子搜索");
            json(exchange, version.toString());
        } else if (host.equals(UPDATE_HOST) && path.equals("/android/app.apk")) {
            // The file is 200 KiB of zero bytes, not an installable package.
            StubServer.send(exchange, 200, "application/vnd.android.package-archive", new byte[200 * 1024]);
        } else if (path.equals("/api/loginNew/")) {
            json(exchange, login(form(new String(StubServer.read(exchange.getRequestBody()), StandardCharsets.UTF_8)), catalogue));
        } else if (path.equals("/api/hotword/") || path.equals("/api/searchword/")) {
            List<String> names = new ArrayList<>();
            for (StubServer.Movie movie : catalogue) {
                names.add(movie.name);
            }
            Collections.shuffle(names);
            JsonArray words = new JsonArray();
            names.subList(0, path.equals("/api/hotword/") ? 6 : 10).forEach(words::add);
            json(exchange, words.toString());
        } else {
            StubServer.send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static synchronized String login(Map<String, String> form, List<StubServer.Movie> catalogue) {
        String key = form.get("deviceId") + "/" + form.get("androidId");
        Device device = devices.get(key);
        boolean first = device == null;
        if (first) {
            device = new Device();
            device.userId = 10000 + devices.size() + 1;
            devices.put(key, device);
        }
        LocalDate today = LocalDate.now();
        JsonObject answer = new JsonObject();
        answer.addProperty("isFirst", first);
        answer.addProperty("isTodayFirst", !today.equals(device.lastLogin));
        answer.addProperty("userId", device.userId);
        answer.addProperty("jifen", device.points);
        String latest = "";
        for (StubServer.Movie movie : catalogue) {
            latest = movie.date.compareTo(latest) > 0 ? movie.date : latest;
        }
        int todayCount = 0, latestCount = 0;
        for (StubServer.Movie movie : catalogue) {
            todayCount += movie.date.equals(today.toString()) ? 1 : 0;
            latestCount += movie.date.equals(latest) ? 1 : 0;
        }
        answer.addProperty("totalResourceNum", catalogue.size());
        answer.addProperty("todayUpResourceNum", todayCount);
        answer.addProperty("lastUpResourceNum", latestCount);
        device.lastLogin = today;
        device.points = Integer.parseInt(form.getOrDefault("point", "0"));
        return answer.toString();
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void json(HttpExchange exchange, String body) throws IOException {
        StubServer.send(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }
}
