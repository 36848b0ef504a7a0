package com.garsarix.model;

/**
 * Answer of user/address/create and user/address/modify. data is the address number.
 */
public class AddressResultBean {

    public int code;
    public String message;
    public String data;
    public String traceId;
}
