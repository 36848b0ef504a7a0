package com.garsarix.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Rules of the backend stand-in that the app's jobs rest on, checked over HTTP in-process. */
public class BackendRulesTest {

    private String base;

    @Before
    public void start() throws Exception {
        base = "http://127.0.0.1:" + StubServer.start(0) + "/";
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @Test
    public void loginGatesUserEndpointsAndChecksTheSmsCode() throws Exception {
        assertEquals(1000, call("user/info", null, null).get("code").getAsInt());
        assertEquals(1000, call("user/info", "unknown", null).get("code").getAsInt());
        assertEquals(1000, call("collect/create", null, "{\"productId\":\"P3001\"}").get("code").getAsInt());
        assertEquals(0, call("product/categories", null, null).get("code").getAsInt());

        call("auth/login/sendMtCode", null, "{\"mobile\":\"13800000001\"}");
        JsonObject wrong = call("auth/login/mobile", null, "{\"mobile\":\"13800000001\",\"mtCode\":\"x\"}");
        assertEquals("验证码错误", wrong.get("message").getAsString());

        String token = login("13800000001");
        JsonObject info = call("user/info", token, null);
        assertEquals(0, info.get("code").getAsInt());
        assertEquals("1001", data(info).get("userId").getAsString());
        // a code is good for one login only
        assertEquals(1, call("auth/login/mobile", null, "{\"mobile\":\"13800000001\",\"mtCode\":\"" + StubServer.lastSms("13800000001") + "\"}").get("code").getAsInt());
    }

    @Test
    public void bidRaisesThePriceAndMustBeatItByTheMarkUp() throws Exception {
        String buyer = login("13800000001"), other = login("13800000003"), seller = login("13800000002");
        assertEquals("出价不能低于￥100.00", call("auction/create?productId=A4001&auctionPrice=9000", buyer, null).get("message").getAsString());
        assertEquals(0, call("auction/create?productId=A4001&auctionPrice=10000", buyer, null).get("code").getAsInt());
        assertEquals("您已是最高出价", call("auction/create?productId=A4001&auctionPrice=20000", buyer, null).get("message").getAsString());
        assertEquals(1, call("auction/create?productId=A4001&auctionPrice=10500", other, null).get("code").getAsInt());
        assertEquals(0, call("auction/create?productId=A4001&auctionPrice=11000", other, null).get("code").getAsInt());
        assertEquals(1, call("auction/create?productId=A4001&auctionPrice=50000", seller, null).get("code").getAsInt());

        JsonObject auc = data(call("product/getAucInfo?uuid=A4001", null, null));
        assertEquals(11000, auc.get("lastAucPrice").getAsLong());
        assertEquals(2, auc.get("auctionNum").getAsInt());
        JsonArray records = data(call("auction/records?productId=A4001&pageNo=1&pageSize=2", null, null)).getAsJsonArray("data");
        assertEquals(11000, records.get(0).getAsJsonObject().get("auctionPrice").getAsLong());
        assertEquals(1, records.get(0).getAsJsonObject().get("auctionStatus").getAsInt());
        assertEquals(0, records.get(1).getAsJsonObject().get("auctionStatus").getAsInt());
        assertTrue(data(call("auction/preAucInfo?productId=A4001", other, null)).get("ahead").getAsBoolean());

        // a lot with a deposit: paying it through WeChat leaves it unpaid until the billing service reports it
        String payNo = data(call("margin/create", buyer, "{\"productId\":\"A4002\",\"payType\":\"1\"}")).getAsJsonObject("appPay").get("payNo").getAsString();
        assertEquals("请先缴纳保证金", call("auction/create?productId=A4002&auctionPrice=0", buyer, null).get("message").getAsString());
        assertTrue(StubServer.setPaid(payNo));
        assertEquals(0, call("auction/create?productId=A4002&auctionPrice=0", buyer, null).get("code").getAsInt());
    }

    @Test
    public void balancePaymentChecksThePayPasswordAndBalance() throws Exception {
        String buyer = login("13800000001");
        String order = call("order/createOrder", buyer, "{\"productId\":\"P3002\",\"productQuantity\":\"2\",\"addressNo\":\"D1\"}").get("data").getAsString();
        assertEquals("支付密码错误", call("payment/payWithAvailable", buyer, "{\"orderNo\":\"" + order + "\",\"payPassword\":\"1\"}").get("message").getAsString());
        assertEquals(0, call("payment/payWithAvailable", buyer, "{\"orderNo\":\"" + order + "\",\"payPassword\":\"123456\"}").get("code").getAsInt());
        assertEquals(500000 - 241000, data(call("user/capital/info", buyer, null)).get("availableAmount").getAsLong());
        assertEquals("订单已支付", call("payment/payWithAvailable", buyer, "{\"orderNo\":\"" + order + "\",\"payPassword\":\"123456\"}").get("message").getAsString());
        assertEquals(1, data(call("order/countByStatus", buyer, null)).get("pendingDeliveryCount").getAsInt());

        String big = call("order/createOrder", buyer, "{\"productId\":\"P3001\",\"productQuantity\":\"1\",\"addressNo\":\"D1\"}").get("data").getAsString();
        assertEquals("余额不足", call("payment/payWithAvailable", buyer, "{\"orderNo\":\"" + big + "\",\"payPassword\":\"123456\"}").get("message").getAsString());
        String wechat = data(call("order/createWithWechat", buyer, "{\"productId\":\"P3004\",\"productQuantity\":\"1\",\"addressNo\":\"D1\"}")).get("orderNo").getAsString();
        assertEquals(2, data(call("order/countByStatus", buyer, null)).get("pendingPayCount").getAsInt());
        assertTrue(StubServer.setPaid(wechat));
        assertEquals(2, data(call("order/countByStatus", buyer, null)).get("pendingDeliveryCount").getAsInt());
    }

    @Test
    public void searchFiltersSortsAndPages() throws Exception {
        String body = "{\"productType\":\"0\",\"pageNo\":\"%d\",\"pageSize\":\"3\",\"orderItems\":[{\"column\":\"price\",\"asc\":true}]}";
        JsonObject first = data(call("product/search", null, String.format(body, 1)));
        JsonObject second = data(call("product/search", null, String.format(body, 2)));
        assertEquals(4, first.get("total").getAsInt());
        assertTrue(first.get("hasNext").getAsBoolean());
        assertFalse(second.get("hasNext").getAsBoolean());
        long last = 0;
        for (JsonObject page : new JsonObject[]{first, second}) {
            for (int i = 0; i < page.getAsJsonArray("data").size(); i++) {
                long price = page.getAsJsonArray("data").get(i).getAsJsonObject().get("price").getAsLong();
                assertTrue(price >= last);
                last = price;
            }
        }
        assertEquals(2600000, last);

        JsonArray newest = data(call("product/search", null, "{\"productType\":\"1\",\"orderItems\":[{\"column\":\"newest\"}]}")).getAsJsonArray("data");
        assertEquals("A4002", newest.get(0).getAsJsonObject().get("uuid").getAsString());
        JsonArray byCategory = data(call("product/search", null, "{\"categoryId\":\"1\",\"productType\":\"0\"}")).getAsJsonArray("data");
        assertEquals(2, byCategory.size());
        JsonArray byWord = data(call("product/search", null, "{\"keywords\":\"国画\"}")).getAsJsonArray("data");
        assertEquals("P3003", byWord.get(0).getAsJsonObject().get("uuid").getAsString());
    }

    @Test
    public void transferMovesTheNftToTheOtherUser() throws Exception {
        String giver = login("13800000001"), taker = login("13800000003");
        assertEquals(1, data(call("nft/holding/details?productId=N5001", taker, null)).get("total").getAsInt());
        assertEquals("转售中的藏品不能转赠", call("nft/transfer", giver, "{\"uuid\":\"H6002\",\"userId\":\"1003\"}").get("message").getAsString());
        assertEquals("不能转赠给自己", call("nft/transfer", giver, "{\"uuid\":\"H6001\",\"userId\":\"1001\"}").get("message").getAsString());
        assertEquals(0, call("nft/transfer", giver, "{\"uuid\":\"H6001\",\"userId\":\"1003\"}").get("code").getAsInt());

        assertEquals(2, data(call("nft/holding/details?productId=N5001", taker, null)).get("total").getAsInt());
        assertEquals("1003", data(call("nft/holding/details/get?nftUserId=H6001", taker, null)).getAsJsonObject("userVo").get("userId").getAsString());
        assertEquals("藏品不存在", call("nft/holding/details/get?nftUserId=H6001", giver, null).get("message").getAsString());
        assertEquals(1, call("nft/transfer", giver, "{\"uuid\":\"H6001\",\"userId\":\"1003\"}").get("code").getAsInt());
        JsonObject out = data(call("nft/logs?logType=0", giver, null)).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(0, out.get("type").getAsInt());
        assertEquals("13800000003", out.getAsJsonObject("toUser").get("mobile").getAsString());
        assertEquals(1, data(call("nft/logs?logType=0", taker, null)).getAsJsonArray("data").get(0).getAsJsonObject().get("type").getAsInt());
    }

    private String login(String mobile) throws Exception {
        call("auth/login/sendMtCode", null, "{\"mobile\":\"" + mobile + "\"}");
        String body = "{\"mobile\":\"" + mobile + "\",\"mtCode\":\"" + StubServer.lastSms(mobile) + "\"}";
        return data(call("auth/login/mobile", null, body)).get("token").getAsString();
    }

    private static JsonObject data(JsonObject response) {
        assertEquals(response.toString(), 0, response.get("code").getAsInt());
        return response.getAsJsonObject("data");
    }

    /** GET when body is null, else POST of the JSON body. */
    private JsonObject call(String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        if (token != null) c.setRequestProperty("X-TOKEN", token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
