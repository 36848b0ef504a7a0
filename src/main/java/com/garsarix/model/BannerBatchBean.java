/*
 * Holds a code, trace id, success flag and a list of banner entries, each with links, icon, title,
 * type and uuid.
 */
package com.garsarix.model;

import java.util.List;

public class BannerBatchBean {

    public int code;
    public String traceId;
    public boolean success;
    public List<Data> data;

    public static class Data {

        public String h5Url;
        public String icon;
        public String maUrl;
        public String title;
        public int type;
        public String uuid;
    }
}
