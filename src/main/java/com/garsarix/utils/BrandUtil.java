/*
 * Checks the device's brand and manufacturer strings against known maker names, ignoring case.
 */
package com.garsarix.utils;

import android.os.Build;

/**
 * Phone maker checks that pick the offline push channel.
 */
public class BrandUtil {

    public static boolean isBrandXiaoMi() {
        return is("xiaomi") || is("redmi");
    }

    public static boolean isBrandHuawei() {
        return is("huawei") || is("honor");
    }

    public static boolean isBrandVivo() {
        return is("vivo");
    }

    public static boolean isBrandMeizu() {
        return is("meizu");
    }

    private static boolean is(String brand) {
        // A match on either field is enough, so a device whose brand string differs from its
        // manufacturer string still counts.
        return brand.equalsIgnoreCase(Build.BRAND) || brand.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
