/*
 * Holds filters for a paged list: shop, objective and type ids as ints, a sex string, page, page
 * size and search text. Only accessors exist.
 */
package com.sx.tttyjs.afferent;

public class EducationAfferent {
    /**
     * Unset int filters read as 0, so this class cannot tell an unset filter from an explicit 0.
     */
    private int shopId;
    private int objectiveId;
    private int typeId;
    /**
     * sex is a free string; nothing here limits its values.
     */
    private String sex;
    private int page;
    private int pageSize;
    private String searchCondition;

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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
