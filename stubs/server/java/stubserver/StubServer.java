/*
 * Stand-in for the outside web sites the program reads, which cannot be reached here: the movie
 * sites www.gaoqingw.com (GQWImpl) and www.zg1080.com (ZG08Impl) with their poster images, and the
 * tracker list at plugin.xl7.xunlei.com (MovieImpl.httpTrackers). It is no copy of those sites: it
 * serves the small catalogue of movies.json as pages of the shape the parsers read. Requests for
 * the sign-in and billing service go to AccountService, those of the search app to SearchService.
 *
 * The JVM's http.proxyHost/http.proxyPort (surefire's argLine) send every plain-http request here,
 * so requests arrive with absolute URIs and are answered by their Host and path.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * start loads movies.json into the shared catalogue before binding, so a failed bind leaves server
 * null and a later call tries again. handle strips any port from the Host header, routes by host
 * and path, and closes every exchange in finally. A list page keeps the movies whose name contains
 * the s query, ignoring case, and sorts them by score under /category/gaofen. It then shows
 * PAGE_SIZE of them: page 2 gives from = 10, so movies 10 to 19, while page 0 or a page past the
 * end gives an empty list. A detail page lists every download and repeats the first one as the
 * magnet heading.
 */
public class StubServer {

    static final int PAGE_SIZE = 10;
    private static final Pattern PAGE = Pattern.compile("(/category/gaofen)?/page/(\\d+)");
    private static final Pattern DETAIL = Pattern.compile("/movie/(\\d+)\\.html");

    static class Download {
        String name;
        String url;
    }

    static class Movie {
        int id;
        String name;
        String category;
        String date;
        double score;
        int views;
        String director;
        String length;
        String intro;
        List<Download> downloads;
    }

    private static HttpServer server;
    private static List<Movie> catalogue;

    /** Starts the server on the port of -Dstub.server.port once per JVM. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        catalogue = new Gson().fromJson(new InputStreamReader(resource("movies.json"), StandardCharsets.UTF_8),
                new TypeToken<List<Movie>>() {}.getType());
        int port = Integer.parseInt(System.getProperty("stub.server.port", "18089"));
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (BindException e) {
            // another copy of this class (another Robolectric sandbox) already serves the port
            return;
        }
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    private static InputStream resource(String name) {
        return StubServer.class.getResourceAsStream(name);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String host = exchange.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "");
            String path = uri.getPath();
            if (host.equals("www.gaoqingw.com") || host.equals("www.zg1080.com")) {
                movieSite(exchange, host, path, query(uri, "s"));
            } else if (host.equals(SearchService.HOST) || host.equals(SearchService.UPDATE_HOST)) {
                SearchService.handle(exchange, host, path, catalogue);
            } else if (host.equals(AccountService.HOST)) {
                AccountService.handle(exchange, path);
            } else if (host.equals("plugin.xl7.xunlei.com") && path.equals("/7.9/normal/trackers.json")) {
                send(exchange, 200, "application/json", read(resource("trackers.json")));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    static String query(URI uri, String name) throws IOException {
        String raw = uri.getRawQuery();
        if (raw == null) {
            return null;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    private static void movieSite(HttpExchange exchange, String host, String path, String key) throws IOException {
        Matcher page = PAGE.matcher(path);
        Matcher detail = DETAIL.matcher(path);
        if (path.startsWith("/poster/")) {
            send(exchange, 200, "image/png", read(resource("poster.png")));
        } else if (page.matches()) {
            List<Movie> movies = new ArrayList<>();
            for (Movie movie : catalogue) {
                if (key == null || movie.name.toLowerCase().contains(key.toLowerCase())) {
                    movies.add(movie);
                }
            }
            if (page.group(1) != null) {
                // the high-score category, best first
                movies.sort(Comparator.comparingDouble((Movie m) -> m.score).reversed());
            }
            int from = (Integer.parseInt(page.group(2)) - 1) * PAGE_SIZE;
            List<Movie> shown = from < movies.size() && from >= 0
                    ? movies.subList(from, Math.min(from + PAGE_SIZE, movies.size())) : new ArrayList<>();
            sendHtml(exchange, listPage(host, shown));
        } else if (detail.matches() && find(Integer.parseInt(detail.group(1))) != null) {
            sendHtml(exchange, detailPage(host, find(Integer.parseInt(detail.group(1)))));
        } else {
            send(exchange, 404, "text/html", "<html><body>404</body></html>".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Movie find(int id) {
        for (Movie movie : catalogue) {
            if (movie.id == id) {
                return movie;
            }
        }
        return null;
    }

    private static String listPage(String host, List<Movie> movies) {
        StringBuilder html = new StringBuilder("<html><body><ul id=\"post_container\">");
        for (Movie movie : movies) {
            html.append("<li><div class=\"thumbnail\"><a href=\"http://").append(host).append("/movie/").append(movie.id)
                    .append(".html\"><img src=\"http://").append(host).append("/poster/").append(movie.id).append(".png\"></a></div>")
                    .append("<div class=\"article\"><h2><a href=\"http://").append(host).append("/movie/").append(movie.id)
                    .append(".html\">").append(movie.name).append("</a></h2></div>")
                    .append("<div class=\"info\"><span class=\"info_date\"><font>").append(movie.date).append("</font></span>")
                    .append("<span class=\"info_category\"><a>电影天堂</a><a>").append(movie.category).append("</a></span></div></li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    private static String detailPage(String host, Movie movie) {
        StringBuilder html = new StringBuilder("<html><body><div id=\"content\"><div class=\"article_container\">")
                .append("<h1>").append(movie.name).append("</h1>")
                .append("<div class=\"article_info\"><span class=\"info_views\">").append(movie.views).append("</span></div>")
                .append("<div class=\"context\"><div id=\"post_content\">")
                .append("<p>").append(movie.name).append(" 高清下载</p>")
                .append("<p>◎片　　名　").append(movie.name).append("<br>◎类　　别　").append(movie.category)
                .append("<br>◎上映日期　").append(movie.date).append("<br>◎豆瓣评分　").append(movie.score)
                .append("<br>◎片　　长　").append(movie.length).append("<br>◎导　　演　").append(movie.director).append("</p>")
                .append("<p>◎简　　介</p>")
                .append("<p>").append(movie.intro).append("</p>");
        for (Download download : movie.downloads) {
            html.append("<p><a href=\"").append(download.url).append("\">").append(download.name).append("</a></p>");
        }
        html.append("<h2><a href=\"").append(movie.downloads.get(0).url).append("\">").append(movie.name).append(" 磁力下载</a></h2>")
                .append("<p><a href=\"http://").append(host).append("/poster/").append(movie.id).append(".png\"><img src=\"http://")
                .append(host).append("/poster/").append(movie.id).append(".png\"></a></p>");
        return html.append("</div></div></div></div></body></html>").toString();
    }

    private static void sendHtml(HttpExchange exchange, String html) throws IOException {
        send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
