// Stands in for the remote asset file server (fonts, stickers, filter/overlay/backdrop/fit/sky elements, tutorial videos): serves the files the project ships.
package standin.files;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A plain HTTP server on 127.0.0.1 answering GET /path with the file at root/path (200), or 404
 * when there is none or the path leaves root. {@link #alias} maps a remote folder name onto the
 * shipped folder that holds the same files. {@link #requests} keeps the paths it was asked for.
 */
public final class FileServerStandIn {
    private final HttpServer server;
    private final File root;
    private final Map<String, String> aliases = new LinkedHashMap<>();
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public FileServerStandIn(int port, File root) throws IOException {
        this.root = root.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Requests under /remoteFolder/ are answered from root/shippedFolder/. */
    public FileServerStandIn alias(String remoteFolder, String shippedFolder) {
        aliases.put(remoteFolder, shippedFolder);
        return this;
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL to give the client, e.g. http://127.0.0.1:8084 (no trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            requests.add(path);
            int slash = path.indexOf('/');
            String head = slash < 0 ? path : path.substring(0, slash);
            if (aliases.containsKey(head)) path = aliases.get(head) + path.substring(head.length());
            File file = new File(root, path).getCanonicalFile();
            if (!"GET".equals(ex.getRequestMethod()) || !file.isFile()
                    || !file.getPath().startsWith(root.getPath() + File.separator)) {
                answer(ex, 404, "text/plain", ("no file " + path).getBytes());
                return;
            }
            answer(ex, 200, type(file.getName()), Files.readAllBytes(file.toPath()));
        } finally {
            ex.close();
        }
    }

    private static String type(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".json")) return "application/json";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".zip")) return "application/zip";
        if (n.endsWith(".ttf") || n.endsWith(".otf")) return "font/ttf";
        return "application/octet-stream";
    }

    private static void answer(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
