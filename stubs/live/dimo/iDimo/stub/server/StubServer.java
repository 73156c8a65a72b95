/*
 * Stand-in for the app's backend: the host that live/dimo/iDimo/api/Api.kt names as APP_IP.
 * It answers the pre-login calls under "code/...", the API of live/dimo/iDimo/api/service/*.kt
 * under "service/..." (all POST with JSON bodies, answers wrapped like entity/BaseResponseWrapper)
 * and plays the CDN/upload host: preSignedUrl hands out URLs on this server, an HTTP PUT there
 * stores the bytes and a GET serves them. State lives in memory (Store). It signs and encrypts
 * nothing, and the start settings it serves list no signed or encrypted paths.
 * Runs on 127.0.0.1 only; start() picks a free port, returns the base URL (ends in "/") and sets
 * the system property "app.ip" to it, which api/Api.kt reads as APP_IP.
 */
package live.dimo.iDimo.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** One call's input: path, JSON body, headers and the user its access token names. */
    public static final class Req {
        public final String path;
        public final JsonElement raw;
        public final JsonObject body;
        public final Headers headers;
        public Store.User user;

        Req(String path, JsonElement raw, Headers headers) {
            this.path = path;
            this.raw = raw;
            this.body = raw != null && raw.isJsonObject() ? raw.getAsJsonObject() : new JsonObject();
            this.headers = headers;
        }

        public String header(String name) {
            return headers.getFirst(name);
        }

        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public String str(String key, String def) {
            String s = str(key);
            return s == null ? def : s;
        }

        public int num(String key, int def) {
            try {
                String s = str(key);
                return s == null || s.isEmpty() ? def : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double dbl(String key, double def) {
            try {
                String s = str(key);
                return s == null || s.isEmpty() ? def : Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public boolean bool(String key, boolean def) {
            String s = str(key);
            return s == null ? def : "true".equalsIgnoreCase(s) || "1".equals(s);
        }

        public int pageNo() {
            return Math.max(1, num("pageNo", 1));
        }

        public int pageSize() {
            int size = num("pageSize", 20);
            return size <= 0 ? 20 : size;
        }

        /** The signed-in user; routes registered as open may still ask for it. */
        public Store.User me() {
            if (user == null) throw new HttpFail(401, "Not logged in");
            return user;
        }
    }

    /** An answer with success=false and the given errorCode (HTTP 200), optionally with data. */
    public static final class Fail extends RuntimeException {
        public final String code;
        public final Object data;

        public Fail(String code, String message) {
            this(code, message, null);
        }

        public Fail(String code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    /** An answer with a non-200 HTTP status (401 unknown token, 423 expired token ...). */
    public static final class HttpFail extends RuntimeException {
        public final int status;

        public HttpFail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** Sent as response headers (mb-access-token / mb-refresh-token) after the data is built. */
    static final ThreadLocal<String[]> NEW_TOKENS = new ThreadLocal<>();

    public interface Route {
        Object handle(Req r);
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static StubServer instance;

    public final Store store;
    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final Map<String, Route> open = new HashMap<>();
    private final Map<String, Route> auth = new HashMap<>();
    private GameSocket gameSocket;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(base);
        Routes.register(this);
        http.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
    }

    /** Starts the stand-in on a free port (once per process) and returns its base URL. */
    public static synchronized String start() {
        return start(0);
    }

    public static synchronized String start(int port) {
        if (instance == null) {
            try {
                StubServer s = new StubServer(port);
                s.http.start();
                try {
                    s.gameSocket = GameSocket.start(s.store);
                    s.store.socketPort = s.gameSocket.port();
                } catch (IOException e) {
                    s.store.socketPort = 0;
                }
                instance = s;
                // api/Api.kt reads APP_IP from this property (once, when it is first used).
                System.setProperty("app.ip", s.base);
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        return instance.base;
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.http.stop(0);
            instance.pool.shutdownNow();
            if (instance.gameSocket != null) instance.gameSocket.close();
            instance = null;
        }
    }

    /** The running server (null before start()); tests read its store. */
    public static synchronized StubServer get() {
        return instance;
    }

    public String baseUrl() {
        return base;
    }

    /** Start command: runs the stand-in on the port given (default: a free one) until killed. */
    public static void main(String[] args) throws InterruptedException {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(url);
        Thread.currentThread().join();
    }

    void open(String path, Route route) {
        open.put(path, route);
    }

    void auth(String path, Route route) {
        auth.put(path, route);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) path = path.substring(1);
            String method = ex.getRequestMethod();
            if (path.startsWith(Store.CDN + "/")) {
                serveFile(ex, path.substring(Store.CDN.length() + 1), method);
                return;
            }
            byte[] in = readAll(ex.getRequestBody());
            JsonElement raw = JsonNull.INSTANCE;
            if (in.length > 0) {
                try {
                    raw = JsonParser.parseString(new String(in, StandardCharsets.UTF_8));
                } catch (RuntimeException e) {
                    send(ex, 400, error("400", "400", "Body is not JSON", null), null);
                    return;
                }
            }
            String key = path.startsWith("service/") ? path.substring(8) : path;
            Route route = open.get(key);
            boolean needsUser = false;
            if (route == null) {
                route = auth.get(key);
                needsUser = route != null;
            }
            if (route == null) {
                send(ex, 404, error("404", "404", "No such path: " + path, null), null);
                return;
            }
            Req r = new Req(key, raw, ex.getRequestHeaders());
            NEW_TOKENS.remove();
            Object data;
            synchronized (store) {
                try {
                    r.user = store.userByAccessToken(r.header("mb-access-token"), needsUser);
                    if (r.user != null) r.user.lastSeen = System.currentTimeMillis();
                    if (needsUser && r.user == null) throw new HttpFail(401, "Not logged in");
                    // A request routed to another area's dn (mb-dn) is told the right one: errorCode 0001.
                    String dn = r.header("mb-dn");
                    if (needsUser && dn != null && dn.matches("[1-9][0-9]*") && Integer.parseInt(dn) != r.user.i("dn")) {
                        throw new Fail("0001", "Your account belongs to another area", Store.o("dn", r.user.i("dn")));
                    }
                    data = route.handle(r);
                } catch (Fail f) {
                    send(ex, 200, error("200", f.code, f.getMessage(), f.data), null);
                    return;
                } catch (HttpFail f) {
                    send(ex, f.status, error(String.valueOf(f.status), String.valueOf(f.status), f.getMessage(), null), null);
                    return;
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("success", true);
            out.addProperty("errorCode", "");
            out.addProperty("errorMessage", "");
            out.addProperty("httpStatus", "200");
            out.addProperty("nowTime", String.valueOf(System.currentTimeMillis()));
            out.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            send(ex, 200, out, NEW_TOKENS.get());
        } catch (RuntimeException e) {
            send(ex, 500, error("500", "500", String.valueOf(e), null), null);
        } finally {
            NEW_TOKENS.remove();
            ex.close();
        }
    }

    private static JsonObject error(String httpStatus, String code, String message, Object data) {
        JsonObject out = new JsonObject();
        out.addProperty("success", false);
        out.addProperty("errorCode", code);
        out.addProperty("errorMessage", message);
        out.addProperty("httpStatus", httpStatus);
        out.addProperty("nowTime", String.valueOf(System.currentTimeMillis()));
        out.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        return out;
    }

    private static void send(HttpExchange ex, int status, JsonObject body, String[] tokens) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (tokens != null) {
            ex.getResponseHeaders().set("mb-access-token", tokens[0]);
            ex.getResponseHeaders().set("mb-refresh-token", tokens[1]);
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The CDN side: PUT stores bytes at a path preSignedUrl handed out, GET serves stored bytes. */
    private void serveFile(HttpExchange ex, String file, String method) throws IOException {
        if ("PUT".equals(method)) {
            byte[] bytes = readAll(ex.getRequestBody());
            boolean stored;
            synchronized (store) {
                stored = store.putFile(file, bytes, ex.getRequestHeaders().getFirst("Content-Type"));
            }
            ex.sendResponseHeaders(stored ? 200 : 403, -1);
            return;
        }
        Store.StoredFile f;
        synchronized (store) {
            f = store.files.get(file);
        }
        if (f == null || !("GET".equals(method) || "HEAD".equals(method))) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", f.contentType);
        if ("HEAD".equals(method)) {
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, f.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(f.bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
