// Stand-in for the app's backend: an HTTP server on 127.0.0.1 answering the app's /api/... form posts,
// serving /files/... and /page/..., with its data held in memory (loaded from seed.json on each start).
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {
    /** A business error: replied as {"code":code,"msg":msg,"data":""}. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Api {
        Object call(Form f) throws Exception;
    }

    static final int RELOGIN = 10001;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    final Store store;
    private final Map<String, Api> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, Integer> calls = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    private StandInServer(String seedPath) throws IOException {
        store = new Store(seedPath);
        UserApi.register(this);
        HomeApi.register(this);
        AlarmApi.register(this);
        EnergyApi.register(this);
        AssetsBugApi.register(this);
        RepairApi.register(this);
        PatrolApi.register(this);
        FeedbackApi.register(this);
        FileApi.register(this);
    }

    /** Registers an API path (below /api/); needsUser=false for the calls that work without a token. */
    void on(String path, boolean needsUser, Api api) {
        String key = ("/api/" + path).toLowerCase(Locale.ROOT);
        routes.put(key, api);
        if (!needsUser) open.add(key);
    }

    /** Loads the seed (system property standin.seed, else stubs/server/seed.json) and listens on 127.0.0.1:port. */
    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(System.getProperty("standin.seed", "stubs/server/seed.json"));
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
            s.pool = Executors.newFixedThreadPool(8);
            s.http.setExecutor(s.pool);
            s.http.createContext("/", s::handle);
            s.http.start();
            System.out.println("Stand-in server listening on http://127.0.0.1:" + s.port() + "/");
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start: " + e, e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The last SMS code sent to this phone (tests read it instead of the log). */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsSent.get(phone);
        }
    }

    /** Switches a setting (the seed's Settings, e.g. app_switch/network_proxy) for a test. */
    public void setSetting(String key, String item, boolean on) {
        synchronized (store) {
            store.seed.getAsJsonObject("Settings").getAsJsonObject(key).addProperty(item, on);
        }
    }

    /** How many times the app (or a test) has called this API path so far. */
    public int calls(String path) {
        synchronized (store) {
            return calls.getOrDefault(("/api/" + path).toLowerCase(Locale.ROOT), 0);
        }
    }

    /** Sets a number on a unit's record (e.g. ContractCapacity) for a test. */
    public void setUnit(String tenantId, String key, double value) {
        synchronized (store) {
            store.tenant(tenantId).addProperty(key, value);
        }
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/") || path.startsWith("/page/")) {
                synchronized (store) {
                    FileApi.serve(this, ex, path);
                }
            } else if (path.startsWith("/api/")) {
                api(ex, path.toLowerCase(Locale.ROOT));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Api api = routes.get(path);
        if (api == null) {
            send(ex, 404, "application/json; charset=utf-8", envelope(1, "接口不存在", new JsonPrimitive(""), 0, null));
            return;
        }
        if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
            send(ex, 405, "application/json; charset=utf-8", envelope(1, "请使用POST请求", new JsonPrimitive(""), 0, null));
            return;
        }
        Form f = Form.parse(ex);
        byte[] body;
        synchronized (store) {
            calls.merge(path, 1, Integer::sum);
            try {
                if (!open.contains(path)) {
                    String uid = store.tokens.get(f.token);
                    f.user = uid == null ? null : store.employee(uid);
                    if (f.user == null || Store.b(f.user, "Cancelled")) throw new Fail(RELOGIN, "登录已失效，请重新登录");
                }
                Object data = api.call(f);
                JsonElement el = data == null ? new JsonPrimitive("") : data instanceof JsonElement ? (JsonElement) data
                        : data instanceof String ? new JsonPrimitive((String) data) : GSON.toJsonTree(data);
                int total = f.total >= 0 ? f.total : el.isJsonArray() ? el.getAsJsonArray().size() : 0;
                body = envelope(0, "", el, total, f.issuedToken);
            } catch (Fail e) {
                body = envelope(e.code, e.getMessage(), new JsonPrimitive(""), 0, null);
            } catch (Exception e) {
                e.printStackTrace();
                body = envelope(1, "服务器内部错误", new JsonPrimitive(""), 0, null);
            }
        }
        send(ex, 200, "application/json; charset=utf-8", body);
    }

    private static byte[] envelope(int code, String msg, JsonElement data, int total, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        o.addProperty("total", total);
        o.addProperty("datetime", Store.fmt(java.time.LocalDateTime.now()));
        if (token != null) o.addProperty("token", token);
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }
}
