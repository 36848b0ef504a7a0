package com.garsarix.data.network.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garsarix.base.BaseApplication;
import com.garsarix.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    private HttpServer server;
    private String method, query, token, contentType, body;
    private int status = 200;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            method = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            query = exchange.getRequestURI().getQuery();
            token = exchange.getRequestHeaders().getFirst("X-TOKEN");
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            body = read(exchange.getRequestBody());
            byte[] reply = "{\"code\":0,\"message\":\"ok\",\"data\":{\"total\":1}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(reply);
            }
        });
        server.start();
        System.setProperty("garsarix.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        SPUtils.getInstance().put("X-TOKEN", "tok-1");
    }

    @After
    public void stopServer() {
        System.clearProperty("garsarix.baseUrl");
        server.stop(0);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    /** Sends one request and runs the main looper until its callback has come back. */
    private String[] request(String url, int type, HashMap<String, ?> params) throws InterruptedException {
        String[] result = new String[2];
        RequestManager.getInstance(BaseApplication.getInstance()).requestAsyn(url, type, params,
                new RequestManager.ReqCallBack<Object>() {
                    @Override
                    public void onReqSuccess(Object r) {
                        result[0] = r.toString();
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        result[1] = errorMsg;
                    }
                });
        long end = System.currentTimeMillis() + 10000;
        while (result[0] == null && result[1] == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    @Test
    public void getSendsParamsAsQueryAndHandsBackTheRawJson() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("productId", "p 1");
        params.put("pageNo", "2");
        String[] result = request("auction/records", 0, params);

        assertEquals("GET /auction/records", method);
        assertTrue(query, query.contains("productId=p 1") && query.contains("pageNo=2"));
        assertEquals("tok-1", token);
        assertEquals(0, JsonParser.parseString(result[0]).getAsJsonObject().get("code").getAsInt());
    }

    @Test
    public void postSendsParamsAsJsonBodyKeepingNumbers() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("couponId", "c9");
        params.put("pageNo", 1);
        String[] result = request("coupon/userSelectList", 1, params);

        assertEquals("POST /coupon/userSelectList", method);
        assertTrue(contentType, contentType.startsWith("application/json"));
        JsonObject sent = JsonParser.parseString(body).getAsJsonObject();
        assertEquals("c9", sent.get("couponId").getAsString());
        assertTrue(sent.get("pageNo").getAsJsonPrimitive().isNumber());
        assertTrue(result[0].contains("\"total\":1"));
    }

    @Test
    public void httpErrorAndUnreachableServerReportFailure() throws Exception {
        status = 500;
        String[] result = request("coupon/take", 1, new HashMap<String, String>());
        assertEquals(null, result[0]);
        assertTrue(result[1], result[1].contains("500"));

        server.stop(0);
        result = request("coupon/take", 1, new HashMap<String, String>());
        assertEquals("网络请求失败，请稍后重试！", result[1]);
    }
}
