/*
 * Wraps account status flags in the code, message and trace id envelope; each flag is a primitive
 * int, so a missing one reads as 0.
 */
package com.garsarix.model;

public class UserStatusBean {

    public int code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data {

        public int mobileStatus;
        public int wxAuthStatus;//是否微信授权 0：否 1：是
        public int payPasswordStatus;
        public int authStatus;
        public int buyOrderStatus;//0 可购买  1不可购买
        /**
         * Because absent fields default to 0, a response without enable or buyOrderStatus reads as
         * enabled and able to buy.
         */
        public int enable;//用户是否可用（0启用/1禁用）
        // 标记前端是否要更新用户信息，0：不需要 1：需要
        public int needRefreshUserInfo;
    }
}
