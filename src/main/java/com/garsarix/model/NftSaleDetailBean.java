package com.garsarix.model;

import java.util.List;

public class NftSaleDetailBean {


    /**
     * code : 200
     * message : 成功
     * data : {"data":[{"uuid":"唯一ID","salePrice":"盲盒售卖价格","userName":"用户昵称","tradeId":"盲盒ID","ownState":1,"userIcon":"用户头像","saleStatus":0}],"total":0,"hasNext":false}
     * traceId : traceId
     */

    public int code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data {
        /**
         * data : [{"uuid":"唯一ID","salePrice":"盲盒售卖价格","userName":"用户昵称","tradeId":"盲盒ID","ownState":1,"userIcon":"用户头像","saleStatus":0}]
         * total : 0
         * hasNext : false
         */

        public int total;
        /**
         * hasNext is a primitive boolean, so an absent key means false.
         */
        public boolean hasNext;
        public List<DataDTO> data;

        public static class DataDTO {
            /**
             * uuid : 唯一ID
             * salePrice : 盲盒售卖价格
             * userName : 用户昵称
             * tradeId : 盲盒ID
             * ownState : 1-购买者，1-持有者
             * userIcon : 用户头像
             * saleStatus : 0-转售中
             */

            public String uuid;
            /**
             * salePrice is a primitive long, so an absent key reads as 0 rather than null.
             */
            public long salePrice;
            public String userName;
            public String tradeId;
            public int ownState;
            public String userIcon;
            /**
             * saleStatus is an int, so a missing key reads as 0, the value listed for resale.
             */
            public int saleStatus;
        }
    }
}
