/*
 * String and Uri helpers for URLs. They read one query value by name, cut off the query string,
 * and append parameters either after WebConfig's base URL or to a full URL. The methods share no
 * state.
 */
package com.garsarix.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.garsarix.config.WebConfig;

import java.util.Map;

public class NetworkUrlUtils {

    public static String getValueByName(String url, String name) {
        // Without a '?', indexOf gives -1 and substring(0) keeps the whole string, which is then
        // split as if it were the query.
        String[] parts = url.substring(url.indexOf("?")+1).split("&");
        for (String part : parts) {
            // Matches the part that starts with "name=". The first such part wins, and the text
            // after "name=" is returned; "" if none.
            if (part.startsWith(name + "=")) {
                // The value comes back as written, with no percent-decoding: for name "id" and
                // part "id=a%20b" the result is "a%20b".
                return part.substring(name.length() + 1);
            }
        }
        return "";
    }
    /**
     * url 拼接参数
     */
    public static String appendQueryParam(String url,Map<String,String> queryParam) {
        // A null or empty url returns null rather than the base URL alone.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // url is treated as a path after WebConfig.getBaseUrl(). appendQueryParameter encodes each
        // key and value.
        Uri uri = Uri.parse(WebConfig.getBaseUrl() + url);
        Uri.Builder builder = uri.buildUpon();
        for (Map.Entry<String,String> entry :queryParam.entrySet()) {
            builder.appendQueryParameter(entry.getKey(),entry.getValue());
        }
        LogUtils.d("URL参数拼接: " +builder.toString());
        return builder.toString();
    }

    /**
     * 获取去掉查询参数的地址
     * @param url
     * @return
     */
    public static String getHost(String url) {
        if (StringUtils.isEmpty(url)) {
            return "";
        }
        // Keeps everything before the first '?', so "/path/page?a=1" gives "/path/page".
        int queryIndex = url.indexOf("?");
        if (queryIndex < 0) {
            return url;
        }
        return url.substring(0, queryIndex);
    }

    public static String getQueryUrl(String url,String name,String value){
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        // An existing parameter with the same name is not replaced, so both appear in the result.
        builder.appendQueryParameter(name,value);
        return builder.toString();
    }

}
