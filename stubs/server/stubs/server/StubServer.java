// Stand-in for the config server and the Xtream Codes player_api server, for the tests and the local start.
// Listens on 127.0.0.1 only; every answer is computed from the data (data.json or a given file) and the query.
package stubs.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every answer is built from the JSON data rather than from real media. A live stream gets one
 * fixed packet, and a movie or episode gets 24 fixed bytes. The guide is a rotation of each
 * channel's epg titles, so nothing here shows how a real player_api server lists, times or streams
 * content.
 */
public final class StubServer {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String JSON = "application/json; charset=utf-8";

    private final JsonObject data;
    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private volatile boolean holdFullLiveList;

    private StubServer(int port, JsonObject data) throws IOException {
        this.data = data;
        for (JsonElement u : array("users")) expiryFromDays(u.getAsJsonObject());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Serves the class-path resource /stubs/server/data.json on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubs/server/data.json")) {
            if (in == null) throw new FileNotFoundException("class-path resource /stubs/server/data.json");
            return new StubServer(port, parse(in));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Serves the given data file on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port, File dataFile) {
        try (InputStream in = new FileInputStream(dataFile)) {
            return new StubServer(port, parse(in));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        StubServer s = args.length > 1 ? start(port, new File(args[1])) : start(port);
        System.out.println("StubServer serving " + s.baseUrl());
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The live data; every request reads it anew, so tests may change it. */
    public JsonObject data() { return data; }

    /** Sets the user's exp_date; the status follows it (Active if in the future, else Expired). */
    public synchronized void setExpiry(String username, long expEpochSeconds) {
        for (JsonElement e : array("users")) {
            JsonObject u = e.getAsJsonObject();
            if (username.equals(str(u, "username", null))) {
                u.remove("exp_in_days");
                u.addProperty("exp_date", String.valueOf(expEpochSeconds));
                u.addProperty("status", expEpochSeconds > now() ? "Active" : "Expired");
                return;
            }
        }
        throw new IllegalArgumentException("no user " + username);
    }

    /** While held, the whole live list (get_live_streams without category_id) waits to be sent, as on a slow server with many channels. */
    public void holdFullLiveList(boolean hold) { holdFullLiveList = hold; }

    private void handle(HttpExchange ex) {
        try {
            boolean head = "HEAD".equals(ex.getRequestMethod());
            if (!head && !"GET".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", new byte[0], false);
                return;
            }
            String path = ex.getRequestURI().getPath();
            if (path.endsWith("/player_api.php")) playerApi(ex, query(ex.getRequestURI().getRawQuery()), head);
            else if (path.matches("/(live|movie|series)/.*")) stream(ex, path.split("/"), head);
            else json(ex, 200, config(), head);
        } catch (Exception e) {
            try { send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), false); } catch (IOException ignored) { }
        } finally {
            ex.close();
        }
    }

    private JsonObject config() {
        JsonObject c = data.has("config") ? data.getAsJsonObject("config").deepCopy() : new JsonObject();
        String base = baseUrl();
        JsonArray list = new JsonArray();
        if (c.has("dns_list") && c.get("dns_list").isJsonArray())
            for (JsonElement e : c.getAsJsonArray("dns_list")) list.add("SELF".equals(e.getAsString()) ? base : e.getAsString());
        if (list.isEmpty()) list.add(base);
        c.addProperty("dns", base);
        c.add("dns_list", list);
        return c;
    }

    private void playerApi(HttpExchange ex, Map<String, String> q, boolean head) throws IOException {
        JsonObject user = user(q.get("username"), q.get("password"));
        String action = q.getOrDefault("action", "");
        if (action.isEmpty()) {
            json(ex, 200, user == null ? authFailed() : login(user), head);
            return;
        }
        if (user == null || !active(user)) {
            json(ex, 401, authFailed(), head);
            return;
        }
        // This wait is a test hook with no counterpart in the real API. While it is held, an
        // unfiltered get_live_streams polls every 20 ms, and it ends without an answer if the
        // worker thread is interrupted, as stop() does through shutdownNow.
        while (holdFullLiveList && action.equals("get_live_streams") && q.getOrDefault("category_id", "").isEmpty()) {
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        }
        JsonElement out = switch (action) {
            case "get_live_categories" -> array("live_categories");
            case "get_vod_categories" -> array("vod_categories");
            case "get_series_categories" -> array("series_categories");
            case "get_live_streams" -> list("live_streams", q.get("category_id"), "epg", "epg_minutes");
            case "get_vod_streams" -> list("vod_streams", q.get("category_id"), "info");
            case "get_series" -> list("series", q.get("category_id"), "episodes");
            case "get_vod_info" -> vodInfo(q.get("vod_id"));
            case "get_series_info" -> seriesInfo(q.get("series_id"));
            case "get_short_epg" -> epg(q.get("stream_id"), q.get("limit"), false);
            case "get_simple_data_table" -> epg(q.get("stream_id"), q.get("limit"), true);
            default -> new JsonArray();
        };
        json(ex, 200, out, head);
    }

    private JsonObject login(JsonObject u) {
        long now = now();
        JsonArray formats = new JsonArray();
        formats.add("m3u8");
        formats.add("ts");
        JsonObject ui = obj("username", str(u, "username", ""), "password", str(u, "password", ""), "message", "", "auth", 1,
                "status", active(u) ? str(u, "status", "Active") : "Expired", "exp_date", str(u, "exp_date", null),
                "is_trial", "0", "active_cons", str(u, "active_cons", "0"), "created_at", str(u, "created_at", String.valueOf(now)),
                "max_connections", str(u, "max_connections", "1"), "allowed_output_formats", formats);
        return obj("user_info", ui, "server_info", obj("url", "127.0.0.1", "port", String.valueOf(port()), "server_protocol", "http",
                "timezone", ZoneId.systemDefault().getId(), "timestamp_now", now, "time_now", time(now)));
    }

    private JsonArray list(String name, String categoryId, String... hidden) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(name)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (categoryId != null && !categoryId.isEmpty() && !categoryId.equals(str(o, "category_id", ""))) continue;
            for (String h : hidden) o.remove(h);
            out.add(o);
        }
        return out;
    }

    private JsonObject vodInfo(String id) {
        JsonObject v = find("vod_streams", "stream_id", id);
        if (v == null) return obj("info", new JsonArray(), "movie_data", new JsonArray());  // what real servers send
        JsonObject info = v.has("info") ? v.getAsJsonObject("info").deepCopy() : new JsonObject();
        fill(info, "name", v.get("name"));
        fill(info, "o_name", info.get("name"));
        fill(info, "movie_image", v.get("stream_icon"));
        fill(info, "rating", v.get("rating"));
        for (String k : new String[] {"tmdb_id", "youtube_trailer", "genre", "plot", "cast", "director", "releasedate"})
            fill(info, k, new JsonPrimitive(""));
        fill(info, "backdrop_path", new JsonArray());
        fill(info, "duration_secs", new JsonPrimitive(0));
        fill(info, "duration", new JsonPrimitive(duration(info.get("duration_secs").getAsLong())));
        return obj("info", info, "movie_data",
                pick(v, "stream_id", "name", "added", "category_id", "container_extension", "custom_sid", "direct_source"));
    }

    private JsonObject seriesInfo(String id) {
        JsonObject s = find("series", "series_id", id);
        if (s == null) return obj("seasons", new JsonArray(), "info", new JsonArray(), "episodes", new JsonArray());
        TreeMap<Integer, JsonArray> bySeason = new TreeMap<>();
        for (JsonElement e : s.has("episodes") ? s.getAsJsonArray("episodes") : new JsonArray()) {
            JsonObject src = e.getAsJsonObject();
            int season = src.get("season").getAsInt();
            long secs = src.has("duration_secs") ? src.get("duration_secs").getAsLong() : 0;
            JsonObject info = obj("duration_secs", secs, "duration", duration(secs), "plot", str(src, "plot", ""),
                    "movie_image", str(src, "movie_image", str(s, "cover", "")));
            JsonObject ep = obj("id", str(src, "id", ""), "episode_num", src.get("episode_num").getAsInt(), "title", str(src, "title", ""),
                    "container_extension", str(src, "container_extension", "mp4"), "info", info, "custom_sid", "",
                    "added", str(src, "added", str(s, "last_modified", "")), "season", season, "direct_source", "");
            bySeason.computeIfAbsent(season, k -> new JsonArray()).add(ep);
        }
        JsonArray seasons = new JsonArray();
        JsonObject episodes = new JsonObject();
        bySeason.forEach((n, eps) -> {
            seasons.add(obj("season_number", n, "name", "Temporada " + n, "episode_count", eps.size(), "cover", str(s, "cover", "")));
            episodes.add(String.valueOf(n), eps);
        });
        return obj("seasons", seasons, "info", pick(s, "name", "cover", "plot", "cast", "director", "genre", "releaseDate", "rating",
                "backdrop_path", "category_id"), "episodes", episodes);
    }

    /** Consecutive programs of epg_minutes, the first starting at the last full hour so that one airs now. */
    private JsonObject epg(String streamId, String limitParam, boolean table) {
        JsonArray listings = new JsonArray();
        JsonObject st = find("live_streams", "stream_id", streamId);
        JsonArray titles = st != null && st.has("epg") ? st.getAsJsonArray("epg") : new JsonArray();
        if (!titles.isEmpty()) {
            long now = now();
            long dur = 60L * (st.has("epg_minutes") ? st.get("epg_minutes").getAsLong()
                    : data.has("epg_minutes") ? data.get("epg_minutes").getAsLong() : 60);
            long start = ZonedDateTime.now().truncatedTo(ChronoUnit.HOURS).toEpochSecond();
            int slot = 0;
            for (; start + dur <= now; start += dur) slot++;
            // The guide is synthetic, never real listings. The limit defaults to 4 for
            // get_short_epg and to one day of slots for the table, for example 86400 / 3600 = 24
            // with 60-minute programs.
            int limit = limitParam == null || limitParam.isEmpty() ? (table ? (int) (86400 / dur) : 4) : Integer.parseInt(limitParam);
            for (int i = 0; i < limit; i++, start += dur) {
                JsonElement p = titles.get((slot + i) % titles.size());
                String title = p.isJsonObject() ? str(p.getAsJsonObject(), "title", "") : p.getAsString();
                String desc = p.isJsonObject() ? str(p.getAsJsonObject(), "description", "") : "";
                JsonObject l = obj("id", str(st, "stream_id", "") + (start / 60), "epg_id", "1", "title", b64(title), "lang", "es",
                        "start", time(start), "end", time(start + dur), "description", b64(desc), "channel_id", str(st, "epg_channel_id", ""),
                        "start_timestamp", String.valueOf(start), "stop_timestamp", String.valueOf(start + dur));
                if (table) {
                    l.addProperty("now_playing", i == 0 ? 1 : 0);
                    // It is always 0 because no catch-up recordings exist in this stub.
                    l.addProperty("has_archive", 0);
                }
                listings.add(l);
            }
        }
        return obj("epg_listings", listings);
    }

    /** /live|movie|series/U/P/ID.ext: a few bytes of video when the user is active and the id exists. */
    private void stream(HttpExchange ex, String[] p, boolean head) throws IOException {
        boolean ok = false;
        if (p.length == 5) {
            JsonObject user = user(p[2], p[3]);
            String id = p[4].contains(".") ? p[4].substring(0, p[4].lastIndexOf('.')) : p[4];
            ok = user != null && active(user) && switch (p[1]) {
                case "live" -> find("live_streams", "stream_id", id) != null;
                case "movie" -> find("vod_streams", "stream_id", id) != null;
                default -> episodeExists(id);
            };
        }
        if (!ok) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), head);
        } else if (p[1].equals("live")) {
            byte[] ts = new byte[188];  // one MPEG-TS null packet
            Arrays.fill(ts, (byte) 0xFF);
            ts[0] = 0x47; ts[1] = 0x1F; ts[2] = (byte) 0xFF; ts[3] = 0x10;
            // The whole answer is this one fixed packet, not a continuing live feed.
            send(ex, 200, "video/mp2t", ts, head);
        } else {
            byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '2'};
            // Movies and episodes likewise get only these 24 fixed bytes, not playable media.
            send(ex, 200, "video/mp4", ftyp, head);
        }
    }

    private boolean episodeExists(String id) {
        for (JsonElement s : array("series"))
            if (s.getAsJsonObject().has("episodes"))
                for (JsonElement e : s.getAsJsonObject().getAsJsonArray("episodes"))
                    if (id.equals(str(e.getAsJsonObject(), "id", null))) return true;
        return false;
    }

    // ---- helpers ----

    private synchronized JsonObject user(String name, String pass) {
        if (name == null || pass == null) return null;
        for (JsonElement e : array("users")) {
            JsonObject u = e.getAsJsonObject();
            if (name.equals(str(u, "username", null)) && pass.equals(str(u, "password", null))) {
                expiryFromDays(u);
                return u;
            }
        }
        return null;
    }

    private static void expiryFromDays(JsonObject u) {
        if (u.has("exp_in_days") && !u.has("exp_date"))
            u.addProperty("exp_date", String.valueOf(now() + Math.round(u.get("exp_in_days").getAsDouble() * 86400)));
        u.remove("exp_in_days");
    }

    private static boolean active(JsonObject u) {
        String exp = str(u, "exp_date", "");
        return "Active".equalsIgnoreCase(str(u, "status", "Active")) && (exp.isEmpty() || Long.parseLong(exp) > now());
    }

    private static JsonObject authFailed() { return obj("user_info", obj("auth", 0)); }

    /** A JSON object from key, value pairs (values: JsonElement, Number, null or anything else as a string). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            JsonElement e = v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(v.toString());
            o.add((String) kv[i], e);
        }
        return o;
    }

    private JsonArray array(String name) {
        JsonElement e = data.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private JsonObject find(String name, String key, String id) {
        if (id == null) return null;
        for (JsonElement e : array(name))
            if (id.equals(str(e.getAsJsonObject(), key, null))) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k).deepCopy());
        return o;
    }

    private static void fill(JsonObject o, String key, JsonElement value) {
        if ((!o.has(key) || o.get(key).isJsonNull()) && value != null) o.add(key, value.deepCopy());
    }

    private static String str(JsonObject o, String key, String def) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? def : e.getAsString();
    }

    private static long now() { return Instant.now().getEpochSecond(); }

    private static String time(long epochSeconds) {
        return TIME.format(Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault()));
    }

    private static String duration(long secs) {
        return String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60);
    }

    private static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject parse(InputStream in) {
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (kv.isEmpty()) continue;
            m.putIfAbsent(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void json(HttpExchange ex, int code, JsonElement body, boolean head) throws IOException {
        send(ex, code, JSON, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), head);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body, boolean head) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (head || body.length == 0) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(code, -1);
        } else {
            ex.sendResponseHeaders(code, body.length);
            ex.getResponseBody().write(body);
        }
    }
}
