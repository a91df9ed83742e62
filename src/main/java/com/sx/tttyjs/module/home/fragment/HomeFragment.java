/*
 * Shows a home list of courses grouped by shop, under a banner header and a filter row that pins
 * below the title bar as the list scrolls. getCourseRelevant loads the banner and filter choices
 * into three independent beans, one per tab chosen by the static modelType, resets the query
 * fields to the "全部" defaults and calls getGroupCourse, which fetches a page and flattens it into
 * homeListBeanList. Filter events from EventBus and tab clicks update those fields and refetch
 * page 1. Booking and cancelling address rows by index in that same list and patch them in place
 * before notifying the adapter.
 */
package com.sx.tttyjs.module.home.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.sx.tttyjs.App;
import com.sx.tttyjs.R;
import com.sx.tttyjs.StickyHeaderListView.FilterView;
import com.sx.tttyjs.StickyHeaderListView.HeaderBannerView;
import com.sx.tttyjs.StickyHeaderListView.HeaderFilterView;
import com.sx.tttyjs.StickyHeaderListView.SmoothListView.SmoothListView;
import com.sx.tttyjs.Zxing.CaptureActivity;
import com.sx.tttyjs.adapter.TravelingAdapter;
import com.sx.tttyjs.afferent.HomeListAfferent;
import com.sx.tttyjs.afferent.HomeOrdinaryAfferent;
import com.sx.tttyjs.base.BaseFragment;
import com.sx.tttyjs.base.CurrencyEvent;
import com.sx.tttyjs.bean.HomeBannerBean;
import com.sx.tttyjs.bean.HomeListBean;
import com.sx.tttyjs.bean.HomeTypeBean;
import com.sx.tttyjs.module.home.activity.CurrentCityActivity;
import com.sx.tttyjs.module.home.activity.HomeSearchActivity;
import com.sx.tttyjs.module.home.activity.MapActivity;
import com.sx.tttyjs.module.home.activity.PayAppointmentActivity;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.ColorUtil;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.utils.DateUtils;
import com.sx.tttyjs.utils.DensityUtil;
import com.sx.tttyjs.utils.Utils;
import com.wevey.selector.dialog.DialogOnClickListener;
import com.wevey.selector.dialog.NormalAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

// 首页
public class HomeFragment extends BaseFragment implements SmoothListView.ISmoothListViewListener {

    /**
     * Views bound from R.layout.fragment_home. realFilterView is the filter row shown pinned under
     * rlBar, and onScroll toggles its visibility against the filter header inside the list.
     */
    @BindView(R.id.layout_add_focus)
    RelativeLayout layoutAddFocus;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    @BindView(R.id.listView)
    SmoothListView smoothListView;
    @BindView(R.id.layout_serch)
    RelativeLayout layoutSerch;
    @BindView(R.id.real_filterView)
    FilterView realFilterView;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.layout_scanning)
    RelativeLayout layoutScanning;

    /**
     * Recreated on each successful getCourseRelevant, always over the same homeListBeanList, so
     * in-place row changes appear after notifyDataSetChanged.
     */
    private TravelingAdapter mAdapter;

    /**
     * Compared with values returned by DensityUtil.px2dip, and converted back with dip2px when the
     * list scrolls the filter into place.
     */
    private int titleViewHeight = 65;
    private int bannerViewTopMargin;
    /**
     * Fallback used by handleTitleBarColorEvaluate until onScroll measures the banner header.
     */
    private int bannerViewHeight = 180;
    private int mScreenHeight;
    private int filterViewTopMargin;
    /**
     * Updated from onScrollStateChanged. It lets onScroll skip work while the list is at rest with
     * the banner above the top.
     */
    private boolean isScrollIdle = true;
    /**
     * Set by onScroll while the filter should be pinned. handleTitleBarColorEvaluate also sets it
     * once the fade fraction reaches 1.
     */
    private boolean isStickyTop = false;
    private boolean isSmooth = false;
    private int filterPosition = -1;        //记录过滤器点击位置
    /**
     * Replaced by the index of the last list header once the adapter is set. onScroll uses it to
     * find the filter header child and to tell when the list has scrolled past it.
     */
    private int filterViewPosition = 2;    //记录过滤器吸顶的位置
    /**
     * Cleared and refilled on every successful fetch, so the banner view is always handed this one
     * list.
     */
    private List<HomeBannerBean> bannerList = new ArrayList<>(); //广告条
    private HeaderFilterView headerFilterView;
    /**
     * Filter state for tab 1, with featuresTypeBean and campTypeBean for tabs 2 and 3. Each is
     * parsed separately from the same response, so selections made in one tab do not change the
     * others.
     */
    private HomeTypeBean basicsTypeBean = null;
    private HomeTypeBean featuresTypeBean;
    private HomeTypeBean campTypeBean;

    /**
     * Built on the first successful fetch and reused afterwards, so later refreshes only refill
     * it.
     */
    private HeaderBannerView headerBannerView = null;
    /**
     * Child views cached by the first onScroll call that finds them. Their getTop values drive the
     * sticky filter and the title bar fade.
     */
    private View itemHeaderFilterView, itemHeaderBannerView;

    /**
     * A value of 1 is consumed by onResume, which resets it to 0 and reloads. The getGroupCourse
     * subscriber also reads it in onStart.
     */
    public static int count;
    /**
     * Query fields sent by getGroupCourse. An empty endTime means no date range, and the id fields
     * are 0 when the "全部" entries built by setTypeDate are selected.
     */
    private String endTime = "";
    private int ObjectiveId = 0;
    /**
     * 1-based page number. onLoadMore raises it; refresh, filter and tab changes reset it to 1; a
     * failed later page steps it back.
     */
    private int page = 1;
    private int ShopId = 0;
    private int typeID = 0;

    /**
     * Public and static, so it outlives this instance; initData resets it to 1. It selects the
     * filter bean in use and is sent as the course type.
     */
    public static int modelType = 1;
    /**
     * Flattened rows: one row per shop built from the shop fields, followed by one row per course,
     * and possibly a trailing "空白" row from setBlankHeight. Event and booking indexes are
     * positions in this list.
     */
    private ArrayList<HomeListBean> homeListBeanList = new ArrayList<>();

    /**
     * Copied from each successful getGroupCourse response. setTriggerAppointment checks these
     * before booking a course of type "1".
     */
    public static int isMember;
    public static int isEnd;
    public static String endVipTime = "";

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        // The static tab index survives a recreated fragment, so it is reset to the first tab
        // here.
        modelType = 1;
        int mHeaderTextColor = 0xFF745D5C;
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.mipmap.arrow_down);
        headerView.setTextColor(mHeaderTextColor);
        layoutRefreshLayout.setHeaderView(headerView);
        // This layout supplies only pull-to-refresh; paging is done by smoothListView.
        layoutRefreshLayout.setEnableLoadmore(false);
        // Registering lets callbackData receive events. onDestroyView undoes it, so a view created
        // again registers once more.
        EventBus.getDefault().register(this);
        //预先请求首页
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutRefreshLayout.startRefresh();
            }
        }, 200);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles two kinds of CurrencyEvent, keyed by getWhat(). For 101, "type" picks the tab bean
     * (1, 2, or anything else for tab 3), and "count" and "index" go to setTypeData as column and
     * row; the list then scrolls to the top and page 1 is fetched. For Constants.AppointmentCode,
     * "index" is a position in homeListBeanList. An "isMaap" of 1 marks that row booked, with one
     * more attendee and the "auid" value; any other value marks it "2" with one fewer. A missing
     * key unboxes null and throws.
     */
    @Subscribe
    public void callbackData(CurrencyEvent<HashMap<String, Integer>> currencyEvent) {
        //首页筛选结果
        if (currencyEvent.getWhat() == 101) {
            if (currencyEvent.getMsg().get("type") == 1) {
                basicsTypeBean = setTypeData(basicsTypeBean, currencyEvent.getMsg().get("count"), currencyEvent.getMsg().get("index"));
            } else if (currencyEvent.getMsg().get("type") == 2) {
                featuresTypeBean = setTypeData(featuresTypeBean, currencyEvent.getMsg().get("count"), currencyEvent.getMsg().get("index"));
            } else {
                campTypeBean = setTypeData(campTypeBean, currencyEvent.getMsg().get("count"), currencyEvent.getMsg().get("index"));
            }
            page = 1;
            smoothListView.smoothScrollToPositionFromTop(0, 20);
            getGroupCourse();
        } else if (currencyEvent.getWhat() == Constants.AppointmentCode) {
            //预约成功或者取消预约刷新数据
            if (currencyEvent.getMsg().get("isMaap") == 1) {
                // Mirrors the row update that getMaapOrdinaryCourse applies after its own booking
                // succeeds, so the adapter sees the same fields either way.
                homeListBeanList.get(currencyEvent.getMsg().get("index")).setIsMaap("1");
                homeListBeanList.get(currencyEvent.getMsg().get("index")).setCurrentNum(homeListBeanList.get(currencyEvent.getMsg().get("index")).getCurrentNum() + 1);
                homeListBeanList.get(currencyEvent.getMsg().get("index")).setAuId("" + String.valueOf(currencyEvent.getMsg().get("auid")));
                mAdapter.notifyDataSetChanged();
            } else {
                // Mirrors a successful cancel. setTriggerAppointment treats a row marked "2" as
                // bookable again.
                homeListBeanList.get(currencyEvent.getMsg().get("index")).setIsMaap("2");
                homeListBeanList.get(currencyEvent.getMsg().get("index")).setCurrentNum(homeListBeanList.get(currencyEvent.getMsg().get("index")).getCurrentNum() - 1);
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Wires both refresh sources. smoothListView's pull and load-more call this fragment's
     * onRefresh and onLoadMore, while the outer TwinklingRefreshLayout only calls
     * getCourseRelevant and leaves page unchanged.
     */
    @Override
    public void setListener() {
        super.setListener();
        smoothListView.setRefreshEnable(true);
        smoothListView.setLoadMoreEnable(true);
        smoothListView.setSmoothListViewListener(this);
        layoutRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getCourseRelevant();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });

        layoutScanning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty Constants.token the user is sent to login instead of the scanner.
                if (Constants.token.equals("")) {
                    Utils.getLogin(getActivity());
                    return;
                }
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                    // The request goes through the activity with request code 8, so the activity's
                    // onRequestPermissionsResult receives the answer. This listener opens
                    // CaptureActivity only when the permission is already granted.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 8);
                } else {
                    jumpToActivity(CaptureActivity.class);
                }

            }
        });

        layoutAddFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToActivity(CurrentCityActivity.class);
            }
        });

        layoutSerch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToActivity(HomeSearchActivity.class);
            }
        });
    }

    /**
     * A pending count of 1 is consumed once, so later resumes do not reload again until something
     * sets it back to 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (count == 1) {
            count = 0;
            getCourseRelevant();
        }
    }

    /**
     * Called when a transaction shows or hides this fragment. Each show reloads the header data
     * and, through it, page 1 of the list.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //重新显示时刷新数据
            getCourseRelevant();
        }
    }


    // 滑动时标题栏背景变化
    private void handleTitleBarColorEvaluate() {
        float fraction;
        float alpha;
        // While the banner's top is below the list top, only the bar's alpha changes. A margin of
        // 30 gives 1 − 30/60 = 0.5, and 60 or more clamps to 0.
        if (bannerViewTopMargin > 0) {
            alpha = 1.0f - (bannerViewTopMargin * 1.0f) / 60.0f;
            if (alpha < 0) alpha = 0.0f;
            rlBar.setAlpha(alpha);
        } else {
            // Otherwise the fraction is how far the banner has scrolled up, over the span of
            // banner height minus title height. With the defaults 180 and 65 the span is 115, so a
            // margin of −23 gives 0.2. A margin of exactly 0 also lands here, with fraction 0.
            fraction = (Math.abs(bannerViewTopMargin) * 1.0f) / (bannerViewHeight - titleViewHeight);
            if (fraction < 0) fraction = 0;
            if (fraction > 1.0) fraction = 1.0f;
            rlBar.setAlpha(1.0f);
            // Once the fraction reaches 1, or the filter is pinned, the bar turns solid
            // colorPrimary. onScroll recomputes isStickyTop before each call, so scrolling back
            // down can clear it.
            if (fraction >= 1.0f || isStickyTop) {
                isStickyTop = true;
                rlBar.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimary));
            } else {
                // Between 0 and 1, ColorUtil interpolates the color from transparentColor toward
                // colorPrimary.
                rlBar.setBackgroundColor(ColorUtil.getNewColorByStartEndColor(getActivity(), fraction, R.color.transparentColor, R.color.colorPrimary));
            }
        }
    }

    /**
     * column picks the column (0 date, 1 shop, 2 objective, 3 course type) and row the row within
     * it. The column is single-select: all rows are cleared, then one is set. The matching query
     * field and the header filter's title are updated. Any other column leaves the bean
     * unchanged.
     */
    private HomeTypeBean setTypeData(HomeTypeBean homeTypeBean, int column, int row) {
        switch (column) {
            case 0:
                for (int i = 0; i < homeTypeBean.getDataList().size(); i++) {
                    homeTypeBean.getDataList().get(i).setSelected(false);
                }
                // An out-of-range row throws here, after every entry in the column has already
                // been cleared.
                homeTypeBean.getDataList().get(row).setSelected(true);
                // The "全部" entry has time "", which getGroupCourse reads as no date filter.
                endTime = homeTypeBean.getDataList().get(row).getTime();
                headerFilterView.getFilterView().getTitle(0, homeTypeBean.getDataList().get(row).getShopName());
                break;
            case 1:
                for (int i = 0; i < homeTypeBean.getShopList().size(); i++) {
                    homeTypeBean.getShopList().get(i).setSelected(false);
                }
                homeTypeBean.getShopList().get(row).setSelected(true);
                ShopId = homeTypeBean.getShopList().get(row).getShopId();
                headerFilterView.getFilterView().getTitle(1, homeTypeBean.getShopList().get(row).getShopName());
                break;
            case 2:
                for (int i = 0; i < homeTypeBean.getCourseObjectiveList().size(); i++) {
                    homeTypeBean.getCourseObjectiveList().get(i).setSelected(false);
                }
                homeTypeBean.getCourseObjectiveList().get(row).setSelected(true);
                ObjectiveId = homeTypeBean.getCourseObjectiveList().get(row).getObjectiveId();
                headerFilterView.getFilterView().getTitle(2, homeTypeBean.getCourseObjectiveList().get(row).getObjectiveName());
                break;
            case 3:
                for (int i = 0; i < homeTypeBean.getCourseTypeList().size(); i++) {
                    homeTypeBean.getCourseTypeList().get(i).setSelected(false);
                }
                homeTypeBean.getCourseTypeList().get(row).setSelected(true);
                typeID = homeTypeBean.getCourseTypeList().get(row).getTypeId();
                headerFilterView.getFilterView().getTitle(3, homeTypeBean.getCourseTypeList().get(row).getTypeName());
                break;
        }
        return homeTypeBean;
    }

    // 获取顶部数据
    private void getCourseRelevant() {
        // On code 1 this rebuilds the header views, filter beans, adapter and listeners, then
        // starts page 1 through getGroupCourse, so every successful call is a full reload. Other
        // codes and errors only stop both refresh indicators.
        apiService.getCourseRelevant().compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void _onNext(JSONObject jsonObject) {
                if (jsonObject.getIntValue("code") == 1) {
                    layoutRefreshLayout.setVisibility(View.GONE);
                    bannerList.clear();
                    bannerList.addAll(JSONArray.parseArray(jsonObject.getJSONObject("data").getJSONArray("bannerList").toJSONString(), HomeBannerBean.class));
                    // The banner header is built once with fillView. Later successes pass the new
                    // list to dealWithTheView instead.
                    if (headerBannerView == null) {
                        headerBannerView = new HeaderBannerView(getActivity());
                        headerBannerView.fillView(bannerList, smoothListView);
                    } else {
                        headerBannerView.dealWithTheView(bannerList);
                    }
                    if (headerFilterView == null) {
                        headerFilterView = new HeaderFilterView(getActivity());
                        // The filter header gets no data here; its FilterView is filled below.
                        headerFilterView.fillView(new Object(), smoothListView);
                    }


                    // Parsing the same JSON three times gives three separate beans, so one tab's
                    // selection flags do not leak into the others.
                    basicsTypeBean = JSONObject.parseObject(jsonObject.getJSONObject("data").toJSONString(), HomeTypeBean.class);
                    featuresTypeBean = JSONObject.parseObject(jsonObject.getJSONObject("data").toJSONString(), HomeTypeBean.class);
                    campTypeBean = JSONObject.parseObject(jsonObject.getJSONObject("data").toJSONString(), HomeTypeBean.class);
                    // Must run after all three beans exist. It prepends the "全部" entries and
                    // builds the date lists that the filters and initDefault read.
                    setTypeDate();

                    //初始化全部筛选头部
                    realFilterView.setFilterData(getActivity(), basicsTypeBean, 1);
                    realFilterView.initTitle();
                    headerFilterView.getFilterView().setFilterData(getActivity(), basicsTypeBean, 1);
                    headerFilterView.getFilterView().initTitle();
                    // The pinned copy starts hidden; onScroll shows it once the header filter
                    // reaches the title bar.
                    realFilterView.setVisibility(View.GONE);

                    mAdapter = new TravelingAdapter(homeListBeanList, getActivity());
                    smoothListView.setAdapter(mAdapter);
                    // Load-more stays off until getGroupCourse sees whether page 1 was full.
                    smoothListView.setLoadMoreEnable(false);
                    // The last header index. onScroll locates the filter header child relative to
                    // it.
                    filterViewPosition = smoothListView.getHeaderViewsCount() - 1;
                    smoothListView.setOnScrollListener(new SmoothListView.OnSmoothScrollListener() {
                        @Override
                        public void onSmoothScrolling(View view) {

                        }

                        @Override
                        public void onScrollStateChanged(AbsListView view, int scrollState) {
                            isScrollIdle = (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
                        }

                        @Override
                        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                            // Once the list has settled with the banner above the top, scroll
                            // callbacks are ignored, and the bar and pinned filter keep their
                            // state.
                            if (isScrollIdle && bannerViewTopMargin < 0) {
                                return;
                            }
                            // The view is read once and cached. Later calls keep reading its
                            // getTop, which goes negative as it scrolls above the list top.
                            if (itemHeaderBannerView == null)
                                itemHeaderBannerView = smoothListView.getChildAt(1);
                            if (itemHeaderBannerView != null) {
                                bannerViewTopMargin = DensityUtil.px2dip(getActivity(), itemHeaderBannerView.getTop());
                                bannerViewHeight = DensityUtil.px2dip(getActivity(), itemHeaderBannerView.getHeight());
                            }
                            if (itemHeaderFilterView == null)
                                itemHeaderFilterView = smoothListView.getChildAt(filterViewPosition - firstVisibleItem);
                            if (itemHeaderFilterView != null) {
                                filterViewTopMargin = DensityUtil.px2dip(getActivity(), itemHeaderFilterView.getTop());
                            }

                            // The filter pins when its top is within the title bar height of the
                            // list top, or when the first visible row is already past it, e.g.
                            // first visible 3 with filterViewPosition 2.
                            if (filterViewTopMargin <= titleViewHeight || firstVisibleItem > filterViewPosition) {
                                realFilterView.setVisibility(View.VISIBLE);
                                isStickyTop = true;
                            } else {
                                realFilterView.setVisibility(View.GONE);
                                isStickyTop = false;
                            }
                            if (isSmooth && isStickyTop) {
                                isSmooth = false;
                                realFilterView.show(filterPosition);
                            }
                            handleTitleBarColorEvaluate();
                        }
                    });

                    // A tap in the in-list filter loads the current tab's bean into the pinned
                    // copy and opens that column there. It then scrolls position 2 to just under
                    // the title bar, converting titleViewHeight back to pixels.
                    headerFilterView.getFilterView().setOnFilterClickListener(new FilterView.OnFilterClickListener() {
                        @Override
                        public void onFilterClick(int position) {
                            HomeTypeBean homeTypeBean;
                            if (modelType == 1) {
                                homeTypeBean = basicsTypeBean;
                            } else if (modelType == 2) {
                                homeTypeBean = featuresTypeBean;
                            } else {
                                homeTypeBean = campTypeBean;
                            }
                            realFilterView.setFilterData(getActivity(), homeTypeBean, modelType);
                            realFilterView.show(position);
                            smoothListView.smoothScrollToPositionFromTop(2, DensityUtil.dip2px(getActivity(), titleViewHeight));
                        }
                    });
                    // The pinned copy opens the tapped column over the current tab's bean, without
                    // scrolling.
                    realFilterView.setOnFilterClickListener(new FilterView.OnFilterClickListener() {
                        @Override
                        public void onFilterClick(int position) {
                            HomeTypeBean homeTypeBean;
                            if (modelType == 1) {
                                homeTypeBean = basicsTypeBean;
                            } else if (modelType == 2) {
                                homeTypeBean = featuresTypeBean;
                            } else {
                                homeTypeBean = campTypeBean;
                            }
                            realFilterView.setFilterData(getActivity(), homeTypeBean, modelType);
                            realFilterView.show(position);
                        }
                    });
                    headerBannerView.setOnBarTableClickListener(new HeaderBannerView.OnBarTableClickListener() {
                        @Override
                        public void OnBarTableClick(int position) {
                            HomeTypeBean homeTypeBean;
                            // Bar tab positions are 0-based, so modelType becomes 1–3. Both filter
                            // views are reset to this tab's bean and titles, and the query to its
                            // selections on page 1, before refetching.
                            modelType = position + 1;
                            if (modelType == 1) {
                                homeTypeBean = basicsTypeBean;
                            } else if (modelType == 2) {
                                homeTypeBean = featuresTypeBean;
                            } else {
                                homeTypeBean = campTypeBean;
                            }
                            realFilterView.setFilterData(getActivity(), homeTypeBean, modelType);
                            realFilterView.initTitle();

                            headerFilterView.getFilterView().setFilterData(getActivity(), homeTypeBean, modelType);
                            headerFilterView.getFilterView().initTitle();
                            page = 1;
                            initDefault(homeTypeBean);
                            getGroupCourse();
                        }
                    });
                    // The rebuilt selections are all "全部", and the list starts again on page 1.
                    page = 1;
                    initDefault(basicsTypeBean);
                    getGroupCourse();
                } else {
                    // Shows the server's msg and stops both indicators; existing headers and rows
                    // are left as they were.
                    ShowToast(jsonObject.getString("msg"));
                    layoutRefreshLayout.finishRefreshing();
                    smoothListView.stopRefresh();
                }
            }

            // Left empty, so RxSubscriber's own onStart does not run for this request.
            // getGroupCourse's subscriber calls it when count is 1.
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                layoutRefreshLayout.finishRefreshing();
                smoothListView.stopRefresh();
            }
        });
    }

    /**
     * Adds a preselected "全部" entry with id 0 at the front of the shop, objective and type lists
     * in all three beans, or creates a one-entry list when tab 1's list is null or empty. The
     * check on basicsTypeBean decides for all three because all three were parsed from the same
     * JSON. It then gives each bean its own nine-entry date list, with only "全部" selected and its
     * time "". Because initDefault takes the first selected entry, the defaults come out as id 0
     * and an empty endTime.
     */
    private HomeTypeBean setTypeDate() {
        if (basicsTypeBean.getShopList() != null && basicsTypeBean.getShopList().size() > 0) {
            for (int i = 0; i < 3; i++) {
                HomeTypeBean.ShopListBean shopListBean = new HomeTypeBean.ShopListBean();
                shopListBean.setShopName("全部");
                shopListBean.setSelected(true);
                shopListBean.setShopId(0);
                if (i == 0) {
                    // Each bean gets its own ShopListBean instance, so toggling selection in one
                    // tab leaves the others alone.
                    basicsTypeBean.getShopList().add(0, shopListBean);
                } else if (i == 1) {
                    featuresTypeBean.getShopList().add(0, shopListBean);
                } else {
                    campTypeBean.getShopList().add(0, shopListBean);
                }
            }
        } else {
            for (int i = 0; i < 3; i++) {
                // A fresh list per bean, for the same reason.
                List<HomeTypeBean.ShopListBean> list = new ArrayList<>();
                HomeTypeBean.ShopListBean shopListBean = new HomeTypeBean.ShopListBean();
                shopListBean.setShopName("全部");
                shopListBean.setSelected(true);
                shopListBean.setShopId(0);
                list.add(shopListBean);
                if (i == 0) {
                    basicsTypeBean.setShopList(list);
                } else if (i == 1) {
                    featuresTypeBean.setShopList(list);
                } else {
                    campTypeBean.setShopList(list);
                }
            }
        }

        if (basicsTypeBean.getCourseObjectiveList() != null && basicsTypeBean.getCourseObjectiveList().size() > 0) {
            for (int i = 0; i < 3; i++) {
                HomeTypeBean.CourseObjectiveListBean shopListBean = new HomeTypeBean.CourseObjectiveListBean();
                shopListBean.setObjectiveName("全部");
                shopListBean.setSelected(true);
                shopListBean.setObjectiveId(0);
                if (i == 0) {
                    basicsTypeBean.getCourseObjectiveList().add(0, shopListBean);
                } else if (i == 1) {
                    featuresTypeBean.getCourseObjectiveList().add(0, shopListBean);
                } else {
                    campTypeBean.getCourseObjectiveList().add(0, shopListBean);
                }
            }
        } else {
            for (int i = 0; i < 3; i++) {
                List<HomeTypeBean.CourseObjectiveListBean> list = new ArrayList<>();
                HomeTypeBean.CourseObjectiveListBean shopListBean = new HomeTypeBean.CourseObjectiveListBean();
                shopListBean.setObjectiveName("全部");
                shopListBean.setSelected(true);
                shopListBean.setObjectiveId(0);
                list.add(shopListBean);
                if (i == 0) {
                    basicsTypeBean.setCourseObjectiveList(list);
                } else if (i == 1) {
                    featuresTypeBean.setCourseObjectiveList(list);
                } else {
                    campTypeBean.setCourseObjectiveList(list);
                }
            }
        }

        if (basicsTypeBean.getCourseTypeList() != null && basicsTypeBean.getCourseTypeList().size() > 0) {
            for (int i = 0; i < 3; i++) {
                HomeTypeBean.CourseTypeListBean shopListBean = new HomeTypeBean.CourseTypeListBean();
                shopListBean.setTypeName("全部");
                shopListBean.setSelected(true);
                shopListBean.setTypeId(0);
                if (i == 0) {
                    basicsTypeBean.getCourseTypeList().add(0, shopListBean);
                } else if (i == 1) {
                    featuresTypeBean.getCourseTypeList().add(0, shopListBean);
                } else {
                    campTypeBean.getCourseTypeList().add(0, shopListBean);
                }
            }
        } else {
            for (int i = 0; i < 3; i++) {
                List<HomeTypeBean.CourseTypeListBean> list = new ArrayList<>();
                HomeTypeBean.CourseTypeListBean shopListBean = new HomeTypeBean.CourseTypeListBean();
                shopListBean.setTypeName("全部");
                shopListBean.setSelected(true);
                shopListBean.setTypeId(0);
                list.add(shopListBean);
                if (i == 0) {
                    basicsTypeBean.setCourseTypeList(list);
                } else if (i == 1) {
                    featuresTypeBean.setCourseTypeList(list);
                } else {
                    campTypeBean.setCourseTypeList(list);
                }
            }
        }

        // n and str are parallel arrays. Entry y is labelled str[y] and, apart from entry 0, gets
        // the time DateUtils.getCalculateTime(n[y]). Entries 1 and 5 both pass 3 and differ only
        // in label; getGroupCourse tells "近三天" apart by its title.
        Integer n[] = new Integer[]{999, 3, 0, 1, 2, 3, 4, 5, 6};
        String[] str = new String[]{"全部", "近三天", "今天", "明天", "后天", DateUtils.getCalculateTimeMonth(3), DateUtils.getCalculateTimeMonth(4), DateUtils.getCalculateTimeMonth(5), DateUtils.getCalculateTimeMonth(6)};
        for (int i = 0; i < 3; i++) {
            List<HomeTypeBean.DataBean> list = new ArrayList<>();
            for (int y = 0; y < n.length; y++) {
                HomeTypeBean.DataBean dataBean = new HomeTypeBean.DataBean();
                dataBean.setSelected(y == 0 ? true : false);
                dataBean.setShopName(str[y]);
                if (y == 0) {
                    dataBean.setTime("");
                } else {
                    dataBean.setTime(DateUtils.getCalculateTime(n[y]));
                }
                Log.e("======", "timeName:" + dataBean.getShopName() + "======time" + dataBean.getTime());
                list.add(dataBean);
            }
            if (i == 0) {
                basicsTypeBean.setDataList(list);
            } else if (i == 1) {
                featuresTypeBean.setDataList(list);
            } else {
                campTypeBean.setDataList(list);
            }
        }
        return basicsTypeBean;
    }

    /**
     * Copies the first selected entry of each list into endTime, ShopId, ObjectiveId and typeID. A
     * list with no selected entry leaves its field as it was. All four lists must be non-null,
     * which setTypeDate ensures for the beans it processed.
     */
    private void initDefault(HomeTypeBean homeTypeBean) {
        for (int i = 0; i < homeTypeBean.getDataList().size(); i++) {
            if (homeTypeBean.getDataList().get(i).isSelected()) {
                endTime = homeTypeBean.getDataList().get(i).getTime();
                break;
            }
        }
        for (int i = 0; i < homeTypeBean.getShopList().size(); i++) {
            if (homeTypeBean.getShopList().get(i).isSelected()) {
                ShopId = homeTypeBean.getShopList().get(i).getShopId();
                break;
            }
        }
        for (int i = 0; i < homeTypeBean.getCourseObjectiveList().size(); i++) {
            if (homeTypeBean.getCourseObjectiveList().get(i).isSelected()) {
                ObjectiveId = homeTypeBean.getCourseObjectiveList().get(i).getObjectiveId();
                break;
            }
        }
        for (int i = 0; i < homeTypeBean.getCourseTypeList().size(); i++) {
            if (homeTypeBean.getCourseTypeList().get(i).isSelected()) {
                typeID = homeTypeBean.getCourseTypeList().get(i).getTypeId();
                break;
            }
        }
    }

    /**
     * smoothListView's pull resets to page 1 and reloads the header data, which in turn fetches
     * page 1 and clears the rows.
     */
    @Override
    public void onRefresh() {
        page = 1;
        getCourseRelevant();
    }

    /**
     * The page is raised before the request. getGroupCourse steps it back if the code fails or the
     * request errors, so the next load-more asks for the same page.
     */
    @Override
    public void onLoadMore() {
        page++;
        getGroupCourse();
    }

    /**
     * Builds the query from the current tab, the filter fields, page and App.lat/App.lng, then
     * fetches one page. Page 1 replaces homeListBeanList and later pages append to it.
     */
    private void getGroupCourse() {
        HomeListAfferent homeListAfferent = new HomeListAfferent();
        homeListAfferent.setCourseType(modelType + "");
        homeListAfferent.setObjectiveId(ObjectiveId);
        homeListAfferent.setPage(page);
        homeListAfferent.setPageSize(Constants.page);
        homeListAfferent.setPointLat(App.lat);
        homeListAfferent.setPointLng(App.lng);
        homeListAfferent.setSearchCondition("");
        homeListAfferent.setShopId(ShopId);
        // With no date filter, both bounds are sent empty. Otherwise endTime is the end bound and
        // the start is midnight: of today when realFilterView's date title is "近three days" label
        // "近三天", or else of endTime's own day, taken as the text before its first space.
        if (endTime.equals("")) {
            homeListAfferent.setEndTime("");
            homeListAfferent.setStartTime("");
        } else {
            homeListAfferent.setEndTime(endTime);
            if ("近三天".equals(realFilterView.getDateTitle())) {
                homeListAfferent.setStartTime(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00:00");
            } else {
                homeListAfferent.setStartTime(endTime.split(" ")[0] + " 00:00:00");
            }
        }
        homeListAfferent.setTypeId(typeID);
        apiService.getGroupCourse(homeListAfferent).compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void _onNext(JSONObject jsonObject) {
                if (jsonObject.getIntValue("code") == 1) {
                    // Stored in static fields for setTriggerAppointment to check later.
                    isEnd = jsonObject.getJSONObject("data").getIntValue("isEnd");
                    isMember = jsonObject.getJSONObject("data").getIntValue("isMember");
                    endVipTime = jsonObject.getJSONObject("data").getString("endTime");

                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONObject("pageInfo").getJSONArray("records");
                    // Page 1 stops the pull indicator, stamps the refresh time and clears the old
                    // rows. Later pages only stop load-more and append.
                    if (page == 1) {
                        smoothListView.stopRefresh();
                        smoothListView.setRefreshTime(DateUtils.formatDate(System.currentTimeMillis(), "yyyy年M月d日 HH:mm:ss"));
                        homeListBeanList.clear();
                    } else {
                        smoothListView.stopLoadMore();
                    }
                    // A full page (Constants.page records) means another page may follow.
                    if (jsonArray.size() < Constants.page) {
                        smoothListView.setLoadMoreEnable(false);
                    } else {
                        smoothListView.setLoadMoreEnable(true);
                    }
                    for (int i = 0; i < jsonArray.size(); i++) {
                        // Each shop record adds one row built from the shop fields, followed by
                        // its courses parsed whole into HomeListBean. List positions therefore mix
                        // shop rows and course rows.
                        HomeListBean homeListBean = new HomeListBean();
                        homeListBean.setShopName(jsonArray.getJSONObject(i).getString("shopName"));
                        homeListBean.setShopId(jsonArray.getJSONObject(i).getString("shopId"));
                        homeListBean.setDistance(jsonArray.getJSONObject(i).getString("distance"));
                        homeListBean.setPointLat(jsonArray.getJSONObject(i).getDoubleValue("pointLat"));
                        homeListBean.setPointLng(jsonArray.getJSONObject(i).getDoubleValue("pointLng"));
                        homeListBeanList.add(homeListBean);

                        JSONArray jsonArrayList = jsonArray.getJSONObject(i).getJSONArray("courseList");
                        for (int j = 0; j < jsonArrayList.size(); j++) {
                            homeListBeanList.add(JSONObject.parseObject(jsonArrayList.getJSONObject(j).toJSONString(), HomeListBean.class));
                        }
                    }
                    //判断item的个数
                    if (homeListBeanList.size() < 8) {
                        // Below 8 rows, setBlankHeight appends a "空白" padding row and notifies the
                        // adapter itself; otherwise the adapter is just notified.
                        setBlankHeight();
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                } else if (page != 1) {
                    smoothListView.stopLoadMore();
                    page--;
                }
            }

            // If the stream completes, the indicator for the current page is stopped again. This
            // also covers a non-success code on page 1, which _onNext leaves running.
            @Override
            public void onCompleted() {
                super.onCompleted();
                if (page == 1) {
                    smoothListView.stopRefresh();
                    smoothListView.setRefreshTime(DateUtils.formatDate(System.currentTimeMillis(), "yyyy年M月d日 HH:mm:ss"));
                } else {
                    smoothListView.stopLoadMore();
                }
            }

            // The superclass onStart runs only while count is 1.
            @Override
            public void onStart() {
                if (count == 1)
                    super.onStart();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After a failed request, the list's pull or load-more indicator is stopped
                // according to the current page, and then a later page is stepped back.
                if (page == 1) {
                    smoothListView.stopRefresh();
                    smoothListView.setRefreshTime(DateUtils.formatDate(System.currentTimeMillis(), "yyyy年M月d日 HH:mm:ss"));
                } else {
                    smoothListView.stopLoadMore();
                }
                page = page == 1 ? 1 : page - 1;
            }
        });
    }

    /**
     * 设置底部view高度
     */
    private void setBlankHeight() {
        ListAdapter adapter = smoothListView.getAdapter();
        // Without an adapter, no padding row is added.
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        // Each row is measured by getting a fresh view and calling measure(0, 0), which is
        // unspecified width and height; the heights are summed.
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, smoothListView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        //判断items总高度是否小于屏幕高度加300
        int targetHeight = sizeUtils.screenHeight() + 300;
        // If the rows already reach screen height plus 300, the "空白" row gets whatever
        // getMeasuredHeight reports for a newly obtained view of item 0.
        if (totalHeight >= targetHeight) {
            HomeListBean homeListBean = new HomeListBean();
            homeListBean.setShopName("空白");
            if (adapter.getCount() > 0) {
                homeListBean.setDistance("" + adapter.getView(0, null, smoothListView).getMeasuredHeight());
            } else {
                homeListBean.setDistance("0");
            }
            homeListBeanList.add(homeListBean);
            mAdapter.notifyDataSetChanged();
            return;
        }
        //设置最后一条空白的高度
        targetHeight += 100;
        HomeListBean homeListBean = new HomeListBean();
        homeListBean.setShopName("空白");
        homeListBean.setDistance("" + (targetHeight - totalHeight));
        homeListBeanList.add(homeListBean);
        mAdapter.notifyDataSetChanged();
    }

    public void setTriggerAppointment(final int index) {
        //点击预约按钮
        if (Constants.token.equals("")) {
            Utils.getLogin(getActivity());
            return;
        }
        // A type "1" row with isMaap "2" is booked only if isMember and isEnd are both non-zero
        // and getDistanceMinutes(endVipTime, start) is positive; otherwise a purchase popup is
        // shown. Any other isMaap goes to getCancelOrdinaryCourse.
        if ("1".equals(homeListBeanList.get(index).getCourseType())) {
            if ("2".equals(homeListBeanList.get(index).getIsMaap())) {
                if (isMember == 0) {
                    getPopupPurchase("预约失败 您还不是星悦会员，请到相应的门店续费");
                } else {
                    if (isEnd == 0)
                        getPopupPurchase("预约失败 您的星悦会员卡已过期，请到相应的门店续费");
                    else {
                        try {
                            Long mm = DateUtils.getDistanceMinutes(endVipTime, homeListBeanList.get(index).getStartTime());
                            if (mm > 0) {
                                getMaapOrdinaryCourse(index);
                            } else {
                                getPopupPurchase("您预约的课程不在会员的有效期内,请到相应的门店续费");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                getCancelOrdinaryCourse(index);
            }
        } else if ("2".equals(homeListBeanList.get(index).getCourseType())) {
            if ("2".equals(homeListBeanList.get(index).getIsMaap())) {
                Intent in = new Intent(getActivity(), PayAppointmentActivity.class);
                in.putExtra("id", "" + homeListBeanList.get(index).getArrangeId());
                jumpToActivity(in);
            } else {
                try {
                    String nowTime = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    // Start comes first and now second, as in getCancelCharaCourse. Results above
                    // 60 and up to 300 ask for confirmation, and negative results show a popup.
                    // All others go straight to getCancelCharaCourse, which rejects 0 to 60 with
                    // its own popup, so only values above 300 cancel without a prompt.
                    Long mm = DateUtils.getDistanceMinutes(homeListBeanList.get(index).getStartTime(), nowTime);
                    if (mm > 60 && mm <= 60 * 5) {
                        dialog = new NormalAlertDialog.Builder(getActivity()).setHeight(0.23f)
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
                                        // Confirming re-enters getCancelCharaCourse, whose own
                                        // check passes for this 61–300 range.
                                        getCancelCharaCourse(index);
                                    }

                                    @Override
                                    public void clickRightButton(View view) {
                                        dialog.dismiss();
                                    }
                                })
                                .build();
                        dialog.show();
                    } else if (mm < 0) {
                        getPopup("该课程已经开课,不能取消");
                    } else {
                        getCancelCharaCourse(index);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Books the arrangeId at its start time. On success the row is marked "1", its count rises by
     * one and the returned data is stored as auId, the same update callbackData applies for a
     * booking event.
     */
    private void getMaapOrdinaryCourse(final int position) {
        HomeOrdinaryAfferent homeOrdinaryAfferent = new HomeOrdinaryAfferent();
        homeOrdinaryAfferent.setArrangeId(homeListBeanList.get(position).getArrangeId());
        homeOrdinaryAfferent.setStartTime(homeListBeanList.get(position).getStartTime());
        apiService.getMaapOrdinaryCourse(homeOrdinaryAfferent).compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void _onNext(JSONObject jsonObject) {
                if (jsonObject.getIntValue("code") == 1) {
                    homeListBeanList.get(position).setIsMaap("1");
                    homeListBeanList.get(position).setCurrentNum(homeListBeanList.get(position).getCurrentNum() + 1);
                    homeListBeanList.get(position).setAuId(jsonObject.getString("data"));
                    mAdapter.notifyDataSetChanged();
                } else {
                    ShowToast(jsonObject.getString("msg"));
                }
            }
        });
    }

    private void getCancelOrdinaryCourse(final int index) {
        try {
            String nowTime = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            // Here now is passed first. A non-negative result shows a popup and returns. A
            // negative result within 60 of zero does the same, while larger negative results go on
            // to cancel. If parsing throws, the check is skipped and the cancel is sent.
            Long mm = DateUtils.getDistanceMinutes(nowTime, homeListBeanList.get(index).getStartTime());
            if (mm < 0) {
                mm = Math.abs(mm);
                if (mm > 0 && mm <= 60) {
                    getPopup("课程即将开始，不能取消，请合理安排上课时间");
                    return;
                }
            } else if (mm >= 0) {
                getPopup("该课程已经开课,不能取消");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiService.getCancelOrdinaryCourse(homeListBeanList.get(index).getArrangeId() + "").compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void _onNext(JSONObject jsonObject) {
                if (jsonObject.getIntValue("code") == 1) {
                    // On success the row goes back to "2" with one fewer attendee.
                    homeListBeanList.get(index).setIsMaap("2");
                    homeListBeanList.get(index).setCurrentNum(homeListBeanList.get(index).getCurrentNum() - 1);
                    mAdapter.notifyDataSetChanged();
                } else {
                    ShowToast(jsonObject.getString("msg"));
                }
            }
        });
    }

    private void getCancelCharaCourse(final int index) {
        try {
            String nowTime = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            // With start first and now second, results of 0 or less and from 1 to 60 each stop
            // with a popup. Only values above 60, or a parse failure, reach the cancel request.
            Long mm = DateUtils.getDistanceMinutes(homeListBeanList.get(index).getStartTime(), nowTime);
            if (mm > 0 && mm <= 60) {
                getPopup("课程即将开始，不能取消，请合理安排上课时间");
                return;
            } else if (mm <= 0) {
                getPopup("该课程已经开课,不能取消");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiService.getCancelCharaCourse(homeListBeanList.get(index).getArrangeId() + "").compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void _onNext(JSONObject jsonObject) {
                if (jsonObject.getIntValue("code") == 1) {
                    homeListBeanList.get(index).setIsMaap("2");
                    homeListBeanList.get(index).setCurrentNum(homeListBeanList.get(index).getCurrentNum() - 1);
                    mAdapter.notifyDataSetChanged();
                } else {
                    ShowToast(jsonObject.getString("msg"));
                }
            }
        });
    }

    public void getMap() {
        // The whole list goes into the Intent as a Serializable extra, so shop rows, course rows
        // and any "空白" row all reach MapActivity, and every element must be serializable.
        startActivity(new Intent(getActivity(), MapActivity.class).putExtra("list", homeListBeanList));
    }

    private void getPopup(String msg) {
        // A one-button notice that also closes on an outside touch. It is stored in dialog so its
        // listener can dismiss it.
        dialog = new NormalAlertDialog.Builder(getActivity()).setHeight(0.23f)
                .setWidth(0.65f)
                .setTitleVisible(true)
                .setTitleText("温馨提示")
                .setTitleTextColor(R.color.text_color)
                .setContentText(msg)
                .setContentTextColor(R.color.text_color)
                .setSingleMode(true)
                .setSingleButtonText("确定")
                .setSingleButtonTextColor(R.color.lan)
                .setCanceledOnTouchOutside(true)
                .setSingleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * Shared by getPopup, getPopupPurchase and the cancel confirmation. Each listener dismisses
     * whatever this field holds when the button is clicked.
     */
    NormalAlertDialog dialog = null;

    private void getPopupPurchase(String msg) {
        // A two-button notice; both buttons only dismiss it.
        dialog = new NormalAlertDialog.Builder(getActivity()).setHeight(0.23f)
                .setWidth(0.65f)
                .setTitleVisible(true)
                .setTitleText("温馨提示")
                .setTitleTextColor(R.color.text_color)
                .setContentText(msg)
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
}
