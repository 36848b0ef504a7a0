/*
 * Holds a total and a list of bid records with no outer code or message; each record nests a
 * UserInfo with nick name and head image.
 */
package com.garsarix.model;

import java.util.List;

public class AuctionRecordsBean {

    public Long total;
    public List<Data> data;

    public static class Data {

        public String orderNo;
        public Long auctionPrice;
        public Long auctionStatus;
        public String gmtCreate;
        public UserInfo userInfo;

        public static class UserInfo {

            public String nickName;
            public String headImg;
        }
    }
}
