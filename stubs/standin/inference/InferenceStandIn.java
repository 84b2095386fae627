// Stands in for the remote AI inference service: answers each model with an image computed from the one it was sent.
package standin.inference;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.imageio.ImageIO;

/**
 * A plain HTTP server on 127.0.0.1 taking the client's multipart POST to /{modelName} (parts
 * model_version, image, mask, style) and answering 200 with a PNG: a mask for the segmentation
 * models (u2net, portrait: the pixels that differ clearly from the border's colour; sky: bright
 * pixels), a processed copy for the others.
 * An unknown model answers 404, a request without a readable image 400. {@link #requests} keeps
 * the model names it was asked for.
 */
public final class InferenceStandIn {
    private final HttpServer server;
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public InferenceStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL to give the client, e.g. http://127.0.0.1:8090/. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String model = path.substring(path.lastIndexOf('/') + 1);
            requests.add(model);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, byte[]> parts = type == null || !type.contains("boundary=")
                    ? new HashMap<>()
                    : parts(ex.getRequestBody().readAllBytes(), type.substring(type.indexOf("boundary=") + 9));
            BufferedImage image = read(parts.get("image"));
            if (!isModel(model)) {
                answer(ex, 404, "text/plain", ("unknown model " + model).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (image == null) {
                answer(ex, 400, "text/plain", "no image".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] style = parts.get("style");
            BufferedImage out = run(model, image, read(parts.get("mask")),
                    style == null ? "" : new String(style, StandardCharsets.UTF_8));
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(out, "png", png);
            answer(ex, 200, "image/png", png.toByteArray());
        } catch (RuntimeException e) {
            answer(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void answer(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static boolean isModel(String m) {
        switch (m) {
            case "u2net": case "sky": case "enhance": case "enhancev2": case "skinretouch": case "portrait":
            case "portraitv2": case "recolor": case "dehaze": case "objectremover": case "vtoonify":
                return true;
            default:
                return false;
        }
    }

    /** Splits a multipart/form-data body into its parts by name (the bytes between the headers and the next boundary). */
    static Map<String, byte[]> parts(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] sep = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int headStart = at + sep.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, sep, headStart);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.ISO_8859_1);
            int n = head.indexOf("name=\"");
            if (n >= 0) {
                String name = head.substring(n + 6, head.indexOf('"', n + 6));
                int from = headEnd + 4, to = Math.max(from, next - 2);
                byte[] value = new byte[to - from];
                System.arraycopy(body, from, value, 0, value.length);
                parts.put(name, value);
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static BufferedImage read(byte[] bytes) throws IOException {
        if (bytes == null || bytes.length == 0) return null;
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
        if (img == null) return null;
        BufferedImage rgb = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
        rgb.getGraphics().drawImage(img, 0, 0, null);
        return rgb;
    }

    static BufferedImage run(String model, BufferedImage in, BufferedImage mask, String style) {
        int w = in.getWidth(), h = in.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        BufferedImage blur = model.equals("objectremover") || model.equals("skinretouch") || model.equals("portraitv2")
                ? boxBlur(in, Math.max(2, Math.min(w, h) / 40)) : null;
        int levels = style.contains("4") ? 3 : style.contains("illustration") ? 5 : 4;
        int border = borderColour(in);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = in.getRGB(x, y), r = (p >> 16) & 255, g = (p >> 8) & 255, b = p & 255;
                int lum = (r * 299 + g * 587 + b * 114) / 1000;
                boolean subject = Math.abs(r - ((border >> 16) & 255)) + Math.abs(g - ((border >> 8) & 255))
                        + Math.abs(b - (border & 255)) > 60;
                int o;
                switch (model) {
                    case "u2net": case "portrait":
                        o = subject ? 0xFFFFFF : 0;
                        break;
                    case "sky":
                        o = lum > 150 && b >= r ? 0xFFFFFF : 0;
                        break;
                    case "enhance": case "enhancev2": {
                        int k = model.equals("enhance") ? 1 : 2;
                        o = rgb(sharpen(in, x, y, 16, k), sharpen(in, x, y, 8, k), sharpen(in, x, y, 0, k));
                        if (model.equals("enhancev2")) o = rgb(contrast((o >> 16) & 255), contrast((o >> 8) & 255), contrast(o & 255));
                        break;
                    }
                    case "skinretouch": case "portraitv2": {
                        int q = blur.getRGB(x, y);
                        boolean soften = model.equals("skinretouch") || !subject;
                        o = soften ? mix(p, q) : p;
                        break;
                    }
                    case "recolor":
                        o = rgb(b, r, g);
                        break;
                    case "dehaze":
                        o = rgb(contrast(r), contrast(g), contrast(b));
                        break;
                    case "objectremover": {
                        boolean hole = mask != null && x < mask.getWidth() && y < mask.getHeight()
                                && (mask.getRGB(x, y) & 0xFF) > 127;
                        o = hole || mask == null ? blur.getRGB(x, y) & 0xFFFFFF : p & 0xFFFFFF;
                        break;
                    }
                    default: // vtoonify
                        int step = 255 / (levels - 1);
                        o = lum < 40 ? 0 : rgb(Math.round(r / (float) step) * step,
                                Math.round(g / (float) step) * step, Math.round(b / (float) step) * step);
                }
                out.setRGB(x, y, o);
            }
        }
        return out;
    }

    /** The colour of the picture's border: the median of its edge pixels, channel by channel. */
    private static int borderColour(BufferedImage in) {
        int w = in.getWidth(), h = in.getHeight();
        List<Integer> r = new ArrayList<>(), g = new ArrayList<>(), b = new ArrayList<>();
        for (int i = 0; i < 2 * (w + h); i++) {
            int p = i < w ? in.getRGB(i, 0) : i < 2 * w ? in.getRGB(i - w, h - 1)
                    : i < 2 * w + h ? in.getRGB(0, i - 2 * w) : in.getRGB(w - 1, i - 2 * w - h);
            r.add((p >> 16) & 255);
            g.add((p >> 8) & 255);
            b.add(p & 255);
        }
        Collections.sort(r);
        Collections.sort(g);
        Collections.sort(b);
        int m = r.size() / 2;
        return rgb(r.get(m), g.get(m), b.get(m));
    }

    private static int sharpen(BufferedImage in, int x, int y, int shift, int k) {
        int c = (in.getRGB(x, y) >> shift) & 255, sum = 0;
        int[][] n = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};
        for (int[] d : n) {
            int nx = Math.min(in.getWidth() - 1, Math.max(0, x + d[0]));
            int ny = Math.min(in.getHeight() - 1, Math.max(0, y + d[1]));
            sum += (in.getRGB(nx, ny) >> shift) & 255;
        }
        return c + k * (4 * c - sum) / 4;
    }

    private static int contrast(int v) {
        return (v - 128) * 13 / 10 + 128;
    }

    private static int mix(int a, int b) {
        return rgb((((a >> 16) & 255) + ((b >> 16) & 255)) / 2, (((a >> 8) & 255) + ((b >> 8) & 255)) / 2,
                ((a & 255) + (b & 255)) / 2);
    }

    private static int rgb(int r, int g, int b) {
        return (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }

    private static BufferedImage boxBlur(BufferedImage in, int radius) {
        int w = in.getWidth(), h = in.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int r = 0, g = 0, b = 0, n = 0;
                for (int yy = Math.max(0, y - radius); yy <= Math.min(h - 1, y + radius); yy += radius) {
                    for (int xx = Math.max(0, x - radius); xx <= Math.min(w - 1, x + radius); xx += radius) {
                        int p = in.getRGB(xx, yy);
                        r += (p >> 16) & 255;
                        g += (p >> 8) & 255;
                        b += p & 255;
                        n++;
                    }
                }
                out.setRGB(x, y, rgb(r / n, g / n, b / n));
            }
        }
        return out;
    }
}
