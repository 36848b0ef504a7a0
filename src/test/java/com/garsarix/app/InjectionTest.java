package com.garsarix.app;

import static org.junit.Assert.assertEquals;

import com.garsarix.utils.SPUtils;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpServer;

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
public class InjectionTest {

    private HttpServer server;
    private String path, token, channel;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().toString();
            token = exchange.getRequestHeaders().getFirst("X-TOKEN");
            channel = exchange.getRequestHeaders().getFirst("X-CHANNEL");
            byte[] reply = "{\"code\":0,\"message\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(reply);
            }
        });
        server.start();
        System.setProperty("garsarix.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        System.clearProperty("garsarix.baseUrl");
        server.stop(0);
    }

    @Test
    public void repositoryRequestsCarryStoredTokenAndChannel() {
        SPUtils.getInstance().put("X-TOKEN", "tok-42");
        SPUtils.getInstance().put("X-CHANNEL", "ch-7");
        HashMap<String, String> params = new HashMap<>();
        params.put("shareToken", "abc");

        JsonElement json = Injection.provideDataRepository().getShareToken(params).blockingFirst();

        assertEquals(0, json.getAsJsonObject().get("code").getAsInt());
        assertEquals("/share/token?shareToken=abc", path);
        assertEquals("tok-42", token);
        assertEquals("ch-7", channel);

        // After logout the header is left out rather than sent empty.
        SPUtils.getInstance().remove("X-TOKEN");
        Injection.provideDataRepository().getShareToken(params).blockingFirst();
        assertEquals(null, token);
    }
}
