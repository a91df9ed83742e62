/*
 * Describes one card renewal option: id, name, current and original price, length in days, and an
 * int type.
 */
package com.sx.tttyjs.bean;

// JSON keys: cardId, cardName, presentPrice, originalPrice, days (type is app-set)
public class RenewBean {
    private int cardId;
    private String cardName;
    /**
     * Nothing here keeps presentPrice at or below originalPrice; both default to 0.0.
     */
    private double presentPrice;
    private double originalPrice;
    /**
     * The length in days is an int and can hold zero or negative values, since no check is made.
     */
    private int days;
    /**
     * The type defaults to 0 until a setter changes it.
     */
    private int type;

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public double getPresentPrice() {
        return presentPrice;
    }

    public void setPresentPrice(double presentPrice) {
        this.presentPrice = presentPrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
