/*
 * Holds one spending record: title, a double amount, the payment method as text, the two balances
 * left after payment, and time text.
 */
package com.sx.tttyjs.bean;

// JSON keys: title, money, payType ("3" balance, "4" WeChat, "1" Alipay), balance, redBalance, addTime
public class RecordsConsumptionBean {
    private String title;
    private double money;
    /**
     * The payment method is a string code, so compare it with equals; null means it was never set.
     */
    private String payType;
    /**
     * The balance and redBalance are separate doubles; nothing here checks that they add up with
     * money.
     */
    private double balance;
    private double redBalance;
    private String addTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
