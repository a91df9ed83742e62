// A small working replacement of the TwinklingRefreshLayout library's SinaRefreshView, written from the app's calls.
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SinaRefreshView extends LinearLayout {
    private final ImageView arrow;
    private final TextView text;

    public SinaRefreshView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        arrow = new ImageView(context);
        text = new TextView(context);
        text.setPadding(pad, 0, 0, 0);
        addView(arrow);
        addView(text);
        // The library's header is driven by the refresh layout; this one changes only when a
        // caller invokes onPull or onRefreshing.
        onPull(false);
    }

    public void setArrowResource(int resId) {
        arrow.setImageResource(resId);
    }

    public void setTextColor(int color) {
        text.setTextColor(color);
    }

    /** Pulling: ready means a release now starts the refresh. */
    public void onPull(boolean ready) {
        arrow.setVisibility(VISIBLE);
        arrow.setRotation(ready ? 180 : 0);
        text.setText(ready ? "释放刷新" : "下拉刷新");
    }

    public void onRefreshing() {
        arrow.setVisibility(GONE);
        text.setText("正在刷新...");
    }
}
