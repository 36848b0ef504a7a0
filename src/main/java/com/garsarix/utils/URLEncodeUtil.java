package com.garsarix.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * UTF-8 form encoding of URL parameters. Null gives ""; text that does not decode is returned as is.
 */
public class URLEncodeUtil {

    public static String toURLEncoded(String paramString) {
        if (paramString == null) {
            return "";
        }
        try {
            return URLEncoder.encode(paramString, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static String toURLDecoder(String paramString) {
        if (paramString == null) {
            return "";
        }
        try {
            return URLDecoder.decode(paramString, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return paramString;
        }
    }
}
