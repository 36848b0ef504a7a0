/*
 * Wraps one found user in the code, message and trace id envelope; data stays null when the
 * response carries no user.
 */
package com.garsarix.model;

public class SearchUserBean {

    public int code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data {

        public String nickName;
        public String mobile;
        public String headImg;
        public int authStatus;
        public String userId;
    }
}
