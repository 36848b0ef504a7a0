/*
 * Stand-in for the app's backend: NFT collectibles and blind boxes (sale, holdings, resale market,
 * transfers, opening, exchange for the physical piece) and their orders.
 */
package com.garsarix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.garsarix.stubserver.ShopApi.RND;
import static com.garsarix.stubserver.ShopApi.arr;
import static com.garsarix.stubserver.Store.add;
import static com.garsarix.stubserver.Store.n;
import static com.garsarix.stubserver.Store.now;
import static com.garsarix.stubserver.Store.o;
import static com.garsarix.stubserver.Store.obj;
import static com.garsarix.stubserver.Store.page;
import static com.garsarix.stubserver.Store.pick;
import static com.garsarix.stubserver.Store.s;
import static com.garsarix.stubserver.StubServer.Request;
import static com.garsarix.stubserver.StubServer.db;
import static com.garsarix.stubserver.StubServer.fail;
import static com.garsarix.stubserver.StubServer.on;

final class NftApi {

    static void register() {
        // sale
        on(false, q -> page(db.table("nftProducts").stream().map(p -> view(p, q)).toList(), q), "nft/search");
        on(false, q -> db.table("nftProducts").stream().filter(p -> n(p, "remain") > 0).findFirst().map(p -> view(p, q)).orElse(null), "nft/getInSale");
        on(false, q -> view(nft(q.req("uuid")), q), "nft/getInfo");
        on(false, q -> page(db.table("articles"), q), "article/listNftArticle");
        on(true, q -> {
            String id = s(nft(q.req("productId")), "uuid");
            if (arr(q.user, "subscribes").contains(new com.google.gson.JsonPrimitive(id))) throw fail("您已预约");
            return ShopApi.toggle(q.user, "subscribes", id, true);
        }, "prod/subscribe/create");
        on(true, q -> {
            JsonObject p = nft(q.req("productId"));
            if (n(obj(p, "nftInfo"), "saleTime") > now()) throw fail("藏品尚未开售");
            if (n(p, "remain") <= 0) throw fail("藏品已售罄");
            if (n(cfg(), "nftOrderCaptcha") == 1 && (q.s("ticket") == null || q.s("ticket").isEmpty())) throw fail("请先完成安全验证");
            long mine = db.where("orders", x -> q.uid().equals(s(x, "userId")) && s(p, "uuid").equals(s(x, "productId")) && n(x, "status") != 5).size();
            if (mine >= n(obj(p, "nftInfo"), "limitNum")) throw fail("已达到限购数量");
            add(p, "remain", -1);
            JsonObject order = db.order(q.user, p, n(p, "price"), 1, null);
            order.addProperty("orderType", 2);
            return s(order, "uuid");
        }, "order/nft/createNftOrder");
        on(true, q -> {
            JsonObject h = holding(q.req("uuid"));
            if (n(h, "saleStatus") != 1) throw fail("该藏品未在转售");
            if (q.uid().equals(s(h, "userId"))) throw fail("不能购买自己的藏品");
            if (locked(h)) throw fail("该藏品已被他人锁定");
            JsonObject p = nft(s(h, "productId"));
            JsonObject order = db.order(q.user, p, n(h, "salePrice"), 1, null);
            order.addProperty("orderType", 3);
            order.addProperty("nftUserId", s(h, "uuid"));
            order.addProperty("sellerUserId", s(h, "userId"));
            order.addProperty("serviceAmount", n(h, "salePrice") * 5 / 100);
            return s(order, "uuid");
        }, "order/nft/createTradeOrder");
        on(true, q -> {
            String status = q.s("status");
            return page(db.where("orders", x -> q.uid().equals(s(x, "sellerUserId")) && (status == null || status.equals("-1") || status.equals(s(x, "status")))), q);
        }, "order/sales");

        // holdings
        on(true, q -> {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject h : mine(q, q.s("nftType"))) {
                JsonObject p = nft(s(h, "productId"));
                JsonObject g = groups.computeIfAbsent(s(p, "uuid"), k -> o("uuid", k, "name", s(p, "name"), "icon", s(p, "icon"), "totalNum", 0, "gmtCreate", n(h, "gmtCreate")));
                add(g, "totalNum", 1);
            }
            return page(new ArrayList<>(groups.values()), q);
        }, "nft/holdings");
        on(true, q -> mine(q, q.req("nftType")).size(), "nft/holdings/count");
        on(true, q -> page(mine(q, q.s("nftType")).stream().filter(h -> (q.s("productId") == null || q.s("productId").equals(s(h, "productId")))
                && (q.s("saleStatus") == null || q.s("saleStatus").equals(s(h, "saleStatus")))).map(NftApi::holdingView).toList(), q), "nft/holding/details", "nft/blindBox/list");
        on(true, q -> holdingView(own(q, q.req("nftUserId"))), "nft/holding/details/get");
        on(true, q -> {
            long logType = q.l("logType", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : db.table("nftLogs")) {
                boolean from = q.uid().equals(s(g, "fromUserId")), to = q.uid().equals(s(g, "toUserId"));
                if ((from || to) && (logType == 0) == "gift".equals(s(g, "kind"))) {
                    JsonObject v = g.deepCopy();
                    v.addProperty("type", logType == 0 ? (from ? 0 : 1) : (from ? 2 : 3));
                    rows.add(v);
                }
            }
            return page(rows, q);
        }, "nft/logs");

        // resale market
        on(false, q -> {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject h : onSale(null)) {
                JsonObject p = nft(s(h, "productId"));
                JsonObject g = groups.computeIfAbsent(s(p, "uuid"), k -> o("uuid", k, "name", s(p, "name"), "icon", s(p, "icon"), "saleRemark", s(p, "rights"),
                        "tradeType", 1, "totalNum", 0, "minSalePrice", Long.MAX_VALUE, "maxSalePrice", 0, "saleTime", 0));
                add(g, "totalNum", 1);
                g.addProperty("minSalePrice", Math.min(n(g, "minSalePrice"), n(h, "salePrice")));
                g.addProperty("maxSalePrice", Math.max(n(g, "maxSalePrice"), n(h, "salePrice")));
                g.addProperty("saleTime", Math.max(n(g, "saleTime"), n(h, "saleTime")));
            }
            List<JsonObject> rows = new ArrayList<>(groups.values());
            JsonArray items = q.p.has("orderItems") ? q.p.getAsJsonArray("orderItems") : new JsonArray();
            if (!items.isEmpty()) {
                JsonObject item = items.get(0).getAsJsonObject();
                String col = "salePrice".equals(s(item, "column")) ? "minSalePrice" : String.valueOf(s(item, "column"));
                Comparator<JsonObject> c = Comparator.comparingLong(g -> n(g, col));
                rows.sort(item.has("asc") && item.get("asc").getAsBoolean() ? c : c.reversed());
            }
            return page(rows, q);
        }, "nft/trade/salesSearch");
        on(false, q -> page(onSale(q.req("productId")).stream().sorted(Comparator.comparingLong(h -> n(h, "salePrice"))).map(h -> {
            JsonObject u = db.user(s(h, "userId"));
            return o("uuid", s(h, "uuid"), "salePrice", n(h, "salePrice"), "tradeId", s(h, "tradeId"), "saleStatus", 1, "userName", s(u, "nickName"),
                    "userIcon", s(u, "headImg"), "ownState", s(u, "userId").equals(q.uid()) ? 1 : 0);
        }).toList(), q), "nft/trade/sale/details");
        on(false, q -> onSale(q.req("productId")).size(), "nft/trade/sale/details/count");
        on(true, q -> {
            JsonObject h = own(q, q.req("uuid"));
            long price = q.l("price", 0);
            if (n(cfg(), "nftTradeState") != 1) throw fail("交易市场暂未开放");
            if (n(h, "saleStatus") == 1) throw fail("该藏品已在转售中");
            if (price <= 0) throw fail("请输入正确的转售价格");
            if (after(h, "saleLimitTime") > now()) throw fail("持有时间未满，暂不能转售");
            h.addProperty("saleStatus", 1);
            h.addProperty("salePrice", price);
            h.addProperty("saleTime", now());
            return null;
        }, "nft/trade/toSale");
        on(true, q -> {
            JsonObject h = own(q, q.req("uuid"));
            if (n(h, "saleStatus") != 1) throw fail("该藏品未在转售");
            if (locked(h)) throw fail("该藏品已被下单，无法取消");
            h.addProperty("saleStatus", 0);
            h.remove("salePrice");
            return null;
        }, "nft/trade/cancelSale");

        // transfer, blind boxes, exchange
        on(true, q -> {
            JsonObject h = own(q, q.req("uuid"));
            JsonObject to = db.user(q.req("userId"));
            if (to == q.user) throw fail("不能转赠给自己");
            if (n(to, "authStatus") != 2) throw fail("对方尚未实名认证，无法转赠");
            if (n(h, "saleStatus") == 1) throw fail("转售中的藏品不能转赠");
            if (after(h, "transferLimitTime") > now()) throw fail("持有时间未满，暂不能转赠");
            log("gift", h, q.user, to, null);
            h.addProperty("userId", s(to, "userId"));
            h.addProperty("gmtCreate", now());
            return null;
        }, "nft/transfer");
        on(true, q -> {
            JsonObject h = own(q, q.req("nftUserId"));
            JsonObject p = nft(s(h, "productId"));
            if (n(obj(p, "nftInfo"), "nftType") != 1) throw fail("该藏品不是盲盒");
            if (n(h, "saleStatus") == 1) throw fail("转售中的盲盒不能开启");
            JsonArray prizes = p.getAsJsonArray("prizes");
            JsonObject prize = prizes.get(RND.nextInt(prizes.size())).getAsJsonObject().deepCopy();
            h.addProperty("closed", "opened");
            // prize types as the app reads them: 0 a collectible, 1 balance, 3 a physical item exchanged from the records
            JsonObject piece = n(prize, "type") == 0 ? newHolding(s(prize, "id"), q.uid()) : null;
            if (piece != null) prize.addProperty("tradeId", s(piece, "tradeId"));
            if (n(prize, "type") == 1) add(q.user, "availableAmount", n(prize, "amount"));
            db.table("boxLogs").add(0, o("uuid", db.id("BL"), "userId", q.uid(), "nftUserId", s(h, "uuid"), "productId", s(p, "uuid"), "productName", s(p, "name"),
                    "result", prize.deepCopy(), "type", n(prize, "type"), "exchangeFlag", 0, "gmtCreate", now()));
            prize.addProperty("nftUserId", s(piece != null ? piece : h, "uuid"));   // 查看藏品 opens the collectible won
            return prize;
        }, "nft/blindBox/open");
        on(true, q -> page(db.where("boxLogs", g -> q.uid().equals(s(g, "userId"))), q), "nft/blindBox/log/list");
        on(true, q -> boxLog(q, q.req("nftUserId")), "nft/blindBox/log/get");
        on(true, q -> {
            JsonObject g = boxLog(q, q.req("uuid"));
            if (n(g, "exchangeFlag") == 1) throw fail("奖品已兑换");
            g.add("delivery", receiver(q));
            g.addProperty("exchangeFlag", 1);
            return null;
        }, "nft/blindBox/log/exchange");
        on(true, q -> {
            JsonObject h = own(q, q.req("uuid"));
            if (n(nft(s(h, "productId")), "physicalFlag") != 1) throw fail("该藏品不支持兑换实物");
            if (n(h, "saleStatus") == 1) throw fail("转售中的藏品不能兑换");
            h.add("delivery", receiver(q));
            h.addProperty("closed", "exchanged");
            return null;
        }, "nft/exchange");
    }

    /** What the backend does once an NFT order is paid: a first sale mints a piece, a resale moves it and pays the seller. */
    static void deliver(JsonObject order) {
        JsonObject buyer = db.user(s(order, "userId"));
        if (n(order, "orderType") == 2) {
            JsonObject h = newHolding(s(order, "productId"), s(buyer, "userId"));
            order.addProperty("nftUserId", s(h, "uuid"));
            log("trade", h, null, buyer, order);
            return;
        }
        JsonObject h = holding(s(order, "nftUserId"));
        JsonObject seller = db.user(s(h, "userId"));
        log("trade", h, seller, buyer, order);
        add(seller, "availableAmount", n(order, "payAmount") - n(order, "serviceAmount"));
        h.addProperty("userId", s(buyer, "userId"));
        h.addProperty("saleStatus", 0);
        h.addProperty("gmtCreate", now());
        h.remove("salePrice");
    }

    private static JsonObject cfg() {
        return db.seed.getAsJsonObject("nftConfig");
    }

    static JsonObject nft(String uuid) {
        return db.get("nftProducts", "uuid", uuid, "藏品不存在");
    }

    /** An NFT as the sale pages show it: status 0 on sale, 1 before its sale time, 2 sold out; surplus 1 while any is left. */
    private static JsonObject view(JsonObject p, Request q) {
        JsonObject v = p.deepCopy();
        JsonObject info = v.getAsJsonObject("nftInfo");
        info.addProperty("status", n(info, "saleTime") > now() ? 1 : n(p, "remain") > 0 ? 0 : 2);
        v.addProperty("surplus", n(p, "remain") > 0 ? 1 : 0);
        v.add("merchantInfo", pick(db.merchant(s(p, "merchantId")), "merchantNo", "shopName", "shopLogo"));
        v.addProperty("subscribeNum", db.where("users", u -> u.has("subscribes") && u.getAsJsonArray("subscribes").contains(p.get("uuid"))).size());
        v.addProperty("subscribeState", q.user != null && arr(q.user, "subscribes").contains(p.get("uuid")) ? 1 : 0);
        return v;
    }

    private static JsonObject holding(String uuid) {
        JsonObject h = db.find("nftUsers", "uuid", uuid);
        if (h == null || h.has("closed")) throw fail("藏品不存在");
        return h;
    }

    private static JsonObject own(Request q, String uuid) {
        JsonObject h = holding(uuid);
        if (!q.uid().equals(s(h, "userId"))) throw fail("藏品不存在");
        return h;
    }

    /** The user's pieces still held (not opened or exchanged), of nftType 0 (collectibles) or 1 (blind boxes) if given. */
    private static List<JsonObject> mine(Request q, String nftType) {
        return db.where("nftUsers", h -> q.uid().equals(s(h, "userId")) && !h.has("closed")
                && (nftType == null || nftType.equals(s(obj(nft(s(h, "productId")), "nftInfo"), "nftType"))));
    }

    private static List<JsonObject> onSale(String productId) {
        return db.where("nftUsers", h -> n(h, "saleStatus") == 1 && !h.has("closed") && (productId == null || productId.equals(s(h, "productId"))));
    }

    /** True while an unpaid order holds the piece. */
    private static boolean locked(JsonObject h) {
        return !db.where("orders", x -> s(h, "uuid").equals(s(x, "nftUserId")) && n(x, "status") == 0).isEmpty();
    }

    /** When the holder may act: the time it was received plus the limit (hours) of the NFT settings. */
    private static long after(JsonObject h, String limit) {
        return n(h, "gmtCreate") + n(cfg(), limit) * 3600_000L;
    }

    private static JsonObject holdingView(JsonObject h) {
        JsonObject p = nft(s(h, "productId"));
        JsonObject u = db.user(s(h, "userId"));
        JsonObject v = pick(p, "uuid", "name", "icon", "rights", "physicalFlag");
        v.addProperty("shopName", s(db.merchant(s(p, "merchantId")), "shopName"));
        v.addProperty("nftType", n(obj(p, "nftInfo"), "nftType"));
        v.add("hashId", h.get("hashId"));
        v.add("saleStatus", h.get("saleStatus"));
        v.addProperty("saleRemark", s(p, "rights"));
        v.addProperty("canResale", n(cfg(), "nftTradeState"));
        v.addProperty("canTransfer", 1);
        v.addProperty("resaleTime", n(cfg(), "saleLimitTime"));
        v.addProperty("resaleAfter", after(h, "saleLimitTime"));
        v.addProperty("transferAfter", after(h, "transferLimitTime"));
        v.addProperty("openAfter", n(h, "gmtCreate"));
        v.add("userVo", o("userId", s(u, "userId"), "userName", s(u, "nickName"), "userIcon", s(u, "headImg"), "gmtCreate", n(h, "gmtCreate")));
        v.add("nftUser", pick(h, "uuid", "gmtCreate", "salePrice", "tradeId", "saleStatus"));
        if (!h.has("salePrice")) v.getAsJsonObject("nftUser").addProperty("salePrice", 0);  // the app reads it as a long
        return v;
    }

    private static JsonObject newHolding(String productId, String userId) {
        long serial = db.where("nftUsers", h -> productId.equals(s(h, "productId"))).size() + 1;
        JsonObject h = o("uuid", db.id("H"), "productId", productId, "userId", userId, "tradeId", String.format("#%04d", serial),
                "hashId", "0x" + Long.toHexString(RND.nextLong() & Long.MAX_VALUE), "saleStatus", 0, "gmtCreate", now());
        db.table("nftUsers").add(h);
        return h;
    }

    /** A circulation record: kind "gift" (transfer) or "trade" (sale; from is null for a first sale). */
    private static void log(String kind, JsonObject h, JsonObject from, JsonObject to, JsonObject order) {
        JsonObject p = nft(s(h, "productId"));
        JsonObject g = o("kind", kind, "fromUserId", s(from, "userId"), "toUserId", s(to, "userId"), "tradeId", s(h, "tradeId"), "gmtCreate", now(),
                "fromUser", o("mobile", s(from, "mobile")), "toUser", o("mobile", s(to, "mobile")),
                "prodInfo", o("icon", s(p, "icon"), "name", s(p, "name"), "shopName", s(db.merchant(s(p, "merchantId")), "shopName")));
        if (order != null) g.add("extInfo", o("orderNo", s(order, "uuid"), "tradeTime", now(), "salePrice", n(order, "payAmount")));
        db.table("nftLogs").add(0, g);
    }

    private static JsonObject boxLog(Request q, String id) {
        for (JsonObject g : db.table("boxLogs"))
            if (q.uid().equals(s(g, "userId")) && (id.equals(s(g, "uuid")) || id.equals(s(g, "nftUserId")))) return g;
        throw fail("未找到开盒记录");
    }

    private static JsonObject receiver(Request q) {
        JsonObject r = pick(q.p, "type", "name", "mobile", "address");
        for (String k : new String[]{"name", "mobile", "address"}) if (q.s(k) == null || q.s(k).isBlank()) throw fail("请填写完整的收货信息");
        return r;
    }
}
