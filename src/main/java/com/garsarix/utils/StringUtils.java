/*
 * Static, stateless string helpers: null-tolerant checks and comparisons, first-letter case
 * changes, full-width and half-width conversion, Android Spannable styling, reading image width
 * and height from URL patterns, formatting cent prices and large counts, masking names and
 * numbers, and appending a token to page URLs. The private constructor throws, so the class is
 * never instantiated. Many methods return their input, an empty string or a placeholder on null or
 * empty input. getImageUrlWH, getImageUrlWH2, getPrice and getToSBC call methods on their argument
 * directly, so null input throws NullPointerException.
 */
package com.garsarix.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;

import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String的工具类
 */
public final class StringUtils {
    private StringUtils() {
        // Throwing here also blocks creating an instance through reflection, not just through
        // ordinary code.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 字符串判空
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 字符串判空加trim
     */
    public static boolean isTrimEmpty(String string) {
        // trim strips every char up to U+0020, so control characters count as empty here, while
        // isSpace tests Character.isWhitespace instead.
        return string == null || string.trim().length() == 0;
    }

    /**
     * 字符串判空包括空格的
     */
    public static boolean isSpace(String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 字符串比较
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        // Reference equality covers both-null and same-object cases; if exactly one side is null
        // the later check falls through to false.
        if (a == b) return true;
        int length;
        if (a != null && b != null && (length = a.length()) == b.length()) {
            // Two Strings use String.equals; other CharSequence types, such as a StringBuilder,
            // are compared char by char after the lengths have already matched.
            if (a instanceof String && b instanceof String) {
                return a.equals(b);
            } else {
                for (int i = 0; i < length; i++) {
                    if (a.charAt(i) != b.charAt(i)) return false;
                }
                return true;
            }
        }
        return false;
    }


    /**
     * 忽略大小写比较字符串
     */
    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /**
     * 字符串长度
     */
    public static int length(CharSequence s) {
        return s == null ? 0 : s.length();
    }

    /**
     * 大写字符串的首字母
     */
    public static String upperFirstLetter(String str) {
        if (isEmpty(str) || !Character.isLowerCase(str.charAt(0))) return str;
        // Shifts by the ASCII case distance, e.g. 'a' (97) - 32 = 65 'A'; input whose first char
        // is not lowercase is returned unchanged.
        return String.valueOf((char) (str.charAt(0) - 32)) + str.substring(1);
    }

    /**
     * 小写字符串的首字母
     */
    public static String lowerFirstLetter(String str) {
        if (isEmpty(str) || !Character.isUpperCase(str.charAt(0))) return str;
        // Mirror of upperFirstLetter: 'A' (65) + 32 = 97 'a'.
        return String.valueOf((char) (str.charAt(0) + 32)) + str.substring(1);
    }

    /**
     * 反转字符串的顺序
     */
    public static String reverse(String s) {
        int len = length(s);
        if (len <= 1) return s;
        // Only the first half is walked and each step swaps a mirrored pair; for "abcde" mid is 2,
        // so (0,4) and (1,3) swap and the middle 'c' stays. Chars are UTF-16 units, not code
        // points.
        int mid = len >> 1;
        char[] cs = s.toCharArray();
        char c;
        for (int i = 0; i < mid; ++i) {
            c = cs[i];
            cs[i] = cs[len - i - 1];
            cs[len - i - 1] = c;
        }
        return new String(cs);
    }

    /**
     * 转化为半角字符
     */
    public static String toDBC(String s) {
        if (isEmpty(s)) return s;
        char[] cs = s.toCharArray();
        int len = cs.length;
        for (int i = 0; i < len; ++i) {
            // 12288 is U+3000, the ideographic space, which becomes an ASCII space.
            if (cs[i] == 12288) {
                cs[i] = ' ';
            } else if (65281 <= cs[i] && cs[i] <= 65374) {
                cs[i] -= 65248;
            } else {
                cs[i] = cs[i];
            }
        }
        return new String(cs);
    }

    /**
     * 转化为全角字符
     */
    public static String toSBC(String s) {
        if (isEmpty(s)) return s;
        char[] cs = s.toCharArray();
        int len = cs.length;
        for (int i = 0; i < len; ++i) {
            // Inverse of toDBC: a space becomes U+3000, and printable ASCII 33..126 is shifted up
            // by 65248 into the full-width block.
            if (cs[i] == ' ') {
                cs[i] = 12288;
            } else if (33 <= cs[i] && cs[i] <= 126) {
                cs[i] += 65248;
            } else {
                cs[i] = cs[i];
            }
        }
        return new String(cs);
    }

    /**
     * 字符串改变颜色
     */
    public static SpannableString spannableStringColor(String str, int colorId) {
        // Null or empty text is replaced by the "--" placeholder so the span always covers at
        // least one char. The int goes straight to ForegroundColorSpan, so it must be a resolved
        // ARGB color value.
        str = TextUtils.isEmpty(str) ? "--" : str;
        SpannableString spannableString = new SpannableString(str);
        ForegroundColorSpan span = new ForegroundColorSpan(colorId);
        spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 相对的字体大小
     */
    public static SpannableString spannableStringRelaSize(String str, float relaSize) {
        str = TextUtils.isEmpty(str) ? "--" : str;
        SpannableString spannableString = new SpannableString(str);
        RelativeSizeSpan span = new RelativeSizeSpan(relaSize);
        spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 绝对的字体大小
     */
    public static SpannableString spannableStringAbsSize(String str, int absSize) {
        str = TextUtils.isEmpty(str) ? "--" : str;
        SpannableString spannableString = new SpannableString(str);
        // The true flag makes absSize a dp value rather than pixels.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(absSize, true);
        spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 设置字符串中的字体大小和颜色
     *
     * @param str     需要设置的字符串
     * @param absSize 绝对字体大小
     * @param color   字体颜色
     */
    public static SpannableString spannableSpan(String str, int absSize, int color) {
        str = TextUtils.isEmpty(str) ? "--" : str;
        SpannableString spannableString = new SpannableString(str);
        // A zero size or a zero color skips that span, so 0 works as "leave unchanged"; a color
        // value of exactly 0 can therefore never be applied.
        if (absSize != 0) {
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(absSize, true);
            spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (color != 0) {
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 获取图片宽高信息w=100 h=100
     *
     * @param imgUrl
     */
    public static String[] getImageWidthHeight(String imgUrl) {
        String[] temp = new String[2];
        if (!TextUtils.isEmpty(imgUrl)) {
            // URLs containing "_" skip parsing and get the "500" x "500" default, as does empty
            // input below.
            if (!imgUrl.contains("_")) {
                Pattern widthImg = Pattern.compile("w=\\d+");
                Pattern heightImg = Pattern.compile("h=\\d+");

                Matcher widthMatcher = widthImg.matcher(imgUrl);
                Matcher heightMatcher = heightImg.matcher(imgUrl);
                // The loop keeps overwriting, so the last "w=" match wins. For
                // "pic.jpg?w=120&h=80" the result is {"120","80"}. A side with no match stays
                // null.
                while (widthMatcher.find()) {
                    temp[0] = widthMatcher.group();
                }
                while (heightMatcher.find()) {
                    temp[1] = heightMatcher.group();
                }
                if (!TextUtils.isEmpty(temp[0])) {
                    temp[0] = temp[0].replace("w=", "");
                }
                if (!TextUtils.isEmpty(temp[1])) {
                    temp[1] = temp[1].replace("h=", "");
                }
            } else {
                temp[0] = "500";
                temp[1] = "500";
            }
        } else {
            temp[0] = "500";
            temp[1] = "500";
        }
        return temp;
    }

    /**
     * 获取图片宽高信息_w100 _h100
     *
     * @param imgUrl
     */
    public static String[] getImageWH(String imgUrl) {

        String[] temp = new String[2];
        if (!TextUtils.isEmpty(imgUrl)) {
            // A query string selects the default size; otherwise "_w"/"_h" markers are parsed. For
            // "a_w300_h200.jpg" the result is {"300","200"}, taking the last match for each.
            if (imgUrl.contains("?")) {
                temp[0] = "500";
                temp[1] = "500";
            } else if (imgUrl.contains("_") || imgUrl.contains("?")) {
                Pattern widthImg = Pattern.compile("_w\\d+");
                Pattern heightImg = Pattern.compile("_h\\d+");
                Matcher widthMatcher = widthImg.matcher(imgUrl);
                Matcher heightMatcher = heightImg.matcher(imgUrl);

                while (widthMatcher.find()) {
                    temp[0] = widthMatcher.group();
                }
                while (heightMatcher.find()) {
                    temp[1] = heightMatcher.group();
                }
                if (!TextUtils.isEmpty(temp[0])) {
                    temp[0] = temp[0].replace("_w", "");
                }
                if (!TextUtils.isEmpty(temp[1])) {
                    temp[1] = temp[1].replace("_h", "");
                }
            } else {
                temp[0] = "500";
                temp[1] = "500";
            }
        } else {
            temp[0] = "500";
            temp[1] = "500";
        }
        return temp;
    }

    /**
     * 获取图片的宽高?w=100&h=100
     *
     * @param imgUrl
     */
    public static String[] getImageUrlWH(String imgUrl) {
        String[] temp = new String[2];
        // Expects "...?w=<width>&h=<height>". For "x.jpg?w=100&h=200", query is "?w=100&h=200";
        // width runs from after the first '=' to the first '&' ("100"), and height starts two
        // chars after the first 'h' ("200"). With no '?' or '&', substring gets a negative index
        // and throws.
        String query = imgUrl.substring(imgUrl.indexOf("?"), imgUrl.length());
        String width = query.substring(query.indexOf("=") + 1, query.indexOf("&"));
        String height = query.substring(query.indexOf("h") + 2, query.length());
        temp[0] = width;
        temp[1] = height;
        return temp;
    }

    /**
     * 获取图片的宽高_w100_h100
     *
     * @param imgUrl
     */
    public static String[] getImageUrlWH2(String imgUrl) {
        String[] temp = new String[2];
        // Takes everything after the first '_'. With no '_', indexOf gives -1, so the whole URL is
        // used.
        String sizes = imgUrl.substring(imgUrl.indexOf("_") + 1, imgUrl.length());
        String[] urlSplit = sizes.split("_");
        // For "pic_w100_h200.jpg" the split gives {"w100","h200.jpg"}: the leading letter is
        // dropped from each, and the height is cut at the first '.', giving {"100","200"}.
        // Segments after the second are ignored.
        for (int i = 0; i < urlSplit.length; ++i) {
            if (i == 0) {
                temp[0] = urlSplit[i].substring(1);
            } else if (i == 1) {
                if (urlSplit[i].substring(1).contains(".")) {
                    temp[1] = urlSplit[i].substring(1).substring(0, urlSplit[i].substring(1).indexOf("."));
                } else {
                    temp[1] = urlSplit[i].substring(1);
                }
            }
        }
        return temp;
    }

    /**
     * 返回数字
     *
     * @param price 单位为分
     */
    public static String[] getPrice(Long price) {
        String[] temp = new String[2];
        double p = (double) (price.longValue()) / (double) 100;
        // Locale.ROOT makes the separator always '.', which the split below relies on; with
        // "##.##", trailing zeros and an empty fraction are omitted.
        java.text.DecimalFormat df = new java.text.DecimalFormat("##.##", new java.text.DecimalFormatSymbols(java.util.Locale.ROOT));//保留两位小数,若没有小数则不填充
        String priceStr = df.format(p);
        // Splits integer and fraction digits: 12345 -> "123.45" -> {"123","45"}, 1250 -> "12.5" ->
        // {"12","5"}, 1200 -> "12" -> {"12","0"}. The fraction is not padded to two digits.
        if (priceStr.contains(".")) {
            temp[0] = priceStr.substring(0, priceStr.indexOf("."));
            temp[1] = priceStr.substring(priceStr.indexOf(".") + 1, priceStr.length());
        } else {
            temp[0] = priceStr;
            temp[1] = "0";
        }
        return temp;

    }

    /**
     * 返回数字
     *
     * @param price 单位为分
     */
    public static String getOriginalPrice(Long price) {
        double p = (double) (price.longValue()) / (double) 100;
        java.text.DecimalFormat df = new java.text.DecimalFormat("##.##");//保留两位小数,若没有小数则不填充
        // Always prints two decimals, e.g. 1250 -> "12.50", using the default locale's decimal
        // separator.
        return String.format("%.2f", p);
    }

    /**
     * 返回数字
     * @param price 单位为分
     */
    public static String getPriceLongFormatString(Long price) {
        if (price == null){
            return "";
        }
        double p = (double) (price.longValue()) / (double) 100;
        java.text.DecimalFormat df = new java.text.DecimalFormat("##.##");//保留两位小数,若没有小数则不填充
        // Drops trailing zeros: 1250 -> "12.5", 1200 -> "12". The separator comes from the default
        // locale.
        return df.format(p);
    }

    /**
     * 隐藏手机号码或者名字
     *
     * @param input
     * @param strarIndex
     * @param endIndex
     */
    public static String replaceStringStar(String input, int strarIndex, int endIndex) {
        if (input == null || input.trim().isEmpty()) return input;
        int length = input.length();

        // strarIndex counts chars kept at the front and endIndex chars kept at the end;
        // out-of-range values, or a kept total covering the whole string, return the input
        // unmasked.
        if (strarIndex >= length || strarIndex < 0) return input;
        if (endIndex >= length || endIndex < 0) return input;
        if (strarIndex + endIndex >= length) return input;
        int lastStar = length - endIndex;

        char[] chars = input.toCharArray();
        // For "13812345678" with 3 and 4: length 11, lastStar 7, so indices 3..6 are masked,
        // giving "138****5678".
        for (int i = strarIndex; i < lastStar; i++) {
            chars[i] = '*';
        }
        return new String(chars);
    }


    public static String toURLEncoded(String paramString) {
        if (paramString == null || paramString.equals("")) {
            Log.d("StringUtils", "toURLEncoded error:" + paramString);
            return "";
        }

        try {
            // The text is encoded with the platform default charset and decoded again as UTF-8,
            // then form-encoded, so spaces become '+' and other reserved chars become %XX escapes.
            // Null or empty input is logged and yields "", as is any exception.
            String str = new String(paramString.getBytes(), "UTF-8");
            str = URLEncoder.encode(str, "UTF-8");
            return str;
        } catch (Exception localException) {
            Log.d("StringUtils", "toURLEncoded error:" + paramString, localException);
        }

        return "";
    }


    /**
     * 根据用户的合作信息将用户的token传递给h5
     *
     * @param url        原来的url
     * @param token      用户的token
     * @param userTypeId 用户的合作信息
     */
    public static String getH5Url(String url, String token, int userTypeId) {
        if (TextUtils.isEmpty(url)) return "";
        String currentPosition = "";
        // Only type 1 maps to "merchant"; every other value, including 0 and negatives, maps to
        // "buyer".
        if (userTypeId == 1) {
            currentPosition = "merchant";
        } else {
            currentPosition = "buyer";
        }
        // The separator depends on whether a query already exists: "page" becomes
        // "page?token=T&userCurrentPosition=buyer", and "page?a=1" gets "&token=T..." appended.
        // The token is inserted as given.
        if (url.contains("?")) {
            return url + "&token=" + token + "&userCurrentPosition=" + currentPosition;
        } else {
            return url + "?token=" + token + "&userCurrentPosition=" + currentPosition;
        }
    }

    /**
     * 名字中间替换为*
     *
     * @param str
     */
    public static String userNameReplaceOneStar(String str) {
        String resultStr = "";
        if (str == null) {
            str = "";
        }
        // Names of up to two chars are returned whole; longer ones keep only the first and last
        // char around a single '*', so "abcde" becomes "a*e".
        if (str.length() <= 1 || str.length() == 2) {
            resultStr = str;
        } else if (str.length() > 2) {
            resultStr = str.substring(0, 1) + "*" + str.substring(str.length() - 1, str.length());
        }
        return resultStr;
    }

    /**
     * 计数格式化
     *
     * @param count 数量
     */
    public static String viewCountFormat(int count) {
        String countStr;
        // Above 99999 the count is shown in units of 10,000 with up to two decimals: 123456 ->
        // 12.3456 -> "12.35w", and 100000 -> "10w".
        if (count > 99999) {
            double d = count / 10000.0;
            DecimalFormat df = new DecimalFormat("#.##");
            countStr = df.format(d) + "w";
        } else {
            countStr = count + "";
        }
        return countStr;
    }

    public static String longCountFormat(long count) {
        String countStr;
        // Same threshold as viewCountFormat but with one decimal: 123456 -> "12.3w", 155000 ->
        // "15.5w".
        if (count > 99999) {
            double d = (double) (count);
            DecimalFormat df = new DecimalFormat("#.#");
            countStr = df.format(d / 10000) + "w";
        } else {
            countStr = count + "";
        }
        return countStr;
    }


    /**
     * 将用户的token拼接到url上
     *
     * @param url
     */
    public static String getH5NoUserTypeUrl(String url, String token) {
        // Same query-separator rule as getH5Url, without the position parameter.
        if (TextUtils.isEmpty(url)) return "";

        if (url.contains("?")) {
            return url + "&token=" + token;
        } else {
            return url + "?token=" + token;
        }
    }


    /**
     * 限制主播名称的字数
     *
     * @param nickname
     */
    public static String getLiveNickname(String nickname) {

        if (!TextUtils.isEmpty(nickname)) {
            int nicknameLength = nickname.length();
            // Keeps at most the first 12 UTF-16 chars; null or empty gives "".
            if (nicknameLength > 12) {
                nickname = nickname.substring(0, 12);
            }
        } else {
            nickname = "";
        }
        return nickname;
    }

    public static String getToSBC(String str){
        char[] c = str.toCharArray();
        for(int i = 0; i < c.length; i++){
            // Unlike toSBC, there is no lower bound: every char below 127, control characters
            // included, is shifted by 65248, while 127 and above stay as they are.
            if (c[i] == ' '){
                c[i] = (char)12288;
            }else if (c[i] < 127){
                c[i] = (char)(c[i] + 65248);
            }
        }
        return new String(c);
    }

    public static String null2Length0(String s) {
        return s == null ? "" : s;
    }

}
