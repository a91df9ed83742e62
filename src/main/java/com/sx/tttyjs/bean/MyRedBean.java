/*
 * Holds one ledger line for red funds: title, a double amount and time text.
 */
package com.sx.tttyjs.bean;

// JSON keys: title, money (signed: + received, - spent), addTime
public class MyRedBean {
    private String title;
    /**
     * The sign of the amount carries its direction, and 0.0 is also the value when it is unset.
     */
    private double money;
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

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
