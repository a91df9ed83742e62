/*
 * Holds the filters of a paged list request: a course type, shop, objective and type ids, a time
 * window, a map point, and page, page size and search text. The class has no logic; each accessor
 * stores or returns one field.
 */
package com.sx.tttyjs.afferent;

public class HomeListAfferent {
    private String courseType;
    /**
     * The int ids default to 0, which this class cannot tell apart from an explicit 0.
     */
    private int shopId;
    private int objectiveId;
    private int typeId;
    /**
     * Start and end times are free strings; nothing here checks their format or that the start
     * comes before the end.
     */
    private String startTime;
    private String endTime;
    /**
     * Latitude and longitude default to 0.0, a real point, so an unset location reads as
     * coordinates 0.0, 0.0 rather than as missing.
     */
    private double pointLat;
    private double pointLng;
    private int page;
    private int pageSize;
    private String searchCondition;

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getObjectiveId() {
        return objectiveId;
    }

    public void setObjectiveId(int objectiveId) {
        this.objectiveId = objectiveId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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
