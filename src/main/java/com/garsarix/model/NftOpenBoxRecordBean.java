package com.garsarix.model;

import java.util.List;

public class NftOpenBoxRecordBean {

    /**
     * code : 200
     * message : 成功
     * data : {"data":[{"gmtCreate":"创建时间","exchangeFlag":"是否已经兑换 1是 0否","nftUserId":"nfTuuid","productId":"商品ID","productName":"商品名称","result":{"amount":"金额","name":"名称","icon":"图标","tradeId":"transactionId","type":"类型 1优惠券 2积分 3实物","id":"id"},"type":"类型 1优惠券 2积分 3实物"}],"total":0,"hasNext":false}
     * traceId : string
     */

    public int code;
    public String message;
    public Data data;
    public String traceId;

    /**
     * Page wrapper. total is a long and hasNext a boolean, so they default to 0 and false when
     * absent.
     */
    public static class Data {
        /**
         * data : [{"gmtCreate":"创建时间","exchangeFlag":"是否已经兑换 1是 0否","nftUserId":"nfTuuid","productId":"商品ID","productName":"商品名称","result":{"amount":"金额","name":"名称","icon":"图标","tradeId":"transactionId","type":"类型 1优惠券 2积分 3实物","id":"id"},"type":"类型 1优惠券 2积分 3实物"}]
         * total : 0
         * hasNext : false
         */

        public long total;
        public boolean hasNext;
        public List<DataDTO> data;

        public static class DataDTO {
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
             * A missing exchangeFlag reads as 0, the value listed for "not exchanged".
             */
            public int exchangeFlag;
            public String nftUserId;
            public String productId;
            public String productName;
            public Result result;
            /**
             * type is listed as 1 to 3. An absent key reads as 0, which is outside that list.
             */
            public int type;

            /**
             * amount is a primitive long here, so an absent key reads as 0 rather than null.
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

                public long amount;
                public String name;
                public String icon;
                public String tradeId;
                public String id;
                public int type;
            }
        }
    }
}
