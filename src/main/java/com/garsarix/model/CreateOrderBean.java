/*
 * Holds a code, message, trace id and a single string data value.
 */
package com.garsarix.model;

public class CreateOrderBean {

    public int code;
    public String message;
    public String data;
    public String traceId;
}
