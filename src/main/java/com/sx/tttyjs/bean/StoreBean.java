/*
 * Describes one shop: id, name, coordinates, distance text, default flag, cover image and address.
 * Because it implements Serializable, Java serialization can write it whole, for example into an
 * Android Intent extra. The accessors read and write fields directly and apply no checks.
 */
package com.sx.tttyjs.bean;

import java.io.Serializable;

// JSON keys: shopId, shopName, pointLat, pointLng, distance, isDefault ("1"/"2"), coverImg, address
public class StoreBean implements Serializable {
    /**
     * Here the id is an int, while HomeListBean holds its shopId as a String, so moving values
     * between them needs conversion.
     */
    private int shopId;
    private String shopName;
    /**
     * Both coordinates default to 0.0, so an unset shop reads as the point 0,0 rather than as
     * missing.
     */
    private double pointLat;
    private double pointLng;
    /**
     * The distance arrives as text and is not derived from the coordinates here.
     */
    private String distance;
    /**
     * The default flag is text, so compare it with equals; null matches neither code.
     */
    private String isDefault;
    /**
     * The cover image is a string and null until set.
     */
    private String coverImg;
    private String address;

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

    public double getPointLat() {
        return pointLat;
    }

    public void setPointLat(double pointLat) {
        this.pointLat = pointLat;
    }

    public double getPointLng() {
        return pointLng;
    }

    public void setPointLng(double pointLng) {
        this.pointLng = pointLng;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
