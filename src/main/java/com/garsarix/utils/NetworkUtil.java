package com.garsarix.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.garsarix.data.local.publish.LocalLiveGoodsBean;
import com.garsarix.data.local.publish.LocalProductBean;
import com.garsarix.model.PageOrderItem;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * JSON request bodies of the POST endpoints: the map's keys as they are, with the values'
 * JSON types (a null value is left out).
 */
public class NetworkUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final Gson GSON = new Gson();

    public static RequestBody mapToBody(Map<String, String> map) {
        return toBody(GSON.toJsonTree(map));
    }

    public static RequestBody mapIntToBody(Map<String, Integer> map) {
        return toBody(GSON.toJsonTree(map));
    }

    public static RequestBody mapObjectToBody(Map<String, Object> map) {
        return toBody(GSON.toJsonTree(map));
    }

    /**
     * The map plus the sort items under key, e.g. {"pageNo":"1","orderItems":[{"column":"price",
     * "asc":true}]}. When isOrder is false the items carry their column only, so the server
     * keeps its default direction.
     */
    public static RequestBody goodsSortBody(Map<String, String> map, List<PageOrderItem> items, String key, boolean isOrder) {
        JsonObject body = GSON.toJsonTree(map).getAsJsonObject();
        JsonArray array = new JsonArray();
        for (PageOrderItem item : items) {
            JsonObject object = GSON.toJsonTree(item).getAsJsonObject();
            if (!isOrder) {
                object.remove("asc");
            }
            array.add(object);
        }
        body.add(key, array);
        return toBody(body);
    }

    /**
     * {"channel": channel, key: [types...]}; the channel is left out when there is none.
     */
    public static RequestBody getListIntChannelRequestBody(String channel, List<Integer> list, String key) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(channel)) {
            map.put("channel", channel);
        }
        map.put(key, list);
        return mapObjectToBody(map);
    }

    /**
     * A product with its auction settings under "auction".
     */
    public static RequestBody createAuctionToBody(HashMap<String, Object> map, LocalProductBean.Auction auction) {
        map.put("auction", auction);
        return mapObjectToBody(map);
    }

    /**
     * A draft has the same shape; a draft saved before its auction settings has no "auction".
     */
    public static RequestBody createAuctionDraftToBody(HashMap<String, Object> map, LocalProductBean.Auction auction) {
        return createAuctionToBody(map, auction);
    }

    /**
     * A live-room auction lot with its settings under "auction".
     */
    public static RequestBody createLiveAucToBody(Map<String, Object> map, LocalLiveGoodsBean.Auction auction) {
        map.put("auction", auction);
        return mapObjectToBody(map);
    }

    /**
     * The mini program page of an H5 share link: its hash route, or else its path and query,
     * e.g. "https://h5.host/#/pages/live/room/index?roomId=1" gives "/pages/live/room/index?roomId=1".
     */
    public static String getMiniSharePath(String link) {
        if (TextUtils.isEmpty(link)) {
            return "";
        }
        Uri uri = Uri.parse(link);
        String fragment = uri.getEncodedFragment();
        if (!TextUtils.isEmpty(fragment)) {
            return fragment;
        }
        String path = uri.getEncodedPath() == null ? "" : uri.getEncodedPath();
        String query = uri.getEncodedQuery();
        return TextUtils.isEmpty(query) ? path : path + "?" + query;
    }

    private static RequestBody toBody(JsonElement json) {
        return RequestBody.create(JSON, GSON.toJson(json));
    }
}
