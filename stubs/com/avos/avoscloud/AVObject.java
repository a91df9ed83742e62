// Plain stand-in for the LeanCloud (AVOS) data service: an object is a class name and its fields.
package com.avos.avoscloud;

import java.util.HashMap;
import java.util.Map;

public class AVObject {
    final String className;
    final Map<String, Object> fields = new HashMap<>();

    public AVObject(String className) {
        this.className = className;
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(fields.get(key));
    }

    public String getString(String key) {
        Object value = fields.get(key);
        return value == null ? null : value.toString();
    }

    @Override
    public String toString() {
        return className + fields;
    }
}
