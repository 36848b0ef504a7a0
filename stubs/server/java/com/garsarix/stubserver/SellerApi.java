/*
 * Stand-in for the app's backend: stores and follows, the seller's goods, drafts and uploads, and
 * the live room (records, live lots, blacklist, red packets, assigned orders).
 */
package com.garsarix.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.util.Comparator;
import java.util.List;

import static com.garsarix.stubserver.ShopApi.arr;
import static com.garsarix.stubserver.ShopApi.toggle;
import static com.garsarix.stubserver.Store.fields;
import static com.garsarix.stubserver.Store.n;
import static com.garsarix.stubserver.Store.now;
import static com.garsarix.stubserver.Store.o;
import static com.garsarix.stubserver.Store.obj;
import static com.garsarix.stubserver.Store.page;
import static com.garsarix.stubserver.Store.pick;
import static com.garsarix.stubserver.Store.s;
import static com.garsarix.stubserver.StubServer.BUCKET;
import static com.garsarix.stubserver.StubServer.Request;
import static com.garsarix.stubserver.StubServer.base;
import static com.garsarix.stubserver.StubServer.db;
import static com.garsarix.stubserver.StubServer.fail;
import static com.garsarix.stubserver.StubServer.on;

final class SellerApi {

    static final String[] PRODUCT = {"categoryId", "albumPics", "videoLinks", "name", "icon", "price", "originalPrice", "originalPiece",
            "freightPrice", "mobileHtml", "serviceIds", "distPercent", "productType", "stock", "shopRecStatus"};
    static final String[] AUCTION = {"initPrice", "markUp", "margin", "startTime", "endTime", "delayState", "aucTime", "delayTime"};

    static void register() {
        // stores and follows
        on(false, q -> {
            JsonObject m = db.merchant(q.req("merchantId"));
            JsonObject v = shop(m, q);
            List<JsonObject> cs = db.where("comments", c -> s(m, "merchantNo").equals(s(c, "merchantId")));
            long good = cs.stream().filter(c -> n(c, "compScore") >= 4).count(), bad = cs.stream().filter(c -> n(c, "compScore") < 3).count();
            double avg = cs.stream().mapToLong(c -> n(c, "compScore")).average().orElse(5);
            v.add("comments", o("totalNum", cs.size(), "goodNum", good, "badNum", bad, "middleNum", cs.size() - good - bad,
                    "avgScore", avg, "goodRate", cs.isEmpty() ? 1.0 : good / (double) cs.size()));
            v.addProperty("isOwnShop", q.user != null && q.uid().equals(s(m, "ownerUserId")) ? 1 : 0);
            return v;
        }, "merchant/shopInfo");
        on(false, q -> page(db.where("merchants", m -> n(m, "merchantType") >= 3).stream().map(m -> shop(m, q)).toList(), q), "merchant/queryYanList");
        on(true, q -> {
            JsonObject m = db.merchant(q.req("merchantNo"));
            if (q.uid().equals(s(m, "ownerUserId"))) throw fail("不能关注自己的店铺");
            return toggle(q.user, "follows", s(m, "merchantNo"), true);
        }, "user/follow/follow");
        on(true, q -> toggle(q.user, "follows", q.req("merchantNo"), false), "user/follow/cancel");

        // the seller's own shop
        on(true, q -> {
            JsonObject m = db.find("merchants", "ownerUserId", q.uid());
            if (m == null) return o("ownShop", 0, "enable", 0, "authStatus", 0);
            return o("returnAddressStatus", m.has("returnAddress") ? 1 : 0, "shopMarginStatus", n(m, "shopMarginStatus"), "merchantNo", s(m, "merchantNo"),
                    "merchantLevel", n(m, "merchantLevel"), "authStatus", n(m, "authStatus"), "enableWithdrawProduct", 1, "enableWithdrawCommission", 1,
                    "enable", n(m, "enable"), "ownShop", 1);
        }, "merchant/status");
        on(true, q -> pick(db.myShop(q), "merchantNo", "shopName", "shopLogo", "shopIntro", "province", "city", "district", "shopAuthTags", "authStatus"), "merchant/info");
        on(true, q -> {
            JsonObject v = db.myShop(q).deepCopy();
            v.addProperty("distributionGmv", db.where("orders", x -> s(v, "merchantNo").equals(s(x, "merchantId")) && n(x, "paid") == 1).stream().mapToLong(x -> n(x, "payAmount")).sum());
            v.addProperty("commissionTotalAmount", 0);
            v.addProperty("totalAvailableAmount", n(q.user, "availableAmount"));
            return v;
        }, "merchant/profile");
        on(true, q -> obj(db.myShop(q), "returnAddress"), "merchant/address/return/get");
        on(true, q -> {
            JsonObject m = db.myShop(q);
            JsonObject a = pick(q.p, "name", "mobile", "province", "city", "district", "detailAddress");
            if (a.size() < 6 || a.entrySet().stream().anyMatch(e -> e.getValue().getAsString().isBlank())) throw fail("请填写完整的退货地址");
            a.addProperty("merchantNo", s(m, "merchantNo"));
            m.add("returnAddress", a);
            return null;
        }, "merchant/address/return/set");
        on(true, q -> {
            JsonObject m = db.myShop(q);
            if (q.s("shopName") != null && q.s("shopName").isBlank()) throw fail("店铺名称不能为空");
            // an empty region (none picked on the page) keeps the stored one
            pick(q.p, "shopName", "shopLogo", "province", "city", "district").entrySet().stream()
                    .filter(e -> !e.getValue().getAsString().isEmpty()).forEach(e -> m.add(e.getKey(), e.getValue()));
            return null;
        }, "merchant/modify");
        on(true, q -> o("needMargin", n(db.myShop(q), "shopMarginStatus") != 1), "product/prePublish");
        on(true, q -> {
            JsonObject m = db.myShop(q);
            if (n(m, "shopMarginStatus") == 1) throw fail("已缴纳店铺保证金");
            String no = ShopApi.pay(q, "shopMargin", n(db.seed.getAsJsonObject("globalConfig"), "openShopRechargeAmount"), q.s("productId"));
            db.payable(no).addProperty("merchantNo", s(m, "merchantNo"));
            return o("appPay", ShopApi.appPay(no));
        }, "margin/merchant/create");
        // Returns the same fixed credentials on every call, unlike Aliyun STS, which issues fresh
        // temporary keys and a security token that OSS checks. Only the expiration, one hour from
        // now in ISO-8601 form, has the shape STS gives, and the endpoint is this server's base
        // address minus its last character rather than an OSS endpoint.
        on(true, q -> o("accessKeyId", "STS.stub", "accessKeySecret", "stub-secret", "securityToken", "stub-token",
                "expiration", Instant.ofEpochMilli(now() + 3600_000L).toString(), "bucketName", BUCKET, "endPoint", base.substring(0, base.length() - 1)), "aliyun/stsToken");
        on(false, q -> db.seed.get("margins"), "config/product/margins");
        on(false, q -> db.seed.get("distPercents"), "config/product/distPercents");
        on(false, q -> db.seed.get("merchantFunction"), "config/function/merchant");

        // goods of the shop
        on(true, q -> {
            JsonObject m = db.myShop(q);
            String status = q.s("publishStatus"), auc = q.s("auctionStatus"), kw = q.s("keywords");
            List<JsonObject> rows = db.where("products", p -> s(m, "merchantNo").equals(s(p, "merchantId")) && n(p, "bizSource") != 2
                    && s(p, "productType").equals(q.req("productType")) && (status == null || status.equals(s(p, "publishStatus")))
                    && (auc == null || auc.equals(s(obj(p, "auction"), "status"))) && (kw == null || s(p, "name").contains(kw)));
            return page(rows, q);
        }, "product/pageList");
        on(true, q -> own(q, q.req("uuid")), "product/getMerInfo");
        on(true, q -> create(q, 0), "product/create");
        on(true, q -> create(q, 2), "live/product/create");
        on(true, q -> update(q), "product/update");
        on(true, q -> {
            update(q);
            return null;
        }, "live/product/update");
        on(true, q -> {
            own(q, q.req("uuid")).addProperty("shopRecStatus", q.i("status", 0));
            return null;
        }, "product/recommend");
        on(true, SellerApi::publish, "product/publish", "live/product/publish");
        on(true, q -> {
            JsonObject p = own(q, q.req("uuid"));
            if (n(obj(p, "auction"), "status") == 0 && n(obj(p, "auction"), "auctionNum") > 0 && n(p, "publishStatus") == 1) throw fail("竞拍中的拍品不能删除");
            db.table("products").remove(p);
            return null;
        }, "product/delete", "live/product/delete");

        // drafts
        on(true, q -> {
            JsonObject d = o("uuid", db.id("DR"), "userId", q.uid(), "productType", q.i("productType", 0), "text", q.p.toString(), "gmtCreate", now());
            db.table("drafts").add(0, d);
            return s(d, "uuid");
        }, "product/draft/create");
        on(true, q -> {
            JsonObject d = draft(q);
            q.p.remove("uuid");
            d.addProperty("text", q.p.toString());
            return s(d, "uuid");
        }, "product/draft/update");
        on(true, q -> {
            db.table("drafts").remove(draft(q));
            return null;
        }, "product/draft/delete");
        on(true, q -> s(JsonParser.parseString(s(draft(q), "text")).getAsJsonObject(), "mobileHtml"), "product/draft/getMobileHtml");
        on(true, q -> {
            String kw = q.s("keywords");
            return page(db.where("drafts", d -> q.uid().equals(s(d, "userId")) && s(d, "productType").equals(q.s("productType") == null ? s(d, "productType") : q.s("productType"))
                    && (kw == null || s(d, "text").contains(kw))).stream().map(d -> pick(d, "uuid", "text")).toList(), q);
        }, "product/draft/pageList");

        // live room
        on(false, q -> db.seed.get("liveConfig"), "live/room/custom/config");
        on(true, q -> {
            JsonObject m = db.find("merchants", "ownerUserId", q.uid());
            return m == null ? 4000007 : db.find("rooms", "merchantId", s(m, "merchantNo")) == null ? 4000008 : n(m, "enable") == 0 ? 4000010 : 0;
        }, "live/room/checkCanLive");
        on(true, q -> {
            JsonObject r = room(q);
            if (n(r, "status") != 1) {
                String id = db.id("LR");
                db.table("records").add(0, o("recordId", id, "uuid", id, "roomId", s(r, "roomId"), "title", s(r, "title"), "startTime", now(), "status", 1,
                        "streamPushUrl", "rtmp://127.0.0.1/live/" + id, "streamPullUrl", "rtmp://127.0.0.1/live/" + id, "imGroupId", "group_" + id,
                        "viewCount", 0, "userCount", 0, "likeCount", 0, "fansAtStart", fans(s(r, "merchantId"))));
                r.addProperty("status", 1);
                r.addProperty("recordId", id);
            }
            JsonObject v = pick(record(s(r, "recordId")), "recordId", "streamPushUrl", "imGroupId", "viewCount", "status", "title", "startTime", "likeCount");
            pick(r, "roomId", "roomName", "headImg", "coverImg", "posterImg").entrySet().forEach(e -> v.add(e.getKey(), e.getValue()));
            v.add("merchant", o("merchantId", s(r, "merchantId"), "fansCount", fans(s(r, "merchantId")), "followStatus", 0));
            return v;
        }, "live/room/readyToPush", "live/room/myLiving");
        on(true, q -> {
            if (n(room(q), "status") != 1) throw fail("当前未在直播");
            return null;
        }, "live/room/notifyFans");
        on(true, q -> toggle(ownRoom(q), "blacklist", q.req("userId"), true), "live/room/addBlacklist");
        on(true, q -> toggle(ownRoom(q), "blacklist", q.req("userId"), false), "live/room/removeBlacklist");
        on(false, q -> arr(db.get("rooms", "roomId", q.req("roomId"), "直播间不存在"), "blacklist").contains(new JsonPrimitive(q.req("userIdentify"))), "live/room/checkUserInBlacklist");
        on(true, q -> {
            JsonObject r = ownRoom(q);
            JsonObject rec = record(q.req("recordId"));
            if (!s(rec, "roomId").equals(s(r, "roomId"))) throw fail("直播记录不存在");
            rec.addProperty("status", 2);
            rec.addProperty("endTime", now());
            rec.addProperty("endType", q.i("endType", 0));
            rec.addProperty("duration", (now() - n(rec, "startTime")) / 1000);
            r.addProperty("status", 0);
            return null;
        }, "live/record/endLive");
        on(true, q -> {
            JsonObject r = room(q);
            JsonObject rec = db.find("records", "roomId", s(r, "roomId"));
            if (rec == null) throw fail("暂无直播记录");
            return stats(rec, r);
        }, "live/record/endStatistics");
        on(false, q -> {
            JsonObject rec = record(q.req("recordId"));
            JsonObject r = db.find("rooms", "roomId", s(rec, "roomId"));
            return o("roomVo", r, "recordVo", rec, "statisticsVo", stats(rec, r), "fansCount", fans(s(r, "merchantId")));
        }, "live/record/getInfo");
        on(false, q -> {
            JsonObject r = db.find("rooms", "merchantId", q.req("merchantId"));
            if (r == null || n(r, "status") != 1) return null;
            JsonObject v = pick(r, "roomId", "recordId", "roomName", "headImg", "title", "coverImg", "posterImg", "viewCount");
            // the store page reads 1 as a live announced and 2 as a live on air
            v.addProperty("status", 2);
            v.add("startTime", record(s(r, "recordId")).get("startTime"));
            return v;
        }, "live/room/getLivingByMerchantId");
        on(true, q -> {
            String recordId = q.s("recordId"), status = q.s("publishStatus");
            List<JsonObject> rows = db.where("products", p -> s(db.myShop(q), "merchantNo").equals(s(p, "merchantId")) && n(p, "bizSource") == 2
                    && s(p, "productType").equals(q.req("productType")) && (status == null || status.equals(s(p, "publishStatus")))
                    && (recordId == null || recordId.isEmpty() || n(p, "publishStatus") == 0 || recordId.equals(s(p, "recordId"))));
            return page(rows, q);
        }, "live/product/pageList");
        on(false, q -> {
            List<JsonObject> lots = liveLots(q);
            return o("aucNum", lots.stream().filter(p -> n(p, "productType") == 1).count(), "secKill", lots.stream().filter(p -> n(p, "productType") == 0).count(),
                    "soldOutNum", lots.stream().filter(p -> n(p, "stock") <= 0).count());
        }, "live/product/prodNum");
        on(false, q -> {
            for (JsonObject p : liveLots(q)) {
                if (n(p, "topFlag") != 1) continue;
                JsonObject v = pick(p, "uuid", "name", "icon", "productType", "publishStatus", "stock", "price");
                v.add("aucInfo", pick(obj(p, "auction"), "auctionNum", "lastAucPrice", "endTime", "markUp"));
                return v;
            }
            return null;
        }, "live/product/getTopInfo");
        on(true, q -> {
            JsonObject p = own(q, q.req("uuid"));
            if (q.i("status", 0) == 1) liveLots(q).forEach(x -> x.addProperty("topFlag", 0));
            p.addProperty("topFlag", q.i("status", 0));
            return null;
        }, "live/product/topFlag");
        on(true, q -> {
            JsonObject buyer = db.user(q.req("identifier"));
            long price = q.l("prodPrice", 0), quantity = q.l("quantity", 1);
            if (q.req("prodName").isBlank() || price <= 0 || quantity < 1) throw fail("请填写商品名称和价格");
            JsonObject p = o("uuid", db.id("P"), "merchantId", s(db.myShop(q), "merchantNo"), "name", q.s("prodName"), "price", price,
                    "icon", String.valueOf(q.s("albumPics")).split(",")[0], "productType", 0, "bizSource", 2);
            JsonObject address = db.where("addresses", a -> s(buyer, "userId").equals(s(a, "userNo"))).stream().max(Comparator.comparingLong(a -> n(a, "isDefault"))).orElse(null);
            JsonObject order = db.order(buyer, p, price, quantity, address);
            order.addProperty("recordId", q.s("recordId"));
            return s(order, "uuid");
        }, "live/product/assignOrder");

        // red packets of the live room, paid from the seller's balance (payment/payWithAvailable)
        on(true, q -> {
            long amount = q.l("redPacketAmount", 0), count = q.l("redPacketCount", 0);
            if (amount <= 0 || count <= 0) throw fail("请填写红包金额和个数");
            if (amount < count) throw fail("单个红包金额不能低于0.01元");
            JsonObject rp = fields(q.p, "expireSeconds", "receiveExpireSeconds", "amountStrategy", "useRange", "type");
            String id = db.id("RP");
            o("kind", "redPacket", "uuid", id, "merchantId", s(db.myShop(q), "merchantNo"), "totalAmount", amount, "leftAmount", amount, "totalCount", count,
                    "leftCount", count, "status", 0, "paid", 0, "followCount", 0, "shareCount", 0, "privateFansCount", 0, "refundAmount", 0,
                    "receiveRefundStatus", 0, "receiveRefundAmount", 0, "gmtCreate", now()).entrySet().forEach(e -> rp.add(e.getKey(), e.getValue()));
            db.table("redPackets").add(0, rp);
            return o("uuid", id);
        }, "red/packet/merchant/create");
        on(true, q -> page(db.where("redPackets", r -> s(db.myShop(q), "merchantNo").equals(s(r, "merchantId"))
                && (q.s("type") == null || q.s("type").equals(s(r, "type")))), q), "red/packet/merchant/list");
        on(false, q -> db.get("redPackets", "uuid", q.req("uuid"), "红包不存在"), "red/packet/merchant/get");
        on(false, q -> page(db.where("redPacketReceives", r -> q.req("redPacketId").equals(s(r, "redPacketId"))), q), "red/packet/merchant/receive/list");
        // the room's current packet is its latest one, with its status (0 unpaid, 1 running, 3 expired)
        on(true, q -> {
            for (JsonObject r : db.where("redPackets", r -> s(db.myShop(q), "merchantNo").equals(s(r, "merchantId")))) {
                JsonObject v = pick(r, "uuid", "amountStrategy", "status", "expireTime");
                if (n(r, "status") == 1 && n(r, "expireTime") <= now()) v.addProperty("status", 3);
                if (!r.has("expireTime")) v.addProperty("expireTime", n(r, "gmtCreate") + n(r, "expireSeconds") * 1000);
                return v;
            }
            return null;
        }, "red/packet/merchant/living");
    }

    /** A store as the lists and the store page show it, with its fans, goods and the user's follow. */
    private static JsonObject shop(JsonObject m, Request q) {
        JsonObject v = m.deepCopy();
        v.remove("returnAddress");
        if (!v.has("marginShopAmount")) v.addProperty("marginShopAmount", 0);   // no shop deposit paid
        v.addProperty("fansNum", fans(s(m, "merchantNo")));
        v.addProperty("productNum", db.where("products", p -> s(m, "merchantNo").equals(s(p, "merchantId")) && ShopApi.listed(p)).size());
        v.addProperty("followStatus", q.user != null && arr(q.user, "follows").contains(new JsonPrimitive(s(m, "merchantNo"))) ? 1 : 0);
        return v;
    }

    private static long fans(String merchantNo) {
        return db.where("users", u -> u.has("follows") && u.getAsJsonArray("follows").contains(new JsonPrimitive(merchantNo))).size();
    }

    private static JsonObject own(Request q, String uuid) {
        JsonObject p = db.product(uuid);
        if (!s(db.myShop(q), "merchantNo").equals(s(p, "merchantId"))) throw fail("商品不存在");
        return p;
    }

    /** A new product (bizSource 2: a live-room lot), off the shelf until published. */
    private static Object create(Request q, int bizSource) {
        JsonObject m = db.myShop(q);
        JsonObject p = fields(q.p, PRODUCT);
        if (s(p, "name") == null || s(p, "name").isBlank()) throw fail("请填写商品名称");
        p.addProperty("uuid", db.id("P"));
        p.addProperty("merchantId", s(m, "merchantNo"));
        p.addProperty("merchantType", n(m, "merchantType"));
        p.addProperty("bizSource", bizSource);
        p.addProperty("publishStatus", 0);
        p.addProperty("totalSales", 0);
        if (bizSource == 2) p.addProperty("roomId", s(db.find("rooms", "merchantId", s(m, "merchantNo")), "roomId"));
        auction(q, p);
        if (n(p, "productType") == 0 && n(p, "price") <= 0) throw fail("请填写商品价格");
        db.table("products").add(0, p);
        return s(p, "uuid");
    }

    private static Object update(Request q) {
        JsonObject p = own(q, q.req("uuid"));
        if (n(p, "publishStatus") == 1 && n(p, "productType") == 1 && n(obj(p, "auction"), "auctionNum") > 0) throw fail("已有出价的拍品不能修改");
        fields(q.p, PRODUCT).entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        if (s(p, "name").isBlank()) throw fail("请填写商品名称");
        auction(q, p);
        return s(p, "uuid");
    }

    /** Takes the lot settings from the body's "auction" for a lot (productType 1). */
    private static void auction(Request q, JsonObject p) {
        JsonObject body = obj(q.p, "auction");
        if (n(p, "productType") != 1 || body == null && p.has("auction")) return;
        JsonObject a = fields(body == null ? q.p : body, AUCTION);
        if (n(a, "markUp") <= 0 || n(a, "initPrice") < 0) throw fail("请填写起拍价和加价幅度");
        if (a.has("endTime") && n(a, "endTime") <= now()) throw fail("截拍时间需晚于当前时间");
        JsonObject old = obj(p, "auction");
        if (old != null) old.entrySet().forEach(e -> {
            if (!a.has(e.getKey())) a.add(e.getKey(), e.getValue());
        });
        for (String k : new String[]{"auctionNum", "lastAucPrice"}) if (!a.has(k)) a.addProperty(k, 0);
        if (!a.has("status")) a.addProperty("status", -1);
        p.addProperty("price", n(a, "initPrice"));
        p.add("auction", a);
    }

    /** Puts goods on the shelf (status 1), which starts a lot's auction, or takes them off (0), which stops it. */
    private static Object publish(Request q) {
        JsonObject p = own(q, q.req("uuid"));
        int status = q.i("status", 0);
        JsonObject a = obj(p, "auction");
        if (status == 1 && a != null && n(a, "status") != 0) {
            if (n(p, "bizSource") != 2 && n(db.myShop(q), "shopMarginStatus") != 1) throw fail("请先缴纳店铺保证金");
            if (n(a, "aucTime") > 0) a.addProperty("endTime", now() + n(a, "aucTime") * 1000);
            if (n(a, "endTime") <= now()) throw fail("截拍时间需晚于当前时间");
            a.addProperty("status", 0);
            a.addProperty("startTime", now());
        } else if (status == 0 && a != null && n(a, "status") == 0) {
            a.addProperty("status", 3);
        }
        if (status == 1 && n(p, "productType") == 0 && n(p, "stock") <= 0) throw fail("库存不足，无法上架");
        p.addProperty("publishStatus", status);
        if (status == 1) p.addProperty("publishTime", now());
        if (q.s("recordId") != null) p.addProperty("recordId", q.s("recordId"));
        return null;
    }

    private static JsonObject draft(Request q) {
        JsonObject d = db.find("drafts", "uuid", q.req("uuid"));
        if (d == null || !q.uid().equals(s(d, "userId"))) throw fail("草稿不存在");
        return d;
    }

    private static JsonObject room(Request q) {
        JsonObject r = db.find("rooms", "merchantId", s(db.myShop(q), "merchantNo"));
        if (r == null) throw fail("您还没有直播间");
        return r;
    }

    private static JsonObject ownRoom(Request q) {
        JsonObject r = room(q);
        if (!r.get("roomId").getAsString().equals(q.req("roomId"))) throw fail("直播间不存在");
        return r;
    }

    private static JsonObject record(String recordId) {
        return db.get("records", "recordId", recordId, "直播记录不存在");
    }

    /** The live lots on the shelf in the room of the request's roomId. */
    private static List<JsonObject> liveLots(Request q) {
        JsonObject r = db.get("rooms", "roomId", q.req("roomId"), "直播间不存在");
        return db.where("products", p -> n(p, "bizSource") == 2 && s(r, "merchantId").equals(s(p, "merchantId")) && n(p, "publishStatus") == 1);
    }

    private static JsonObject stats(JsonObject rec, JsonObject room) {
        long orders = db.where("orders", x -> s(rec, "recordId").equals(s(x, "recordId"))).size();
        long end = rec.has("endTime") ? n(rec, "endTime") : now();
        return o("uuid", s(rec, "recordId"), "recordId", s(rec, "recordId"), "roomId", s(rec, "roomId"), "duration", (end - n(rec, "startTime")) / 1000,
                "viewCount", n(rec, "viewCount"), "userCount", n(rec, "userCount"), "likeCount", n(rec, "likeCount"), "orderCount", orders,
                "productCount", liveCount(room), "newFansCount", Math.max(0, fans(s(room, "merchantId")) - n(rec, "fansAtStart")));
    }

    private static long liveCount(JsonObject room) {
        return db.where("products", p -> n(p, "bizSource") == 2 && s(room, "merchantId").equals(s(p, "merchantId"))).size();
    }
}
