/*
 * Holds a code, message and trace id around Data with boxed type, state, amount, flag and enabled
 * values, any of which may be null, plus an identifier.
 */
package com.garsarix.model;

public class IMMerchantContactBean {

    public int code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data {
        public Integer type;
        public Integer state;
        public Double amount;
        public Integer flag;
        public Boolean enabled;
        public String identifier;
    }
}
