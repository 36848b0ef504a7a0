/*
 * Stand-in for the app's backend: a small HTTP server on 127.0.0.1 that answers every endpoint the
 * app calls with the envelope it reads ({code, message, data, traceId}), on data held in memory
 * and seeded from stubserver/seed.json. Code 1000 means "log in first" (X-TOKEN missing or
 * unknown); any other non-zero code carries a plain message. SMS codes are printed on the console.
 * WeChat Pay is a billing service: what is paid through it stays unpaid here (only tests call
 * setPaid). Uploaded OSS objects are kept and served back under this server's root.
 */
package com.garsarix.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public final class StubServer {

    static final Gson GSON = new Gson();
    static final Map<String, Route> ROUTES = new HashMap<>();
    /** Last SMS code sent to each mobile. */
    static final Map<String, String> SMS = new HashMap<>();
    /** Uploaded OSS objects by key (the bucket is not part of the key). */
    static final Map<String, byte[]> OBJECTS = new HashMap<>();
    static final String BUCKET = "garsarix";
    static Store db;
    static String base;
    private static HttpServer server;

    interface Handler {
        Object run(Request q);
    }

    record Route(boolean login, Handler h) {
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static Fail fail(String message) {
        return new Fail(1, message);
    }

    /** Registers a handler for the paths; login: answers 1000 without a known X-TOKEN. */
    static void on(boolean login, Handler h, String... paths) {
        for (String p : paths) ROUTES.put(p, new Route(login, h));
    }

    static {
        ShopApi.register();
        SellerApi.register();
        NftApi.register();
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with fresh seed data; returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubServer::serve);
        int bound = server.getAddress().getPort();
        base = "http://127.0.0.1:" + bound + "/";
        db = new Store(base);
        SMS.clear();
        OBJECTS.clear();
        server.start();
        return bound;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The root URL the app's base URL (and OSS base URL) setting points at. */
    public static String baseUrl() {
        return base;
    }

    /** The last SMS code "sent" to mobile, as printed on the console. */
    public static synchronized String lastSms(String mobile) {
        return SMS.get(mobile);
    }

    /** Test only: the billing service reports the order, deposit, recharge or red packet paid. */
    public static synchronized boolean setPaid(String payNo) {
        JsonObject x = db.payable(payNo);
        if (x == null || Store.n(x, "paid") == 1) return false;
        db.paid(x);
        return true;
    }

    /** Test only: the number of the last payment handed to WeChat Pay (null if none). */
    public static synchronized String lastPayNo() {
        java.util.List<JsonObject> pays = db.table("pays");
        return pays.isEmpty() ? null : Store.s(pays.get(pays.size() - 1), "payNo");
    }

    /** Port from the first argument or -Dstubserver.port (default 8080). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubserver.port", 8080);
        start(port);
        System.out.println("Backend stand-in at " + base);
    }

    private static void serve(HttpExchange x) throws IOException {
        try (x) {
            String path = x.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = x.getRequestBody().readAllBytes();
            Route r = ROUTES.get(path);
            if (r == null) {
                object(x, path, body);
                return;
            }
            JsonObject res;
            synchronized (StubServer.class) {
                JsonObject user = db.userByToken(x.getRequestHeaders().getFirst("X-TOKEN"));
                try {
                    if (r.login && user == null) throw new Fail(1000, "请先登录");
                    db.settle();
                    JsonObject p = params(x.getRequestURI().getRawQuery());
                    String text = new String(body, StandardCharsets.UTF_8).trim();
                    if (text.startsWith("{")) JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
                    else params(text).entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
                    res = envelope(0, "success", GSON.toJsonTree(r.h.run(new Request(p, user))));
                } catch (Fail f) {
                    res = envelope(f.code, f.getMessage(), null);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    res = envelope(1, "请求参数有误", null);
                }
            }
            send(x, 200, "application/json; charset=utf-8", res.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = Store.o("code", code, "message", message, "traceId", UUID.randomUUID().toString(), "success", code == 0);
        o.add("data", data);
        return o;
    }

    private static JsonObject params(String query) {
        JsonObject p = new JsonObject();
        if (query != null && !query.isEmpty()) {
            for (String kv : query.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.addProperty(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
        }
        return p;
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** OSS: PUT /bucket/key stores an object; GET /key (or /bucket/key) serves it; img/* and download/* are placeholders. */
    private static void object(HttpExchange x, String path, byte[] body) throws IOException {
        String key = path.startsWith(BUCKET + "/") ? path.substring(BUCKET.length() + 1) : path;
        if (x.getRequestMethod().equals("PUT")) {
            synchronized (StubServer.class) {
                OBJECTS.put(key, body);
            }
            x.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)).toUpperCase() + "\"");
            x.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString());
            send(x, 200, null, new byte[0]);
            return;
        }
        byte[] data;
        synchronized (StubServer.class) {
            data = OBJECTS.get(key);
        }
        if (data == null && key.startsWith("img/")) data = placeholder(key);
        if (data == null && key.startsWith("download/")) data = ("stand-in of " + key).getBytes(StandardCharsets.UTF_8);
        if (data == null) send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(x, 200, key.endsWith(".mp4") ? "video/mp4" : key.endsWith(".png") ? "image/png" : "image/jpeg", data);
    }

    /** A solid square whose colour follows the name, so that different pictures tell apart. */
    private static byte[] placeholder(String key) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((key.hashCode() & 0xff) / 255f, 0.45f, 0.8f);
        for (int y = 0; y < 64; y++) for (int i = 0; i < 64; i++) img.setRGB(i, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange x, int status, String type, byte[] data) throws IOException {
        if (type != null) x.getResponseHeaders().add("Content-Type", type);
        x.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) x.getResponseBody().write(data);
    }

    /** One request: query and body parameters in one object, and the logged-in user (or null). */
    static final class Request {
        final JsonObject p;
        final JsonObject user;

        Request(JsonObject p, JsonObject user) {
            this.p = p;
            this.user = user;
        }

        String s(String k) {
            JsonElement e = p.get(k);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String req(String k) {
            String v = s(k);
            if (v == null || v.isBlank()) throw fail("缺少参数 " + k);
            return v;
        }

        long l(String k, long d) {
            String v = s(k);
            return v == null || v.isBlank() ? d : new BigDecimal(v.trim()).longValue();
        }

        int i(String k, int d) {
            return (int) l(k, d);
        }

        String uid() {
            return user == null ? null : Store.s(user, "userId");
        }
    }
}
