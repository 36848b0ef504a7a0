/*
 * Holds a response envelope with code, message and trace id around two rule texts.
 */
package com.garsarix.model;

public class RedPacketConfigBean {
    public int code;
    public Data data;
    public String message;
    public String traceId;

    public static class Data {
        public String useRule;
        public String receiveRule;
    }
}
