/*
 * Holds a version and a type, both as strings, so any ordering or comparison of versions is left
 * to the code that reads them.
 */
package com.sx.tttyjs.afferent;

public class VersionAfferent {
    private String version;
    private String type;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
