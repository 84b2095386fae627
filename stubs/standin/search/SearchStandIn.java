// Stands in for the Pixabay, Unsplash and Google image search services on 127.0.0.1, for the custom image source.
package standin.search;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A small HTTP server that searches the sample images it ships (images/, PNG files named
 * word_n.png) by word and pages the results, answering in the shapes the app reads:
 * <ul>
 * <li>GET /pixabay/?q=&amp;page=&amp;per_page= : Pixabay's JSON ({@code totalHits}, {@code hits} with
 * {@code id}, {@code previewURL}, {@code largeImageURL}); a page past the last answers 400, as Pixabay does;</li>
 * <li>GET /unsplash/search/photos?query=&amp;page=&amp;per_page= with an {@code Authorization: Client-ID}
 * header : Unsplash's JSON ({@code total_pages}, {@code results} with {@code id}, {@code urls.raw},
 * {@code urls.small}); 401 without the header;</li>
 * <li>GET /google/search?q=&amp;start= : a Google image results page, one {@code .rg_meta} element of
 * JSON ({@code id}, {@code ou}, {@code tu}, {@code ow}, {@code oh}) per image, 100 a page;</li>
 * <li>GET /images/name.png : the image itself.</li>
 * </ul>
 * A word matches an image whose name starts with it (plural "s" ignored); a query matches the
 * images of any of its words.
 */
public final class SearchStandIn implements AutoCloseable {

    private static final int GOOGLE_PAGE = 100;

    private final HttpServer server;
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<String> names = new ArrayList<>();

    public SearchStandIn(int port) throws IOException {
        File[] files = imageFolder().listFiles((dir, name) -> name.endsWith(".png"));
        if (files == null) throw new IOException("no sample images");
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().substring(0, file.getName().length() - 4);
            names.add(name);
            images.put(name, Files.readAllBytes(file.toPath()));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/pixabay/", this::pixabay);
        server.createContext("/unsplash/search/photos", this::unsplash);
        server.createContext("/google/search", this::google);
        server.createContext("/images/", this::image);
        server.start();
    }

    /** The base URL of the server, e.g. http://127.0.0.1:8083/ (the services are below it). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The names of the sample images that match query, in order. */
    public List<String> search(String query) {
        List<String> found = new ArrayList<>();
        String[] words = query.toLowerCase(Locale.ROOT).split("[^a-z0-9]+");
        for (String name : names) {
            String word = name.substring(0, name.lastIndexOf('_') < 0 ? name.length() : name.lastIndexOf('_'));
            for (String w : words) {
                if (!w.isEmpty() && (w.equals(word) || w.equals(word + "s"))) {
                    found.add(name);
                    break;
                }
            }
        }
        return found;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void pixabay(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        List<String> found = search(query.getOrDefault("q", ""));
        int perPage = number(query.get("per_page"), 20);
        int page = number(query.get("page"), 1);
        int pages = Math.max(1, (found.size() + perPage - 1) / perPage);
        if (page < 1 || page > pages) {
            reply(exchange, 400, "text/plain", "[ERROR 400] \"page\" is out of valid range.");
            return;
        }
        JsonArray hits = new JsonArray();
        for (String name : page(found, (page - 1) * perPage, perPage)) {
            JsonObject hit = new JsonObject();
            hit.addProperty("id", names.indexOf(name) + 1);
            hit.addProperty("previewURL", imageUrl(exchange, name));
            hit.addProperty("largeImageURL", imageUrl(exchange, name));
            hits.add(hit);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", found.size());
        answer.addProperty("totalHits", found.size());
        answer.add("hits", hits);
        reply(exchange, 200, "application/json", answer.toString());
    }

    private void unsplash(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Client-ID ")) {
            reply(exchange, 401, "application/json", "{\"errors\":[\"OAuth error: The access token is invalid\"]}");
            return;
        }
        Map<String, String> query = query(exchange);
        List<String> found = search(query.getOrDefault("query", ""));
        int perPage = number(query.get("per_page"), 10);
        int page = number(query.get("page"), 1);
        JsonArray results = new JsonArray();
        for (String name : page(found, (page - 1) * perPage, perPage)) {
            JsonObject urls = new JsonObject();
            urls.addProperty("raw", imageUrl(exchange, name));
            urls.addProperty("small", imageUrl(exchange, name));
            JsonObject photo = new JsonObject();
            photo.addProperty("id", name);
            photo.add("urls", urls);
            results.add(photo);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", found.size());
        answer.addProperty("total_pages", (found.size() + perPage - 1) / perPage);
        answer.add("results", results);
        reply(exchange, 200, "application/json", answer.toString());
    }

    private void google(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        List<String> found = search(query.getOrDefault("q", ""));
        StringBuilder html = new StringBuilder("<!doctype html><html><head><title>Images</title></head><body>");
        for (String name : page(found, number(query.get("start"), 0), GOOGLE_PAGE)) {
            JsonObject meta = new JsonObject();
            meta.addProperty("id", name);
            meta.addProperty("ou", imageUrl(exchange, name));
            meta.addProperty("tu", imageUrl(exchange, name));
            byte[] png = images.get(name); // the PNG header's width and height, at bytes 16 and 20
            meta.addProperty("ow", String.valueOf(ByteBuffer.wrap(png).getInt(16)));
            meta.addProperty("oh", String.valueOf(ByteBuffer.wrap(png).getInt(20)));
            html.append("<div class=\"rg_meta\">")
                    .append(meta.toString().replace("&", "&amp;").replace("<", "&lt;"))
                    .append("</div>");
        }
        html.append("</body></html>");
        reply(exchange, 200, "text/html; charset=utf-8", html.toString());
    }

    private void image(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring("/images/".length()).replace(".png", "");
        byte[] bytes = images.get(name);
        if (bytes == null) {
            reply(exchange, 404, "text/plain", "not found");
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static List<String> page(List<String> found, int from, int size) {
        if (from < 0 || from >= found.size()) return new ArrayList<>();
        return found.subList(from, Math.min(found.size(), from + Math.max(1, size)));
    }

    private static String imageUrl(HttpExchange exchange, String name) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/" + name + ".png";
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static File imageFolder() throws IOException {
        URL folder = SearchStandIn.class.getResource("images/");
        if (folder != null && "file".equals(folder.getProtocol())) {
            try {
                return new File(folder.toURI());
            } catch (URISyntaxException e) {
                throw new IOException(e);
            }
        }
        return new File("stubs/standin/search/images");
    }

    private static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
