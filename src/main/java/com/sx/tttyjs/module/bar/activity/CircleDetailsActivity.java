/*
 * Shows one circle's detail screen: a header with cover images, title, description and member
 * count above a paged list of posts loaded through apiService.getmBarForumDetail. Pull-to-refresh
 * resets pag to 1 and load-more increments it. Each response rebuilds the header, sets the follow
 * button, and either replaces or extends essenceBeanList, which the adapter renders. The follow
 * button toggles through getmBarFollow, posting requires following first, and getmBarFabulousNote
 * flips a post's like flag and count. Scrolling measures the header's top offset and fades or
 * tints layoutBg from it; setListener dereferences viewHolder, so it relies on initData having
 * created it first.
 */
package com.sx.tttyjs.module.bar.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.sx.tttyjs.R;
import com.sx.tttyjs.adapter.CircleBarEssenceAdapter;
import com.sx.tttyjs.afferent.BarFabulousAfferent;
import com.sx.tttyjs.afferent.BarFollowAfferent;
import com.sx.tttyjs.afferent.BarForumDetailAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.bean.EssenceBean;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.ColorUtil;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.utils.DensityUtil;
import com.sx.tttyjs.utils.GlideCircleTransform;
import com.sx.tttyjs.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CircleDetailsActivity extends BaseToolbarActivity implements View.OnClickListener {

    /**
     * Built over essenceBeanList. The list is only ever changed in place (clear, addAll, item
     * setters), with each change followed by notifyDataSetChanged.
     */
    private CircleBarEssenceAdapter essenceAdapter;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.layout_add_focus)
    RelativeLayout layoutAddFocus;
    @BindView(R.id.layout_fanhui)
    RelativeLayout layoutFanhui;
    @BindView(R.id.layout_bg)
    RelativeLayout layoutBg;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.layout_release)
    RelativeLayout layoutRelease;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    /**
     * Holds the views of the inflated list header and is created in initData.
     */
    private ViewHolder viewHolder;
    /**
     * First child of lvList, captured on the first scroll callback that finds one and then reused
     * to read the header's top.
     */
    private View itemHeaderBannerView;
    /**
     * Posts in display order. Index i here is ListView position i + 1 because the header occupies
     * position 0.
     */
    private List<EssenceBean> essenceBeanList = new ArrayList<>();
    /**
     * Current 1-based page. Refresh sets it to 1, load-more increments it, and a failed load-more
     * rolls it back.
     */
    private int pag = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_bar_details;
    }

    @Override
    protected void initData() {
        // Load-more starts disabled and is switched on only after a response returns a full page.
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        headerView.setArrowResource(R.mipmap.arrow_down);
        headerView.setTextColor(0xff745d5c);
        layoutRefreshLayout.setHeaderView(headerView);
        LoadingView bottomView = new LoadingView(mContext);
        layoutRefreshLayout.setBottomView(bottomView);
        layoutRefreshLayout.setEnableLoadmore(false);

        // Inflated without a parent and added before setAdapter, so it sits at list position 0 and
        // scrolls with the posts.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.activity_bar_details_head, null);
        lvList.addHeaderView(headView);
        viewHolder = new ViewHolder(headView);

        essenceAdapter = new CircleBarEssenceAdapter(essenceBeanList, mActivity);
        lvList.setAdapter(essenceAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after every resume, so coming back from a post or the release screen shows the
        // refresh header and reloads page 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutRefreshLayout.startRefresh();
            }
        }, 200);
    }

    @Override
    protected void initBase() {
        // Set before calling super so the values are in place when the base setup runs.
        isShowToolBar = false;
        stateColor = R.color.transparentColor;
        super.initBase();
    }

    @Override
    public void setListener() {
        super.setListener();
        // layoutGroup lives in the header, outside the @OnClick bindings, so it is wired to this
        // activity's onClick here.
        viewHolder.layoutGroup.setOnClickListener(this);
        layoutRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, and the response then replaces the list
                // instead of appending to it.
                pag = 1;
                getmBarForumDetail();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Incremented before the request, and onError undoes it if the request fails.
                pag++;
                getmBarForumDetail();
            }
        });

        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
                // Position 0 is the header. Tapping position 3, for example, opens
                // essenceBeanList[2].
                if (position == 0) {
                    return;
                }
                int posi = position - 1;
                startActivity(new Intent(mContext, BarDetailsActivity.class).putExtra("position", "" + posi)
                        .putExtra("id", "" + essenceBeanList.get(posi).getNoteId()).putExtra("type", "1"));
                // The view count is bumped locally right away, without waiting for the server.
                essenceBeanList.get(posi).setSeeNum(essenceBeanList.get(posi).getSeeNum() + 1);
                essenceAdapter.notifyDataSetChanged();
            }
        });
        lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Nothing happens until the list has laid out at least one child.
                if (itemHeaderBannerView == null) {
                    itemHeaderBannerView = lvList.getChildAt(0);
                }
                if (itemHeaderBannerView == null) {
                    return;
                }
                if (itemHeaderBannerView != null) {
                    // Header top converted from px to dp. It is positive while the header is
                    // pulled down and negative once scrolled up.
                    bannerViewTopMargin = DensityUtil.px2dip(mContext, itemHeaderBannerView.getTop());
                    Log.e("======", "====" + bannerViewTopMargin);
                }
                handleTitleBarColorEvaluate();
            }
        });
    }

    /**
     * Header top offset in dp, written on each scroll and read by handleTitleBarColorEvaluate.
     */
    private int bannerViewTopMargin;

    // Fades the title bar in or out depending on how far the header has scrolled
    private void handleTitleBarColorEvaluate() {
        // For a positive offset, alpha = 1 - offset/60: 30dp gives 0.5, and 60dp or more clamps to
        // 0. An offset of 0 or less takes the else branch.
        if (bannerViewTopMargin > 0) {
            float val = bannerViewTopMargin * 1f;//滚动距离
            float abs = val / 60;
            float alpha = 1 - abs;
            if (alpha < 0.0f) {
                alpha = 0f;
            }
            layoutBg.setAlpha(alpha);
        } else {
            // fraction = |offset|/115 clamped to at most 1. At -46dp it is 0.4, a blend 40% of the
            // way from transparent to colorPrimary. At -115dp or beyond the bar is solid
            // colorPrimary.
            float fraction = Math.abs(bannerViewTopMargin) * 1F / 115;
            if (fraction < 0.0f) {
                fraction = 0f;
            }
            if (fraction > 1.0f) {
                fraction = 1.0f;
            }
            layoutBg.setAlpha(1);
            if (fraction >= 1) {
                layoutBg.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                layoutBg.setBackgroundColor(ColorUtil.getNewColorByStartEndColor(mContext, fraction, R.color.transparentColor, R.color.colorPrimary));
            }
        }
    }

    /**
     * Filled by ButterKnife.bind against the inflated header view.
     */
    class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.iv_icon_circle)
        ImageView ivIconCircle;
        @BindView(R.id.layout_group)
        LinearLayout layoutGroup;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The three annotated ids are routed here by the binding, and layoutGroup arrives through
     * setListener.
     */
    @OnClick({R.id.layout_fanhui, R.id.layout_add_focus, R.id.layout_release})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_group:
                startActivity(new Intent(mContext, GroupActivity.class).putExtra("id", getIntent().getStringExtra("id")));
                break;
            case R.id.layout_add_focus:
                // An empty token is treated as logged out. The login flow starts and no follow
                // request is sent.
                if (Constants.token.equals("")) {
                    Utils.getLogin(mActivity);
                    return;
                }
                getmBarFollow();
                break;
            case R.id.layout_release:
                if (Constants.token.equals("")) {
                    Utils.getLogin(mActivity);
                    return;
                }
                // Follow state is read from the button's own label. If not following, a dialog
                // offers to follow first, and after following the user must tap release again.
                if (tvFocus.getText().toString().equals("+关注")) {
                    AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
                    alertDialog.setTitle("温馨提示");
                    alertDialog.setMessage("需要关注该圈子才能发布帖子,是否立即关注?");
                    // 设置点击按钮后关闭对话框
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            getmBarFollow();
                        }
                    });
                    alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    alertDialog.setCancelable(true);
                    alertDialog.show();
                    return;
                }
                startActivity(new Intent(mContext, ReleaseActivity.class).putExtra("id", getIntent().getStringExtra("id")));
                break;
            case R.id.layout_fanhui:
                finish();
                break;

            default:
                break;
        }

    }

    /**
     * Requests page pag with page size Constants.page for the forum id taken from this activity's
     * intent, using an empty search condition.
     */
    private void getmBarForumDetail() {
        BarForumDetailAfferent afferent = new BarForumDetailAfferent();
        afferent.setPageSize(Constants.page);
        afferent.setPage(pag);
        afferent.setForumId(getIntent().getStringExtra("id"));
        afferent.setSearchCondition("");
        mSubscription = apiService.getmBarForumDetail(afferent).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(com.alibaba.fastjson.JSONObject jsonObject) {
                        // Only code 1 counts as success, and any other code shows the server's
                        // msg. The header is rewritten on every page, load-more included.
                        if (jsonObject.getIntValue("code") == 1) {
                            JSONObject records = jsonObject.getJSONObject("data").getJSONObject("records");
                            Glide.with(mActivity.getApplicationContext()).load(records.getString("overImg")).dontAnimate().centerCrop().into(viewHolder.ivIcon);
                            Glide.with(mActivity.getApplicationContext()).load(records.getString("backImg")).dontAnimate().centerCrop().into(viewHolder.ivBg);
                            // The round icon comes from the first image of the first post on this
                            // page, and is loaded only when both the list and that post's showImg
                            // are non-empty.
                            if (records.getJSONArray("list").size() > 0) {
                                if (records.getJSONArray("list").getJSONObject(0).getJSONArray("showImg").size() > 0) {
                                    Glide.with(mActivity.getApplicationContext()).load(records.getJSONArray("list").getJSONObject(0).getJSONArray("showImg").getString(0)).dontAnimate()
                                            .transform(new GlideCircleTransform(mActivity))
                                            .placeholder(R.mipmap.ic_y_icon)
                                            .error(R.mipmap.ic_y_icon)
                                            .into(viewHolder.ivIconCircle);
                                }

                            }
                            // isFollow 1 shows the unfollow label on gray, and anything else shows
                            // the follow label on orange. That label later decides the follow
                            // request type.
                            if (records.getIntValue("isFollow") == 1) {
                                tvFocus.setText("取消关注");
                                tvFocus.setBackground(getResources().getDrawable(R.drawable.drawoble_gray_c));
                            } else {
                                tvFocus.setText("+关注");
                                tvFocus.setBackground(getResources().getDrawable(R.drawable.drawoble_orange_c));
                            }
                            viewHolder.tvTitle.setText(records.getString("title"));
                            // Type 1 shows the address, and any other type shows forumDescribe.
                            if (records.getIntValue("type") == 1) {
                                viewHolder.tvContent.setText(records.getString("address"));
                            } else {
                                viewHolder.tvContent.setText(records.getString("forumDescribe"));
                            }
                            viewHolder.tvNum.setText(records.getString("num") + "人");
                            // Fewer than Constants.page posts is taken as the last page, and
                            // load-more is turned off.
                            if (jsonObject.getJSONObject("data").getJSONObject("records").getJSONArray("list").size() < Constants.page) {
                                layoutRefreshLayout.setEnableLoadmore(false);
                            } else {
                                layoutRefreshLayout.setEnableLoadmore(true);
                            }
                            // Page 1 clears the list before appending. With page size N, a
                            // response of fewer than N posts switches load-more off.
                            if (pag == 1) {
                                essenceBeanList.clear();
                            }
                            essenceBeanList.addAll(JSONArray.parseArray(jsonObject.getJSONObject("data").getJSONObject("records").getJSONArray("list").toJSONString(), EssenceBean.class));
                            essenceAdapter.notifyDataSetChanged();
                            // The list and follow button become visible only after a successful
                            // load.
                            lvList.setVisibility(View.VISIBLE);
                            layoutAddFocus.setVisibility(View.VISIBLE);
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Called before the rollback so a failed load-more still has pag > 1 and
                        // stops the footer, not the header.
                        onStopLoad();
                        // On failure the page goes back by one so the next load-more retries it.
                        // For example 3 becomes 2, while 1 stays 1.
                        pag = pag == 1 ? 1 : pag - 1;
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        onStopLoad();
                    }
                });
    }

    /**
     * Uses pag to decide which indicator to stop: page 1 stops the refresh header and any later
     * page stops the load-more footer.
     */
    private void onStopLoad() {
        if (pag == 1) {
            layoutRefreshLayout.finishRefreshing();
        } else {
            layoutRefreshLayout.finishLoadmore();
        }
    }

    private void getmBarFollow() {
        // Type "1" requests follow and "2" unfollow, chosen from the label currently shown.
        String type = "";
        if (tvFocus.getText().toString().equals("+关注")) {
            type = "1";
        } else {
            type = "2";
        }
        BarFollowAfferent barFollowAfferent = new BarFollowAfferent();
        barFollowAfferent.setForumId(getIntent().getStringExtra("id"));
        barFollowAfferent.setType(type);
        mSubscription = apiService.getmBarFollow(barFollowAfferent).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            // On success the label is flipped according to the type that was sent,
                            // not according to anything in the response.
                            if (barFollowAfferent.getType().equals("1")) {
                                tvFocus.setText("取消关注");
                                tvFocus.setBackground(getResources().getDrawable(R.drawable.drawoble_gray_c));
                            } else {
                                tvFocus.setText("+关注");
                                tvFocus.setBackground(getResources().getDrawable(R.drawable.drawoble_orange_c));
                            }
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    /**
     * position indexes essenceBeanList directly, without the header offset, so callers pass a list
     * index. A post whose isFabulous is "1" sends type "2", otherwise "1".
     */
    public void getmBarFabulousNote(final int position) {
        if (Constants.token.equals("")) {
            Utils.getLogin(mActivity);
            return;
        }
        BarFabulousAfferent barFabulousAfferent = new BarFabulousAfferent();
        barFabulousAfferent.setNoteId(essenceBeanList.get(position).getNoteId());
        barFabulousAfferent.setType(essenceBeanList.get(position).getIsFabulous().equals("1") ? "2" : "1");
        apiService.getmBarFabulousNote(barFabulousAfferent).compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void _onNext(JSONObject jsonObject) {
                if (jsonObject.getIntValue("code") == 1) {
                    // The flag and count flip locally after success. For example isFabulous "1"
                    // with count 5 becomes "2" with count 4.
                    essenceBeanList.get(position).setIsFabulous(essenceBeanList.get(position).getIsFabulous().equals("1") ? "2" : "1");
                    if (essenceBeanList.get(position).getIsFabulous().equals("1")) {
                        essenceBeanList.get(position).setFabulousNum(essenceBeanList.get(position).getFabulousNum() + 1);
                    } else {
                        essenceBeanList.get(position).setFabulousNum(essenceBeanList.get(position).getFabulousNum() - 1);
                    }
                    essenceAdapter.notifyDataSetChanged();
                } else {
                    ShowToast(jsonObject.getString("msg"));
                }
            }
        });
    }
}
