/*
 * Holds one shop entry for a list: int id, name, address text and distance text.
 */
package com.sx.tttyjs.bean;

// JSON keys: shopId, shopName, address, distance
public class StoreAllBean {
    private int shopId;
    private String shopName;
    private String address;
    /**
     * The distance is display text, and nothing here computes or parses it.
     */
    private String distance;

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
