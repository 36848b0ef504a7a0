/*
 * Holds a code, message and trace id around Data carrying one uuid.
 */
package com.garsarix.model;

public class LiveCreateRedPacketBean {

    public int code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data {

        public String uuid;
    }
}
