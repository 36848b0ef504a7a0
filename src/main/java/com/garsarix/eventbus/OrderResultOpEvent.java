/*
 * Carries one order number, kept private behind a getter and setter.
 */
package com.garsarix.eventbus;

public class OrderResultOpEvent {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
