/*
 * A small working replacement for the FLX app's backend, which can't be had here. It speaks the
 * protocol of com.garteza.flx.apiNetwork.Gateway on 127.0.0.1 only, keeps everything in memory,
 * and serves update info and recommended apps from a JSON data file.
 *
 * Protocol: every endpoint takes a POST with a JSON object body carrying apiKey, deviceId,
 * packageName, versionCode and versionName (plus the fields listed below), and answers
 * {"code": "200", "result": ..., "msg": ...}. Errors use the same shape with code and HTTP status
 * 400 (bad body or missing field), 401 (wrong apiKey), 404 (unknown path or app), 405 (not POST)
 * or 500 (unreadable data file).
 *
 *   /api/time                       result: server time in unix seconds (shiftable for tests)
 *   /api/register                   channel, model, sdkInt; keeps the device (re-registering updates it)
 *   /api/report/event               name, extra
 *   /api/report/ad-request          adKey
 *   /api/report/ad-click            adKey
 *   /api/report/ad-show             adKey, page
 *   /api/report/install-referrer    referrerUrl, clickTime, installTime
 *   /api/report/recommend-click     recommendId; result: that app's clicks today
 *   /api/update                     result: the data file's "update" (UpdateJson.VersionDetail)
 *   /api/more-apps                  result: the data file's "apps" (MoreAppsJson.AppItem list),
 *                                   minus the apps whose clicks today reached dayMaxClickCount
 *
 * Reports also carry "time", the client's timestamp. Reports from unregistered devices are
 * accepted (the app may report before register finishes), but every call except /api/time needs
 * a deviceId. Recommend clicks are counted per app per UTC day of the (shifted) server clock; a
 * dayMaxClickCount of 0 or missing means no limit. A click on an id not in the data file gets 404
 * and is neither recorded nor counted. The data file is read at each request, so edits show at once.
 *
 * Run alone: java -cp gson.jar:classes flx.backend.BackendStub [port] [dataFile]
 * (defaults 8080 and stubs/backend/backend-data.json; port 0 picks a free one). It prints
 * "FLX backend stand-in listening on http://127.0.0.1:PORT".
 */
package flx.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Declares only destroy(), while the SDK's Ad interface has more members.
 */
public final class BackendStub {
    /** The key the app sends (ConstConfig.API_KEY). */
    public static final String DEFAULT_API_KEY = "YOUR_API_KEY";

    public record Device(String deviceId, String packageName, int versionCode, String versionName,
                         String channel, String model, int sdkInt, long registeredAt, long updatedAt) {}

    public record Event(String deviceId, String name, String extra, long time, long receivedAt) {}

    /** One ad request, click or show; page is null except for shows that name one. */
    public record AdRecord(String deviceId, String adKey, String page, long time, long receivedAt) {}

    public record InstallReferrer(String deviceId, String referrerUrl, long clickTime, long installTime,
                                  long receivedAt) {}

    public record RecommendClick(String deviceId, int recommendId, LocalDate day, long receivedAt) {}

    /** The shapes of UpdateJson.VersionDetail and MoreAppsJson.AppItem. */
    public record VersionDetail(Integer latestVersionCode, String latestVersionUrl, String versionText) {}

    public record AppItem(int recommendId, String url, String title, String appThumb, String recommendText,
                          String packageName, int dayMaxClickCount) {}

    /** The data file: {"update": VersionDetail, "apps": [AppItem, ...]}. */
    public record Data(VersionDetail update, List<AppItem> apps) {}

    private static final class Failure extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;

        Failure(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private final Gson gson = new Gson();
    private final int requestedPort;
    private final Path dataFile;
    private final String apiKey;
    private volatile long clockOffsetSeconds;
    private HttpServer server;
    private ExecutorService executor;

    private final Map<String, Device> devices = new ConcurrentHashMap<>();
    private final List<Event> events = new CopyOnWriteArrayList<>();
    private final List<AdRecord> adRequests = new CopyOnWriteArrayList<>();
    private final List<AdRecord> adClicks = new CopyOnWriteArrayList<>();
    private final List<AdRecord> adShows = new CopyOnWriteArrayList<>();
    private final List<InstallReferrer> installReferrers = new CopyOnWriteArrayList<>();
    private final List<RecommendClick> recommendClicks = new CopyOnWriteArrayList<>();
    /** Clicks per "day/recommendId". */
    private final Map<String, Integer> clickCounts = new ConcurrentHashMap<>();

    public BackendStub(int port, Path dataFile) {
        this(port, dataFile, DEFAULT_API_KEY);
    }

    /** apiKey null accepts any key. */
    public BackendStub(int port, Path dataFile, String apiKey) {
        this.requestedPort = port;
        this.dataFile = dataFile;
        this.apiKey = apiKey;
    }

    public synchronized void start() throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
    }

    /** The bound port once started (the real one when 0 was given). */
    public synchronized int getPort() {
        return server == null ? requestedPort : server.getAddress().getPort();
    }

    /** For the app's flx.api.host system property. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** Server clock in unix seconds, shifted by the clock offset. */
    public long now() {
        return System.currentTimeMillis() / 1000 + clockOffsetSeconds;
    }

    public void setClockOffsetSeconds(long seconds) {
        clockOffsetSeconds = seconds;
    }

    public long getClockOffsetSeconds() {
        return clockOffsetSeconds;
    }

    public LocalDate today() {
        return LocalDate.ofInstant(Instant.ofEpochSecond(now()), ZoneOffset.UTC);
    }

    public Set<String> getDeviceIds() {
        return Set.copyOf(devices.keySet());
    }

    public Map<String, Device> getDevices() {
        return Map.copyOf(devices);
    }

    public List<Event> getEvents() {
        return events;
    }

    public List<AdRecord> getAdRequests() {
        return adRequests;
    }

    public List<AdRecord> getAdClicks() {
        return adClicks;
    }

    public List<AdRecord> getAdShows() {
        return adShows;
    }

    public List<InstallReferrer> getInstallReferrers() {
        return installReferrers;
    }

    public List<RecommendClick> getRecommendClicks() {
        return recommendClicks;
    }

    /** Clicks on the app today (server clock, UTC day). */
    public int getRecommendClickCount(int recommendId) {
        return clickCounts.getOrDefault(today() + "/" + recommendId, 0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject reply = new JsonObject();
        try {
            if (!"POST".equals(exchange.getRequestMethod())) throw new Failure(405, "POST only");
            JsonObject body = readBody(exchange);
            if (apiKey != null && !apiKey.equals(string(body, "apiKey"))) throw new Failure(401, "bad apiKey");
            String path = exchange.getRequestURI().getPath();
            String deviceId = path.equals("/api/time") ? null : required(body, "deviceId");
            reply.add("result", gson.toJsonTree(dispatch(path, body, deviceId)));
            reply.addProperty("code", "200");
            reply.addProperty("msg", "ok");
        } catch (Failure f) {
            status = f.status;
            reply.addProperty("code", String.valueOf(f.status));
            reply.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            reply.addProperty("code", "500");
            reply.addProperty("msg", "server error: " + e);
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(String path, JsonObject body, String deviceId) throws Failure {
        long receivedAt = now();
        long time = number(body, "time");
        switch (path) {
            case "/api/time":
                return receivedAt;
            case "/api/register": {
                Device old = devices.get(deviceId);
                devices.put(deviceId, new Device(deviceId, string(body, "packageName"),
                        (int) number(body, "versionCode"), string(body, "versionName"), string(body, "channel"),
                        string(body, "model"), (int) number(body, "sdkInt"),
                        old == null ? receivedAt : old.registeredAt(), receivedAt));
                return null;
            }
            case "/api/report/event":
                events.add(new Event(deviceId, required(body, "name"), string(body, "extra"), time, receivedAt));
                return null;
            case "/api/report/ad-request":
                adRequests.add(new AdRecord(deviceId, required(body, "adKey"), null, time, receivedAt));
                return null;
            case "/api/report/ad-click":
                adClicks.add(new AdRecord(deviceId, required(body, "adKey"), null, time, receivedAt));
                return null;
            case "/api/report/ad-show":
                adShows.add(new AdRecord(deviceId, required(body, "adKey"), string(body, "page"), time, receivedAt));
                return null;
            case "/api/report/install-referrer":
                installReferrers.add(new InstallReferrer(deviceId, string(body, "referrerUrl"),
                        number(body, "clickTime"), number(body, "installTime"), receivedAt));
                return null;
            case "/api/report/recommend-click":
                return recommendClick(deviceId, required(body, "recommendId"), receivedAt);
            case "/api/update": {
                VersionDetail update = loadData().update();
                if (update == null) throw new Failure(404, "no update info");
                return update;
            }
            case "/api/more-apps":
                return availableApps();
            default:
                throw new Failure(404, "unknown path " + path);
        }
    }

    private int recommendClick(String deviceId, String idText, long receivedAt) throws Failure {
        int id;
        try {
            id = Integer.parseInt(idText.trim());
        } catch (NumberFormatException e) {
            throw new Failure(400, "bad recommendId " + idText);
        }
        if (apps().stream().noneMatch(app -> app.recommendId() == id)) {
            throw new Failure(404, "unknown recommendId " + id);
        }
        LocalDate day = LocalDate.ofInstant(Instant.ofEpochSecond(receivedAt), ZoneOffset.UTC);
        recommendClicks.add(new RecommendClick(deviceId, id, day, receivedAt));
        return clickCounts.merge(day + "/" + id, 1, Integer::sum);
    }

    private List<AppItem> availableApps() throws Failure {
        List<AppItem> result = new ArrayList<>();
        for (AppItem app : apps()) {
            int limit = app.dayMaxClickCount();
            if (limit <= 0 || getRecommendClickCount(app.recommendId()) < limit) result.add(app);
        }
        return result;
    }

    private List<AppItem> apps() throws Failure {
        List<AppItem> apps = loadData().apps();
        return apps == null ? List.of() : apps;
    }

    private Data loadData() throws Failure {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            Data data = gson.fromJson(reader, Data.class);
            if (data == null) throw new Failure(500, "empty data file " + dataFile);
            return data;
        } catch (IOException | RuntimeException e) {
            throw new Failure(500, "can't read data file " + dataFile + ": " + e.getMessage());
        }
    }

    private static JsonObject readBody(HttpExchange exchange) throws Failure, IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            JsonElement body = JsonParser.parseString(text);
            if (body.isJsonObject()) return body.getAsJsonObject();
        } catch (RuntimeException ignored) {
        }
        throw new Failure(400, "body must be a JSON object");
    }

    private static String string(JsonObject body, String name) {
        JsonElement value = body.get(name);
        if (value == null || value.isJsonNull()) return null;
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static String required(JsonObject body, String name) throws Failure {
        String value = string(body, name);
        if (value == null || value.isBlank()) throw new Failure(400, "missing " + name);
        return value;
    }

    /** A number field, 0 when missing or not a number. */
    private static long number(JsonObject body, String name) {
        try {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? 0 : value.getAsLong();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/backend/backend-data.json");
        BackendStub stub = new BackendStub(port, data);
        stub.start();
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println("FLX backend stand-in listening on " + stub.getBaseUrl() + " (data " + data + ")");
        System.out.flush();
    }
}
