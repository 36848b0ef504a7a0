/*
 * Identifies the ROM once by reading system properties in a fixed order and caches the result in a
 * static field. The first property found wins; if none is set, the upper-cased manufacturer is
 * used.
 */
package com.garsarix.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Names the system ROM from its build properties (MIUI, EMUI, VIVO, OPPO, FLYME), else the maker.
 */
public class RomUtil {

    /**
     * null means not yet detected; without locking, two first calls may both detect, with the same
     * result.
     */
    private static String sName;

    public static String getName() {
        if (sName == null) {
            if (!TextUtils.isEmpty(getProp("ro.miui.ui.version.name"))) {
                sName = "MIUI";
            } else if (!TextUtils.isEmpty(getProp("ro.build.version.emui"))) {
                sName = "EMUI";
            } else if (!TextUtils.isEmpty(getProp("ro.vivo.os.version"))) {
                sName = "VIVO";
            } else if (!TextUtils.isEmpty(getProp("ro.build.version.opporom"))) {
                sName = "OPPO";
            } else if (Build.DISPLAY != null && Build.DISPLAY.toUpperCase().contains("FLYME")) {
                sName = "FLYME";
            } else {
                sName = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toUpperCase();
            }
        }
        return sName;
    }

    public static boolean isOppo() {
        return "OPPO".equals(getName());
    }

    private static String getProp(String key) {
        try {
            // SystemProperties is hidden API reached by reflection; any failure gives null, which
            // TextUtils.isEmpty treats as absent.
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
