/*
 * Carries a coach id and a type, both strings, with plain accessors and no validation.
 */
package com.sx.tttyjs.afferent;

public class EducationDetailsFollowAfferent {
    private String coachId;
    private String type;

    public String getCoachId() {
        return coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
