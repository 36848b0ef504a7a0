/*
 * Holds a code, a success flag and a traceId around a list of Activity entries, each a plain set
 * of four strings.
 */
package com.garsarix.model;

import java.util.List;

public class MerchantFunctionBean {

    public int code;
    public Data data;
    public boolean success;
    public String traceId;

    public static class Data {
        public List<Activity> activity;

        public static class Activity {
            public String icon;
            public String link;
            public String name;
            public String status;
        }
    }
}
