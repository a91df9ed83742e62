package com.sx.tttyjs.bean;

// JSON keys: those of EducationCouponBean, plus couponType ("1" member card, "2" private coach, "3" membership experience) and shopId
public class SCouponBean extends EducationCouponBean {
    private String couponType;
    private int shopId;

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }
}
