/*
 * Holds a paged list of records behind an outer code, message and traceId. Data has total, hasNext
 * and DataDTO rows whose fields are all strings or boxed Longs, so each unset field is null rather
 * than 0.
 */
package com.garsarix.model;

import java.util.List;

public class NftHoldingsBean {

    /**
     * code : 200
     * message : 成功
     * traceId : 7dde32c0726d43b0
     */

    public int code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data {
        /**
         * total : 1
         * hasNext : false
         */

        public int total;
        public Boolean hasNext;
        public List<DataDTO> data;

        public static class DataDTO {
            /**
             * gmtModify : 1
             * uuid : 1593355493343334400
             * name : 项目
             * id : 1
             * feature : 1
             * gmtCreate : 2022-11-19 00:00:00
             * requestId : 3
             * totalNum : 2
             * isDeleted : 1
             * version : 3
             */

            public String gmtModify;
            public String uuid;
            public String name;
            public Long id;
            public String feature;
            public String gmtCreate;
            public String icon;
            public String requestId;
            public Long totalNum;
            /**
             * isDeleted is a Long, not a boolean, so callers compare its numeric value and must
             * handle null before unboxing.
             */
            public Long isDeleted;
            public Long version;
        }
    }
}
