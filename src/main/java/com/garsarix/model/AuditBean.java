/*
 * Holds a code, trace id, success flag and a Data with one audit status number.
 */
package com.garsarix.model;

public class AuditBean {

    public int code;
    public Data data;
    public String traceId;
    public boolean success;

    public static class Data {

        public int auditStatus;
    }
}
