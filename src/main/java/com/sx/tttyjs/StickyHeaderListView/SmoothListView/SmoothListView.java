/*
 * Implements the pull by resizing an inner header box from touch moves in onTouchEvent, and
 * load-more through a private scroll listener that calls startLoadMore once the last row, the
 * footer, is reached while the list is scrolling. The flags refreshing and loadingMore gate each
 * other: a refresh blocks load-more and stops new pulls, and each flag stays set until the caller
 * calls stopRefresh or stopLoadMore. The caller's scroll listener is stored aside and fed from the
 * private one.
 */
package com.sx.tttyjs.StickyHeaderListView.SmoothListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-down refresh and load-more. Its own refresh header is header view 0, so the
 * callers' headers follow it; the load-more footer is its only footer.
 * Pulling down at the top and releasing past the trigger height calls onRefresh until stopRefresh;
 * scrolling to the footer, or tapping it, calls onLoadMore until stopLoadMore.
 */
public class SmoothListView extends ListView {
    public interface ISmoothListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Scroll listener that is also told while the refresh header is being pulled.
     */
    public interface OnSmoothScrollListener extends AbsListView.OnScrollListener {
        void onSmoothScrolling(View view);
    }

    private final LinearLayout header;
    private final TextView headerState;
    private final TextView headerTime;
    private final TextView footer;
    /**
     * 60 dp in pixels: at density 2 that is 120 px, and the footer's top and bottom padding, a
     * quarter of it, is 30 px.
     */
    private final int triggerHeight;
    private ISmoothListViewListener smoothListViewListener;
    private OnScrollListener scrollListener;
    private boolean refreshEnable = true;
    private boolean loadMoreEnable = true;
    private boolean refreshing;
    private boolean loadingMore;
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;
    /**
     * -1 marks that no gesture is being followed; raw screen Y is used so that growing the header,
     * which moves the rows, does not move the reference point.
     */
    private float lastY = -1;

    public SmoothListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        triggerHeight = (int) (60 * getResources().getDisplayMetrics().density);

        // ListView measures a header without a fixed height by its content, so the pulled height
        // is set on an inner box, which its LinearLayout parent does hold to that height.
        LinearLayout headerBox = new LinearLayout(context);
        header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setGravity(Gravity.CENTER);
        headerState = new TextView(context);
        headerTime = new TextView(context);
        header.addView(headerState);
        header.addView(headerTime);
        // The inner header starts at height 0, so nothing shows until a pull.
        headerBox.addView(header, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // Added with no data and as not selectable, so a tap on the refresh header is not a row
        // click.
        addHeaderView(headerBox, null, false);

        LinearLayout footerBox = new LinearLayout(context);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, triggerHeight / 4, 0, triggerHeight / 4);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        footerBox.addView(footer, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addFooterView(footerBox, null, false);
        // Makes the footer visible and gives it its idle text.
        setLoadMoreEnable(true);

        // Goes to super because this class's override only stores the caller's listener.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                scrollState = state;
                // getCount counts the headers and the footer, so getCount() - 1 is the footer: a
                // scroll that starts with the footer already in view asks for more.
                if (state != SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
                    startLoadMore();
                }
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, state);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True once the last item is on screen, e.g. 12 items in all, first visible 5 and
                // 7 visible gives 12 >= 12. The non-idle check keeps a plain layout pass, which
                // also reports onScroll, from starting a load.
                if (scrollState != SCROLL_STATE_IDLE && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    startLoadMore();
                }
                if (scrollListener != null) {
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    public void setSmoothListViewListener(ISmoothListViewListener listener) {
        smoothListViewListener = listener;
    }

    /**
     * Takes the caller's listener; the list keeps its own to drive load-more and forwards to it.
     */
    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setRefreshEnable(boolean enable) {
        refreshEnable = enable;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        footer.setVisibility(enable ? VISIBLE : GONE);
        // Leaves the loading text in place while a load is still running.
        if (!loadingMore) {
            footer.setText("上拉加载更多");
        }
    }

    public void stopRefresh() {
        refreshing = false;
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        loadingMore = false;
        footer.setText("上拉加载更多");
    }

    public void setRefreshTime(String time) {
        headerTime.setText("上次更新：" + time);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Covers a move that arrives with no down seen by this view, so the first such
                // move counts as zero distance.
                if (lastY < 0) {
                    lastY = ev.getRawY();
                }
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                int pulled = header.getLayoutParams().height;
                // A pull needs the first position at the top; a downward move (dy > 0) opens the
                // header, while pulled > 0 lets an upward move shrink a header that is already
                // open.
                if (refreshEnable && !refreshing && getFirstVisiblePosition() == 0 && (pulled > 0 || dy > 0)) {
                    // Halves the finger distance: a 40 px move grows the header by 20 px, so a 120
                    // px trigger needs more than 240 px of travel.
                    setHeaderHeight((int) (pulled + dy / 2));
                    headerState.setText(header.getLayoutParams().height > triggerHeight ? "松开刷新" : "下拉刷新");
                    if (scrollListener instanceof OnSmoothScrollListener) {
                        ((OnSmoothScrollListener) scrollListener).onSmoothScrolling(this);
                    }
                    // The move is consumed so the rows do not scroll while the header is being
                    // pulled.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (!refreshing && header.getLayoutParams().height > 0) {
                    // Only a release past the trigger height starts a refresh; a cancel always
                    // collapses the header.
                    if (ev.getAction() == MotionEvent.ACTION_UP && header.getLayoutParams().height > triggerHeight) {
                        refreshing = true;
                        // The header is held at exactly the trigger height while the refresh runs,
                        // until stopRefresh sets it to 0.
                        setHeaderHeight(triggerHeight);
                        headerState.setText("正在刷新...");
                        if (smoothListViewListener != null) {
                            smoothListViewListener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                    // The pull is not a tap or a scroll of the rows.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = header.getLayoutParams();
        // Clamped so upward moves stop at a closed header and never pass a negative height.
        params.height = Math.max(height, 0);
        header.setLayoutParams(params);
    }

    private void startLoadMore() {
        // At most one load at a time, none during a refresh, and none without a listener to call.
        if (loadMoreEnable && !loadingMore && !refreshing && smoothListViewListener != null) {
            loadingMore = true;
            footer.setText("正在加载...");
            smoothListViewListener.onLoadMore();
        }
    }
}
