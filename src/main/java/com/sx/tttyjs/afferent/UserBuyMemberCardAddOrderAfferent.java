/*
 * Holds the fields of a card order: an int cardId, shopId and couponId, a payType string, and the
 * money, balance and redBalance doubles. It has the same shop, coupon, payment and amount fields
 * as PrivateCoachBuyPrivateCoachAddOrderAfferent, but no buyItem or buyHour. The two classes share
 * no base, so they change independently.
 */
package com.sx.tttyjs.afferent;

public class UserBuyMemberCardAddOrderAfferent {
    private int cardId;
    private int shopId;
    /**
     * Zero when no coupon id is set, since the field is a primitive int.
     */
    private int couponId;
    private String payType;
    private double money;
    private double balance;
    private double redBalance;

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getRedBalance() {
        return redBalance;
    }

    public void setRedBalance(double redBalance) {
        this.redBalance = redBalance;
    }
}
