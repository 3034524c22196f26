/*
 * Backend stand-in server: an HTTPS server on this machine (JDK HttpsServer) that answers the
 * app's web, B2C, upload and AI hosts. One dispatcher: it reads the request (query, form, JSON or
 * multipart body), checks the MD5 "sign" the app's interceptors add, resolves the caller from the
 * "token" header, runs the path's handler (Routes) against the in-memory state (State, seeded from
 * data.json) and wraps the result as the app's BaseResult reads it:
 * {code, message, model, totalRecord}, code "1000" on the B2C host, "100001" elsewhere.
 *
 * Start: java -cp <classes>:gson.jar stubs.server.StubServer [port]
 * In tests: StubServer.start() / StubServer.stop(). The JVM running the app needs
 * -Djdk.net.hosts.file=<file> and -Djavax.net.ssl.trustStore=<file> (see README); start() writes both files.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String SUCCESS_B2C = "1000";
    private static final String SUCCESS_WEB = "100001";
    /** A code the app's ResetSuccessCodeProcessor treats as "login invalid" (logs out, opens login). */
    static final String LOGIN_INVALID = "100210";
    private static final String SIGN_PREFIX_V2 = "sign-prefix.example?&";
    private static final String SIGN_PREFIX_V1 = "shop.example?&";

    private static HttpsServer server;
    private static ExecutorService executor;
    private static State state;
    private static Routes routes;
    private static String b2cHost;

    private StubServer() {}

    /** Handler failure: an answer with a non-success code. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request, as the handlers see it. */
    static final class Req {
        String host;
        String path;
        String method;
        boolean b2c;
        final JsonObject p = new JsonObject();
        final Map<String, String> headers = new LinkedHashMap<>();
        /** body fields as the signing interceptors saw them; null when the body had none */
        Map<String, JsonElement> bodyFields;
        boolean formBody;
        final Map<String, byte[]> files = new LinkedHashMap<>();
        String token;
        String userId;
        int total;
        /** the envelope's message on success, when a handler gives one */
        String message;

        String header(String name) { return headers.get(name.toLowerCase()); }

        String str(String key) {
            JsonElement e = p.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int integer(String key, int def) {
            String s = str(key);
            try {
                return s.isEmpty() ? def : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        boolean bool(String key) { return "true".equalsIgnoreCase(str(key)); }
    }

    /** `prepare` writes the hosts file and trust store only (the build runs it before the tests' JVM starts). */
    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("prepare")) {
            prepare();
            return;
        }
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubs.server.port", 443);
        start(port);
        System.out.println("[stub-server] serving " + HostsFile.hosts() + " on https://" + address() + ":" + port);
    }

    /** Starts on the port given by -Dstubs.server.port (default 443, the port of the app's https URLs). */
    public static synchronized void start() throws Exception {
        start(Integer.getInteger("stubs.server.port", 443));
    }

    public static synchronized void start(int port) throws Exception {
        if (server != null) return;
        KeyStore ks = prepare();
        Tls.installPlatformHostnameVerifier();
        b2cHost = HostsFile.b2cHost();
        state = State.load();
        routes = new Routes(state);
        server = HttpsServer.create(new InetSocketAddress(address(), port), 64);
        server.setHttpsConfigurator(new HttpsConfigurator(Tls.serverContext(ks)));
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", StubServer::handle);
        server.start();
    }

    /** Writes the setting (hosts file, trust store) and returns the server's key store. */
    static KeyStore prepare() throws Exception {
        List<String> hosts = HostsFile.hosts();
        String hostsFile = System.getProperty("jdk.net.hosts.file");
        String address = address();
        if (hostsFile != null) HostsFile.write(new File(hostsFile), hosts, address);
        String trustPath = System.getProperty("javax.net.ssl.trustStore");
        File dir = trustPath != null ? new File(trustPath).getAbsoluteFile().getParentFile()
                : new File(System.getProperty("stubs.server.dir", "target/stub-server"));
        List<String> names = new ArrayList<>(hosts);
        names.add("localhost");
        names.add("127.0.0.1");
        KeyStore ks = Tls.keyStore(dir, names);
        if (trustPath != null) Tls.writeTrustStore(new File(trustPath), Tls.certificate(ks));
        return ks;
    }

    /**
     * The loopback address to listen on: -Dstubs.server.address, default 127.0.0.1. Any 127.x.y.z
     * works on Linux, so JVMs running side by side can each have their own port 443.
     */
    static String address() {
        return System.getProperty("stubs.server.address", "127.0.0.1");
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        state = null;
        routes = null;
        ImAccounts.reset();
    }

    /** The SMS gateway stand-in's outbox: the last code sent to phone, or null. */
    public static synchronized String sentCode(String phone) {
        if (state == null) return null;
        synchronized (state) {
            String[] c = state.smsCodes.get(phone);
            return c == null ? null : c[0];
        }
    }

    /** The running server's state (for tests and the other stand-ins). */
    public static synchronized State state() { return state; }

    static void log(String msg) { System.out.println("[stub-server] " + msg); }

    // ---------------------------------------------------------------- dispatch

    private static void handle(HttpExchange ex) throws IOException {
        try {
            Req r = read(ex);
            if ("GET".equals(r.method) && r.path.startsWith("img/")) {
                send(ex, 200, "image/png", Png.solid(r.path));
                return;
            }
            JsonElement cdn = "GET".equals(r.method) && state.seed.has("cdnJson") ? state.seed.getAsJsonObject("cdnJson").get(r.path) : null;
            if (cdn != null) {
                log(r.method + " " + r.host + "/" + r.path + " -> file of cdnJson");
                send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(cdn).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] webFile = "GET".equals(r.method) ? WebPages.file(state, r.path) : null;
            if (webFile != null) {
                log(r.method + " " + r.host + "/" + r.path + " -> file of " + webFile.length + " bytes");
                send(ex, 200, "application/octet-stream", webFile);
                return;
            }
            if (r.path.startsWith("files/")) {
                byte[] f = state.file(r.path.substring(6));
                if (f == null) send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/octet-stream", f);
                return;
            }
            JsonObject out = new JsonObject();
            String code;
            String message = "success";
            JsonElement model = JsonNull.INSTANCE;
            Routes.Route route = routes.find(r.path);
            try {
                if (route == null) throw new Fail("404", "no such api: " + r.path);
                checkSign(r);
                String token = r.header("token");
                if (token == null || token.isEmpty()) token = r.str("token");
                r.token = token;
                r.userId = state.userOfToken(token);
                String claimed = r.header("userid");
                if (r.userId != null && claimed != null && !claimed.isEmpty() && !claimed.equals(r.userId)) r.userId = null;
                if (route.auth && r.userId == null) throw new Fail(LOGIN_INVALID, "登录已失效，请重新登录");
                Object result;
                synchronized (state) {
                    try {
                        result = route.handler.handle(r);
                    } catch (Fail f) {
                        throw f;
                    } catch (RuntimeException e) {
                        // a request the handler cannot read (missing or mistyped parameters)
                        log("bad request " + r.path + " " + r.p + ": " + e);
                        throw new Fail(Handlers.BAD_REQUEST, "参数错误");
                    }
                }
                if (result instanceof EventStream) {
                    log(r.method + " " + r.host + "/" + r.path + " -> event stream");
                    stream(ex, (EventStream) result);
                    return;
                }
                if (result instanceof Page) {
                    log(r.method + " " + r.host + "/" + r.path + " -> page");
                    send(ex, 200, ((Page) result).type, ((Page) result).body);
                    return;
                }
                model = GSON.toJsonTree(result);
                code = r.b2c ? SUCCESS_B2C : SUCCESS_WEB;
                if (r.message != null) message = r.message;
            } catch (Fail f) {
                code = f.code;
                message = f.getMessage();
            }
            log(r.method + " " + r.host + "/" + r.path + " -> " + code + " " + message);
            out.addProperty("code", code);
            out.addProperty("success", code.equals(r.b2c ? SUCCESS_B2C : SUCCESS_WEB));
            out.addProperty("message", message);
            out.add("model", model);
            out.addProperty("totalRecord", r.total);
            send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            log("error on " + ex.getRequestURI() + ": " + t);
            t.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** A handler's answer sent as a web page (text/html) or a picture instead of the envelope. */
    static final class Page {
        final String type;
        final byte[] body;

        Page(String html) { this("text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8)); }

        Page(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }

        /** A plain picture (one colour, from the name). */
        static Page picture(String name) {
            try {
                return new Page("image/png", Png.solid(name));
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
    }

    /** A handler's answer sent as server-sent events (text/event-stream) instead of the envelope. */
    interface EventStream {
        void write(OutputStream out) throws IOException;
    }

    /** Streams the events outside the state lock; a client that stops reading ends the stream. */
    private static void stream(HttpExchange ex, EventStream events) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=UTF-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream os = ex.getResponseBody()) {
            events.write(os);
        } catch (IOException e) {
            log("stream " + ex.getRequestURI() + " ended by the client: " + e.getMessage());
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.host = host == null ? "" : host.replaceAll(":\\d+$", "");
        r.b2c = r.host.equalsIgnoreCase(b2cHost);
        String path = ex.getRequestURI().getPath();
        r.path = path.replaceAll("/+", "/").replaceAll("^/", "");
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) for (String[] kv : pairs(query)) r.p.addProperty(kv[0], kv[1]);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = r.header("content-type") == null ? "" : r.header("content-type").toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            r.formBody = true;
            r.bodyFields = new LinkedHashMap<>();
            for (String[] kv : pairs(new String(body, StandardCharsets.UTF_8))) {
                r.bodyFields.put(kv[0], new JsonPrimitive(kv[1]));
                r.p.addProperty(kv[0], kv[1]);
            }
        } else if (type.startsWith("multipart/")) {
            multipart(r, body, r.header("content-type")); // the boundary as sent (its case kept)
        } else if (body.length > 0) {
            try {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    r.bodyFields = new LinkedHashMap<>();
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        r.bodyFields.put(e.getKey(), e.getValue());
                        r.p.add(e.getKey(), e.getValue());
                    }
                } else {
                    r.p.add("body", json);
                }
            } catch (RuntimeException e) {
                r.p.addProperty("body", new String(body, StandardCharsets.UTF_8));
            }
        }
        return r;
    }

    private static List<String[]> pairs(String s) {
        List<String[]> out = new ArrayList<>();
        for (String part : s.split("&")) {
            if (part.isEmpty()) continue;
            int i = part.indexOf('=');
            String k = i < 0 ? part : part.substring(0, i);
            String v = i < 0 ? "" : part.substring(i + 1);
            out.add(new String[]{URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8)});
        }
        return out;
    }

    /** Splits a multipart body into text fields (params) and file parts (files). */
    private static void multipart(Req r, byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0];
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) r.files.put(name.group(1), bytes);
            else r.p.addProperty(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- signing

    /**
     * Checks a signed call the way the app signs it. Two signers exist in the app:
     * the RemoteApi/Retrofit SignPropertyProcessor (header "sign" = md5 of "sign-prefix.example?&"
     * plus the sorted "k=v?&" request attributes: body fields, or source/version/token/userId when
     * the body holds none) and the older HeaderParamsInterceptor (md5 of "shop.example?&" plus the
     * sorted version/source/token/userId headers merged with the body fields; "sign" is a form
     * field for form bodies, else a header); the IM kit's ImHeaderParamsInterceptor signs the older one's
     * attributes with the newer prefix (SignUtil). Unsigned calls are calls the app does not sign.
     */
    private static void checkSign(Req r) {
        String given = r.header("sign");
        boolean inForm = false;
        if ((given == null || given.isEmpty()) && r.formBody && r.bodyFields.containsKey("sign")) {
            given = r.bodyFields.get("sign").getAsString();
            inForm = true;
        }
        if (given == null || given.isEmpty()) {
            state.noteUnsigned(r.path);
            return;
        }
        if (!inForm && given.equalsIgnoreCase(signV2(r))) return;
        if (given.equalsIgnoreCase(signV1(r, SIGN_PREFIX_V1))) return;
        if (given.equalsIgnoreCase(signV1(r, SIGN_PREFIX_V2))) return;
        throw new Fail("400", "签名校验失败");
    }

    private static String signV2(Req r) {
        Map<String, String> attrs = new TreeMap<>();
        if (r.bodyFields != null) {
            for (Map.Entry<String, JsonElement> e : r.bodyFields.entrySet()) {
                if (!e.getKey().equals("sign")) attrs.put(e.getKey(), v2Value(e.getValue()));
            }
        } else {
            for (String k : new String[]{"source", "version", "token", "userId"}) {
                String v = r.header(k);
                if (v != null) attrs.put(k, v);
            }
        }
        List<String> params = new ArrayList<>();
        for (Map.Entry<String, String> e : attrs.entrySet()) params.add(e.getKey() + "=" + e.getValue());
        return md5(SIGN_PREFIX_V2 + joinSorted(params));
    }

    private static String v2Value(JsonElement v) {
        if (v == null || v.isJsonNull()) return "";
        if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) return v.getAsString();
        return v.toString();
    }

    private static String signV1(Req r, String prefix) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String k : new String[]{"version", "source", "token", "userId"}) {
            String v = r.header(k);
            if (v != null) map.put(k, v);
        }
        if (r.bodyFields != null) {
            for (Map.Entry<String, JsonElement> e : r.bodyFields.entrySet()) {
                if (r.formBody) {
                    if (!e.getKey().equals("sign")) map.put(e.getKey(), e.getValue().getAsString());
                } else if (!map.containsKey(e.getKey())) {
                    map.put(e.getKey(), orgJsonString(e.getValue()));
                }
            }
        }
        List<String> params = new ArrayList<>();
        for (Map.Entry<String, String> e : map.entrySet()) {
            String kv = e.getKey() + "=" + e.getValue();
            if (!kv.equals("image=FILE")) params.add(kv);
        }
        return md5(prefix + joinSorted(params));
    }

    /** The string org.json's getString gives for a value. */
    private static String orgJsonString(JsonElement v) {
        if (v.isJsonNull()) return "null";
        if (v.isJsonPrimitive()) {
            JsonPrimitive p = v.getAsJsonPrimitive();
            if (p.isString() || p.isBoolean()) return p.getAsString();
            String t = p.getAsString();
            if (t.contains(".") || t.contains("e") || t.contains("E")) return String.valueOf(p.getAsDouble());
            return t;
        }
        return v.toString().replace("/", "\\/");
    }

    private static String joinSorted(List<String> params) {
        String[] arr = params.toArray(new String[0]);
        Arrays.sort(arr);
        StringBuilder sb = new StringBuilder();
        for (String p : arr) sb.append(p).append("?&");
        return sb.toString();
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- pictures

    /** Plain one-colour PNG pictures for the image URLs in the data, the colour taken from the name. */
    static final class Png {
        static byte[] solid(String name) throws IOException {
            int w = 96;
            int h = 96;
            int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
            byte[] raw = new byte[h * (1 + w * 3)];
            for (int y = 0; y < h; y++) {
                int row = y * (1 + w * 3);
                for (int x = 0; x < w; x++) {
                    raw[row + 1 + x * 3] = (byte) (rgb >> 16);
                    raw[row + 2 + x * 3] = (byte) (rgb >> 8);
                    raw[row + 3 + x * 3] = (byte) rgb;
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw);
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!d.finished()) z.write(buf, 0, d.deflate(buf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            writeInt(ihdr, w);
            writeInt(ihdr, h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        }

        private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
            writeInt(out, data.length);
            byte[] t = type.getBytes(StandardCharsets.US_ASCII);
            out.write(t);
            out.write(data);
            CRC32 crc = new CRC32();
            crc.update(t);
            crc.update(data);
            writeInt(out, (int) crc.getValue());
        }

        private static void writeInt(ByteArrayOutputStream out, int v) {
            out.write(v >>> 24);
            out.write(v >>> 16);
            out.write(v >>> 8);
            out.write(v);
        }
    }
}
