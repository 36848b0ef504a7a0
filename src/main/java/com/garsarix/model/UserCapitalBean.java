/*
 * Holds a user's cash balance and cumulative spending and top-up totals, all as boxed Long that
 * stay null when absent.
 */
package com.garsarix.model;

public class UserCapitalBean {

    public String userNo;
    public Long availableAmount;//账户现金
    public Long totalCostAmount;//消费总额
    public Long totalRechargeAmount;//累计充值
}
