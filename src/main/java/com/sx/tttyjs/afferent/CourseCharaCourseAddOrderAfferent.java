/*
 * Holds the inputs of one course order: arrangeId, start time, coupon id, pay type and three
 * amounts. The accessors store values as given; no sum or range is checked between money, balance
 * and redBalance.
 */
package com.sx.tttyjs.afferent;

public class CourseCharaCourseAddOrderAfferent {
    private int arrangeId;
    private String startTime;
    private int couponId;
    private String payType;
    /**
     * The amounts are doubles, so values such as 0.1 are kept as binary approximations, not exact
     * decimals.
     */
    private double money;
    private double balance;
    private double redBalance;

    public int getArrangeId() {
        return arrangeId;
    }

    public void setArrangeId(int arrangeId) {
        this.arrangeId = arrangeId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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
