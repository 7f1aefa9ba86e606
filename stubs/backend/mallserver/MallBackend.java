// Part of the stand-in backend: the core (server, dispatch, params, replies, state, users, SMS codes).
package mallserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

/** The app's backend as the tests and AppStart run it: one in-process server on 127.0.0.1. */
public class MallBackend {

    /** Answers one endpoint: returns the reply's data, or throws a Refusal. */
    public interface Handler {
        Object handle(Params p) throws Refusal;
    }

    private static MallBackend instance;

    private final HttpServer server;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private JSONObject db;
    private long nextId;

    /** The one server of this JVM, started on first call. */
    public static synchronized MallBackend get() {
        if (instance == null) {
            try {
                instance = new MallBackend();
            } catch (Exception e) {
                throw new IllegalStateException("stand-in backend did not start", e);
            }
        }
        return instance;
    }

    private MallBackend() throws Exception {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "mall-backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        System.out.println("[mall-backend] listening on " + baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Reloads the state from mall-data.json, forgets the SMS codes and puts back every endpoint a test replaced. */
    public synchronized void reset() {
        db = JSON.parseObject(new String(read("mall-data.json"), StandardCharsets.UTF_8), Feature.OrderedField);
        codes.clear();
        nextId = 1000;
        handlers.clear();
        AccountApi.register(this);
        HomeApi.register(this);
        AssistantApi.register(this);
        GrowGrassApi.register(this);
        MyApi.register(this);
    }

    /** path: "Service.asmx/Method" or a page "page.aspx". */
    public synchronized void on(String path, Handler h) {
        handlers.put(path.toLowerCase(), h);
    }

    public synchronized Handler handler(String path) {
        return handlers.get(path.toLowerCase());
    }

    // ---- state

    public synchronized JSONObject db() {
        return db;
    }

    /** The section's array, created empty when absent. */
    public synchronized JSONArray list(String section) {
        JSONArray a = db.getJSONArray(section);
        if (a == null) {
            a = new JSONArray();
            db.put(section, a);
        }
        return a;
    }

    public synchronized long nextId() {
        return ++nextId;
    }

    /** The record of the given UserID, or a refusal when it is empty or unknown. */
    public synchronized JSONObject user(Params p) throws Refusal {
        JSONObject u = find("users", "userId", p.str("UserID"));
        if (u == null) throw new Refusal("1002", "请先登录");
        return u;
    }

    /** The first record of a section whose key equals value (as text), or null. */
    public synchronized JSONObject find(String section, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (Object o : list(section)) {
            JSONObject r = (JSONObject) o;
            if (value.equals(r.getString(key))) return r;
        }
        return null;
    }

    /** Keeps an uploaded picture's bytes in "uploads", served at the given URL; returns the URL. */
    public synchronized String upload(String url, byte[] bytes) {
        JSONObject kept = new JSONObject(true);
        kept.put("Url", url);
        kept.put("Size", bytes.length);
        kept.put("Data", Base64.getEncoder().encodeToString(bytes));
        list("uploads").add(kept);
        return url;
    }

    /** The record of a section with the given ID, or a refusal with msg. */
    public JSONObject need(String section, String id, String msg) throws Refusal {
        return need(find(section, "ID", id), msg);
    }

    /** The record, or a refusal with msg when there is none. */
    public static JSONObject need(JSONObject r, String msg) throws Refusal {
        if (r == null) throw new Refusal(msg);
        return r;
    }

    /** How many records of a section (likes, collects, comments) are on the article in the channel. */
    public synchronized int count(String section, String articleId, String channelId) {
        int n = 0;
        for (Object o : list(section)) {
            JSONObject r = (JSONObject) o;
            if (articleId.equals(r.getString("ArticleID")) && channelId.equals(r.getString("ChannelID"))) n++;
        }
        return n;
    }

    /** One page of a list, by PageIndex (1-based) and PageSize (default 10). */
    public static JSONArray page(List<?> all, Params p) {
        int size = Math.max(1, p.num("PageSize", 10));
        int from = (Math.max(1, p.num("PageIndex", 1)) - 1) * size;
        JSONArray a = new JSONArray();
        for (int i = from; i < all.size() && i < from + size; i++) a.add(all.get(i));
        return a;
    }

    // ---- SMS codes (stdout stands in for the phone)

    public synchronized String sendCode(String tel) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(tel, code);
        System.out.println("[mall-backend] SMS code for " + tel + ": " + code);
        return code;
    }

    public synchronized String lastCode(String tel) {
        return codes.get(tel);
    }

    /** Refuses a wrong code; a right one is used up. */
    public synchronized void checkCode(String tel, String code) throws Refusal {
        if (code == null || code.isEmpty() || !code.equals(codes.get(tel))) throw new Refusal("1003", "验证码错误");
        codes.remove(tel);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    // ---- replies

    private static final class Reply {
        final JSONObject body;

        Reply(JSONObject body) {
            this.body = body;
        }
    }

    /** A success with another msg than "成功". */
    public static Object ok(Object data, String msg) {
        return reply("0000", msg, data);
    }

    private static Reply reply(String code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data);
        return new Reply(o);
    }

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.contains("/img/")) {
                // an uploaded picture is served as uploaded; every other one is the placeholder
                JSONObject up = find("uploads", "Url", path.substring(path.indexOf("/img/")));
                send(ex, 200, "image/png", up == null ? read("pic.png") : Base64.getDecoder().decode(up.getString("Data")));
                return;
            }
            String[] seg = path.split("/");
            String last = seg.length > 0 ? seg[seg.length - 1] : "";
            String key = last.toLowerCase().endsWith(".aspx") || seg.length < 2 ? last : seg[seg.length - 2] + "/" + last;
            Handler h;
            synchronized (this) {
                h = handlers.get(key.toLowerCase());
            }
            if (h == null) {
                System.err.println("[mall-backend] no endpoint for " + path);
                send(ex, 404, "application/json; charset=utf-8", json(reply("404", "无此接口: " + key, null)));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            Params p = new Params(ex.getRequestURI().getRawQuery(), new String(body, StandardCharsets.UTF_8));
            Object out;
            try {
                synchronized (this) {
                    out = h.handle(p);
                }
            } catch (Refusal r) {
                out = reply(r.code, r.getMessage(), null);
            }
            if (out instanceof Html) {
                send(ex, 200, "text/html; charset=utf-8", ((Html) out).text.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", json(out instanceof Reply ? out : reply("0000", "成功", out)));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, "text/plain; charset=utf-8", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private byte[] json(Object reply) {
        Object body = picUrls(((Reply) reply).body);
        return JSON.toJSONString(body, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
    }

    /** A copy of the reply in which every "/img/..." string points at this server. */
    private Object picUrls(Object v) {
        if (v instanceof String) return ((String) v).startsWith("/img/") ? baseUrl() + v : v;
        if (v instanceof Map) {
            JSONObject o = new JSONObject(true);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.put(String.valueOf(e.getKey()), picUrls(e.getValue()));
            return o;
        }
        if (v instanceof Collection) {
            List<Object> a = new ArrayList<>();
            for (Object x : (Collection<?>) v) a.add(picUrls(x));
            return new JSONArray(a);
        }
        if (v == null || v instanceof Number || v instanceof Boolean || v instanceof Character) return v;
        return picUrls(JSON.toJSON(v));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** A file beside this package: from the test class path, else from stubs/backend. */
    private static byte[] read(String name) {
        try (InputStream in = MallBackend.class.getResourceAsStream("/" + name)) {
            return readAll(in);
        } catch (Exception e) {
            throw new IllegalStateException("stand-in backend: cannot read " + name, e);
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
