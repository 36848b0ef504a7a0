/*
 * Models a paged list of merchant rows. The outer code, message and traceId fields wrap Data,
 * which holds total, hasNext and the DataDTO rows. There is no logic, so callers walk
 * bean.data.data themselves. Every object field starts as null, so each level needs a null check
 * before it is read.
 */
package com.garsarix.model;

import java.util.List;

public class MasterSortBean {


    /**
     * code : 200
     * message : 成功
     * data : {"data":[{"posterPic":"海报图（必传）","landingPic":"落地页背景图（必传）","shopLogo":"商户头像（必传）","shopName":"商户名称（必传）","fansNum":0,"merchantNo":"商户ID（必传）","productNum":0,"merchantType":1}],"total":0,"hasNext":false}
     * traceId : 4f13e0b1-cf88-4101-ad6a-725612853615
     */

    public int code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data {
        /**
         * data : [{"posterPic":"海报图（必传）","landingPic":"落地页背景图（必传）","shopLogo":"商户头像（必传）","shopName":"商户名称（必传）","fansNum":0,"merchantNo":"商户ID（必传）","productNum":0,"merchantType":1}]
         * total : 0
         * hasNext : false
         */

        public int total;
        /**
         * Boxed Boolean, so it stays null when unset, and unboxing it into a boolean then throws
         * NullPointerException.
         */
        public Boolean hasNext;
        public List<DataDTO> data;

        public static class DataDTO {
            /**
             * posterPic : 海报图（必传）
             * landingPic : 落地页背景图（必传）
             * shopLogo : 商户头像（必传）
             * shopName : 商户名称（必传）
             * fansNum : 0
             * merchantNo : 商户ID（必传）
             * productNum : 0
             * merchantType : 1
             */

            public String posterPic;
            public String landingPic;
            public String shopLogo;
            public String shopName;
            public int fansNum;
            public String merchantNo;
            public int productNum;
            public int merchantType;
        }
    }
}
