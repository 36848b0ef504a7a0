/*
 * Holds a code, message, trace id and a single int data value.
 */
package com.garsarix.model;

public class AuthBindBean {

    public int code;
    public String message;
    public int data;
    public String traceId;
}
