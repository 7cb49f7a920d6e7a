// Stand-in for the app's REST backend (ApiService, DispatchApi, VehicleApi), which can't be had here:
// a small HTTP server on a loopback port that keeps what the app sends in memory and answers from it,
// in the envelope the app reads ({code, mesg, success, fail, data}; "000000" is success).
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public class StandInServer {
    static final Logger LOG = Logger.getLogger("standin-server");
    static final Gson GSON = new Gson();

    /** A handler answers one route; it returns the data of a successful reply or throws Failure. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** An error reply: HTTP status and the envelope's code and message. */
    public static class Failure extends Exception {
        final int status;
        final String code;

        public Failure(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }

        public Failure(String message) {
            this(200, "HL0000000001", message);
        }
    }

    /** One request: path, query and form parameters, body, and the signed-in user if any. */
    public class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final byte[] body;
        public final String contentType;
        public final JsonObject user;

        Call(HttpExchange exchange, String path, JsonObject user) throws IOException {
            this.method = exchange.getRequestMethod();
            this.path = path;
            this.query = parseQuery(exchange.getRequestURI().getRawQuery());
            this.body = readAll(exchange.getRequestBody());
            this.contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            this.user = user;
        }

        public JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }

        /** A parameter from the query or else from the JSON body. */
        public String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            if (body.length > 0 && body[0] == '{') {
                JsonElement value = json().get(name);
                return value == null || value.isJsonNull() ? null : value.getAsString();
            }
            return null;
        }

        public String require(String name, String message) throws Failure {
            String value = param(name);
            if (value == null || value.trim().isEmpty()) {
                throw new Failure(message);
            }
            return value.trim();
        }

        public JsonObject requireUser() throws Failure {
            if (user == null) {
                throw new Failure(401, "HL0401", "Unauthorized");
            }
            return user;
        }
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    /** Records by collection name, each a JSON object with an "id". */
    public final Map<String, List<JsonObject>> records = new ConcurrentHashMap<>();
    /** Access token → user id, refresh token → user id. */
    final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** Phone → the last SMS code issued to it. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Random random = new Random();
    final Path dataDir;

    public StandInServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        new CoreRoutes(this).register();
        new AccountRoutes(this).register();
        new CertificationRoutes(this).register();
        new VehicleRoutes(this).register();
        new BankRoutes(this).register();
        new TransportRoutes(this).register();
        new LoanRoutes(this).register();
        new PayRoutes(this).register();
    }

    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** The handler registered for a route, so a later area can answer some of its calls itself. */
    public Handler handler(String method, String path) {
        return routes.get(method + " " + path);
    }

    public StandInServer start() {
        http.start();
        LOG.info("stand-in server on " + baseUrl());
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** What the app's host setting points at: its base URL, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Forgets every access token, as when they expire; refresh tokens stay valid. */
    public void expireAccessTokens() {
        accessTokens.clear();
    }

    public List<JsonObject> collection(String name) {
        return records.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    public JsonObject insert(String collection, JsonObject record) {
        if (!record.has("id")) {
            record.addProperty("id", String.valueOf(1000 + collection(collection).size() + random.nextInt(1000) * 10000));
        }
        collection(collection).add(record);
        return record;
    }

    public JsonObject find(String collection, String field, String value) {
        synchronized (collection(collection)) {
            for (JsonObject record : collection(collection)) {
                JsonElement element = record.get(field);
                if (element != null && !element.isJsonNull() && element.getAsString().equals(value)) {
                    return record;
                }
            }
        }
        return null;
    }

    JsonObject issueTokens(String userId) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, userId);
        refreshTokens.put(refresh, userId);
        JsonObject login = new JsonObject();
        login.addProperty("value", access);
        login.addProperty("tokenType", "Bearer");
        JsonObject refreshToken = new JsonObject();
        refreshToken.addProperty("value", refresh);
        login.add("refreshToken", refreshToken);
        return login;
    }

    String readData(String name) throws IOException {
        return new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8);
    }

    /** The text of a dictionary item, from the dictionaries the app is served, or null. */
    String dictionaryText(String entryCode, String id) throws IOException {
        if (id == null) {
            return null;
        }
        for (JsonElement entry : JsonParser.parseString(readData("dictionaries.json")).getAsJsonArray()) {
            if (entryCode.equals(entry.getAsJsonObject().get("entryCode").getAsString())) {
                for (JsonElement item : entry.getAsJsonObject().getAsJsonArray("items")) {
                    if (id.equals(item.getAsJsonObject().get("id").getAsString())) {
                        return item.getAsJsonObject().get("text").getAsString();
                    }
                }
            }
        }
        return null;
    }

    /** The name that the area data (areas.json) gives an area code, or null. */
    String areaName(String code) throws IOException {
        return code == null ? null : findArea(JsonParser.parseString(readData("areas.json")), code);
    }

    private static String findArea(JsonElement element, String code) {
        if (element.isJsonArray()) {
            for (JsonElement child : element.getAsJsonArray()) {
                String found = findArea(child, code);
                if (found != null) {
                    return found;
                }
            }
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            JsonElement areaCode = object.get("areaCode");
            if (areaCode != null && !areaCode.isJsonNull() && code.equals(areaCode.getAsString())) {
                return object.get("areaName").getAsString();
            }
            for (String key : new String[]{"items", "subAreas"}) {
                if (object.has(key)) {
                    String found = findArea(object.get(key), code);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        JsonObject user = null;
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            String userId = accessTokens.get(auth.substring(7).trim());
            user = userId == null ? null : find("users", "userId", userId);
            if (user == null) {
                // An access token this server doesn't know (any more) is refused, so the app refreshes.
                reply(exchange, 401, envelope("HL0401", "Unauthorized", null));
                return;
            }
        }
        Handler handler = routes.get(exchange.getRequestMethod() + " " + path);
        if (handler == null) {
            handler = prefixRoute(exchange.getRequestMethod(), path);
        }
        if (handler == null) {
            LOG.warning("no route: " + exchange.getRequestMethod() + " " + path);
            reply(exchange, 404, envelope("HL0404", "no such endpoint: " + path, null));
            return;
        }
        try {
            Call call = new Call(exchange, path, user);
            if (user == null && !path.contains("open/") && !path.startsWith("auth/login")) {
                throw new Failure(401, "HL0401", "Unauthorized");
            }
            Object data = handler.handle(call);
            if (data instanceof byte[]) {
                exchange.sendResponseHeaders(200, ((byte[]) data).length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write((byte[]) data);
                }
                return;
            }
            reply(exchange, 200, envelope("000000", "操作成功", data));
        } catch (Failure failure) {
            reply(exchange, failure.status, envelope(failure.code, failure.getMessage(), null));
        } catch (Exception e) {
            LOG.warning(path + ": " + e);
            reply(exchange, 500, envelope("HL0500", String.valueOf(e.getMessage()), null));
        }
    }

    private Handler prefixRoute(String method, String path) {
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            String key = route.getKey();
            if (key.endsWith("/*") && (method + " " + path).startsWith(key.substring(0, key.length() - 1))) {
                return route.getValue();
            }
        }
        return null;
    }

    static JsonObject envelope(String code, String message, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("mesg", message);
        envelope.addProperty("success", "000000".equals(code));
        envelope.addProperty("fail", !"000000".equals(code));
        envelope.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        envelope.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return envelope;
    }

    private static void reply(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
