/*
 * Holds a code, message and trace id around Data with an order number and an int pay status.
 */
package com.garsarix.model;

public class CreateBalanceBean {

    public int code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data {

        public String orderNo;
        public int payStatus;
    }
}
