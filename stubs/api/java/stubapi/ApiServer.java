// Stand-in for the app's PHP API (Final-API/...) and its media host, which can't be had here: a
// small HTTP server over stubs/api/catalogue.json and the files under stubs/api/media. The hosts
// that the app names reach it through the JVM's http.proxyHost and http.proxyPort settings.
package stubapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads catalogue.json once at construction and indexes each post of both the video and image
 * lists by postid, adding its language and category names to the post itself. It then answers on a
 * local HTTP server. Paths without /Final-API/ get the file under root, or 404 when the path
 * contains ".." or names no file. API paths get JSON: the whole list for a kind (read.php), every
 * post of that kind or only one category's posts (allread.php, bycategory.php), or a counter
 * raised by update_data.php. The index and the catalogue hold the same post objects, so raised
 * counters show in later answers but live only in memory.
 */
public class ApiServer {
    private static final Map<String, String> COUNTERS = Map.of(
            "view", "no_of_view", "likeplus", "no_of_like", "share", "no_of_share", "download", "no_of_download");
    private final File root;
    private final JsonObject catalogue;
    private final Map<String, JsonObject> postsById = new HashMap<>();
    private final HttpServer server;

    /** Serves stubs/api on a free port of this machine and points the JVM's HTTP proxy at it. */
    public static ApiServer startAsProxy() throws IOException {
        ApiServer api = new ApiServer(new File("stubs/api"), 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(api.port()));
        return api;
    }

    public ApiServer(File root, int port) throws IOException {
        this.root = root;
        try (Reader reader = Files.newBufferedReader(new File(root, "catalogue.json").toPath())) {
            catalogue = new Gson().fromJson(reader, JsonObject.class);
        }
        for (String kind : new String[]{"video", "image"}) {
            for (JsonElement language : catalogue.getAsJsonArray(kind)) {
                for (JsonElement category : language.getAsJsonObject().getAsJsonArray("Category_data")) {
                    for (JsonElement post : category.getAsJsonObject().getAsJsonArray("Post_data")) {
                        JsonObject p = post.getAsJsonObject();
                        p.addProperty("languagename", language.getAsJsonObject().get("languagename").getAsString());
                        p.addProperty("categoryname", category.getAsJsonObject().get("categoryname").getAsString());
                        postsById.put(p.get("postid").getAsString(), p);
                    }
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int api = path.indexOf("/Final-API/");
        if (api < 0) {
            File file = new File(root, path);
            if (path.contains("..") || !file.isFile()) {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, path.endsWith(".mp4") ? "video/mp4" : "image/png", Files.readAllBytes(file.toPath()));
            }
            return;
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String call = path.substring(api + "/Final-API/".length());
        JsonObject answer = new JsonObject();
        String kind = call.startsWith("MyStatusAPI_Video/") ? "video" : call.startsWith("MyStatusAPI_Image/") ? "image" : null;
        if (call.equals("UpdateDataAPI/update_data.php")) {
            answer.addProperty("status_message", update(query) ? "Updated" : "No Item Found");
        } else if (kind != null && call.endsWith("/read.php")) {
            answer.addProperty("status_message", "Item Found");
            answer.addProperty("common_url", catalogue.get("common_url").getAsString());
            answer.add("data", catalogue.getAsJsonArray(kind));
        } else if (kind != null && (call.endsWith("/allread.php") || call.endsWith("/bycategory.php"))) {
            String category = call.endsWith("/bycategory.php") ? query.getOrDefault("categoryname", "") : null;
            JsonArray all = new JsonArray();
            for (JsonElement language : catalogue.getAsJsonArray(kind)) {
                for (JsonElement c : language.getAsJsonObject().getAsJsonArray("Category_data")) {
                    if (category == null || category.equals(c.getAsJsonObject().get("categoryname").getAsString())) {
                        all.addAll(c.getAsJsonObject().getAsJsonArray("Post_data"));
                    }
                }
            }
            answer.addProperty("status_message", all.size() > 0 ? "Item Found" : "No Item Found");
            answer.addProperty("common_url", catalogue.get("common_url").getAsString());
            answer.add("all", all);
        } else {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    // Adds one to the counter named in the query (view=ID, likeplus=ID, share=ID or download=ID).
    private boolean update(Map<String, String> query) {
        for (Map.Entry<String, String> counter : COUNTERS.entrySet()) {
            JsonObject post = postsById.get(query.get(counter.getKey()));
            if (post != null) {
                JsonElement value = post.get(counter.getValue());
                post.addProperty(counter.getValue(), String.valueOf(value == null ? 1 : value.getAsInt() + 1));
                return true;
            }
        }
        return false;
    }

    // As PHP reads a query, a name given twice keeps its last value.
    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
