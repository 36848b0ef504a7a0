/*
 * Holds one detail record behind an outer code, message and traceId. Data carries the item's own
 * fields, plus two nested objects: UserVo for a user and NftUser for an entry with a price and a
 * trade id. No logic runs here, so readers go through bean.data and must null-check it and both
 * nested objects, which start as null.
 */
package com.garsarix.model;

public class NftBlindBoxDetailBean {

    /**
     * code : 200
     * message : 成功
     * traceId : airent_muis4ljtlc9x5ipg
     */
        
    public Long code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data {
        /**
         * name : 痛韩
         * shopName : 我干什么了就不说了
         * uuid : 1504782150003850346
         * canResale : 0
         * transferAfter : 9
         * hashId : 822ff97af3f9289aa9022f14cc99da10
         * physicalFlag : 1
         * rights : 一箱奶
         * resaleAfter : 8
         * canTransfer : 1
         * openAfter : 51:54:34
         * saleStatus : 0
         * nftType : 1
         * nftUser : {"gmtCreate":"2022-12-29 15:55:15","uuid":"1608247555006234625","salePrice":5000,"tradeId":"1604778256723431426","saleStatus":0}
         */

        public String name;
        public String shopName;
        public String uuid;
        /**
         * canResale and canTransfer are ints, so a missing value reads as 0 and cannot be told
         * apart from an explicit 0.
         */
        public int canResale;
        /**
         * transferAfter, resaleAfter and openAfter are strings, so callers get the text as sent
         * and must parse it themselves before any time arithmetic.
         */
        public String transferAfter;
        public String hashId;
        public int physicalFlag;
        public String rights;
        public String resaleAfter;
        public int canTransfer;
        public UserVo userVo;
        public String openAfter;
        public int saleStatus;
        public String icon;
        public int nftType;
        public NftUser nftUser;

        public static class UserVo {
            /**
             * gmtCreate : 2022-12-29 15:59:34
             * userId : 1506967467174957059
             */

            public String gmtCreate;
            public String userIcon;
            public String userId;
            public String userName;
        }

        public static class NftUser {
            /**
             * gmtCreate : 2022-12-29 15:55:15
             * uuid : 1608247555006234625
             * salePrice : 5000
             * tradeId : 1604778256723431426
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
