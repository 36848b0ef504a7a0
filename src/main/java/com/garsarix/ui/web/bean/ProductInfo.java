package com.garsarix.ui.web.bean;

/**
 * product/getInfo, read only for the kind of product to open.
 */
public class ProductInfo {

    public int code;
    public Data data;

    public static class Data {

        /**
         * 0 one piece, 1 auction.
         */
        public int productType;
        public int merchantType;
    }
}
