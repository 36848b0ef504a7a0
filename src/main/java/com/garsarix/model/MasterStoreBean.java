package com.garsarix.model;

import java.util.List;

public class MasterStoreBean {

    /**
     * code : 200
     * message : 成功
     * data : {"province":"省份（必传）","district":"区县（必传）","city":"城市（必传）","shopLogo":"商户头像（必传）","posterPic":"海报图（必传）","shopName":"商户名称（必传）","shopSubName":"副标题（必传）","shopIntro":"简介（必传）","channelNo":"推荐渠道","gmtCreate":"2022-04-11 11:17:29","merchantNo":"商户id（必传）","merchantType":0,"authStatus":0,"shopAuthTags":[0],"backgroundImg":"背景封面图（必传）","achievement":"成就评级（必传）","merchantLevel":0,"landingPic":"落地页背景图（必传）"}
     * traceId : 6cc9606b-00ee-4bdf-80a7-847473976a85
     */

    public int code;
    public String message;
    public DataDTO data;
    public String traceId;

    /**
     * The sample marks most strings as required (必传), but nothing here enforces that, so each
     * String field can still be null.
     */
    public static class DataDTO {
        /**
         * province : 省份（必传）
         * district : 区县（必传）
         * city : 城市（必传）
         * shopLogo : 商户头像（必传）
         * posterPic : 海报图（必传）
         * shopName : 商户名称（必传）
         * shopSubName : 副标题（必传）
         * shopIntro : 简介（必传）
         * channelNo : 推荐渠道
         * gmtCreate : 2022-04-11 11:17:29
         * merchantNo : 商户id（必传）
         * merchantType : 0
         * authStatus : 0
         * shopAuthTags : [0]
         * backgroundImg : 背景封面图（必传）
         * achievement : 成就评级（必传）
         * merchantLevel : 0
         * landingPic : 落地页背景图（必传）
         */

        public String province;
        public String district;
        public String city;
        public String shopLogo;
        public String posterPic;
        public String shopName;
        public String shopSubName;
        public String shopIntro;
        public String channelNo;
        /**
         * gmtCreate stays a raw 'yyyy-MM-dd HH:mm:ss' string and is not parsed here.
         */
        public String gmtCreate;
        public String merchantNo;
        /**
         * merchantType, authStatus and merchantLevel are ints. An absent key reads as 0, which is
         * also every sample value, so the two cases look the same.
         */
        public int merchantType;
        public int authStatus;
        public String backgroundImg;
        public String achievement;
        public int merchantLevel;
        public String landingPic;
        /**
         * Tag codes are boxed Integers. The field stays null unless the response fills it.
         */
        public List<Integer> shopAuthTags;
    }
}
