/*
 * Holds a code, message, trace id, success flag and a single string data value.
 */
package com.garsarix.model;

public class CreateAucBean {

    public int code;
    public String message;
    public String data;
    public String traceId;
    public boolean success;
}
