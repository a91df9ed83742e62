/*
 * Holds an int forum id, unlike the string id in the forum detail request, plus page, page size
 * and search text. Values are stored as given; unset numbers are 0 and the search text is null.
 */
package com.sx.tttyjs.afferent;

public class BarMemberListAfferent {
    private int forumId;
    private int page;
    private int pageSize;
    private String searchCondition;

    public int getForumId() {
        return forumId;
    }

    public void setForumId(int forumId) {
        this.forumId = forumId;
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
