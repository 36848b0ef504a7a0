package com.garsarix.model;

public class ProductResultBean {

    /**
     * code : 200
     * message : 成功
     * data : 错误原因
     * traceId : 1fcee091-e3f0-4542-900a-44b10645983b
     * success : false
     */

    public int code;
    public String message;
    /**
     * data is plain text. The sample gives an error reason.
     */
    public String data;
    public String traceId;
    public boolean success;
}
