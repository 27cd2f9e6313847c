// Stand-in for the app's catalogue server, which can't be had here: a small HTTP server on
// 127.0.0.1:8880 that answers AnimeInfoClient's requests from a data file (stubs/catalog.json).
package catalog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CatalogServer {

    public static final String DEFAULT_DATA = "stubs/catalog.json";
    private static final String PLACEHOLDER_IMAGE = "stubs/placeholder.png";

    private final JSONObject catalog;
    private final HttpServer server;

    private CatalogServer(String dataFile) throws IOException, JSONException {
        catalog = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8880), 0);
        server.createContext("/", this::handle);
    }

    /** Starts serving the catalogue of the given data file. */
    public static CatalogServer start(String dataFile) throws IOException, JSONException {
        CatalogServer catalogServer = new CatalogServer(dataFile);
        catalogServer.server.start();
        return catalogServer;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        try {
            if (path.equals("/anime-info/list")) {
                JSONArray animeInfos = new JSONArray();
                JSONArray animes = catalog.getJSONArray("animes");
                for (int i = 0; i < animes.length(); i++) {
                    animeInfos.put(animeInfo(animes.getJSONObject(i)));
                }
                send(exchange, 200, "application/json", new JSONObject().put("animeInfos", animeInfos).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/anime/notification")) {
                send(exchange, 200, "application/json", catalog.getJSONObject("notification").toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/anime-episode/list/")) {
                JSONObject anime = find(URLDecoder.decode(path.substring("/anime-episode/list/".length()), "UTF-8"));
                if (anime == null) {
                    send(exchange, 404, "application/json", "{\"error\":\"No such anime\"}".getBytes(StandardCharsets.UTF_8));
                } else {
                    JSONObject response = new JSONObject()
                            .put("animeInfo", animeInfo(anime))
                            .put("animeEpisodes", anime.getJSONArray("episodes"));
                    send(exchange, 200, "application/json", response.toString().getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/images/")) {
                send(exchange, 200, "image/png", Files.readAllBytes(Paths.get(PLACEHOLDER_IMAGE)));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", e.getMessage().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONObject find(String permalink) throws JSONException {
        JSONArray animes = catalog.getJSONArray("animes");
        for (int i = 0; i < animes.length(); i++) {
            if (animes.getJSONObject(i).getString("permalink").equals(permalink)) {
                return animes.getJSONObject(i);
            }
        }
        return null;
    }

    /** An anime of the data file as the client reads it: all but its episodes. */
    private static JSONObject animeInfo(JSONObject anime) throws JSONException {
        JSONObject animeInfo = new JSONObject();
        for (String key : new String[] {"name", "genres", "image", "description", "permalink", "status"}) {
            animeInfo.put(key, anime.getString(key));
        }
        return animeInfo;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
