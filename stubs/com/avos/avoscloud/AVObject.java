// Plain stand-in for the LeanCloud (AVOS) data service: an object is its fields.
package com.avos.avoscloud;

import java.util.HashMap;
import java.util.Map;

public class AVObject {
    final Map<String, Object> fields = new HashMap<>();

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(fields.get(key));
    }

    public String getString(String key) {
        Object value = fields.get(key);
        return value == null ? null : value.toString();
    }
}
