/*
 * Holds a code, message, trace id and success flag around Data, which carries a total, a hasNext
 * flag and a list of coupon entries. Each entry has price, minimum, type, status and expiry
 * values. It also holds its target ids twice: as plain strings and as Targets objects pairing an
 * id with a name.
 */
package com.garsarix.model;

import java.util.List;

public class CouponListBean {

    public Integer code;
    public String message;
    public Data data;
    public String traceId;
    public Boolean success;

    public static class Data {

        public Integer total;
        public Boolean hasNext;
        public List<Children> data;

        public static class Children {

            public String uuid;
            public String couponId;
            public String couponName;
            public String instruction;
            public int useType;
            public Long price;
            public Long minPoint;
            public int grantType;
            public int grantFrom;
            public Long expireTime;
            public int useStatus;
            public List<String> targetIds;
            public List<Targets> targets;

            public static class Targets {

                public String targetId;
                public String targetName;
            }
        }
    }
}
