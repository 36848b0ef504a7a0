/*
 * Holds a code, message, trace id and success flag around Data carrying a token string.
 */
package com.garsarix.model;

public class LoginWXBean {

    public int code;
    public String message;
    public Data data;
    public String traceId;
    public Boolean success;

    public static class Data {

        public String token;

    }
}
