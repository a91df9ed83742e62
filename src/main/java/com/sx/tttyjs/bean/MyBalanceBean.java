/*
 * Holds one top-up option: an int id, two amounts kept as text, and an int type.
 */
package com.sx.tttyjs.bean;

// JSON keys: rsId, startMoney, redMoney (type is app-set)
public class MyBalanceBean {
    private int rsId;
    /**
     * The amounts are strings, so they must be parsed before any arithmetic.
     */
    private String startMoney;
    private String redMoney;
    /**
     * The type defaults to 0 until a setter changes it.
     */
    private int type;

    public int getRsId() {
        return rsId;
    }

    public void setRsId(int rsId) {
        this.rsId = rsId;
    }

    public String getStartMoney() {
        return startMoney;
    }

    public void setStartMoney(String startMoney) {
        this.startMoney = startMoney;
    }

    public String getRedMoney() {
        return redMoney;
    }

    public void setRedMoney(String redMoney) {
        this.redMoney = redMoney;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
