/*
 * Holds a code, message and trace id around Data with an imSign string and an identifier.
 */
package com.garsarix.model;

public class IMServiceIdBean {

    public int code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data {

        public String imSign;


        public String identifier;

    }
}
