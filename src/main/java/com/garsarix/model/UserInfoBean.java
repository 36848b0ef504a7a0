package com.garsarix.model;

/**
 * user/info. userLevel 3 is a merchant.
 */
public class UserInfoBean {

    public String userId;
    public String nickName;
    public String headImg;
    public String mobile;
    public Integer userLevel;
    public String gmtCreate;
}
