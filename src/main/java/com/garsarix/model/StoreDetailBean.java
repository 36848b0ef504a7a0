/*
 * Holds a shop detail page: identity, images, location, auth and follow state, a list of auth tag
 * ids and a nested comment summary.
 */
package com.garsarix.model;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺详情
 */
public class StoreDetailBean implements Serializable {

    public String merchantNo;
    public String shopName;
    public String shopSubName;
    public String shopLogo;
    public String backgroundImg;
    public String posterPic;
    public String landingPic;
    public String shopIntro;
    public String province;
    public String city;
    public String district;
    public Long gmtCreate;
    public int merchantType;
    public Long marginShopAmount;//店铺保证金
    /**
     * The list is null when the response omits it, so check it before iterating.
     */
    public List<Integer> shopAuthTags;
    public int authStatus;// 认证状态（-1 未认证 1 认证中 2 认证成功 3 认证失败）
    public Comments comments;
    public int followStatus;// 是否关注商家（ 0 未关注 1 已关注）
    public int fansNum;//粉丝数量
    public String achievement;//商家成就
    public int productNum;

    public int isOwnShop;//是否为自己的店铺
    public static class Comments {
        /**
         * Comment counts are boxed and may be null, while avgScore and goodRate are primitives
         * that default to 0.
         */
        public Integer totalNum;
        public Integer badNum;
        public Integer middleNum;
        public Integer goodNum;
        public float avgScore;
        public float goodRate;
    }
}
