package gamebox.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in of the game platform's server (the real one can't be had here): a small HTTP server that
 * answers /app.php/Controller/action with JSON {code, msg, data}, computed from data held in memory and
 * seeded from seed.json beside this file. Each area's endpoints live in an *Api class that registers
 * its routes in {@link #ROUTES}. Run on its own: see README.
 */
public class StubServer {
    /** A route: reads the request, changes the data, returns the reply (see ok/fail). */
    public interface Route { Object handle(Req req) throws Exception; }

    public static final Map<String, Route> ROUTES = new ConcurrentHashMap<>();
    /** Writes whole numbers (seed.json's are read as doubles) without a ".0", as the app reads ids and times. */
    public static final Gson GSON = new GsonBuilder().serializeNulls()
            .registerTypeAdapter(Double.class, (com.google.gson.JsonSerializer<Double>) (d, t, c) ->
                    new com.google.gson.JsonPrimitive(d == Math.rint(d) && !Double.isInfinite(d) ? (Number) d.longValue() : d))
            .create();
    /** Tables of rows, seeded from seed.json: "users", "games", ... */
    public static final Map<String, List<Map<String, Object>>> DB = new ConcurrentHashMap<>();
    /** Everything the server "sends" (SMS codes...), one line each; also printed. */
    public static final List<String> LOG = new ArrayList<>();

    private static StubServer running;
    private HttpServer http;
    private String base;

    /** Starts once per JVM on a free port (port 0) or the given one, and sets gamebox.server to it. */
    public static synchronized StubServer start(int port) throws Exception {
        if (running != null) return running;
        seed();
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
        s.http.start();
        s.base = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/app.php/";
        System.setProperty("gamebox.server", s.base);
        running = s;
        return s;
    }

    public String base() { return base; }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("server stand-in at " + s.base);
    }

    static void seed() throws Exception {
        File f = new File("stubs/server/seed.json");
        InputStream in = f.exists() ? new java.io.FileInputStream(f) : StubServer.class.getResourceAsStream("/seed.json");
        Map<String, List<Map<String, Object>>> data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
        for (Map.Entry<String, List<Map<String, Object>>> e : data.entrySet()) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : e.getValue()) {
                Map<String, Object> row = new LinkedHashMap<>(r);
                for (Map.Entry<String, Object> v : row.entrySet()) v.setValue(relativeTime(v.getValue()));
                rows.add(row);
            }
            DB.put(e.getKey(), java.util.Collections.synchronizedList(rows));
        }
        Apis.registerAll();
    }

    /** seed.json writes times relative to the start: "now+2d", "now-3h", "now+30m" become Unix seconds. */
    private static Object relativeTime(Object v) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("now([+-]\\d+)([dhm])").matcher(String.valueOf(v));
        if (!(v instanceof String) || !m.matches()) return v;
        long unit = m.group(2).equals("d") ? 86400 : m.group(2).equals("h") ? 3600 : 60;
        return (double) (now() + Long.parseLong(m.group(1)) * unit);
    }

    /** The time now in Unix seconds, as the app reads times. */
    public static long now() { return System.currentTimeMillis() / 1000; }

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body;
            String type = "application/json; charset=utf-8";
            Req req = new Req(ex, readForm(ex));
            // files the server serves itself (icons, game packages), and the site's pages (media.php?s=/Article/NAME.html)
            String file = path.startsWith("/files/") ? path.substring(7) : path.endsWith("/media.php") ? req.get("s").replaceAll(".*/", "") : null;
            if (file != null) {
                body = Files.get(file);
                type = file.endsWith(".png") ? "image/png" : file.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
                if (body == null) { ex.sendResponseHeaders(404, -1); ex.close(); return; }
                String range = ex.getRequestHeaders().getFirst("Range");   // downloads that continue ask for "bytes=N-"
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("bytes=(\\d+)-").matcher(range == null ? "" : range.trim());
                if (m.matches() && Long.parseLong(m.group(1)) < body.length) {
                    int from = Integer.parseInt(m.group(1));
                    ex.getResponseHeaders().set("Content-Type", type);
                    ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
                    ex.sendResponseHeaders(206, body.length - from);
                    try (OutputStream o = ex.getResponseBody()) { o.write(body, from, body.length - from); }
                    return;
                }
                ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            } else {
                int at = path.indexOf("/app.php/");
                String key = at < 0 ? "" : path.substring(at + 9).toLowerCase(Locale.ROOT).replaceAll("/+$", "");
                Route r = ROUTES.get(key);
                Object reply = r == null ? fail(404, "no such action: " + key) : r.handle(req);
                body = (reply instanceof String ? (String) reply : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            // as a PHP server with sessions answers: xUtils keeps answers without these in its cache,
            // and HttpCom's onCache would hand a later identical request that cached text (Base64-decoded)
            ex.getResponseHeaders().set("Expires", "Thu, 19 Nov 1981 08:52:00 GMT");
            ex.getResponseHeaders().set("Cache-Control", "no-store, no-cache, must-revalidate");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream o = ex.getResponseBody()) { o.write(body); }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                byte[] b = GSON.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(200, b.length);
                try (OutputStream o = ex.getResponseBody()) { o.write(b); }
            } catch (Exception ignored) { ex.close(); }
        }
    }

    private static Map<String, String> readForm(HttpExchange ex) throws Exception {
        Map<String, String> form = new LinkedHashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) { byte[] b = new byte[8192]; int n; while ((n = in.read(b)) > 0) buf.write(b, 0, n); }
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String body = buf.toString("UTF-8");
        if (ct.startsWith("multipart/form-data")) Multipart.parse(ct, buf.toByteArray(), form);
        else if (!body.isEmpty()) q = q == null ? body : q + "&" + body;
        if (q != null) for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            form.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return form;
    }

    /** One request: its form fields and the user its token names. */
    public static class Req {
        public final HttpExchange exchange;
        public final Map<String, String> form;
        Req(HttpExchange ex, Map<String, String> form) { this.exchange = ex; this.form = form; }
        public String get(String k) { String v = form.get(k); return v == null ? "" : v; }
        public int num(String k, int def) { try { return Integer.parseInt(get(k).trim()); } catch (Exception e) { return def; } }
        /** The user whose token was sent, or null. */
        public Map<String, Object> user() { String t = get("token"); return t.isEmpty() ? null : row("users", "token", t); }
        /** Absolute address of a file the server serves (/files/...). */
        public String file(String name) {
            return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/" + name;
        }
    }

    // ---- replies ----
    public static Map<String, Object> ok(Object data) { return reply(200, "成功", data); }
    public static Map<String, Object> fail(int code, String msg) { return reply(code, msg, null); }
    public static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data == null ? "" : data);
        return m;
    }
    /** The reply for a request that needs a logged-in user and has none. */
    public static Map<String, Object> needLogin() { return fail(1001, "请先登录"); }

    // ---- data ----
    public static List<Map<String, Object>> table(String name) {
        return DB.computeIfAbsent(name, k -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }
    /** First row of table whose field equals value (compared as text), or null. */
    public static Map<String, Object> row(String table, String field, Object value) {
        for (Map<String, Object> r : table(table)) if (same(r.get(field), value)) return r;
        return null;
    }
    public static List<Map<String, Object>> rows(String table, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(table)) if (same(r.get(field), value)) out.add(r);
        return out;
    }
    /** Text of a value; numbers read from JSON as doubles lose a ".0" that they do not need. */
    public static String str(Object v) {
        if (v == null) return "";
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return String.valueOf(v);
    }
    public static boolean same(Object a, Object b) { return str(a).equals(str(b)); }
    public static double dbl(Object v) { try { return Double.parseDouble(str(v)); } catch (Exception e) { return 0; } }
    /** The one row of table "settings" (app info, switches, ratios). */
    public static Map<String, Object> settings() { return table("settings").get(0); }
    /** Next free integer id of a table. */
    public static synchronized int nextId(String table) {
        int max = 0;
        for (Map<String, Object> r : table(table)) max = Math.max(max, (int) dbl(r.get("id")));
        return max + 1;
    }
    /** Page p (1-based) of rows, size per page. */
    public static <T> List<T> page(List<T> all, int p, int size) {
        int from = Math.max(0, (Math.max(p, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
    public static void log(String line) { synchronized (LOG) { LOG.add(line); } System.out.println("[server stand-in] " + line); }
}
