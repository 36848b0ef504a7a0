/*
 * Holds a code, message and trace id around Data with an imSign string and an identifier.
 */
package com.garsarix.model;

public class IMIdentityBean {

    public int code;
    public Data data;
    public String message;
    public String traceId;

    public static class Data {

        public String imSign;
        public String identifier;
    }
}
