/*
 * Serializable user profile with identity, location, counters, a level code and a balance.
 */
package com.garsarix.model;

import java.io.Serializable;

public class UserProfileBean implements Serializable {

    public String nickName;
    public String gmtCreate;
    public String userNo;
    public String headImg;
    public String mobile;
    public Integer sex;// 1:男 0:女
    public String province;
    public String city;
    /**
     * Counters are boxed and can be null, whereas userLevel below is a primitive int that reads 0
     * when absent.
     */
    public Integer aucProdNum;
    public Integer collectProdNum;
    public Integer followCount;
    //0:a;1:b;2:c;3:d;4:e;
    public int userLevel;
    //账户余额  单位：分
    public Long  availableAmount;
}
