// Replacement for the app's backend (a stand-in in stubs/, not the real server), on the JDK's own
// HTTP server. Routes: GET /config (the XmlUrlBean config in the envelope's data), /api/<key> (GET or
// POST, query and form parameters merged), /appapi/upload/image|vedio (raw body), /appapi/promoteimage/diy,
// /web/<key> (HTML pages), /media/<name> (Range-capable). Every JSON reply is {code, msg, data}.
// See shared/notes/api.md for what the app sends and reads.
//
// Start: BackendServer.start(port) (0 = any free port) or `java backend.BackendServer [httpPort [httpsPort]]`
// from the project folder. System properties: backend.host / backend.bookHost (host names in the config's
// URLs, default app.readerapp.example / app.bookapp.example), backend.bind (listen address, 127.0.0.1),
// backend.dir (folder of seed.json and media/, default found as stubs/backend), backend.keystore and
// backend.keystore.password (HTTPS), backend.https.port (HTTPS port for main), backend.quiet.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.Clock;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** Host of the config URLs: pages there get the login cookie (CustromRefreshWebView, api.md §4.2). */
    public static final String DEFAULT_HOST = "app.readerapp.example";
    /** Host of the CustromWebView pages (pay_balance, signin_rule_url): cookie domain .bookapp.example. */
    public static final String DEFAULT_BOOK_HOST = "app.bookapp.example";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** -Dbackend.quiet=true: no access log (SMS codes are still printed). */
    private static final boolean QUIET = Boolean.getBoolean("backend.quiet");

    private static final List<String> API_KEYS = List.of("share_notice", "common_headericon", "homev2", "content",
            "book_topic", "book_like", "image_upload", "member_withdraw_list", "logout", "member_invite_user_list",
            "member_book_comment_list", "member_withdraw_apply", "book_list", "vedio_add", "alipay_vip_order",
            "book_comment_detail", "member_index", "book_comment_like", "member_bank_setting", "author_list",
            "book_order_list", "vedio_comment_list", "member_signin", "wxpay_book_order", "book_comment_list",
            "member_signin_info", "vedio_upload", "user_follow", "reset_password", "exception_log", "password_login",
            "member_withdraw_detail", "book_topic_save_paper", "sms_code", "index_vedio_list", "vedio_comment",
            "book_topic_paper_detail", "vedio_like", "vedio_detail", "sms_login", "buy_vip_info", "member_bank_save",
            "book_play_delete", "vedio_comment_like", "book_play_list", "book_comment", "area_info", "book_keywords",
            "vedio_user_home", "member_integral_detail", "book_play", "book_play_clear", "book_category",
            "member_promote_image_list", "wxpay_vip_order", "book_order", "home", "book_detail", "alipay_book_order",
            "recommend_book_list", "vedio_comment_detail", "book_vip_order", "book_collection", "member_balance_detail",
            "member_book_collection_list", "book_comment_delete", "user_vedio_list");

    static final List<String> WEB_KEYS = List.of("mymessage", "my_vedio", "quanquan", "in_cooperation",
            "join_cooperation", "membership_center", "my_level", "invitation_record", "vip_exchange", "my_works",
            "my_orders", "ad_cooperation", "city_cooperation", "b_cooperation", "stand_cooperation", "vip_cooperation",
            "help_center", "add_book", "city_train", "feedback", "runtorun", "ranking_list", "time_capsule", "supper_vip",
            "readguid", "viptask", "daily_sunshine", "forum", "book_list", "vedio_list", "balance_detail", "pay_balance",
            "aboutus", "book_order_pay_url", "privacy_agreement_url", "vip_order_pay_url", "mall_index_url",
            "service_agreement_url", "signin_rule_url", "myavatar");

    private final HttpServer http;
    private HttpsServer https;
    private final ExecutorService pool;
    private final Store store;
    private final Media media;
    private final Pages pages;
    private final String baseUrl;
    private final String bookBaseUrl;
    private volatile String apkVersioncode = "0";

    private BackendServer(int httpPort, int httpsPort) throws IOException {
        Path dir = dataDir();
        media = new Media(dir == null ? null : dir.resolve("media"));
        store = new Store(loadSeed(dir), media);
        pages = new Pages(store);
        String bind = System.getProperty("backend.bind", "127.0.0.1");
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        SSLContext ssl = httpsPort >= 0 ? sslContext() : null;
        http = HttpServer.create(new InetSocketAddress(bind, httpPort), 50);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        int port = http.getAddress().getPort();
        baseUrl = "http://" + System.getProperty("backend.host", DEFAULT_HOST) + ":" + port;
        bookBaseUrl = "http://" + System.getProperty("backend.bookHost", DEFAULT_BOOK_HOST) + ":" + port;
        store.setUrls(baseUrl, bookBaseUrl);
        if (ssl != null) {
            try {
                https = HttpsServer.create(new InetSocketAddress(bind, httpsPort), 50);
            } catch (IOException e) {
                http.stop(0);
                pool.shutdownNow();
                throw new IOException("cannot listen for HTTPS on port " + httpsPort + ": " + e, e);
            }
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", this::handle);
            https.setExecutor(pool);
        }
        http.start();
        if (https != null) {
            https.start();
        }
    }

    // ------------------------------------------------------------------ public API (tests, start command)

    /** Starts on that HTTP port (0 = any free port). */
    public static BackendServer start(int httpPort) {
        return start(httpPort, -1);
    }

    /**
     * Starts on that HTTP port and, if httpsPort ≥ 0 (0 = any free port), also HTTPS with the keystore of
     * -Dbackend.keystore / -Dbackend.keystore.password (443 answers the app's fixed https:// URLs).
     */
    public static BackendServer start(int httpPort, int httpsPort) {
        try {
            return new BackendServer(httpPort, httpsPort);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** e.g. http://app.readerapp.example:8080 — the base of the config's API, page and media URLs. */
    public String getBaseUrl() {
        return baseUrl;
    }

    public String getConfigUrl() {
        return baseUrl + "/config";
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The HTTPS port, or -1 when HTTPS is off. */
    public int getHttpsPort() {
        return https == null ? -1 : https.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        if (https != null) {
            https.stop(0);
        }
        pool.shutdownNow();
    }

    /** The last SMS code issued for that mobile number (also printed to stdout), or null. */
    public String lastSmsCode(String mobile) {
        return store.lastSmsCode(mobile);
    }

    /**
     * Marks an order paid and applies it (book bought, VIP extended, recharge credited). Only tests call
     * this: no page or endpoint pays. Returns false if it was already paid; throws for an unknown number.
     */
    public boolean markOrderPaid(String orderNum) {
        return store.markOrderPaid(orderNum);
    }

    /** The newest app version code the config announces ("0" at start: no update). */
    public void setApkVersioncode(String versioncode) {
        apkVersioncode = versioncode;
    }

    /** The clock for times, daily sign-in and code expiry (tests may move it). */
    public void setClock(Clock clock) {
        store.setClock(clock);
    }

    /** The config object {"config":{content, apiurl, weburl, apkmessage}} (what /config sends as data). */
    public String configJson() {
        return GSON.toJson(config());
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int httpsPort = args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("backend.https.port", -1);
        BackendServer server = start(port, httpsPort);
        System.out.println("[backend] base URL:   " + server.getBaseUrl());
        System.out.println("[backend] config URL: " + server.getConfigUrl());
        if (server.getHttpsPort() >= 0) {
            System.out.println("[backend] HTTPS on port " + server.getHttpsPort());
        }
    }

    // ------------------------------------------------------------------ config

    Map<String, Object> config() {
        Map<String, Object> api = new LinkedHashMap<>();
        for (String key : API_KEYS) {
            api.put(key, store.apiUrl(key));
        }
        api.put("vedio_delete", List.of(Store.m("content", store.apiUrl("vedio_delete"))));
        Map<String, Object> web = new LinkedHashMap<>();
        for (String key : WEB_KEYS) {
            web.put(key, store.pageUrl(key));
        }
        web.put("book_order_pay_url", store.pageUrl("order_pay") + "?orderNum=");
        web.put("vip_order_pay_url", store.pageUrl("order_pay") + "?orderNum=");
        web.put("content", "");
        web.put("domain", domainOf(System.getProperty("backend.host", DEFAULT_HOST)));
        web.put("maindomain", System.getProperty("backend.host", DEFAULT_HOST));
        web.put("mall_status", "1");
        Map<String, Object> apk = Store.m("versioncode", apkVersioncode, "version", "1.0." + apkVersioncode,
                "downloadurl", store.url("app.apk"), "newversiondes", "版本 1.0." + apkVersioncode + "\\n更新说明");
        return Store.m("config", Store.m("content", "replacement backend (stubs/backend)", "apiurl", api,
                "weburl", web, "apkmessage", apk));
    }

    /** app.readerapp.example → readerapp.example (the cookie domain the app writes as Domain=.<domain>). */
    private static String domainOf(String host) {
        String[] parts = host.split("\\.");
        return parts.length > 2 && !host.matches("[0-9.]+") ? host.substring(host.indexOf('.') + 1) : host;
    }

    // ------------------------------------------------------------------ request handling

    /** Request parameters: query and form (or JSON object) body merged; missing ones read as "". */
    public static final class Params {
        final Map<String, String> map;

        Params(Map<String, String> map) {
            this.map = map;
        }

        String str(String key) {
            String v = map.get(key);
            return v == null ? "" : v;
        }

        boolean has(String key) {
            return map.containsKey(key);
        }

        /** The first non-empty of those parameters. */
        String any(String... keys) {
            for (String k : keys) {
                if (!str(k).isEmpty()) {
                    return str(k);
                }
            }
            return "";
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        String method = ex.getRequestMethod().toUpperCase();
        int code = 0;
        try {
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> params = parseQuery(ex.getRequestURI().getRawQuery());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            boolean raw = path.startsWith("/appapi/upload/");
            if (!raw && body.length > 0) {
                if (ct.contains("json")) {
                    JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    if (json.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                            params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                        }
                    }
                } else if (!ct.contains("multipart")) {
                    params.putAll(parseQuery(new String(body, StandardCharsets.ISO_8859_1)));
                }
            }
            Params p = new Params(params);
            if (path.equals("/config") || path.equals("/api/config")) {
                sendJson(ex, 200, envelope(0, "ok", config()));
            } else if (path.equals("/config/raw")) {
                sendJson(ex, 200, config());
            } else if (path.startsWith("/api/")) {
                code = api(ex, path.substring(5), p);
            } else if (path.equals("/appapi/upload/image") || path.equals("/appapi/upload/vedio")) {
                code = upload(ex, path.endsWith("image"), body);
            } else if (path.equals("/appapi/promoteimage/diy")) {
                code = api(ex, null, p);
            } else if (path.startsWith("/web/")) {
                String html;
                synchronized (store) {
                    html = pages.render(path.substring(5), p, cookies(ex));
                }
                if (html == null) {
                    code = 404;
                    sendJson(ex, 404, envelope(404, "页面不存在", null));
                } else {
                    sendHtml(ex, html);
                }
            } else if (path.startsWith("/media/")) {
                if (!media.serve(ex, path.substring(7))) {
                    code = 404;
                    sendJson(ex, 404, envelope(404, "文件不存在", null));
                }
            } else if (path.equals("/") || path.equals("/index.html")) {
                sendHtml(ex, pages.index(getConfigUrl()));
            } else {
                code = 404;
                sendJson(ex, 404, envelope(404, "未找到：" + path, null));
            }
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
            code = 500;
            sendJson(ex, 500, envelope(500, "服务器内部错误：" + e, null));
        } finally {
            if (!QUIET && (!path.startsWith("/media/") || code != 0)) {
                System.out.println("[backend] " + method + " " + path + " -> " + code);
            }
            ex.close();
        }
    }

    /** Runs an endpoint; app-level failures are HTTP 200 with a non-zero code. Returns the code. */
    private int api(HttpExchange ex, String key, Params p) throws IOException {
        if (key != null && !store.hasEndpoint(key)) {
            sendJson(ex, 200, envelope(404, "接口未实现：" + key, null));
            return 404;
        }
        try {
            Object data;
            synchronized (store) {
                data = key == null ? store.promoteDiy(p) : store.call(key, p);
            }
            sendJson(ex, 200, envelope(0, "ok", data));
            return 0;
        } catch (Store.ApiException e) {
            sendJson(ex, 200, envelope(e.code, e.getMessage(), null));
            return e.code;
        }
    }

    private int upload(HttpExchange ex, boolean image, byte[] body) throws IOException {
        if (!"POST".equalsIgnoreCase(ex.getRequestMethod()) && !"PUT".equalsIgnoreCase(ex.getRequestMethod())) {
            sendJson(ex, 405, envelope(405, "请用 POST 上传", null));
            return 405;
        }
        if (body.length == 0) {
            sendJson(ex, 200, envelope(1, "上传内容为空", null));
            return 1;
        }
        String name = media.putUpload(body, ex.getRequestHeaders().getFirst("Content-Type"), image ? "png" : "mp4");
        String url = store.url(name);
        sendJson(ex, 200, envelope(0, "ok", image ? Store.m("ImageUrl", url) : Store.m("VedioUrl", url)));
        return 0;
    }

    static Map<String, Object> envelope(int code, String msg, Object data) {
        return Store.m("code", code, "msg", msg, "data", data == null ? new LinkedHashMap<>() : data);
    }

    static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendHtml(HttpExchange ex, String html) throws IOException {
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        if ("HEAD".equalsIgnoreCase(ex.getRequestMethod())) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[65536];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> cookies(HttpExchange ex) {
        Map<String, String> map = new HashMap<>();
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers != null) {
            for (String header : headers) {
                for (String part : header.split(";")) {
                    int eq = part.indexOf('=');
                    if (eq > 0) {
                        map.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
                    }
                }
            }
        }
        return map;
    }

    /**
     * Parses a=b&c=d. Percent-escapes and '+' are decoded; raw UTF-8 bytes (the app appends ?name=<text>
     * without encoding; the JDK server hands them over as ISO-8859-1 chars) are decoded too.
     */
    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            map.putIfAbsent(k, v);
        }
        return map;
    }

    private static String decode(String s) {
        boolean latin1 = s.chars().allMatch(c -> c < 256);
        byte[] in = s.getBytes(latin1 ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < in.length; i++) {
            if (in[i] == '+') {
                out.write(' ');
            } else if (in[i] == '%' && i + 2 < in.length && hex(in[i + 1]) >= 0 && hex(in[i + 2]) >= 0) {
                out.write(hex(in[i + 1]) * 16 + hex(in[i + 2]));
                i += 2;
            } else {
                out.write(in[i]);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static int hex(byte b) {
        return Character.digit((char) b, 16);
    }

    // ------------------------------------------------------------------ seed, data folder, TLS

    /** stubs/backend: -Dbackend.dir, else found upward from the working directory or this class's location. */
    private static Path dataDir() {
        String prop = System.getProperty("backend.dir");
        if (prop != null) {
            return Paths.get(prop);
        }
        for (Path start : candidates()) {
            for (Path p = start; p != null; p = p.getParent()) {
                if (Files.isRegularFile(p.resolve("stubs/backend/seed.json"))) {
                    return p.resolve("stubs/backend");
                }
                if (Files.isRegularFile(p.resolve("backend/seed.json"))) {
                    return p.resolve("backend");
                }
            }
        }
        return null;
    }

    private static List<Path> candidates() {
        Path cwd = Paths.get("").toAbsolutePath();
        try {
            Path code = Paths.get(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            return List.of(cwd, code.toAbsolutePath());
        } catch (URISyntaxException | RuntimeException e) {
            return List.of(cwd);
        }
    }

    private static Store.Seed loadSeed(Path dir) throws IOException {
        if (dir != null && Files.isRegularFile(dir.resolve("seed.json"))) {
            try (Reader r = Files.newBufferedReader(dir.resolve("seed.json"), StandardCharsets.UTF_8)) {
                return GSON.fromJson(r, Store.Seed.class);
            }
        }
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) {
                throw new IOException("seed.json not found: set -Dbackend.dir=<path to stubs/backend>");
            }
            return GSON.fromJson(new String(readAll(in), StandardCharsets.UTF_8), Store.Seed.class);
        }
    }

    private static SSLContext sslContext() throws IOException {
        String path = System.getProperty("backend.keystore");
        if (path == null) {
            throw new IllegalStateException("HTTPS needs -Dbackend.keystore=<PKCS12 or JKS file> (and -Dbackend.keystore.password)");
        }
        char[] password = System.getProperty("backend.keystore.password", "changeit").toCharArray();
        try {
            KeyStore ks = KeyStore.getInstance(new File(path), password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, password);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException("cannot load keystore " + path + ": " + e, e);
        }
    }
}
