/*
 * Holds a code, message and trace id around Data, which pairs a total with a list of bid records.
 * Each record nests the bidder's nick name and head image. Its record layout matches
 * AuctionRecordsBean's, but the two are separate types.
 */
package com.garsarix.model;

import java.util.List;

public class AuctionAllBean {

    public Long code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data {

        public Long total;
        public List<DataDTO> data;

        public static class DataDTO {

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
}
