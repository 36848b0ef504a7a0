package com.garsarix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garsarix.data.local.publish.LocalProductBean;
import com.garsarix.model.PageOrderItem;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilTest {

    private static JsonObject json(RequestBody body) throws Exception {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        assertEquals("application/json; charset=utf-8", String.valueOf(body.contentType()));
        return JsonParser.parseString(buffer.readUtf8()).getAsJsonObject();
    }

    @Test
    public void searchSendsTheSortDirectionOnlyWhenOrdered() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "1");
        PageOrderItem item = new PageOrderItem();
        item.setColumn("price");
        item.setAsc(true);

        JsonObject ordered = json(NetworkUtil.goodsSortBody(map, Collections.singletonList(item), "orderItems", true));
        assertEquals("1", ordered.get("pageNo").getAsString());
        JsonObject sort = ordered.getAsJsonArray("orderItems").get(0).getAsJsonObject();
        assertEquals("price", sort.get("column").getAsString());
        assertTrue(sort.get("asc").getAsBoolean());

        JsonObject plain = json(NetworkUtil.goodsSortBody(map, Collections.singletonList(item), "orderItems", false));
        assertFalse(plain.getAsJsonArray("orderItems").get(0).getAsJsonObject().has("asc"));
    }

    @Test
    public void auctionProductCarriesItsSettingsAndDropsNulls() throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", "瓷瓶");
        map.put("price", 0);
        map.put("mobileHtml", null);
        LocalProductBean.Auction auction = new LocalProductBean.Auction();
        auction.setInitPrice(10000L);
        auction.setEndTime("1709618829000");

        JsonObject body = json(NetworkUtil.createAuctionToBody(map, auction));
        assertEquals("瓷瓶", body.get("name").getAsString());
        assertEquals(0, body.get("price").getAsInt());
        assertFalse(body.has("mobileHtml"));
        assertEquals(10000L, body.getAsJsonObject("auction").get("initPrice").getAsLong());
        assertEquals("1709618829000", body.getAsJsonObject("auction").get("endTime").getAsString());
    }
}
