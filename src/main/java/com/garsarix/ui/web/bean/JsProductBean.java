package com.garsarix.ui.web.bean;

/**
 * Page of the app an H5 page asks to open, with its parameters.
 */
public class JsProductBean {

    public String page;
    public Params params;

    public static class Params {

        /**
         * 3 for a master's store or works.
         */
        public int version;
        public String merchantId;
        public int merchantType;
        public String productId;
        public String activityId;
        public String identifier;
    }
}
