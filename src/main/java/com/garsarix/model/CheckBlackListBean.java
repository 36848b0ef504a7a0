/*
 * Holds a code, message, trace id and a boolean data flag that defaults to false.
 */
package com.garsarix.model;

public class CheckBlackListBean {

    public int code;
    public String message;
    public boolean data;
    public String traceId;
}
