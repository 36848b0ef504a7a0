package com.garsarix.model;

public class NftOpenBlindBoxResultBean {
    /**
     * code : 200
     * message : 成功
     * data : {"gmtCreate":"创建时间","exchangeFlag":"是否已经兑换 1是 0否","nftUserId":"nfTuuid","productId":"商品ID","productName":"商品名称","result":{"amount":"金额","name":"名称","icon":"图标","tradeId":"transactionId","type":"类型 1优惠券 2积分 3实物","id":"id"},"type":"类型 1优惠券 2积分 3实物"}
     * traceId :
     */

    public int code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data {
        /**
         * gmtCreate : 创建时间
         * exchangeFlag : 是否已经兑换 1是 0否
         * nftUserId : nfTuuid
         * productId : 商品ID
         * productName : 商品名称
         * result : {"amount":"金额","name":"名称","icon":"图标","tradeId":"transactionId","type":"类型 1优惠券 2积分 3实物","id":"id"}
         * type : 类型 1优惠券 2积分 3实物
         */

        public String gmtCreate;
        /**
         * exchangeFlag is an int, so a missing key reads as 0, the same as "not exchanged".
         */
        public int exchangeFlag;
        public String nftUserId;
        public String productId;
        public String productName;
        public Result result;
        /**
         * type is listed as 1, 2 or 3. An absent key yields 0, which is none of them.
         */
        public int type;

        /**
         * amount is a nullable Long here, unlike the int fields of the outer Data.
         */
        public static class Result {
            /**
             * amount : 金额
             * name : 名称
             * icon : 图标
             * tradeId : transactionId
             * type : 类型 1优惠券 2积分 3实物
             * id : id
             */

            public Long amount;
            public String name;
            public String icon;
            public String tradeId;
            public String id;
            public int type;
        }
    }
}
