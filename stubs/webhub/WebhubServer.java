/*
 * Stand-in for the app's own server ("webhub"), for runs and tests on this machine: it answers
 * get/token, ntfct/stgy and ntfct/gethaltnotice on loopback from the request and webhub.properties.
 */
package webhub;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public class WebhubServer {

    private static final String PREFIX = "/webhub/";
    private static final List<String> PATHS = Arrays.asList("get/token", "ntfct/stgy", "ntfct/gethaltnotice");

    private final HttpServer server;
    private final Properties settings;
    // Tokens handed out by get/token.
    private final Set<String> tokens = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    private WebhubServer(HttpServer server, Properties settings) {
        this.server = server;
        this.settings = settings;
    }

    /** Loads stubs/webhub/webhub.properties (relative to the working directory) as UTF-8. */
    public static Properties settings() {
        Properties p = new Properties();
        try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get("stubs/webhub/webhub.properties")), StandardCharsets.UTF_8)) {
            p.load(r);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stubs/webhub/webhub.properties", e);
        }
        return p;
    }

    /** Starts a server on 127.0.0.1, any free port; the settings are read on each request. */
    public static WebhubServer start(Properties settings) {
        try {
            final WebhubServer stub = new WebhubServer(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0), settings);
            stub.server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange ex) throws IOException {
                    try {
                        stub.handle(ex);
                    } finally {
                        ex.close();
                    }
                }
            });
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the webhub stand-in", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        path = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : "";
        if (!PATHS.contains(path) || !"POST".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(PATHS.contains(path) ? 405 : 404, -1);
            return;
        }
        Map<String, String> form = parseForm(ex.getRequestBody());
        JsonObject out = new JsonObject();
        if (path.equals("get/token")) {
            boolean ok = get("appId").equals(form.get("appId")) && get("appSecret").equals(form.get("appSecret"));
            out.addProperty("respCode", ok ? "000000" : "215001");
            out.addProperty("memo", ok ? "成功" : "应用标识或密钥错误");
            if (ok) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.add(token);
                out.addProperty("webhubToken", token);
            }
        } else if (!form.containsKey("webhubToken") || !tokens.contains(form.get("webhubToken"))) {
            out.addProperty("respCode", "215506");
            out.addProperty("memo", "此登录标记不存在，请重新登录");
        } else if (path.equals("ntfct/gethaltnotice")) {
            out.addProperty("respCode", "000000");
            out.addProperty("downInfo", get("downInfo"));
        } else {
            out.addProperty("respCode", "000000");
            out.add("model", strategy(form.get("platformChannel"), form.get("versionName")));
        }
        byte[] body = new GsonBuilder().disableHtmlEscaping().create().toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
    }

    // Reject strategy for a listed channel, otherwise the update strategy for the version.
    private JsonObject strategy(String channel, String version) {
        boolean rejected = false;
        for (String c : get("rejectChannels").split(",")) {
            rejected |= !c.trim().isEmpty() && c.trim().equals(channel);
        }
        JsonObject model = new JsonObject();
        JsonObject reject = new JsonObject();
        reject.addProperty("isReject", rejected ? "0" : "1");
        reject.addProperty("rejectInfo", rejected ? get("rejectInfo") : "");
        model.add("rejectStgy", reject);
        if (!rejected) {
            String type = compare(version, get("minVersion")) < 0 ? "1" : compare(version, get("latestVersion")) < 0 ? "2" : "0";
            JsonObject update = new JsonObject();
            update.addProperty("updateType", type);
            update.addProperty("hintType", get("hintType"));
            update.addProperty("updateInfo", get("updateInfo"));
            update.addProperty("updateUrl", get("updateUrl"));
            model.add("updateStgy", update);
        }
        return model;
    }

    // Dotted numbers, segment by segment; missing or non-numeric segments count as 0.
    private static int compare(String a, String b) {
        String[] x = (a == null ? "" : a).trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? number(x[i]) : 0, q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static long number(String s) {
        return s.trim().matches("\\d{1,18}") ? Long.parseLong(s.trim()) : 0;
    }

    private String get(String key) {
        return settings.getProperty(key, "");
    }

    // Form body: split on & and the first =, both sides URL-decoded; the first value of a key wins.
    private static Map<String, String> parseForm(InputStream in) throws IOException {
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : (scanner.hasNext() ? scanner.next() : "").split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            if (!pair.isEmpty() && !form.containsKey(k)) {
                form.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
