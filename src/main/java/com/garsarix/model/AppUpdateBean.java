/*
 * Holds a code, message and trace id around a Data object with a url, tips, an upgrade level and
 * an app version.
 */
package com.garsarix.model;

import java.io.Serializable;

public class AppUpdateBean implements Serializable {

    public int code;
    public String message;
    public Data data;
    public String traceId;

    /**
     * Declared without static, so each Data instance needs an enclosing AppUpdateBean instance.
     */
    public class Data implements Serializable {

        public String url;
        public String tips;
        public int upgradeLevel;
        public String appVersion;
    }
}
