// Plain stand-in for the Baidu map service: keeps the markers (shown as icon views in its MapView), the status and the marker-click listener.
package com.baidu.mapapi.map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class BaiduMap {
    private final MapView view;
    MapStatus status;
    private OnMarkerClickListener listener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    /**
     * Only marker options are handled: any other OverlayOptions fails this cast, whereas the Baidu
     * SDK's addOverlay also draws other overlay kinds.
     */
    public Marker addOverlay(OverlayOptions options) {
        final Marker marker = new Marker((MarkerOptions) options);
        ImageView icon = new ImageView(view.getContext());
        icon.setImageResource(marker.options.icon.resourceId);
        icon.setTag(marker);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onMarkerClick(marker);
            }
        });
        view.addView(icon, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return marker;
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.status;
        view.requestLayout();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.listener = listener;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
