// Stands in for the Slack Web API (chat.postMessage) on 127.0.0.1, for the feedback screen's Slack client.
package standin.slack;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * A tiny HTTP server answering POST /api/chat.postMessage as Slack does. It keeps each message it
 * got (channel, text and the bearer token) for tests to read, and answers {"ok":true,...}, or
 * {"ok":false,"error":...} after answerError.
 */
public final class SlackStandIn implements AutoCloseable {

    /** One message as the client sent it. */
    public static final class Message {
        public final String channel;
        public final String text;
        public final String token;

        Message(String channel, String text, String token) {
            this.channel = channel;
            this.text = text;
            this.token = token;
        }
    }

    private final HttpServer server;
    private final List<Message> messages = Collections.synchronizedList(new ArrayList<>());
    private volatile String error;

    public SlackStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/chat.postMessage", this::postMessage);
        server.start();
    }

    /** The endpoint prefix to give the client, e.g. http://127.0.0.1:8082/api/. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    /** The messages received so far, oldest first. */
    public List<Message> messages() {
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }

    /** From now on answers {"ok":false,"error":error}; null answers ok again. */
    public void answerError(String error) {
        this.error = error;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void postMessage(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, "{\"ok\":false,\"error\":\"method_not_allowed\"}");
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> params = new HashMap<>();
        if (type != null && type.startsWith("application/json")) {
            JsonObject json = new Gson().fromJson(body, JsonObject.class);
            for (String key : json.keySet()) params.put(key, json.get(key).getAsString());
        } else {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        // Any token, or none, is accepted, and any channel is stored as given, unlike Slack, which
        // answers ok:false with not_authed, invalid_auth or channel_not_found.
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : params.get("token");
        String failure = error;
        if (failure != null) {
            reply(exchange, 200, "{\"ok\":false,\"error\":" + new Gson().toJson(failure) + "}");
            return;
        }
        String channel = params.get("channel");
        String text = params.get("text");
        messages.add(new Message(channel, text, token));
        JsonObject message = new JsonObject();
        message.addProperty("type", "message");
        message.addProperty("text", text);
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", true);
        answer.addProperty("channel", channel);
        // The ts is String.valueOf of a double, which at today's magnitudes prints in E notation,
        // unlike Slack's ts, which is a seconds string with six digits after the point.
        answer.addProperty("ts", String.valueOf(System.currentTimeMillis() / 1000.0));
        answer.add("message", message);
        reply(exchange, 200, answer.toString());
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
