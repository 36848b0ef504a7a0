/*
 * Keeps a code, trace id, message and a Data with identifier and hasContact, all in private fields
 * with no accessors here.
 */
package com.garsarix.model;

public class IMBuyerContactBean {

    private int code;
    private String traceId;
    private Data data;
    private String message;

    public static class Data {

        private String identifier;
        private Boolean hasContact;
    }
}
