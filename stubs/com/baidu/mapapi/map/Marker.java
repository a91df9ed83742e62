// Plain stand-in for the Baidu map service: a marker added to a BaiduMap.
package com.baidu.mapapi.map;

public class Marker {
    final MarkerOptions options;

    Marker(MarkerOptions options) {
        this.options = options;
    }

    public int getZIndex() {
        return options.zIndex;
    }
}
