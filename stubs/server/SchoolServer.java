// Stands in for the school's server: answers the app's web methods from data.json, kept in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * POST /<Method> with a JSON body; the reply is {"Error","Message","Data"}. Handlers live in the
 * *Handlers classes and are added with on() (token needed) or open() (no token).
 */
public class SchoolServer {

    /** Returns the reply's Data (or a Msg); throws Reply for an error reply. */
    public interface Handler {
        Object handle(JsonObject body, Session s) throws Reply;
    }

    /** The signed-in caller: its token and its record in data.json (null on open methods). */
    public static class Session {
        public final String token;
        public final JsonObject user;

        Session(String token, JsonObject user) {
            this.token = token;
            this.user = user;
        }
    }

    /** An error reply with this message. */
    public static class Reply extends Exception {
        public Reply(String message) {
            super(message);
        }
    }

    /** A success reply with its own message. */
    public static class Msg {
        final String text;
        final Object data;

        public Msg(String text, Object data) {
            this.text = text;
            this.data = data;
        }
    }

    public static final Gson gson = new Gson();
    public final JsonObject data;
    public final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> needsToken = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Object[]> files = new HashMap<>();
    private int ids;

    private SchoolServer(int port, String dataPath) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataPath)), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
    }

    public static SchoolServer start(int port, String dataPath) {
        try {
            SchoolServer s = new SchoolServer(port, dataPath);
            s.serve("register", "text/html", "<html><body><h1>Register</h1><p>Ask the school office for a parent account.</p></body></html>".getBytes(StandardCharsets.UTF_8));
            s.serve("files/banner.png", "image/png", banner());
            ParentHandlers.register(s);
            TeacherHandlers.register(s);
            ChatHandlers.register(s);
            LibraryHandlers.register(s);
            ChapterHandlers.register(s);
            NotificationHandlers.register(s);
            s.http.start();
            System.out.println("SchoolServer listening on " + s.port());
            return s;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Adds a method that needs a known HEADER_KEY_TOKEN. */
    public void on(String method, Handler h) {
        routes.put(method, h);
        needsToken.put(method, true);
    }

    /** Adds a method that anyone may call (the sign-ins). */
    public void open(String method, Handler h) {
        routes.put(method, h);
        needsToken.put(method, false);
    }

    /** Serves GET /path with these bytes. */
    public void serve(String path, String type, byte[] body) {
        files.put(path, new Object[]{type, body});
    }

    /** Issues a new token for this record; tokens live only in memory. */
    public Session login(JsonObject user) {
        Session s = new Session(Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()), user);
        sessions.put(s.token, s);
        return s;
    }

    /** http://127.0.0.1:<port>/ + a relative path. */
    public String url(String path) {
        return "http://127.0.0.1:" + port() + "/" + path;
    }

    /** A fresh id for an added record. */
    public String newId() {
        return "n" + (++ids);
    }

    /** The top-level array of data.json under this key (made empty when absent). */
    public JsonArray list(String key) {
        if (!data.has(key)) data.add(key, new JsonArray());
        return data.getAsJsonArray(key);
    }

    /** Records of list(key) whose fields equal the given values: where("students", "ParentId", id, ...). */
    public List<JsonObject> where(String key, String... fieldValues) {
        List<JsonObject> out = new ArrayList<>();
        next:
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            for (int i = 0; i < fieldValues.length; i += 2)
                if (!str(o, fieldValues[i]).equals(fieldValues[i + 1])) continue next;
            out.add(o);
        }
        return out;
    }

    /** The first record where() finds, or null. */
    public JsonObject find(String key, String... fieldValues) {
        List<JsonObject> l = where(key, fieldValues);
        return l.isEmpty() ? null : l.get(0);
    }

    /** The field as text, "" when absent or null. */
    public static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    /** The field as a number, 0 when absent. */
    public static double num(JsonObject o, String key) {
        return str(o, key).isEmpty() ? 0 : o.get(key).getAsDouble();
    }

    private void exchange(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath().substring(1);
        Object[] file = files.get(path);
        if (file != null) {
            send(x, 200, (String) file[0], (byte[]) file[1]);
            return;
        }
        String method = path.substring(path.lastIndexOf('/') + 1);
        Handler h = routes.get(method);
        if (h == null) {
            send(x, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject reply = new JsonObject();
        Session s = sessions.get(x.getRequestHeaders().getFirst("HEADER_KEY_TOKEN"));
        if (needsToken.get(method) && s == null) {
            reply.addProperty("Error", true);
            reply.addProperty("Message", "Unauthorised");
            send(x, 401, "application/json", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String text = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        try {
            Object r = h.handle(body, s);
            Msg m = r instanceof Msg ? (Msg) r : new Msg("Success", r);
            reply.addProperty("Error", false);
            reply.addProperty("Message", m.text);
            reply.add("Data", gson.toJsonTree(m.data));
        } catch (Reply e) {
            reply.addProperty("Error", true);
            reply.addProperty("Message", e.getMessage());
        }
        send(x, 200, "application/json", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        x.sendResponseHeaders(code, body.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(body);
        }
    }

    /** The institute banner: a teal band with one white disc. */
    private static byte[] banner() throws IOException {
        BufferedImage img = new BufferedImage(621, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x00897B));
        g.fillRect(0, 0, 621, 200);
        g.setColor(Color.WHITE);
        g.fillOval(260, 50, 100, 100);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
