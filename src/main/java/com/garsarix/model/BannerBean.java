/*
 * Holds a code, success flag and a list of banner entries. Both the outer and nested classes are
 * Serializable, so any field added to them must be serializable as well.
 */
package com.garsarix.model;

import java.io.Serializable;
import java.util.List;

public class BannerBean implements Serializable {

    public int code;
    public boolean success;
    public List<Data> data;

    public static class Data implements Serializable {

        public String uuid;
        public String icon;
        public int inrTime;
        public int type;
        public String maUrl;
        public String h5Url;
    }
}
