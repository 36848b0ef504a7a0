/*
 * Holds a code, message, trace id and a single int data value that defaults to 0.
 */
package com.garsarix.model;

public class CheckLiveBean {

    public int code;
    public String message;
    public int data;
    public String traceId;
}
