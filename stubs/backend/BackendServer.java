// Stand-in for the app's backend (sov.php, mxtst3.php, trackerupdate.php), answering from the small data files in stubs/backend/data.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Serves GET /sov.php?hostname=H, GET /mxtst3.php?domain=D and POST /trackerupdate.php on 127.0.0.1.
 *
 * <p>Data directory: the system property {@code backend.stub.data} if set, else the first
 * {@code stubs/backend/data} found in the working directory or one of its parents. Files, one record
 * a line, fields split by '|', '#' starts a comment line: accounts.txt (email | key), trackers.txt
 * (domain | company | category | risk | warning), hosts.txt (suffix | provider | countryCode |
 * country), mail.txt (domain | mx | host | provider | physical | corporate, or domain | spf, dmarc,
 * dkim, mta_sts or tls_rpt | record).
 *
 * <p>Credentials: trackerupdate.php reads "key" and "email" from its JSON body; every path also
 * takes the headers X-Api-Key and X-Email, or the query parameters key and email. Missing ones get
 * HTTP 401, a pair not in accounts.txt HTTP 403, both with
 * {"status":"error","error":"invalid_credentials","message":"Invalid email or API key"}.
 *
 * <p>Alliances by country code: Five Eyes US GB CA AU NZ; Nine Eyes adds DK FR NL NO; Fourteen
 * Eyes adds DE BE IT ES SE; RU is "Russia (SORM)", CN "China (PIPL)". Mail scoring: an MX host's
 * score (a risk, 0..10) is the exposure of its physical plus its corporate jurisdiction (RU/CN 5,
 * Five Eyes 4, Nine 3, Fourteen 2, other 0) plus 2 when the two differ in alliance (a risk
 * conflict); total_score is 100 minus SPF 20, DMARC 20, DKIM 15, MTA-STS 10, TLS-RPT 5 for each
 * missing record (half for a weak one: SPF +all/?all, DMARC p=none), minus 3 times the highest
 * host score, at least 0. A record's status is "present", "weak" or "Missing".
 */
public final class BackendServer {
    private static final List<String> FIVE = List.of("US", "GB", "CA", "AU", "NZ");
    private static final List<String> NINE = List.of("US", "GB", "CA", "AU", "NZ", "DK", "FR", "NL", "NO");
    private static final List<String> FOURTEEN = List.of("US", "GB", "CA", "AU", "NZ", "DK", "FR", "NL", "NO", "DE", "BE", "IT", "ES", "SE");
    private static final String[] MAIL_RECORDS = {"spf", "dmarc", "dkim", "mta_sts", "tls_rpt"};
    private static final int[] MAIL_POINTS = {20, 20, 15, 10, 5};

    private final HttpServer server;
    private final Map<String, String> accounts = new HashMap<>();
    private final List<String[]> trackers;
    private final List<String[]> hosts;
    private final List<String[]> mail;

    private BackendServer(int port, Path dataDir) throws IOException {
        for (String[] row : read(dataDir, "accounts.txt")) {
            accounts.put(row[0].toLowerCase(Locale.ROOT), row[1]);
        }
        trackers = read(dataDir, "trackers.txt");
        hosts = read(dataDir, "hosts.txt");
        mail = read(dataDir, "mail.txt");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on the given port (0 = a free one) with the default data directory. */
    public static BackendServer start(int port) throws IOException {
        return start(port, dataDir());
    }

    public static BackendServer start(int port, Path dataDir) throws IOException {
        return new BackendServer(port, dataDir);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT", to stand where the app has https://api.example and https://www.wavelens.example. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in at " + s.baseUrl() + " (data " + dataDir().toAbsolutePath() + ")");
    }

    static Path dataDir() {
        String prop = System.getProperty("backend.stub.data");
        if (prop != null && !prop.isBlank()) {
            return Paths.get(prop);
        }
        for (Path dir = Paths.get(System.getProperty("user.dir")).toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs/backend/data");
            if (Files.isDirectory(candidate)) {
                return candidate;
            }
        }
        throw new IllegalStateException("stubs/backend/data not found; set -Dbackend.stub.data=DIR");
    }

    private static List<String[]> read(Path dir, String name) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(dir.resolve(name), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.trim().startsWith("#")) {
                continue;
            }
            String[] fields = line.split("\\|", -1);
            for (int i = 0; i < fields.length; i++) {
                fields[i] = fields[i].trim();
            }
            rows.add(fields);
        }
        return rows;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            answer(ex);
        } catch (RuntimeException e) {
            send(ex, 500, error("server_error", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
        JsonObject body = null;
        if (method.equals("POST")) {
            try (InputStream in = ex.getRequestBody()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                JsonElement parsed = text.isBlank() ? null : Json.Default.parseToJsonElement(text);
                body = parsed instanceof JsonObject ? (JsonObject) parsed : null;
            } catch (RuntimeException e) {
                send(ex, 400, error("bad_request", "Request body is not a JSON object"));
                return;
            }
        }
        boolean tracker = path.equals("/trackerupdate.php");
        if (!tracker && !path.equals("/sov.php") && !path.equals("/mxtst3.php")) {
            send(ex, 404, error("not_found", "No such endpoint: " + path));
            return;
        }
        if (!method.equals(tracker ? "POST" : "GET")) {
            send(ex, 405, error("method_not_allowed", "Use " + (tracker ? "POST" : "GET")));
            return;
        }
        String email = credential(body, "email", ex.getRequestHeaders().getFirst("X-Email"), query);
        String key = credential(body, "key", ex.getRequestHeaders().getFirst("X-Api-Key"), query);
        if (email == null || key == null) {
            send(ex, 401, error("invalid_credentials", "Invalid email or API key"));
            return;
        }
        if (!key.equals(accounts.get(email.toLowerCase(Locale.ROOT)))) {
            send(ex, 403, error("invalid_credentials", "Invalid email or API key"));
            return;
        }
        if (tracker) {
            String mode = body != null ? text(body.get("mode")) : null;
            if (!"full_sync".equals(mode)) {
                send(ex, 400, error("bad_request", "Unsupported mode: " + mode));
            } else {
                send(ex, 200, trackerReply());
            }
        } else if (path.equals("/sov.php")) {
            String host = query.get("hostname");
            if (host == null || host.isBlank()) {
                send(ex, 400, error("bad_request", "Missing hostname"));
            } else {
                send(ex, 200, sovReply(host));
            }
        } else {
            String domain = query.get("domain");
            if (domain == null || domain.isBlank()) {
                send(ex, 400, error("bad_request", "Missing domain"));
            } else {
                send(ex, 200, mxReply(domain));
            }
        }
    }

    private static String credential(JsonObject body, String name, String header, Map<String, String> query) {
        String value = body != null ? text(body.get(name)) : null;
        if (value == null || value.isBlank()) {
            value = header;
        }
        if (value == null || value.isBlank()) {
            value = query.get(name);
        }
        return value == null || value.isBlank() ? null : value.trim();
    }

    private static String text(JsonElement element) {
        return element instanceof JsonPrimitive ? JsonElementKt.getContentOrNull((JsonPrimitive) element) : null;
    }

    private JsonObject trackerReply() {
        List<Object> list = new ArrayList<>();
        for (String[] t : trackers) {
            list.add(obj("domain", t[0], "company", t[1], "category", t[2], "risk", t[3], "warning", t.length > 4 ? t[4] : ""));
        }
        return obj("status", "success", "trackers", list);
    }

    private JsonObject sovReply(String hostname) {
        String host = hostname.trim().toLowerCase(Locale.ROOT);
        if (host.endsWith(".")) {
            host = host.substring(0, host.length() - 1);
        }
        String[] best = null;
        for (String[] row : hosts) {
            String suffix = row[0].toLowerCase(Locale.ROOT);
            if ((host.equals(suffix) || host.endsWith("." + suffix)) && (best == null || suffix.length() > best[0].length())) {
                best = row;
            }
        }
        List<Object> results = new ArrayList<>();
        if (best != null) {
            String code = best[2].toUpperCase(Locale.ROOT);
            results.add(obj(
                    "provider", obj("provider", best[1], "jurisdictionCode", code, "jurisdiction", best[3]),
                    "location", obj("countryCode", code, "country", best[3]),
                    "compliance", obj("frameworks", obj("russia_laws", code.equals("RU"), "china_pipl", code.equals("CN"),
                            "five_eyes", FIVE.contains(code), "nine_eyes", NINE.contains(code), "fourteen_eyes", FOURTEEN.contains(code))),
                    "intelligence_alliances", obj("top_risk", alliance(code) != null ? alliance(code) : "None")));
        }
        return obj("results", results);
    }

    private JsonObject mxReply(String domainParam) {
        String domain = domainParam.trim().toLowerCase(Locale.ROOT);
        List<Object> infrastructure = new ArrayList<>();
        Map<String, String> records = new HashMap<>();
        int worstHost = 0;
        for (String[] row : mail) {
            if (!row[0].equalsIgnoreCase(domain)) {
                continue;
            }
            if (!row[1].equals("mx")) {
                records.put(row[1], row[2]);
                continue;
            }
            String physical = row[4].toUpperCase(Locale.ROOT);
            String corporate = row[5].toUpperCase(Locale.ROOT);
            Set<String> alliances = new LinkedHashSet<>();
            if (alliance(physical) != null) alliances.add(alliance(physical));
            if (alliance(corporate) != null) alliances.add(alliance(corporate));
            List<Object> conflicts = new ArrayList<>();
            String a = alliance(physical) != null ? alliance(physical) : "None";
            String b = alliance(corporate) != null ? alliance(corporate) : "None";
            if (!a.equals(b)) {
                conflicts.add("Physical " + physical + " (" + a + ") vs corporate " + corporate + " (" + b + ")");
            }
            int score = Math.min(10, exposure(physical) + exposure(corporate) + 2 * conflicts.size());
            worstHost = Math.max(worstHost, score);
            infrastructure.add(obj("host", row[2], "sovereignty", obj("provider", row[3],
                    "jurisdictions", obj("physical", physical, "corporate", corporate),
                    "alliances", new ArrayList<Object>(alliances), "risk_conflicts", conflicts, "score", score)));
        }
        if (infrastructure.isEmpty()) {
            return obj("infrastructure", infrastructure);
        }
        int total = 100 - 3 * worstHost;
        Map<String, Object> dns = new LinkedHashMap<>();
        List<Object> shadowRisks = new ArrayList<>();
        for (int i = 0; i < MAIL_RECORDS.length; i++) {
            String name = MAIL_RECORDS[i];
            String record = records.get(name);
            String status = "present";
            if (record == null || record.isEmpty()) {
                status = "Missing";
                total -= MAIL_POINTS[i];
            } else if ((name.equals("spf") && (record.contains("+all") || record.contains("?all")))
                    || (name.equals("dmarc") && record.replace(" ", "").toLowerCase(Locale.ROOT).contains("p=none"))) {
                status = "weak";
                total -= MAIL_POINTS[i] / 2;
                shadowRisks.add(name.equals("spf") ? "SPF lets any server send as " + domain : "DMARC policy p=none: spoofed mail from " + domain + " is still delivered");
            }
            dns.put(name, name.equals("mta_sts") && record != null ? obj("record", status, "policy", record) : status);
        }
        dns.put("shadow_risks", shadowRisks);
        return obj("infrastructure", infrastructure, "total_score", Math.max(0, total), "dns", toJson(dns));
    }

    private static String alliance(String code) {
        if (code.equals("RU")) return "Russia (SORM)";
        if (code.equals("CN")) return "China (PIPL)";
        if (FIVE.contains(code)) return "Five Eyes";
        if (NINE.contains(code)) return "Nine Eyes";
        if (FOURTEEN.contains(code)) return "Fourteen Eyes";
        return null;
    }

    private static int exposure(String code) {
        if (code.equals("RU") || code.equals("CN")) return 5;
        if (FIVE.contains(code)) return 4;
        if (NINE.contains(code)) return 3;
        return FOURTEEN.contains(code) ? 2 : 0;
    }

    private static JsonObject error(String code, String message) {
        return obj("status", "error", "error", code, "message", message);
    }

    private static JsonObject obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return (JsonObject) toJson(map);
    }

    @SuppressWarnings("unchecked")
    private static JsonElement toJson(Object value) {
        if (value instanceof JsonElement) return (JsonElement) value;
        if (value instanceof String) return JsonElementKt.JsonPrimitive((String) value);
        if (value instanceof Boolean) return JsonElementKt.JsonPrimitive((Boolean) value);
        if (value instanceof Number) return JsonElementKt.JsonPrimitive((Number) value);
        if (value instanceof List) {
            List<JsonElement> items = new ArrayList<>();
            for (Object item : (List<Object>) value) items.add(toJson(item));
            return new JsonArray(items);
        }
        Map<String, JsonElement> fields = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) fields.put(e.getKey(), toJson(e.getValue()));
        return new JsonObject(fields);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.putIfAbsent(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void send(HttpExchange ex, int code, JsonObject reply) throws IOException {
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
