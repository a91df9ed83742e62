package com.sx.tttyjs.afferent;

public class PrivateCoachPrivateCoachExperiencePrivateCoachAddOrderAfferent {
    private int pcId;
    private int shopId;
    private String buyItem;
    private int buyHour;
    private int couponId;
    private String payType;
    private double money;
    private double balance;
    private double redBalance;

    public int getPcId() {
        return pcId;
    }

    public void setPcId(int pcId) {
        this.pcId = pcId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getBuyItem() {
        return buyItem;
    }

    public void setBuyItem(String buyItem) {
        this.buyItem = buyItem;
    }

    public int getBuyHour() {
        return buyHour;
    }

    public void setBuyHour(int buyHour) {
        this.buyHour = buyHour;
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
