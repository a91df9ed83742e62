/*
 * Holds an int rsId, a double money amount and a payType string. Unlike the card and coach-hour
 * order classes, it has no shopId, couponId or balance fields.
 */
package com.sx.tttyjs.afferent;

public class UserRechargeAddOrderAfferent {
    private int rsId;
    private double money;
    private String payType;

    public int getRsId() {
        return rsId;
    }

    public void setRsId(int rsId) {
        this.rsId = rsId;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
