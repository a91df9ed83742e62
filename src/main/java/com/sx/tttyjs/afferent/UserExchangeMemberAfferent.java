/*
 * Holds a code string, an int shopId, and city and source strings. shopId is a primitive, so
 * leaving it unset gives 0 rather than null, while the three strings stay null until set.
 */
package com.sx.tttyjs.afferent;

public class UserExchangeMemberAfferent {
    private String code;
    private int shopId;
    private String city;
    private String source;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
