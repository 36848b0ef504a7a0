/*
 * Holds a paged list of items behind an outer code, message and traceId. Data carries the rows, a
 * total and hasNext. Each DataDTO row carries its own name, hash and rights text plus a UserVo and
 * an NftUser. Every class in the file implements Serializable, so an instance can go through Java
 * serialization as long as the List instance it holds is serializable too.
 */
package com.garsarix.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the runtime derives one from
 * the class shape. Adding or removing a field changes that value and makes copies serialized
 * earlier unreadable.
 */
public class NftHoldingDetailsBean implements Serializable {

    /**
     * code : 200
     * message : 成功
     * traceId : e0bf0f71-162f-4f47-8813-d20a6c03adc7
     */

    public int code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data implements Serializable {
        public List<DataDTO> data;
        public int total;
        /**
         * Boxed Boolean: it stays null when absent, and unboxing null throws NullPointerException.
         */
        public Boolean hasNext;

        public static class DataDTO implements Serializable {
            /**
             * blindTime : 1
             * uuid : 1591975772734455808
             * shopName : 项目NFT测试商品名
             * saleRemark : 寄售备注
             * name : 优惠券
             * hashId : b6e8ed53e604b44f35b0b11a183460cc
             * resaleTime : 1
             * rights : 测试权益
             * nftUser : {"gmtCreate":"2022-11-25 16:10:16","uuid":"1596174374418452481","salePrice":1,"tradeId":"1587987689683132418","saleStatus":0}
             */

            public int blindTime;
            public String uuid;
            public String shopName;
            public String saleRemark;
            public String name;
            public String hashId;
            public int resaleTime;
            public String icon;
            public UserVo userVo;
            public String rights;
            public NftUser nftUser;

            public static class UserVo implements Serializable {
                /**
                 * gmtCreate : 2022-11-21 15:52:16
                 * userId : 1507142429796466818
                 */

                public String gmtCreate;
                public String userIcon;
                public String userId;
                public String userName;
            }

            public static class NftUser implements Serializable {
                /**
                 * gmtCreate : 2022-11-25 16:10:16
                 * uuid : 1596174374418452481
                 * salePrice : 1
                 * tradeId : 1587987689683132418
                 * saleStatus : 0
                 */

                public String gmtCreate;
                public String uuid;
                public Long salePrice;
                public String tradeId;
                public int saleStatus;
            }
        }
    }
}
