// Plain stand-in for the Baidu map service: draws no tiles; each marker is an icon view placed around the status target, and a tap on it reaches the listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    // The map's lifecycle calls: with no tiles or rendering thread here, there is nothing to pause or release.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        MapStatus status = map.status;
        // pixels per degree at this zoom (256-pixel world at zoom 0)
        double scale = status == null ? 0 : 256 * Math.pow(2, status.zoom) / 360;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LatLng p = ((Marker) child.getTag()).options.position;
            LatLng centre = status == null ? p : status.target;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            int x = (right - left - w) / 2 + (int) ((p.longitude - centre.longitude) * scale);
            int y = (bottom - top) / 2 - h - (int) ((p.latitude - centre.latitude) * scale);
            child.layout(x, y, x + w, y + h);
        }
    }
}
