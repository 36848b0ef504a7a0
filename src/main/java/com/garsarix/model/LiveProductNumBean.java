/*
 * Holds a code, message and trace id around Data with soldOutNum, aucNum and secKill counts.
 */
package com.garsarix.model;

public class LiveProductNumBean {

    public int code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data {

        public int soldOutNum;
        public int aucNum;
        public int secKill;
    }
}
