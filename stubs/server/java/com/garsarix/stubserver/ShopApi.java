/*
 * Stand-in for the app's backend: start-up and config, login and account, home, search, goods,
 * coupons, checkout and payment, auctions, orders and addresses.
 */
package com.garsarix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import static com.garsarix.stubserver.Store.add;
import static com.garsarix.stubserver.Store.n;
import static com.garsarix.stubserver.Store.now;
import static com.garsarix.stubserver.Store.o;
import static com.garsarix.stubserver.Store.obj;
import static com.garsarix.stubserver.Store.page;
import static com.garsarix.stubserver.Store.pick;
import static com.garsarix.stubserver.Store.s;
import static com.garsarix.stubserver.StubServer.BUCKET;
import static com.garsarix.stubserver.StubServer.Request;
import static com.garsarix.stubserver.StubServer.SMS;
import static com.garsarix.stubserver.StubServer.base;
import static com.garsarix.stubserver.StubServer.db;
import static com.garsarix.stubserver.StubServer.fail;
import static com.garsarix.stubserver.StubServer.on;

final class ShopApi {

    static final Random RND = new Random();

    static void register() {
        // start-up and config (reads the app only shows)
        on(false, q -> cfg("globalConfig", "curlTime", now(), "ossDomain", base), "config/globalConfig");
        on(false, q -> cfg("nftConfig", "curlTime", now()), "nft/config/globalConfig");
        on(false, q -> base + "h5/", "config/h5/host");
        on(false, q -> db.seed.get("keywords"), "config/product/keywords");
        on(false, q -> db.seed.get("categories"), "product/categories");
        on(false, q -> db.seed.get("services"), "config/product/services");
        on(false, q -> db.seed.get("customIms"), "product/service/customIms");
        on(false, q -> db.seed.get("cities"), "config/common/address");
        on(false, q -> db.seed.get("redPacketConfig"), "red/packet/user/config");
        on(false, q -> {
            JsonArray out = new JsonArray();
            db.table("categories").forEach(c -> c.getAsJsonArray("children").forEach(out::add));
            return out;
        }, "product/listCategory");
        on(false, q -> {
            JsonObject v = db.seed.getAsJsonObject("appVersion").deepCopy();
            String given = q.s("appVersion");
            if (given == null || compareVersions(given, s(v, "appVersion")) >= 0) v.addProperty("upgradeLevel", 0);
            return v;
        }, "app/version/check");

        // login and account
        on(false, ShopApi::sendSms, "auth/login/sendMtCode", "auth/bind/mobile/sendMtCode");
        on(false, q -> {
            checkSms(q);
            JsonObject u = db.find("users", "mobile", q.s("mobile"));
            return o("token", db.login(u != null ? u : newUser("mobile", q.s("mobile"))));
        }, "auth/login/mobile");
        on(false, q -> {
            JsonObject u = db.find("users", "wxOpenId", q.req("code"));
            return o("token", db.login(u != null ? u : newUser("wxOpenId", q.s("code"))));
        }, "auth/app/wx/auth");
        on(false, q -> {
            throw fail("一键登录不可用，请使用短信验证码登录");
        }, "auth/login/accessToken");
        on(true, q -> {
            checkSms(q);
            JsonObject other = db.find("users", "mobile", q.s("mobile"));
            if (other != null && other != q.user) throw fail("该手机号已绑定其他账号");
            q.user.addProperty("mobile", q.s("mobile"));
            return null;
        }, "auth/bind/mobile");
        on(true, q -> {
            db.table("users").remove(q.user);
            db.tokens.values().removeIf(q.uid()::equals);
            return null;
        }, "user/destroy");
        on(true, q -> userView(q.user), "user/info");
        on(true, q -> o("mobileStatus", q.user.has("mobile") ? 1 : 0, "wxAuthStatus", q.user.has("wxOpenId") ? 1 : 0,
                "payPasswordStatus", q.user.has("payPassword") ? 1 : 0, "authStatus", n(q.user, "authStatus"),
                "buyOrderStatus", 0, "enable", 1, "needRefreshUserInfo", 0), "user/status");
        on(true, q -> {
            JsonObject v = userView(q.user);
            v.add("userNo", q.user.get("userId"));
            for (String k : new String[]{"sex", "province", "city", "availableAmount"}) if (q.user.has(k)) v.add(k, q.user.get(k));
            v.addProperty("aucProdNum", db.where("bids", b -> q.uid().equals(s(b, "userId"))).stream().map(b -> s(b, "productId")).distinct().count());
            v.addProperty("collectProdNum", arr(q.user, "collects").size());
            v.addProperty("followCount", arr(q.user, "follows").size());
            return v;
        }, "user/profile");
        on(true, q -> {
            String nick = q.s("nickName");
            if (nick != null && nick.isBlank()) throw fail("昵称不能为空");
            if (nick != null) q.user.addProperty("nickName", nick.trim());
            if (q.s("headImg") != null) q.user.addProperty("headImg", q.s("headImg"));
            return null;
        }, "user/modify");
        on(true, q -> {
            JsonObject u = db.find("users", "mobile", q.req("mobile"));
            return u == null ? null : pick(u, "userId", "nickName", "mobile", "headImg", "authStatus");
        }, "user/search");
        on(true, q -> o("identifier", q.uid(), "imSign", "sig-" + q.uid()), "im/identify");
        on(true, q -> o("identifier", "service_1", "imSign", "sig-service_1"), "im/service/contact");
        on(true, q -> o("identifier", q.uid(), "hasContact", true), "im/buyer/contact");
        on(true, q -> {
            String owner = s(db.merchant(q.req("merchantId")), "ownerUserId");
            return o("identifier", owner != null ? owner : "service_1", "type", 1, "state", 1, "enabled", true, "flag", 0, "amount", 0);
        }, "im/merchant/contact");

        // home, search, goods
        on(false, q -> db.where("banners", b -> n(b, "type") == q.l("type", 0)), "banner/list");
        on(false, q -> {
            Set<Long> types = new HashSet<>();
            if (q.p.has("types")) q.p.getAsJsonArray("types").forEach(e -> types.add(e.getAsLong()));
            return db.where("banners", b -> types.contains(n(b, "type")));
        }, "banner/batch");
        on(false, ShopApi::search, "product/search");
        on(false, q -> page(db.where("products", p -> listed(p) && s(p, "merchantId").equals(q.s("merchantId")) && n(p, "shopRecStatus") == 1), q), "product/shopRec");
        on(false, q -> page(db.where("products", p -> listed(p) && s(p, "merchantId").equals(q.s("merchantId")) && !s(p, "uuid").equals(q.s("currentProdId"))), q), "product/shopRec2");
        on(false, q -> {
            List<JsonObject> rows = db.where("products", p -> listed(p) && (q.s("productType") == null || s(p, "productType").equals(q.s("productType"))));
            Collections.shuffle(rows, RND);
            return page(rows, q);
        }, "product/randomRec");
        on(false, q -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonElement ids = db.seed.getAsJsonObject("activityProducts").get(q.req("activityId"));
            if (ids != null) ids.getAsJsonArray().forEach(id -> rows.add(db.product(id.getAsString())));
            return page(rows, q);
        }, "activity/products");
        on(false, q -> {
            JsonObject p = db.product(q.req("uuid")).deepCopy();
            p.addProperty("collectState", q.user != null && arr(q.user, "collects").contains(new JsonPrimitive(s(p, "uuid"))) ? 1 : 0);
            p.addProperty("ownState", q.user != null && q.uid().equals(s(db.merchant(s(p, "merchantId")), "ownerUserId")) ? 1 : 0);
            return p;
        }, "product/getInfo");
        on(true, q -> toggle(q.user, "collects", s(db.product(q.req("productId")), "uuid"), true), "collect/create");
        on(true, q -> toggle(q.user, "collects", q.req("productId"), false), "collect/delete");
        on(false, q -> {
            long score = q.l("scoreState", 0);
            List<JsonObject> rows = db.where("comments", c -> s(c, "merchantId").equals(q.s("merchantId")) && (score == 0
                    || score == 1 && n(c, "compScore") >= 4 || score == 2 && n(c, "compScore") == 3 || score == 3 && n(c, "compScore") < 3));
            rows.sort(Comparator.comparingLong(c -> -n(c, "gmtCreate")));
            return page(rows, q);
        }, "comment/pageList");
        on(false, ShopApi::share, "share/qrCode", "share/link");
        on(false, q -> {
            String text = q.req("shareToken");
            for (JsonObject sh : db.table("shares")) if (text.contains(s(sh, "shareNo"))) return sh;
            throw fail("口令已失效");
        }, "share/token");

        // coupons
        on(false, q -> {
            String mer = q.s("merchantId") != null ? q.s("merchantId") : s(db.product(q.req("productId")), "merchantId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : db.where("coupons", c -> mer.equals(s(c, "merchantId")))) {
                JsonObject v = c.deepCopy();
                v.addProperty("takeState", q.user != null && held(q, c) >= n(c, "perLimit") ? 1 : 0);
                rows.add(v);
            }
            return page(rows, q);
        }, "shop/coupon/coupons");
        on(true, q -> {
            JsonObject c = db.get("coupons", "uuid", q.req("couponId"), "优惠券不存在");
            if (held(q, c) >= n(c, "perLimit")) throw fail("已领取过该优惠券");
            if (n(c, "endTime") < now()) throw fail("优惠券已过期");
            JsonObject uc = o("uuid", db.id("UC"), "userId", q.uid(), "couponId", s(c, "uuid"), "couponName", s(c, "name"), "merchantId", s(c, "merchantId"),
                    "instruction", s(c, "instruction"), "useType", n(c, "useType"), "price", n(c, "price"), "minPoint", n(c, "minPoint"),
                    "grantType", n(c, "grantType"), "grantFrom", 1, "expireTime", now() + n(c, "duration") * 60_000L, "useStatus", 0,
                    "targetIds", List.of(s(c, "merchantId")), "targets", List.of(o("targetId", s(c, "merchantId"), "targetName", s(db.merchant(s(c, "merchantId")), "shopName"))));
            db.table("userCoupons").add(0, uc);
            return null;
        }, "coupon/take");
        on(true, q -> {
            String mer = q.s("merchantId") != null ? q.s("merchantId") : s(db.product(q.req("productId")), "merchantId");
            String enable = q.s("enableStatus");
            return page(db.where("userCoupons", c -> q.uid().equals(s(c, "userId")) && n(c, "useStatus") == 0 && n(c, "expireTime") > now()
                    && (enable == null || usable(c, mer, q.l("orderAmount", 0)) == enable.equals("1"))), q);
        }, "coupon/userSelectList");

        // checkout and payment
        on(true, q -> {
            Quote t = quote(q);
            JsonArray discounts = new JsonArray();
            if (t.coupon != null) discounts.add(o("objName", s(t.coupon, "couponName"), "objId", s(t.coupon, "uuid"), "discountAmount", t.discount, "objType", 2));
            if (t.red > 0) discounts.add(o("objName", "红包", "objId", "", "discountAmount", t.red, "objType", 3));
            JsonObject address = null;
            for (JsonObject a : addresses(q)) if (address == null || n(a, "isDefault") == 1) address = a;
            return o("productInfo", t.p, "productAmount", t.price * t.qty, "freightAmount", n(t.p, "freightPrice"), "payAmount", t.pay,
                    "totalAmount", t.price * t.qty + n(t.p, "freightPrice"), "productQuantity", t.qty, "merchantName", s(db.merchant(s(t.p, "merchantId")), "shopName"),
                    "userAmount", n(q.user, "availableAmount"), "userRedPacketAmount", n(q.user, "redPacketAmount"), "maxRedPacketAmount", n(q.user, "redPacketAmount"),
                    "discountList", discounts, "skuAttributes", t.sku == null ? null : t.sku.get("skuAttributes"), "address", address);
        }, "order/preview");
        on(true, q -> s(createOrder(q, quote(q)), "uuid"), "order/createOrder");
        on(true, q -> {
            JsonObject order = createOrder(q, quote(q));
            return o("orderNo", s(order, "uuid"), "appPay", appPay(s(order, "uuid")));
        }, "order/createWithWechat");
        on(true, q -> {
            Quote t = quote(q);
            checkPayPassword(q);
            if (n(q.user, "availableAmount") < t.pay) throw fail("余额不足");
            JsonObject order = createOrder(q, t);
            payWithBalance(q, order, t.pay);
            return o("orderNo", s(order, "uuid"), "payStatus", 1);
        }, "order/createWithBalance");
        on(true, q -> {
            JsonObject x = db.payable(q.req("orderNo"));
            boolean packet = x != null && "redPacket".equals(s(x, "kind"));
            boolean mine = x != null && (packet ? q.uid().equals(s(db.merchant(s(x, "merchantId")), "ownerUserId")) : s(x, "kind") == null && q.uid().equals(s(x, "userId")));
            if (!mine) throw fail("订单不存在");
            if (n(x, "paid") == 1) throw fail("订单已支付");
            if (n(x, "status") != 0) throw fail("订单已关闭");
            checkPayPassword(q);
            payWithBalance(q, x, x.has("payAmount") ? n(x, "payAmount") : n(x, "totalAmount"));
            return null;
        }, "payment/payWithAvailable");
        on(true, q -> o("userNo", q.uid(), "availableAmount", n(q.user, "availableAmount"), "totalCostAmount", n(q.user, "totalCostAmount"),
                "totalRechargeAmount", n(q.user, "totalRechargeAmount")), "user/capital/info");
        on(true, q -> {
            long amount = q.l("rechargeAmount", 0);
            if (amount <= 0) throw fail("请输入充值金额");
            return o("appPay", appPay(pay(q, "recharge", amount, null)));
        }, "user/capital/recharge");
        on(true, q -> {
            JsonObject p = db.product(q.req("productId"));
            long margin = n(obj(p, "auction"), "margin");
            if (margin <= 0) throw fail("该拍品无需缴纳保证金");
            if (marginPaid(q.uid(), s(p, "uuid"))) throw fail("已缴纳保证金");
            return o("appPay", appPay(pay(q, "margin", margin, s(p, "uuid"))));
        }, "margin/create");

        // auctions
        on(false, q -> {
            JsonObject a = auction(db.product(q.req("uuid")));
            JsonObject v = pick(a, "startTime", "endTime", "initPrice", "margin", "lastAucUser", "auctionNum", "markUp", "status", "delayState");
            v.addProperty("lastAucPrice", price(db.product(q.s("uuid"))));
            return v;
        }, "product/getAucInfo");
        on(false, q -> page(db.where("bids", b -> s(b, "productId").equals(q.s("productId"))), q), "auction/records");
        on(false, q -> {
            JsonObject p = db.product(q.req("productId"));
            JsonObject a = auction(p);
            return o("ahead", q.user != null && q.uid().equals(s(a, "lastAucUserId")),
                    "needMargin", n(a, "margin") > 0 && (q.user == null || !marginPaid(q.uid(), s(p, "uuid"))));
        }, "auction/preAucInfo");
        on(true, ShopApi::bid, "auction/create");
        on(true, q -> {
            long type = q.l("queryType", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : db.table("products")) {
                JsonObject a = obj(p, "auction");
                List<JsonObject> mine = db.where("bids", b -> s(b, "productId").equals(s(p, "uuid")) && q.uid().equals(s(b, "userId")));
                boolean lead = q.uid().equals(s(a, "lastAucUserId"));
                if (mine.isEmpty() || type == 1 && n(a, "status") != 0 || type == 2 && !(lead && n(a, "status") == 1)) continue;
                JsonObject order = db.find("orders", "uuid", s(a, "orderNo"));
                JsonObject v = p.deepCopy();
                v.add("aucUser", o("auctionPrice", n(mine.get(0), "auctionPrice"), "orderNo", lead ? s(a, "orderNo") : null,
                        "auctionStatus", !lead ? 0 : order == null ? 1 : n(order, "paid") == 1 ? 3 : 2));
                if (lead && order != null) v.add("aucOrder", o("orderNo", s(order, "uuid"), "status", n(order, "status"), "returnStatus", 0,
                        "operateTimeout", n(order, "createTime") + 86400_000L));
                rows.add(v);
            }
            return page(rows, q);
        }, "auction/products");

        // orders and addresses
        on(true, q -> counts(db.where("orders", x -> q.uid().equals(s(x, "userId")))), "order/countByStatus");
        on(true, q -> counts(db.where("orders", x -> s(db.myShop(q), "merchantNo").equals(s(x, "merchantId")))), "merchant/order/countByStatus");
        on(true, q -> {
            String status = q.s("status");
            String types = q.s("orderTypes");
            return page(db.where("orders", x -> q.uid().equals(s(x, "userId")) && (status == null || status.equals("-1") || status.equals(s(x, "status")))
                    && (types == null || List.of(types.split(",")).contains(s(x, "orderType")))), q);
        }, "order/list");
        on(true, ShopApi::addresses, "user/address/list");
        on(true, q -> {
            JsonObject a = o("id", db.table("addresses").size() + 1, "userNo", q.uid(), "addressNo", db.id("D"));
            editAddress(q, a);
            db.table("addresses").add(a);
            if (addresses(q).size() == 1) makeDefault(q, a);
            return s(a, "addressNo");
        }, "user/address/create");
        on(true, q -> {
            JsonObject a = address(q);
            editAddress(q, a);
            return s(a, "addressNo");
        }, "user/address/modify");
        on(true, q -> {
            makeDefault(q, address(q));
            return null;
        }, "user/address/setDefault");
        on(true, q -> {
            JsonObject a = address(q);
            db.table("addresses").remove(a);
            List<JsonObject> rest = addresses(q);
            if (n(a, "isDefault") == 1 && !rest.isEmpty()) makeDefault(q, rest.get(0));
            return null;
        }, "user/address/delete");
    }

    private static JsonObject cfg(String name, Object... extra) {
        JsonObject c = db.seed.getAsJsonObject(name).deepCopy();
        o(extra).entrySet().forEach(e -> c.add(e.getKey(), e.getValue()));
        return c;
    }

    /** Compares dotted versions: negative when a is older than b. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0, i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static Object sendSms(Request q) {
        String mobile = q.req("mobile");
        if (!mobile.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        String code = String.format("%06d", RND.nextInt(1_000_000));
        SMS.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        return null;
    }

    private static void checkSms(Request q) {
        String mobile = q.req("mobile");
        if (!q.req("mtCode").equals(SMS.get(mobile))) throw fail("验证码错误");
        SMS.remove(mobile);
    }

    private static JsonObject newUser(String key, String value) {
        String id = db.id("");
        JsonObject u = o("userId", id, key, value, "nickName", "用户" + id, "headImg", base + "img/avatar.png", "userLevel", 1,
                "authStatus", 0, "availableAmount", 0, "gmtCreate", now());
        db.table("users").add(u);
        return u;
    }

    static JsonObject userView(JsonObject u) {
        return pick(u, "userId", "nickName", "headImg", "mobile", "userLevel", "gmtCreate");
    }

    /** The array field k of o, made on first use. */
    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k)) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    /** Adds (on) or removes value in the user's list k. */
    static Object toggle(JsonObject user, String k, String value, boolean on) {
        JsonPrimitive v = new JsonPrimitive(value);
        arr(user, k).remove(v);
        if (on) arr(user, k).add(v);
        return null;
    }

    /** Published goods (not live-room lots). */
    static boolean listed(JsonObject p) {
        return n(p, "publishStatus") == 1 && n(p, "bizSource") != 2;
    }

    /** The current price: the last bid, else the starting price, of a lot; the price of other goods. */
    static long price(JsonObject p) {
        JsonObject a = obj(p, "auction");
        return a == null ? n(p, "price") : n(a, "auctionNum") > 0 ? n(a, "lastAucPrice") : n(a, "initPrice");
    }

    private static Object search(Request q) {
        String kw = q.s("keywords");
        long cat = q.l("categoryId", 0);
        JsonArray items = q.p.has("orderItems") ? q.p.getAsJsonArray("orderItems") : new JsonArray();
        JsonObject item = items.isEmpty() ? new JsonObject() : items.get(0).getAsJsonObject();
        String col = String.valueOf(s(item, "column"));
        boolean asc = item.has("asc") ? item.get("asc").getAsBoolean() : col.equals("price") || col.equals("deadline");
        List<JsonObject> rows = db.where("products", p -> listed(p)
                && (kw == null || s(p, "name").contains(kw) || String.valueOf(s(p, "tags")).contains(kw))
                && (cat == 0 || n(p, "categoryId") == cat || parent(n(p, "categoryId")) == cat)
                && (q.s("merchantId") == null || q.s("merchantId").equals(s(p, "merchantId")))
                && (q.s("productType") == null || q.s("productType").equals(s(p, "productType")))
                && (q.l("yanFlag", 0) == 0 || n(p, "yanFlag") == 1)
                && (!col.equals("zero") || obj(p, "auction") != null && n(obj(p, "auction"), "initPrice") == 0));
        Comparator<JsonObject> c = switch (col) {
            case "price" -> Comparator.comparingLong(ShopApi::price);
            case "sales", "sale" -> Comparator.comparingLong(p -> n(p, "totalSales"));
            case "newest" -> Comparator.comparingLong(p -> n(p, "publishTime"));
            case "deadline" -> Comparator.comparingLong(p -> n(obj(p, "auction"), "status") == 0 ? n(obj(p, "auction"), "endTime") : Long.MAX_VALUE);
            default -> null;
        };
        if (c != null) rows.sort(asc ? c : c.reversed());
        JsonObject page = page(rows, q);
        for (JsonElement e : page.getAsJsonArray("data")) {
            JsonObject room = db.find("rooms", "merchantId", s(e.getAsJsonObject(), "merchantId"));
            if (room != null && n(room, "status") == 1) e.getAsJsonObject().add("live", pick(room, "headImg", "coverImg", "roomId", "recordId", "status", "title", "posterImg", "roomName", "viewCount"));
        }
        return page;
    }

    private static long parent(long categoryId) {
        for (JsonObject c : db.table("categories"))
            for (JsonElement child : c.getAsJsonArray("children")) if (n(child.getAsJsonObject(), "id") == categoryId) return n(c, "id");
        return -1;
    }

    private static Object share(Request q) {
        String target = q.req("targetId");
        JsonObject t = db.find("products", "uuid", target);
        if (t == null) t = db.find("nftProducts", "uuid", target);
        if (t == null) t = db.find("merchants", "merchantNo", target);
        if (t == null) t = db.find("rooms", "roomId", target);
        if (t == null) throw fail("分享对象不存在");
        String title = s(t, t.has("name") ? "name" : t.has("shopName") ? "shopName" : "roomName");
        String icon = s(t, t.has("icon") ? "icon" : t.has("shopLogo") ? "shopLogo" : "coverImg");
        String no = db.id("S");
        JsonObject sh = o("shareNo", no, "shareType", q.i("shareType", 0), "targetId", target, "title", title, "subTitle", t.has("shopIntro") ? s(t, "shopIntro") : title,
                "icon", icon, "picUrl", icon, "isShowPop", 1, "channel", q.s("customParam"), "channelNo", q.s("customParam"),
                "shareUrl", base + (db.find("products", "uuid", target) != null ? "h5/pages/goods/goodsDetail/index?productId=" + target + "&shareNo=" : "h5/share?shareNo=") + no, "qrCodeUrl", base + "img/qr-" + no + ".png", "maScheme", "");
        db.table("shares").add(sh);
        return sh;
    }

    private static long held(Request q, JsonObject coupon) {
        return db.where("userCoupons", c -> q.uid().equals(s(c, "userId")) && s(coupon, "uuid").equals(s(c, "couponId"))).size();
    }

    private static boolean usable(JsonObject userCoupon, String merchantId, long amount) {
        return n(userCoupon, "useStatus") == 0 && n(userCoupon, "expireTime") > now() && s(userCoupon, "merchantId").equals(merchantId) && n(userCoupon, "minPoint") <= amount;
    }

    record Quote(JsonObject p, JsonObject sku, JsonObject coupon, long price, long qty, long discount, long red, long pay) {
    }

    /** Prices a purchase of the request's productId x productQuantity (skuCode, couponId, redPacketAmount). */
    private static Quote quote(Request q) {
        JsonObject p = db.product(q.req("productId"));
        if (n(p, "publishStatus") != 1 || n(p, "productType") != 0) throw fail("商品已下架");
        long qty = q.l("productQuantity", 1);
        JsonObject sku = null;
        if (q.s("skuCode") != null && !q.s("skuCode").isEmpty()) {
            for (JsonElement e : arr(p, "skuList")) if (q.s("skuCode").equals(s(e.getAsJsonObject(), "skuCode"))) sku = e.getAsJsonObject();
            if (sku == null) throw fail("商品规格不存在");
        }
        if (qty < 1) throw fail("购买数量有误");
        if (qty > n(sku != null ? sku : p, "stock")) throw fail("库存不足");
        long price = n(sku != null ? sku : p, "price");
        JsonObject coupon = null;
        if (q.s("couponId") != null && !q.s("couponId").isEmpty()) {
            coupon = db.find("userCoupons", "uuid", q.s("couponId"));
            if (coupon == null || !q.uid().equals(s(coupon, "userId")) || !usable(coupon, s(p, "merchantId"), price * qty)) throw fail("优惠券不可用");
        }
        long discount = Math.min(n(coupon, "price"), price * qty);
        long red = Math.max(0, Math.min(q.l("redPacketAmount", 0), n(q.user, "redPacketAmount")));
        return new Quote(p, sku, coupon, price, qty, discount, red, Math.max(0, price * qty + n(p, "freightPrice") - discount - red));
    }

    /** Books the quoted purchase: reserves the stock, uses the coupon and red packet, and makes the unpaid order. */
    private static JsonObject createOrder(Request q, Quote t) {
        JsonObject address = db.find("addresses", "addressNo", q.s("addressNo"));
        if (address == null || !q.uid().equals(s(address, "userNo"))) throw fail("请选择收货地址");
        add(t.p, "stock", -t.qty);
        if (t.sku != null) add(t.sku, "stock", -t.qty);
        if (t.coupon != null) t.coupon.addProperty("useStatus", 1);
        add(q.user, "redPacketAmount", -t.red);
        JsonObject order = db.order(q.user, t.p, t.price, t.qty, address);
        order.addProperty("payAmount", t.pay);
        order.addProperty("note", q.s("note"));
        order.addProperty("skuCode", t.sku == null ? null : s(t.sku, "skuCode"));
        order.addProperty("couponId", q.s("couponId"));
        return order;
    }

    private static void checkPayPassword(Request q) {
        if (!q.user.has("payPassword")) throw fail("请先设置支付密码");
        if (!s(q.user, "payPassword").equals(q.s("payPassword"))) throw fail("支付密码错误");
    }

    private static void payWithBalance(Request q, JsonObject x, long amount) {
        if (n(q.user, "availableAmount") < amount) throw fail("余额不足");
        add(q.user, "availableAmount", -amount);
        add(q.user, "totalCostAmount", amount);
        db.paid(x);
    }

    /** A payment awaiting the billing service; returns its number. */
    static String pay(Request q, String kind, long amount, String productId) {
        JsonObject x = o("kind", kind, "payNo", db.id("PAY"), "userId", q.uid(), "amount", amount, "productId", productId, "paid", 0, "status", 0);
        db.table("pays").add(x);
        return s(x, "payNo");
    }

    /** What the app hands to WeChat Pay; nothing comes back from it here. */
    static JsonObject appPay(String payNo) {
        // prepayId is built locally from the payment number and sign is a fixed string, unlike
        // WeChat Pay, where the prepay id comes from WeChat's order API and sign is computed over
        // these fields, so the real WeChat SDK would not accept this payload.
        return o("appId", "wx-stub", "partnerId", "stub-partner", "prepayId", "wx" + payNo, "packageValue", "Sign=WXPay",
                "nonceStr", Long.toHexString(RND.nextLong()), "timeStamp", String.valueOf(now() / 1000), "payNo", payNo, "sign", "stub-" + BUCKET);
    }

    private static boolean marginPaid(String userId, String productId) {
        return !db.where("pays", x -> "margin".equals(s(x, "kind")) && userId.equals(s(x, "userId")) && productId.equals(s(x, "productId")) && n(x, "paid") == 1).isEmpty();
    }

    private static JsonObject auction(JsonObject p) {
        JsonObject a = obj(p, "auction");
        if (a == null) throw fail("该商品不是拍品");
        return a;
    }

    /** Places a bid: the lot must be running, not the bidder's own, deposit paid, and the price at least the next step. */
    private static Object bid(Request q) {
        JsonObject p = db.product(q.req("productId"));
        JsonObject a = auction(p);
        long price = q.l("auctionPrice", 0);
        if (n(a, "status") != 0 || n(p, "publishStatus") != 1 || n(a, "endTime") <= now()) throw fail("拍卖已结束");
        if (q.uid().equals(s(db.merchant(s(p, "merchantId")), "ownerUserId"))) throw fail("不能对自己店铺的拍品出价");
        if (n(a, "margin") > 0 && !marginPaid(q.uid(), s(p, "uuid"))) throw fail("请先缴纳保证金");
        if (q.uid().equals(s(a, "lastAucUserId"))) throw fail("您已是最高出价");
        long min = n(a, "auctionNum") == 0 ? n(a, "initPrice") : n(a, "lastAucPrice") + n(a, "markUp");
        if (price < min) throw fail(String.format("出价不能低于￥%.2f", min / 100.0));
        a.addProperty("lastAucPrice", price);
        a.addProperty("lastAucUser", s(q.user, "nickName"));
        a.addProperty("lastAucUserId", q.uid());
        add(a, "auctionNum", 1);
        if (n(a, "delayState") == 1 && n(a, "endTime") - now() < 300_000) add(a, "endTime", 300_000);
        db.table("bids").forEach(b -> {
            if (s(b, "productId").equals(s(p, "uuid"))) b.addProperty("auctionStatus", 0);
        });
        JsonObject b = o("orderNo", db.id("BID"), "productId", s(p, "uuid"), "userId", q.uid(), "auctionPrice", price, "auctionStatus", 1,
                "gmtCreate", now(), "userInfo", pick(q.user, "nickName", "headImg"));
        db.table("bids").add(0, b);
        return s(b, "orderNo");
    }

    private static JsonObject counts(List<JsonObject> orders) {
        long[] c = new long[7];
        for (JsonObject x : orders) {
            c[(int) Math.min(n(x, "status"), 5)]++;
            if (n(x, "returnStatus") != 0) c[6]++;
        }
        return o("pendingPayCount", c[0], "pendingDeliveryCount", c[1], "deliveredCount", c[2], "receivedCount", c[3] + c[4], "closedCount", c[5], "returnCount", c[6]);
    }

    private static List<JsonObject> addresses(Request q) {
        return db.where("addresses", a -> q.uid().equals(s(a, "userNo")));
    }

    private static JsonObject address(Request q) {
        JsonObject a = db.find("addresses", "addressNo", q.req("addressNo"));
        if (a == null || !q.uid().equals(s(a, "userNo"))) throw fail("地址不存在");
        return a;
    }

    private static void editAddress(Request q, JsonObject a) {
        for (String k : new String[]{"name", "mobile", "province", "city", "district", "detailAddress"}) {
            String v = q.s(k) != null ? q.s(k) : s(a, k);
            if (v == null || v.isBlank()) throw fail("请填写完整的收货信息");
            a.addProperty(k, v.trim());
        }
        if (!s(a, "mobile").matches("1\\d{10}")) throw fail("请输入正确的手机号");
        a.addProperty("isDefault", n(a, "isDefault") == 1);
        if ("true".equals(q.s("isDefault")) || "1".equals(q.s("isDefault"))) makeDefault(q, a);
    }

    private static void makeDefault(Request q, JsonObject a) {
        addresses(q).forEach(x -> x.addProperty("isDefault", false));
        a.addProperty("isDefault", true);
    }
}
