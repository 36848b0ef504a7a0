/*
 * Stand-in for the app's backend: its data, held in memory as JSON objects (tables by name) and
 * seeded from stubserver/seed.json, with the rules shared by several areas (tokens, paging,
 * payment, closing of auctions).
 */
package com.garsarix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

import static com.garsarix.stubserver.StubServer.GSON;
import static com.garsarix.stubserver.StubServer.fail;

final class Store {

    final JsonObject seed;
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    private long seq = 9000;

    Store(String base) {
        long start = System.currentTimeMillis();
        seed = JsonParser.parseReader(new InputStreamReader(Objects.requireNonNull(
                Store.class.getResourceAsStream("/stubserver/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        fix(seed, base, start);
        seed.entrySet().forEach(e -> {
            if (e.getValue().isJsonArray() && e.getValue().getAsJsonArray().size() > 0 && e.getValue().getAsJsonArray().get(0).isJsonObject()) {
                List<JsonObject> rows = table(e.getKey());
                e.getValue().getAsJsonArray().forEach(r -> rows.add(r.getAsJsonObject()));
            }
        });
        for (JsonObject p : table("products")) p.addProperty("merchantType", n(merchant(s(p, "merchantId")), "merchantType"));
    }

    /** Seed times are hours from now; "@path" is a path on this server. */
    private static void fix(JsonElement e, String base, long start) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                if (a.get(i).isJsonPrimitive() && a.get(i).getAsString().startsWith("@")) a.set(i, new JsonPrimitive(base + a.get(i).getAsString().substring(1)));
                else fix(a.get(i), base, start);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                JsonElement v = m.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().contains("@")) {
                    m.setValue(new JsonPrimitive(v.getAsString().replaceAll("(^|,)@", "$1" + base)));
                } else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() && m.getKey().matches("gmtCreate|(?!inr).*(?<!Limit)Time")
                        && Math.abs(v.getAsLong()) < 100000) {
                    m.setValue(new JsonPrimitive(start + v.getAsLong() * 3600_000L));
                } else {
                    fix(v, base, start);
                }
            }
        }
    }

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject find(String table, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : table(table)) if (value.equals(s(o, key))) return o;
        return null;
    }

    JsonObject get(String table, String key, String value, String missing) {
        JsonObject o = find(table, key, value);
        if (o == null) throw fail(missing);
        return o;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) if (p.test(o)) out.add(o);
        return out;
    }

    String id(String prefix) {
        return prefix + (++seq);
    }

    JsonObject userByToken(String token) {
        return token == null ? null : find("users", "userId", tokens.get(token));
    }

    String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(user, "userId"));
        return token;
    }

    JsonObject user(String userId) {
        return get("users", "userId", userId, "用户不存在");
    }

    JsonObject merchant(String merchantNo) {
        return get("merchants", "merchantNo", merchantNo, "店铺不存在");
    }

    JsonObject product(String uuid) {
        return get("products", "uuid", uuid, "商品不存在");
    }

    /** The shop of the logged-in user. */
    JsonObject myShop(StubServer.Request q) {
        JsonObject m = find("merchants", "ownerUserId", q.uid());
        if (m == null) throw fail("您还没有开通店铺");
        return m;
    }

    /** Closes the auctions whose time is up: the top bidder gets an order to pay, no bid means unsold. */
    void settle() {
        long now = now();
        for (JsonObject p : table("products")) {
            JsonObject a = obj(p, "auction");
            if (a == null || n(a, "status") != 0 || n(p, "publishStatus") != 1 || n(a, "endTime") > now) continue;
            JsonObject winner = find("users", "userId", s(a, "lastAucUserId"));
            if (winner == null) {
                a.addProperty("status", 2);
                continue;
            }
            a.addProperty("status", 1);
            a.addProperty("orderNo", s(order(winner, p, n(a, "lastAucPrice"), 1, null), "uuid"));
        }
    }

    /** A new unpaid order of quantity x product at price (fen each), with the freight added. */
    JsonObject order(JsonObject buyer, JsonObject p, long price, long quantity, JsonObject address) {
        JsonObject m = find("merchants", "merchantNo", s(p, "merchantId"));
        long pay = price * quantity + n(p, "freightPrice");
        JsonObject o = o("uuid", id("O"), "userId", s(buyer, "userId"), "merchantId", s(p, "merchantId"), "productId", s(p, "uuid"),
                "productName", s(p, "name"), "productIcon", s(p, "icon"), "productPrice", price, "productQuantity", quantity,
                "payAmount", pay, "totalAmount", pay, "status", 0, "statusStr", "待付款", "returnStatus", 0, "returnType", 0,
                "orderType", n(p, "productType"), "bizSource", n(p, "bizSource"), "distPercent", n(p, "distPercent"), "createTime", now(),
                "merchantName", s(m, "shopName"), "merchantIcon", s(m, "shopLogo"), "paid", 0);
        o.add("product", o("id", s(p, "uuid"), "name", s(p, "name"), "icon", s(p, "icon"), "price", price, "quantity", quantity));
        o.add("merchant", o("id", s(p, "merchantId"), "name", s(m, "shopName"), "icon", s(m, "shopLogo")));
        if (address != null) o.add("address", address.deepCopy());
        table("orders").add(0, o);
        return o;
    }

    /** An order, deposit, recharge, shop deposit or red packet awaiting payment, by its number. */
    JsonObject payable(String no) {
        JsonObject x = find("orders", "uuid", no);
        if (x == null) x = find("redPackets", "uuid", no);
        return x != null ? x : find("pays", "payNo", no);
    }

    /** What the backend does once a payment has arrived. */
    void paid(JsonObject x) {
        x.addProperty("paid", 1);
        x.addProperty("paymentTime", now());
        String kind = s(x, "kind");
        if (kind == null) kind = "order";
        switch (kind) {
            case "margin" -> x.addProperty("status", 1);
            case "shopMargin" -> {
                merchant(s(x, "merchantNo")).addProperty("shopMarginStatus", 1);
                merchant(s(x, "merchantNo")).addProperty("marginShopAmount", n(x, "amount"));
                // the auction whose publishing asked for the deposit goes live once it is paid
                JsonObject p = s(x, "productId") == null ? null : find("products", "uuid", s(x, "productId"));
                if (p != null) {
                    p.addProperty("publishStatus", 1);
                    p.addProperty("publishTime", now());
                    if (p.has("auction")) p.getAsJsonObject("auction").addProperty("startTime", now());
                }
            }
            case "recharge" -> {
                JsonObject u = user(s(x, "userId"));
                add(u, "availableAmount", n(x, "amount"));
                add(u, "totalRechargeAmount", n(x, "amount"));
            }
            case "redPacket" -> {
                x.addProperty("status", 1);
                x.addProperty("payTime", now());
                x.addProperty("expireTime", now() + n(x, "expireSeconds") * 1000);
            }
            default -> {
                boolean nft = n(x, "orderType") >= 2;
                x.addProperty("status", nft ? 4 : 1);
                x.addProperty("statusStr", nft ? "购买成功" : "待发货");
                JsonObject p = find("products", "uuid", s(x, "productId"));
                if (p != null) add(p, "totalSales", n(x, "productQuantity"));
                if (nft) NftApi.deliver(x);
            }
        }
    }

    // ---- JSON helpers

    static long now() {
        return System.currentTimeMillis();
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long n(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || !e.isJsonPrimitive()) return 0;
        if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean() ? 1 : 0;
        String v = e.getAsString();
        return v.isBlank() ? 0 : new java.math.BigDecimal(v.trim()).longValue();
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonPrimitive() && e.getAsString().startsWith("{")) return JsonParser.parseString(e.getAsString()).getAsJsonObject();
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static void add(JsonObject o, String k, long by) {
        o.addProperty(k, n(o, k) + by);
    }

    /** One page of rows by pageNo/pageSize (1-based, 20 by default): {total, hasNext, data}. */
    static JsonObject page(List<JsonObject> rows, StubServer.Request q) {
        int size = Math.max(1, q.i("pageSize", 20));
        int from = Math.min(rows.size(), (Math.max(1, q.i("pageNo", 1)) - 1) * size);
        int to = Math.min(rows.size(), from + size);
        JsonArray data = new JsonArray();
        rows.subList(from, to).forEach(r -> data.add(r.deepCopy()));
        return o("total", rows.size(), "hasNext", to < rows.size(), "data", data);
    }

    /** The named fields of the request body, numbers as numbers (the app sends many as text). */
    static JsonObject fields(JsonObject body, String... keys) {
        JsonObject out = pick(body, keys);
        for (Map.Entry<String, JsonElement> e : out.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsString().matches("-?\\d{1,15}") && !e.getKey().matches("(?i).*(id|no|mobile|name)")) e.setValue(new JsonPrimitive(v.getAsLong()));
        }
        return out;
    }

    /** The named fields of o (those it has). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) if (o != null && o.has(k)) out.add(k, o.get(k));
        return out;
    }
}
