/*
 * Holds a code, message and trace id around Data, which groups a room, a record and a statistics
 * object with a fans count. Each of the three carries ids, string timestamps, isDeleted and
 * version numbers, a request id and its own Feature holding a MapValue.
 */
package com.garsarix.model;

public class LiveRecordInfoBean {

    public int code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data {

        public RoomVo roomVo;
        public RecordVo recordVo;
        public StatisticsVo statisticsVo;
        public Long fansCount;

        public static class RoomVo {

            public Long id;
            public String gmtCreate;
            public String gmtModify;
            public int isDeleted;
            public int version;
            public String requestId;
            public String uuid;
            public int category;
            public String merchantId;
            public String roomName;
            public String currentRecord;
            public String headImg;
            public String introduction;
            public int enableStatus;
            public String announcement;
            public int status;
            public Feature feature;

            /**
             * RoomVo, RecordVo and StatisticsVo each declare their own Feature and MapValue. These
             * share names but are distinct types with different fields, so one cannot be assigned
             * to another.
             */
            public static class Feature {

                public MapValue mapValue;

                public static class MapValue {

                    /**
                     * Score and ratio are boxed Doubles and hash a boxed Long, all null until set.
                     */
                    public Double score;
                    public Long hash;
                    public Double ratio;
                }
            }
        }

        /**
         * Record fields include stream pull and push urls, start and end times, status and
         * endType, an imGroupId and a separate int streamStatus.
         */
        public static class RecordVo {

            public Long id;
            public String uuid;
            public String roomId;
            public String title;
            public String startTime;
            public String endTime;
            public String streamPullUrl;
            public String streamPushUrl;
            public int status;
            public int endType;
            public Feature feature;
            public String imGroupId;
            public String gmtCreate;
            public String gmtModify;
            public int isDeleted;
            public int version;
            public String requestId;

            public int streamStatus;

            public static class Feature {

                public MapValue mapValue;

                public static class MapValue {

                    /**
                     * The record's MapValue holds only a hash.
                     */
                    public Long hash;
                }
            }
        }

        /**
         * Totals for one record: duration, view, user, order, product, like and new-fan counts
         * with a Long tradeAmount.
         */
        public static class StatisticsVo {

            public Long id;
            public String gmtCreate;
            public String gmtModify;
            public int isDeleted;
            public int version;
            public String requestId;
            public String uuid;
            public String recordId;
            public Long duration;
            public int viewCount;
            public int userCount;
            public int orderCount;
            public int productCount;
            public Long tradeAmount;
            public int likeCount;
            public int newFansCount;
            public Feature feature;

            public static class Feature {

                public MapValue mapValue;

                public static class MapValue {

                    /**
                     * Boxed, so it reads null when unset, unlike the int counts above, which read
                     * 0.
                     */
                    public Integer sequenceNo;
                    public Long hash;
                }
            }
        }
    }
}
