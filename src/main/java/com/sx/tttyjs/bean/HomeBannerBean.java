/*
 * Describes one banner: an id, an image string, and a target type and target string that together
 * say what the banner leads to. No accessor checks that the target fits its type.
 */
package com.sx.tttyjs.bean;

// JSON keys: bannerId, bannerImg (image URL), targetType, targetUrl
public class HomeBannerBean {
    private int bannerId;
    private String bannerImg;
    /**
     * The type is text, so any branching on it has to compare strings; null means the value was
     * never set.
     */
    private String targetType;
    private String targetUrl;

    public int getBannerId() {
        return bannerId;
    }

    public void setBannerId(int bannerId) {
        this.bannerId = bannerId;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
