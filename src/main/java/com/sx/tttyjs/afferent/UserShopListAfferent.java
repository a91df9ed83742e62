/*
 * Holds a point as pointLat and pointLng doubles, plus page, pageSize and searchCondition. The
 * paging fields repeat those of UserMyCouponAfferent without a shared base, so the two classes
 * change independently.
 */
package com.sx.tttyjs.afferent;

public class UserShopListAfferent {
    /**
     * Both coordinates default to 0.0, so an unset point reads as 0, 0 rather than as missing.
     */
    private double pointLat;
    private double pointLng;
    private int page;
    private int pageSize;
    private String searchCondition;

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

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getSearchCondition() {
        return searchCondition;
    }

    public void setSearchCondition(String searchCondition) {
        this.searchCondition = searchCondition;
    }
}
