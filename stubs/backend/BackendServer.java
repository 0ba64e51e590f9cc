// Stand-in for the app's backend server (the REST API that http/API.kt and the Retrofit services
// call), used for runs and tests on this machine. Plain JDK HttpServer + Gson, state in memory,
// bound to 127.0.0.1 only. This file holds the HTTP plumbing; Api.java holds the endpoints.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Auth levels: OPEN (a valid token is used when sent, never required), AUTH (valid token or 401). */
    static final int OPEN = 0, AUTH = 1;

    interface Handler { Object handle(Req r) throws Fail; }

    private static final class Route {
        final String methods; final int auth; final Handler h;
        Route(String methods, int auth, Handler h) { this.methods = methods; this.auth = auth; this.h = h; }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> prefixRoutes = new LinkedHashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), Math.max(port, 0)), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        api = new Api(url());
        api.register(this);
    }

    // ---------------------------------------------------------------- public API

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 0;
        BackendServer s = start(port);
        System.out.println("backend listening on " + s.url());
    }

    // ---------------------------------------------------------------- routing

    /** methods: "GET", "POST", "GET|POST"...; a path ending in '*' matches that prefix. */
    void on(String methods, String path, int auth, Handler h) {
        if (path.endsWith("*")) prefixRoutes.put(path.substring(0, path.length() - 1), new Route(methods, auth, h));
        else routes.put(path, new Route(methods, auth, h));
    }

    private void exchange(HttpExchange ex) {
        try {
            byte[] body = readAll(ex.getRequestBody());
            Req r = new Req(ex, body);
            Route route = routes.get(r.path);
            if (route == null) for (Map.Entry<String, Route> e : prefixRoutes.entrySet())
                if (r.path.startsWith(e.getKey())) { route = e.getValue(); break; }
            Object out;
            int status = 200;
            try {
                if (route == null) throw new Fail(404, "NOT_FOUND", "Unknown path: " + r.path);
                if (!("|" + route.methods + "|").contains("|" + r.method + "|"))
                    throw new Fail(405, "METHOD_NOT_ALLOWED", r.method + " is not allowed on " + r.path);
                synchronized (api) {
                    r.me = api.customerForToken(r.token());
                    if (route.auth == AUTH && r.me == null)
                        throw new Fail(401, "UNAUTHORIZED", r.t("Please log in again.", "再度ログインしてください。"));
                    out = envelopeOrRaw(route.h.handle(r));
                }
            } catch (Fail f) {
                status = f.status;
                out = f.envelope();
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                out = new Fail(500, "SERVER_ERROR", String.valueOf(e)).envelope();
            }
            if (out instanceof Raw) {
                Raw raw = (Raw) out;
                send(ex, raw.status, raw.contentType, raw.bytes);
            } else {
                send(ex, status, "application/json; charset=utf-8", GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException ignored) {
            // client went away
        } finally {
            ex.close();
        }
    }

    /** Wraps handler data in the app's envelope {"http_code":200,"data":...}; Raw answers pass through. */
    private static Object envelopeOrRaw(Object data) {
        if (data instanceof Raw) return data;
        JsonObject env = new JsonObject();
        env.addProperty("http_code", 200);
        env.add("data", el(data));
        return env;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    // ---------------------------------------------------------------- request / errors / raw

    /** One request: method, trimmed path, merged params (query + form + top-level JSON primitives), JSON body. */
    static final class Req {
        final String method, path, contentType;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final byte[] body;
        JsonObject json = new JsonObject();
        JsonElement jsonRoot;
        Api.Customer me;

        Req(HttpExchange ex, byte[] body) {
            this.method = ex.getRequestMethod().toUpperCase();
            this.body = body;
            // getPath() is already percent-decoded; the app sends some paths with a stray space.
            String path = ex.getRequestURI().getPath();
            path = path == null ? "" : path.trim();
            while (path.startsWith("/")) path = path.substring(1).trim();
            while (path.endsWith("/")) path = path.substring(0, path.length() - 1).trim();
            this.path = path;
            ex.getRequestHeaders().forEach((k, v) -> { if (!v.isEmpty()) headers.put(k.toLowerCase(), v.get(0)); });
            String ct = headers.getOrDefault("content-type", "");
            this.contentType = ct;
            parseForm(ex.getRequestURI().getRawQuery());
            boolean textual = ct.isEmpty() || ct.contains("json") || ct.contains("form-urlencoded") || ct.startsWith("text/");
            String text = textual ? new String(body, StandardCharsets.UTF_8).trim() : "";
            if (ct.contains("application/x-www-form-urlencoded")) parseForm(text);
            else if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    jsonRoot = JsonParser.parseString(text);
                    if (jsonRoot.isJsonObject()) {
                        json = jsonRoot.getAsJsonObject();
                        for (Map.Entry<String, JsonElement> e : json.entrySet())
                            if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
                    }
                } catch (RuntimeException ignored) { /* not JSON after all */ }
            }
        }

        private void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = dec(i < 0 ? pair : pair.substring(0, i)), v = i < 0 ? "" : dec(pair.substring(i + 1));
                p.put(k, v);
            }
        }

        private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

        String token() { String t = headers.get("x-access-token"); return t == null || t.isEmpty() ? null : t.trim(); }

        boolean ja() { return headers.getOrDefault("x-accept-language", "en").toLowerCase().startsWith("ja"); }

        String t(String en, String ja) { return ja() ? ja : en; }

        /** First non-null value among the given parameter names. */
        String s(String... names) { for (String n : names) { String v = p.get(n); if (v != null) return v; } return null; }

        String str(String name, String def) { String v = s(name); return v == null ? def : v; }

        Integer i(String... names) {
            String v = s(names);
            if (v == null || v.trim().isEmpty() || v.equals("null")) return null;
            try { return (int) Double.parseDouble(v.trim()); } catch (NumberFormatException e) { return null; }
        }

        int i(String name, int def) { Integer v = i(name); return v == null ? def : v; }

        int need(String... names) throws Fail {
            Integer v = i(names);
            if (v == null) throw new Fail(400, "INVALID_PARAM", t("Missing parameter: ", "パラメータがありません: ") + names[0]);
            return v;
        }

        boolean bool(String name, boolean def) {
            String v = s(name);
            if (v == null) return def;
            v = v.trim().toLowerCase();
            return v.equals("1") || v.equals("true") || v.equals("on");
        }

        String keyword() { String k = s("keyword", "keyWord"); return k == null || k.trim().isEmpty() ? null : k.trim(); }

        int offset() { return Math.max(0, i("offset", 0)); }

        int limit(int def) { Integer l = i("maxResultCount", "limit"); return l == null || l <= 0 ? def : l; }
    }

    /** An error answer: HTTP status plus the app's Error body (error_code, error_message). */
    static final class Fail extends Exception {
        private static final long serialVersionUID = 1L;
        final int status; final String code;
        Fail(int status, String code, String message) { super(message); this.status = status; this.code = code; }
        JsonObject envelope() {
            JsonObject err = new JsonObject();
            err.addProperty("error_code", code);
            err.addProperty("error_message", getMessage());
            JsonObject env = new JsonObject();
            env.addProperty("http_code", status);
            env.add("error", err);
            return env;
        }
    }

    /** A non-JSON answer (HTML page, file bytes, empty upload answer). */
    static final class Raw {
        final int status; final String contentType; final byte[] bytes;
        Raw(int status, String contentType, byte[] bytes) { this.status = status; this.contentType = contentType; this.bytes = bytes; }
    }

    // ---------------------------------------------------------------- JSON helpers

    /** JsonObject from key/value pairs; null values are left out of the output. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(el(x));
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Collection) return arr((Collection<?>) v);
        return GSON.toJsonTree(v);
    }
}
