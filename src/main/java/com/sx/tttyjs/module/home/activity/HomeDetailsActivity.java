/*
 * Shows one scheduled class: a list header with its details, a paged list of comments below it,
 * and a bottom button that books or cancels the class. initData reads the class bean from the
 * intent, sets up the button and the header, then starts a refresh. Each refresh or load-more
 * fetches the details and, only when that succeeds, the comment page held in page. The scroll
 * listener tints layoutBg from the header's top offset. Button taps go through
 * setTriggerAppointment, whose requests update homeListBean and post an EventBus event; all popups
 * share the dialog field.
 */
package com.sx.tttyjs.module.home.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.hedgehog.ratingbar.RatingBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.sx.tttyjs.R;
import com.sx.tttyjs.TextActivity;
import com.sx.tttyjs.adapter.HomeDetailsAdapter;
import com.sx.tttyjs.afferent.HomeDetailsAfferent;
import com.sx.tttyjs.afferent.HomeOrdinaryAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.base.CurrencyEvent;
import com.sx.tttyjs.bean.HomeDetailsBean;
import com.sx.tttyjs.bean.HomeListBean;
import com.sx.tttyjs.module.home.fragment.HomeFragment;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.ColorUtil;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.utils.DateUtils;
import com.sx.tttyjs.utils.DensityUtil;
import com.sx.tttyjs.utils.GlideCircleTransform;
import com.sx.tttyjs.utils.Utils;
import com.wevey.selector.dialog.DialogOnClickListener;
import com.wevey.selector.dialog.NormalAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *  课程预约 详情
 *
 */
public class HomeDetailsActivity extends BaseToolbarActivity {

    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    @BindView(R.id.tv_appointment)
    TextView tvAppointment;
    @BindView(R.id.tv_appointment_successful)
    TextView tvAppointmentSuccessful;
    @BindView(R.id.layout_appointment_bg)
    RelativeLayout layoutAppointmentBg;
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.layout_bg)
    RelativeLayout layoutBg;
    @BindView(R.id.lv_view)
    ListView lvView;

    /**
     * Holds the views of the inflated list header; getGroupCourseDetail fills them each time a
     * detail response arrives.
     */
    private ViewHolder viewHolder;

    /**
     * The backing list is shared with homeDetailsAdapter. It is cleared when page 1 arrives and
     * appended to for later pages, and the adapter is notified after each change.
     */
    private List<HomeDetailsBean> homeDetailsBeanArrayList = new ArrayList<>();

    private HomeDetailsAdapter homeDetailsAdapter;
    /**
     * 当前页
     */
    private int page = 1;

    /**
     * Comes from the intent extra "list" and is read by every request and button decision. Its
     * isMaap (and auId on booking) is updated after a booking or cancel succeeds, so later taps
     * see the new state.
     */
    private HomeListBean homeListBean;

    /**
     * The first visible child seen by the scroll listener; it is kept and its top is re-read on
     * every scroll.
     */
    private View itemHeaderBannerView;
    /**
     * The header's top in dp. Its sign picks the branch in handleTitleBarColorEvaluate: positive
     * fades layoutBg, zero or negative tints it.
     */
    private int bannerViewTopMargin;
    private int headerHeight = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_home_details;
    }

    @Override
    protected void initData() {
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        headerView.setArrowResource(R.mipmap.arrow_down);
        headerView.setTextColor(0xff745D5C);
        // Pull-down header for refresh, plus a loading footer for load-more.
        layoutRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(mContext);
        layoutRefreshLayout.setBottomView(loadingView);
        // Load-more stays off until a comment page comes back full.
        layoutRefreshLayout.setEnableLoadmore(false);

        // The isSure and isMaap values of this bean choose the button text and colours below.
        homeListBean = (HomeListBean) getIntent().getSerializableExtra("list");

        // Only a confirmed class (isSure 1) gets an active button. onClick checks isSure again, so
        // the grey "not open" button ignores taps.
        if (homeListBean.getIsSure() == 1) { //若为 1 表示已确认上课  显示预约字眼
            if ("1".equals(homeListBean.getIsMaap())) { //1、取消预约
                tvAppointmentSuccessful.setVisibility(View.VISIBLE);
                tvAppointment.setText("取消预约");
            } else { //2、预约
                tvAppointmentSuccessful.setVisibility(View.GONE);
                tvAppointment.setText("预约");
            }
        } else { //未开放
            tvAppointmentSuccessful.setVisibility(View.GONE);
            tvAppointment.setText("未开放");
            layoutAppointmentBg.setBackgroundColor(getResources().getColor(R.color.gray_normal)); //设置背景颜色  灰色 表示无法点击
            tvAppointment.setTextColor(getResources().getColor(R.color.text_color)); //设置文字颜色  深灰色  表示无法点击
        }

        // The header is added before setAdapter, as ListView requires on older platform versions,
        // so the details scroll with the comments.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_home_details_head, null);
        viewHolder = new ViewHolder(view);
        //添加头部
        lvView.addHeaderView(view);

        homeDetailsAdapter = new HomeDetailsAdapter(homeDetailsBeanArrayList, mActivity);
        lvView.setAdapter(homeDetailsAdapter);

        // startRefresh fires onRefresh, so the first load takes the same path as a pull-down. This
        // needs the refresh listener from setListener to be registered by the time the delay ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutRefreshLayout.startRefresh(); //开始刷新
            }
        }, 200);
    }

    @Override
    public void setListener() {
        super.setListener();

        layoutRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            //刷新
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting to 1 makes the comment response replace the list instead of appending
                // to it.
                page = 1;
                getGroupCourseDetail(); //获取课程详情
            }

            //加载更多
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more fetches the details again before the next comment page, because
                // getGroupCourseDetail always chains into getGroupCourseComment.
                page++;
                getGroupCourseDetail(); //获取课程详情及评论列表
            }
        });

        //listview的滚动监听
        lvView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //取列表第一个可见子视图作为头部
                if (itemHeaderBannerView == null) {
                    // Captured once, on the first callback that finds a child; later calls keep
                    // reading this same view.
                    itemHeaderBannerView = lvView.getChildAt(0);
                }

                if (itemHeaderBannerView == null) {
                    return;
                } else {
                    if (itemHeaderBannerView != null) {
                        //获取头部距顶部的距离
                        bannerViewTopMargin = DensityUtil.px2dip(mContext, itemHeaderBannerView.getTop());
                        Log.e("======", "====" + bannerViewTopMargin);
                    }
                }
                // Runs on every scroll callback, even when the offset has not changed.
                handleTitleBarColorEvaluate();
            }

        });
    }

    /**
     * 处理滚动时的渐变
     */
    private void handleTitleBarColorEvaluate() {
        // A positive top fades the bar out over 60 dp. For example, 30 dp gives alpha 1 - 30/60 =
        // 0.5, and 60 dp or more gives 0.
        if (bannerViewTopMargin > 0) {
            float alpha = 1 - (float) (bannerViewTopMargin) * 1.0f / 60f;
            if (alpha < 0) {
                alpha = 0;
            }
            layoutBg.setAlpha(alpha);
        } else {
            // A zero or negative top means the header has scrolled up. The bar is opaque and its
            // colour moves from transparent to colorPrimary over 115 dp; for example, -46 dp gives
            // fraction 0.4.
            float fraction = (float) Math.abs(bannerViewTopMargin) * 1.0f / 115;
            if (fraction < 0) {
                fraction = 0;
            }
            // The fraction is capped at 1 from 115 dp on; for example, -200 dp gives 200/115,
            // which is clamped to 1.
            if (fraction > 1) {
                fraction = 1f;
            }
            layoutBg.setAlpha(1f);
            // At the full fraction the final colour is set directly instead of being interpolated.
            if (fraction >= 1f) {
                layoutBg.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                layoutBg.setBackgroundColor(ColorUtil.getNewColorByStartEndColor(mContext, fraction, R.color.transparentColor, R.color.colorPrimary));
            }
        }
    }

    @Override
    protected void initBase() {
        // These are set before super.initBase() so they are in place when the base setup runs;
        // this screen hides the base toolbar and uses its own layoutBg bar.
        stateColor = R.color.transparentColor;
        isShowToolBar = false;
        super.initBase();
    }

    @OnClick({R.id.layout_back, R.id.tv_right, R.id.tv_appointment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_right:
                // Opens TextActivity with type "5".
                startActivity(new Intent(mContext, TextActivity.class).putExtra("type", "5"));
                break;
            case R.id.tv_appointment:  //预约
                // Taps are ignored unless the class is confirmed, which matches the grey "not
                // open" state set in initData.
                if (homeListBean.getIsSure() == 1) { //1、若为 1 表示已确认上课
                    setTriggerAppointment(); //实现预约 或者 取消预约
                }
                break;
        }
    }

    /**
     * 获得课程详情
     */
    private void getGroupCourseDetail() {
        // Requests the details by arrangeId sent as a string. The subscription is stored in
        // mSubscription, and the chained comment request overwrites it later.
        mSubscription = apiService.getGroupCourseDetail("" + homeListBean.getArrangeId())
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // Only code 1 fills the header. Any other code shows the server message
                        // and ends the refresh or load-more here, as a failure does, since the
                        // comment list is not requested.
                        if (jsonObject.getIntValue("code") == 1) {
                            JSONObject object = jsonObject.getJSONObject("data");
                            // The avatar is cropped to a circle, and the same placeholder icon
                            // shows while it loads and if it fails.
                            Glide.with(mActivity.getApplicationContext())
                                    .load(object.getString("header"))
                                    .dontAnimate()
                                    .transform(new GlideCircleTransform(mActivity))
                                    .placeholder(R.mipmap.ic_y_icon)
                                    .error(R.mipmap.ic_y_icon)
                                    .into(viewHolder.ivIcon);

                            Glide.with(getApplicationContext()).load(object.getString("coverImg"))
                                    .dontAnimate()
                                    .centerCrop()
                                    .into(viewHolder.ivBg);

                            // The name line joins the course name and the nickname with a middle
                            // dot.
                            viewHolder.tvName.setText(object.getString("courseName") + "·" + object.getString("nickName"));
                            viewHolder.rbView.setStar(object.getFloatValue("fraction")); //评星
                            viewHolder.tvTime.setText(object.getString("startTime")); //开课时间
                            viewHolder.tvNum.setText(object.getString("currentNum") + "/" + object.getString("limitNum")); //当前人数/最大人数
                            viewHolder.tvAddress.setText(object.getString("shopName") + object.getString("roomName")); //门店名字+教室名字
                            viewHolder.tvContent.setText(object.getString("courseIntroduce")); //课程内容介绍

                            // Comments are requested only after the details succeed. On this path
                            // the refresh or load-more animation ends in the comment request's
                            // callbacks.
                            getGroupCourseComment(); //获取课程详情评论
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                            // onStopLoad runs before page is rolled back, so it still sees the
                            // page that failed. A failed page 2 ends the load-more; rolling back
                            // first would make it end the refresh instead.
                            onStopLoad();
                            // Undo the load-more step: a failed page 3 leaves page at 2, and page
                            // 1 stays 1.
                            page = page != 1 ? page - 1 : 1;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onStopLoad();
                        // A network failure gets the same stop-then-rollback order as a non-1
                        // code.
                        page = page != 1 ? page - 1 : 1;
                    }

                    @Override
                    public void onStart() {
                    }
                });
    }

    /**
     * 获得课程详情评论
     */
    private void getGroupCourseComment() {
        // The body carries the arrangeId, an empty search condition, the current page and
        // Constants.page as the page size.
        HomeDetailsAfferent detailsAfferent = new HomeDetailsAfferent();
        detailsAfferent.setArrangeId(homeListBean.getArrangeId());
        detailsAfferent.setSearchCondition("");
        detailsAfferent.setPage(this.page);
        detailsAfferent.setPageSize(Constants.page); //每页条数

        mSubscription = apiService.getGroupCourseComment(detailsAfferent)
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("records");

                            // Load-more stays on while a page comes back full (Constants.page
                            // records); a shorter page is the last one.
                            if (jsonArray.size() < Constants.page) {
                                layoutRefreshLayout.setEnableLoadmore(false);
                            } else {
                                layoutRefreshLayout.setEnableLoadmore(true);
                            }

                            // A first page replaces the whole list, so a refresh never duplicates
                            // comments.
                            if (page == 1) {
                                homeDetailsBeanArrayList.clear();//若为第一页 则清除
                            }

                            // The records array is parsed again into HomeDetailsBean objects and
                            // appended after any earlier pages.
                            homeDetailsBeanArrayList.addAll(JSONArray.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toJSONString(), HomeDetailsBean.class));
                            homeDetailsAdapter.notifyDataSetChanged();
                            lvView.setVisibility(View.VISIBLE);
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                            onStopLoad();
                            page = page != 1 ? page - 1 : 1;
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Ends the refresh or load-more animation when the stream completes.
                        onStopLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onStopLoad();
                        // Same rollback as in getGroupCourseDetail, again after onStopLoad so the
                        // right animation is finished.
                        if (page != 1) {
                            page--;
                        } else {
                            page = 1;
                        }
                    }

                    @Override
                    public void onStart() {
                    }
                });
    }

    /**
     * 结束刷新、加载更多 动画
     */
    private void onStopLoad() {
        // Picks the animation from the current page value, so callers must call it before they
        // change page.
        if (page == 1) {
            layoutRefreshLayout.finishRefreshing();
        } else {
            layoutRefreshLayout.finishLoadmore();
        }
    }

    /**
     * 群课预约
     */
    private void getMaapOrdinaryCourse() {
        // The booking body sends the class's arrangeId and startTime.
        HomeOrdinaryAfferent ordinaryAfferent = new HomeOrdinaryAfferent();
        ordinaryAfferent.setArrangeId(homeListBean.getArrangeId());
        ordinaryAfferent.setStartTime(homeListBean.getStartTime());

        apiService.getMaapOrdinaryCourse(ordinaryAfferent)
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            // "1" marks the class as booked, and the id returned in data is stored
                            // as auId.
                            homeListBean.setIsMaap("1");
                            homeListBean.setAuId(jsonObject.getString("data"));

                            tvAppointmentSuccessful.setVisibility(View.VISIBLE);
                            tvAppointment.setText("取消预约");

                            // The event is posted only when the intent has no "type" extra; that
                            // path needs an "index" extra that parses as an int. It carries the
                            // row index, the new id as auid and isMaap 1 under
                            // Constants.AppointmentCode.
                            if (getIntent().getStringExtra("type") == null) {
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("index", Integer.parseInt(getIntent().getStringExtra("index")));
                                map.put("auid", jsonObject.getIntValue("data"));
                                map.put("isMaap", 1);
                                EventBus.getDefault().post(new CurrencyEvent<HashMap>(map, Constants.AppointmentCode));
                            }

                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    /**
     * 群课取消预约
     */
    private void getCancelOrdinaryCourse() {
        try {
            // minutes comes from getDistanceMinutes(now, start). Zero or more shows the "already
            // started" popup, and -1 to -60 shows the "about to start" popup. Only values below
            // -60 reach the cancel request.
            Long minutes = DateUtils.getDistanceMinutes(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), homeListBean.getStartTime());
            if (minutes < 0) { //若小于 0则 已距离课程开课时间
                Long minutesLeft = Math.abs(minutes);
                if (minutesLeft > 0 && minutesLeft <= 60) { //课程即将开始，不能取消，请合理安排上课时间
                    getPopup("课程即将开始，不能取消，请合理安排上课时间");
                    return;
                }
            } else if (minutes >= 0) { //小于 0则 已距离课程开课时间
                getPopup("该课程已经开课,不能取消");
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // This request is reached for minutes below -60, and also when the time check throws,
        // because the catch only prints and falls through.
        apiService.getCancelOrdinaryCourse("" + homeListBean.getArrangeId())
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            // "2" marks the class as not booked. The event reports auid 0 and
                            // isMaap 2 for the same row index.
                            homeListBean.setIsMaap("2");
                            tvAppointmentSuccessful.setVisibility(View.GONE);
                            tvAppointment.setText("预约");

                            if (getIntent().getStringExtra("type") == null) {
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("index", Integer.parseInt(getIntent().getStringExtra("index")));
                                map.put("auid", 0);
                                map.put("isMaap", 2);
                                EventBus.getDefault().post(new CurrencyEvent<HashMap>(map, Constants.AppointmentCode));
                            }
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    /**
     * 特色取消预约
     */
    private void getCancelCharaCourse() {
        try {
            // The arguments are the class start, then the current time, which is the reverse of
            // the group cancel. Here 1 to 60 shows "about to start", zero or below shows "already
            // started", and above 60 sends the cancel. A parsing failure also falls through to the
            // request.
            Long minutes = DateUtils.getDistanceMinutes(homeListBean.getStartTime(), DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));

            if (minutes > 0 && minutes <= 60) { //课程即将开始，不能取消，请合理安排上课时间
                getPopup("课程即将开始，不能取消，请合理安排上课时间");
                return;
            } else if (minutes <= 0) { //该课程已经开课,不能取消
                getPopup("该课程已经开课,不能取消");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        apiService.getCancelCharaCourse("" + homeListBean.getArrangeId())
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            // The success handling matches the group cancel: the class is marked
                            // not booked, the button is reset, and the same event is posted.
                            homeListBean.setIsMaap("2");
                            tvAppointmentSuccessful.setVisibility(View.GONE);
                            tvAppointment.setText("预约");
                            if (getIntent().getStringExtra("type") == null) {
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("index", Integer.parseInt(getIntent().getStringExtra("index")));
                                map.put("auid", 0);
                                map.put("isMaap", 2);
                                EventBus.getDefault().post(new CurrencyEvent<HashMap>(map, Constants.AppointmentCode));
                            }
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    /**
     * 设置预约按钮  根据课程类型和预约状态  调用预约或取消预约
     */
    public void setTriggerAppointment() {
        // An empty token means no login, so the user is sent to log in and nothing is booked.
        if (Constants.token.equals("")) { //跳转登录
            Utils.getLogin(mActivity);
        } else {
            // courseType "1" is a group class and "2" a special class; any other value makes a tap
            // do nothing.
            if ("1".equals(homeListBean.getCourseType())) { //1、群课预约
                if ("2".equals(homeListBean.getIsMaap())) { //2、预约
                    // Membership comes from static fields on HomeFragment. isMember 0 or isEnd 0
                    // stops the booking with a purchase prompt.
                    if (HomeFragment.isMember == 0) { //若为非会员  提示开通
                        getPopupPurchase("预约失败 您还不是乐动会员，请到相应的门店续费");
                    } else if (HomeFragment.isEnd == 0) { //若是会员 但是会员过期  提示开通
                        getPopupPurchase("预约失败 您的乐动会员卡已过期，请到相应的门店续费");
                    } else { //若为会员 且 会员未过期  则可以预约课程 现获取当前时间--->计算 距离上课时间还有多长时间
                        try {
                            // Minutes between the membership end time and the class start. Only a
                            // positive value sends the booking. If parsing fails, nothing is sent
                            // and no prompt is shown.
                            Long minutes = DateUtils.getDistanceMinutes(HomeFragment.endVipTime, homeListBean.getStartTime()); //用户到期时间 距离课程开时间 间隔时间

                            if (minutes > 0) { //过期时间大于开课时间，则可以预约
                                getMaapOrdinaryCourse();
                            } else {
                                getPopupPurchase("您预约的课程不在会员的有效期内,请到相应的门店续费");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else { //1、取消预约的群课
                    // Any isMaap other than "2" is treated as booked, so the tap cancels.
                    getCancelOrdinaryCourse();
                }
            } else if ("2".equals(homeListBean.getCourseType())) { //2、特色课预约
                if ("2".equals(homeListBean.getIsMaap())) { //2、预约
                    // A special class is booked through PayAppointmentActivity, which receives the
                    // arrangeId as "id"; no booking request is sent here.
                    Intent intent = new Intent(mContext, PayAppointmentActivity.class);
                    intent.putExtra("id", "" + homeListBean.getArrangeId());
                    jumpToActivity(intent, false);
                } else { //1、取消特色课

                    try {
                        // Same argument order as getCancelCharaCourse. 61 to 300 asks for
                        // confirmation because no refund is given, and negatives show "already
                        // started". 0–60 and above 300 go straight to getCancelCharaCourse, which
                        // repeats the check with fresh minutes, so values up to 60 end in its
                        // popup.
                        Long minutes = DateUtils.getDistanceMinutes(homeListBean.getStartTime(), DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));

                        //开课前一至五小时内取消，提示用户将不予退款
                        if (minutes > 60 && minutes <= 5 * 60) {
                            // The dialog is kept in the shared field so its listeners can dismiss
                            // it. The left button "是" confirms and runs getCancelCharaCourse.
                            dialog = new NormalAlertDialog.Builder(mContext)
                                    .setHeight(0.23f)
                                    .setWidth(0.65f)
                                    .setTitleVisible(true)
                                    .setTitleText("温馨提示")
                                    .setTitleTextColor(R.color.text_color)
                                    .setContentText("课程即将开始，取消将不予退款，是否取消？")
                                    .setContentTextColor(R.color.text_color)
                                    .setLeftButtonText("是")
                                    .setLeftButtonTextColor(R.color.lan)
                                    .setRightButtonText("否")
                                    .setRightButtonTextColor(R.color.lan)
                                    .setOnclickListener(new DialogOnClickListener() {
                                        @Override
                                        public void clickLeftButton(View view) {
                                            dialog.dismiss();
                                            getCancelCharaCourse();
                                        }

                                        @Override
                                        public void clickRightButton(View view) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .build();
                            dialog.show();
                        } else if (minutes < 0) { //该课程已经开课,不能取消
                            getPopup("该课程已经开课,不能取消");
                        } else {
                            getCancelCharaCourse();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Shared by every popup on this screen. Each new popup replaces the reference, and the
     * listeners dismiss whichever dialog the field holds when they are clicked.
     */
    NormalAlertDialog dialog = null;  //当前显示的提示框
    /**
     * A single-button notice; its button or a touch outside closes it.
     */
    private void getPopup(String content) {
        dialog = new NormalAlertDialog.Builder(mContext)
                .setHeight(0.23f)
                .setWidth(0.65f)
                .setTitleVisible(true)
                .setTitleText("温馨提示")
                .setTitleTextColor(R.color.text_color)
                .setContentText(content)
                .setContentTextColor(R.color.text_color)
                .setSingleMode(true)
                .setSingleButtonText("确定")
                .setSingleButtonTextColor(R.color.lan)
                .setCanceledOnTouchOutside(true)
                .setSingleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * 提示用户开通会员，充值卡
     */
    private void getPopupPurchase(String content) {
        // A two-button prompt; both buttons only dismiss it and start no other action.
        dialog = new NormalAlertDialog.Builder(mContext)
                .setHeight(0.23f)
                .setWidth(0.65f)
                .setTitleVisible(true)
                .setTitleText("温馨提示")
                .setTitleTextColor(R.color.text_color)
                .setContentText(content)
                .setContentTextColor(R.color.text_color)
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(R.color.lan)
                .setRightButtonText("确定")
                .setRightButtonTextColor(R.color.lan)
                .setOnclickListener(new DialogOnClickListener() {
                    @Override
                    public void clickLeftButton(View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(View view) {
                        dialog.dismiss();
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * Holds the header views; ButterKnife fills the fields through the binding class when the
     * constructor runs.
     */
    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rb_view)
        RatingBar rbView;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            // Binding throws if any of the eight ids is missing from the header layout.
            ButterKnife.bind(this, view);
        }

    }
}
