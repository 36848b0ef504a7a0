/*
 * Flat set of int status fields plus merchantNo; every int defaults to 0, so an unset field reads
 * as 0.
 */
package com.garsarix.model;

public class MerchantStatusBean {

    public int returnAddressStatus;
    public int shopMarginStatus;
    public String merchantNo;
    public int merchantLevel;
    public int authStatus;
    public int enableWithdrawProduct;
    public int enableWithdrawCommission;
    public int enable;
    public int ownShop;
}
