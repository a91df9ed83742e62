/*
 * Carries a forum id and a type, both strings, through plain accessors with no checks.
 */
package com.sx.tttyjs.afferent;

public class BarFollowAfferent {
    private String forumId;
    private String type;

    public String getForumId() {
        return forumId;
    }

    public void setForumId(String forumId) {
        this.forumId = forumId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
