package com.garsarix.model;

import java.io.Serializable;

public class NftOpenBlindBoxBean implements Serializable {

    /**
     * code : 200
     * message : string
     * data : {"type":"类型 1优惠券 2积分 3无","amount":"金额（分）","id":"id","name":"名称","icon":"图标","tradeId":"唯一ID","nftUserId":"持有者ID"}
     * traceId : traceId
     */

    public int code;
    public String message;
    public Data data;
    public String traceId;

    /**
     * This is an inner (non-static) class. Every Data needs an enclosing NftOpenBlindBoxBean, and
     * serializing a Data writes that instance too.
     */
    public class Data implements Serializable {
        /**
         * type : 类型 1优惠券 2积分 3无
         * amount : 金额（分）
         * id : id
         * name : 名称
         * icon : 图标
         * tradeId : 唯一ID
         * nftUserId : 持有者ID
         */

        public int type;
        /**
         * Per the sample, this is in fen (hundredths), so 500 means 5.00.
         */
        public long amount;
        public String id;
        public String name;
        public String icon;
        public String tradeId;
        public String nftUserId;
    }
}
