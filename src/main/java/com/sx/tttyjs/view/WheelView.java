/*
 * Builds one TextView per item, plus blank padding rows, in a vertical LinearLayout inside the
 * ScrollView. It sizes itself to a fixed number of rows and colours the middle row dark. When a
 * touch is released, a runnable polls the scroll every 50 ms until it stops, snaps to the nearest
 * row and notifies the listener. setItems must run first, because measuring, highlighting and
 * snapping all depend on itemHeight.
 */
package com.sx.tttyjs.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of text items. offset blank rows pad each end, so 2 * offset + 1 rows show and the
 * middle one is selected. When a scroll settles the wheel snaps to a row and reports it if it changed.
 */
public class WheelView extends ScrollView {
    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private final LinearLayout box;
    private List<String> items = new ArrayList<>();
    private int offset = 1;
    private int itemHeight;
    private int selectedIndex;
    private int lastScrollY;
    private OnWheelViewListener onWheelViewListener;

    /**
     * While getScrollY is still changing, it records the value and checks again. Once the scroll
     * is still, it rounds to the nearest row, smooth-scrolls there and checks again. Only a still,
     * aligned position updates the selection.
     */
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            if (y != lastScrollY) {
                lastScrollY = y;
                postDelayed(this, 50);
                return;
            }
            // The top padding rows put item i in the middle when y = i * itemHeight, so y over the
            // row height is the index. For example, 60 px rows and y 130 give round(2.17) = 2,
            // which snaps to 120.
            int index = Math.round((float) y / itemHeight);
            if (index * itemHeight != y) {
                smoothScrollTo(0, index * itemHeight);
                postDelayed(this, 50);
                return;
            }
            if (index != selectedIndex) {
                selectedIndex = index;
                if (onWheelViewListener != null) {
                    // The largest scroll is the content height minus 2 * offset + 1 rows, which is
                    // size - 1 rows, so index stays within items.
                    onWheelViewListener.onSelected(index, items.get(index));
                }
            }
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        addView(box);
    }

    /**
     * This affects the rows only at the next setItems call, which makes offset padding rows at
     * each end.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items = list;
        box.removeAllViews();
        // Each row gets 10 dp of vertical padding, converted to pixels.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = -offset; i < list.size() + offset; i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(18);
            tv.setPadding(0, padding, 0, padding);
            tv.setText(i < 0 || i >= list.size() ? "" : list.get(i));
            box.addView(tv);
            // Measuring with unspecified specs (0) gives the row's natural height. All rows share
            // one style, so the last value serves as itemHeight. With an empty list and offset 0,
            // no row is made and itemHeight stays 0.
            tv.measure(0, 0);
            itemHeight = tv.getMeasuredHeight();
        }
        // Re-applies the colour to the rebuilt rows and keeps the previous selectedIndex.
        highlight(selectedIndex);
        requestLayout();
    }

    /**
     * The selection is set at once, but the scroll is posted so it runs after layout, when the
     * content is tall enough to reach position * itemHeight. The listener is not called.
     */
    public void setSeletion(final int position) {
        selectedIndex = position;
        highlight(position);
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, position * itemHeight);
            }
        });
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight > 0) {
            // Forces the height to exactly 2 * offset + 1 rows; for example, offset 1 and 60 px
            // rows give 180 px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (itemHeight > 0) {
            // Colours the row nearest the middle while scrolling, before any snap happens.
            highlight(Math.round((float) t / itemHeight));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && itemHeight > 0) {
            // Records the release position so that settle's first check can tell whether a fling
            // is still moving. Removing pending callbacks keeps only one poll running.
            lastScrollY = getScrollY();
            removeCallbacks(settle);
            postDelayed(settle, 50);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Child i holds item i - offset, so the selected item is child index + offset.
     */
    private void highlight(int index) {
        for (int i = 0; i < box.getChildCount(); i++) {
            ((TextView) box.getChildAt(i)).setTextColor(i == index + offset ? Color.parseColor("#333333") : Color.parseColor("#bbbbbb"));
        }
    }
}
