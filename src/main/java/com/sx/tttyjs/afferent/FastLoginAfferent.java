/*
 * Carries a username and a code, both strings, stored and returned exactly as set.
 */
package com.sx.tttyjs.afferent;

public class FastLoginAfferent {
    private String username;
    private String code;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
