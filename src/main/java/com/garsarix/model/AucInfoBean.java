/*
 * Holds one auction's start and end times, price values, bid count, last bidder and status numbers
 * as plain public fields.
 */
package com.garsarix.model;

public class AucInfoBean {

    public String startTime;
    public String endTime;
    public Long initPrice;
    public Long margin;
    public String lastAucUser;
    public Long lastAucPrice;
    public int auctionNum;
    public Long markUp;
    public Integer status;
    public Integer delayState;
}
