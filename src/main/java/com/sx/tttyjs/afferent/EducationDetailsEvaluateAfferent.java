/*
 * Holds a string coach id with page, page size and search text for a paged request, through
 * accessors that store values unchanged. Until set, the ints are 0 and the strings are null.
 */
package com.sx.tttyjs.afferent;

public class EducationDetailsEvaluateAfferent {
    private String coachId;
    private int page;
    private int pageSize;
    private String searchCondition;

    public String getCoachId() {
        return coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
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
