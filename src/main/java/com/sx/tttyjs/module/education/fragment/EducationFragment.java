/*
 * Shows a paged list of courses under a banner header and a filter header, with a filter bar that
 * sticks under the title bar while scrolling. initData starts a pull refresh, which runs
 * getCourseRelevant: it loads banners and filter options, builds the headers, the adapter and the
 * scroll listener, then calls getPrivateCoachCourseList for page p. Filter picks come back as
 * PersonalCode events, and callbackData turns each into the query fields (sex, ShopId,
 * ObjectiveId, typeID) before reloading page 1. Because getCourseRelevant creates mAdapter,
 * homeTypeBean and headerFilterView, it has to finish once before any list load or filter event is
 * handled.
 */
package com.sx.tttyjs.module.education.fragment;

import android.os.Handler;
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
import com.sx.tttyjs.R;
import com.sx.tttyjs.StickyHeaderListView.PrivateFilterView;
import com.sx.tttyjs.StickyHeaderListView.PrivateHeaderBannerView;
import com.sx.tttyjs.StickyHeaderListView.PrivateHeaderFilterView;
import com.sx.tttyjs.StickyHeaderListView.SmoothListView.SmoothListView;
import com.sx.tttyjs.adapter.EducationAdapter;
import com.sx.tttyjs.afferent.EducationAfferent;
import com.sx.tttyjs.base.BaseFragment;
import com.sx.tttyjs.base.CurrencyEvent;
import com.sx.tttyjs.bean.EducationBean;
import com.sx.tttyjs.bean.HomeBannerBean;
import com.sx.tttyjs.bean.HomeTypeBean;
import com.sx.tttyjs.module.education.activity.EducationSearchActivity;
import com.sx.tttyjs.module.home.activity.CurrentCityActivity;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.ColorUtil;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.utils.DateUtils;
import com.sx.tttyjs.utils.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EducationFragment extends BaseFragment implements SmoothListView.ISmoothListViewListener {

    @BindView(R.id.listView)
    SmoothListView smoothListView;
    @BindView(R.id.real_filterView)
    PrivateFilterView realFilterView;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.layout_add_focus)
    RelativeLayout layoutAddFocus;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    @BindView(R.id.layout_serch)
    RelativeLayout layoutSerch;

    private PrivateHeaderBannerView headerBannerView;
    private PrivateHeaderFilterView headerFilterView;
    private EducationAdapter mAdapter;
    /**
     * Kept in dp, like bannerViewHeight, because onScroll compares both against px2dip values.
     */
    private int titleViewHeight = 65;   //title的高度
    private int filterViewTopMargin;    //FilterView的距离顶部的高度
    private int bannerViewHeight = 180; //banner的高度
    private int bannerViewTopMargin;    //banner距离顶部的高度
    private int mScreenHeight;          //屏幕高度
    /**
     * isScrollIdle and the two sticky flags are written in the scroll listener and read by
     * handleTitleBarColorEvaluate on the same pass.
     */
    private boolean isScrollIdle = true;//listview是否处于IDLE状态
    private boolean isStickyTop = false;   //FilterView是否吸附到Top了
    private boolean isSmooth = false;
    private int filterViewPosition = 2;  //下标
    private int filterPosition = -1;    //记录点的是第几个筛选条件(-1:未选择任何筛选条件)


    private List<HomeBannerBean> bannerList = new ArrayList<>();
    private List<EducationBean> homeListBeanList = new ArrayList<>();   //列表数据List集合
    private HomeTypeBean homeTypeBean = null;                               //筛选条件数据实体类 (请求后赋值)

    /**
     * Page number sent with the list request; 1 means replace the list, and higher values append
     * to it.
     */
    private int p = 1;
    /**
     * Empty sex and the zero ids match the "全部" entries built in setTypeDate, so the default query
     * has no filter.
     */
    private String sex = "";
    private int ObjectiveId = 0;
    private int ShopId = 0;
    private int typeID = 0;


    public EducationFragment() {
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_education;
    }

    /**
     * The header is only for the first automatic load; load more is left to SmoothListView.
     */
    @Override
    protected void initData() {
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.mipmap.arrow_down);
        headerView.setTextColor(0xff745d5c);
        layoutRefreshLayout.setHeaderView(headerView);
        layoutRefreshLayout.setEnableLoadmore(false);

        EventBus.getDefault().register(this);
        // The delay lets the layout attach before startRefresh fires onRefresh, which in turn
        // calls getCourseRelevant.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutRefreshLayout.startRefresh();
            }
        },200);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The map carries "count", the filter column 0 to 3, and "index", the chosen entry in that
     * column. The scroll to the top and the reset to page 1 let the filtered result replace the
     * list.
     */
    @Subscribe
    public void callbackData(CurrencyEvent<HashMap<String, Integer>> event) {
        if (event.getWhat() == Constants.PersonalCode) {
            homeTypeBean = setTypeData(homeTypeBean, event.getMsg().get("count"), event.getMsg().get("index"));
            p = 1;
            smoothListView.smoothScrollToPositionFromTop(0,20);
            getPrivateCoachCourseList();
        }
    }

    /**
     * Unselects every entry in the chosen column, selects the one at index, and copies its value
     * into the matching query field and header title. For example count 1 with index 0 selects the
     * prepended "全部" shop and sets ShopId to 0. A count outside 0 to 3 leaves everything
     * unchanged.
     */
    private HomeTypeBean setTypeData(HomeTypeBean homeTypeBean, int count, int index) {
        switch (count) {
            case 0:
                for (int i = 0; i < homeTypeBean.getDataList().size(); i++) {
                    homeTypeBean.getDataList().get(i).setSelected(false);
                }
                homeTypeBean.getDataList().get(index).setSelected(true);
                sex = homeTypeBean.getDataList().get(index).getTime();
                headerFilterView.getFilterView().getTitle(0, homeTypeBean.getDataList().get(index).getShopName());
                break;
            case 1:
                for (int i = 0; i < homeTypeBean.getShopList().size(); i++) {
                    homeTypeBean.getShopList().get(i).setSelected(false);
                }
                homeTypeBean.getShopList().get(index).setSelected(true);
                ShopId = homeTypeBean.getShopList().get(index).getShopId();
                headerFilterView.getFilterView().getTitle(1, homeTypeBean.getShopList().get(index).getShopName());
                break;
            case 2:
                for (int i = 0; i < homeTypeBean.getCourseObjectiveList().size(); i++) {
                    homeTypeBean.getCourseObjectiveList().get(i).setSelected(false);
                }
                homeTypeBean.getCourseObjectiveList().get(index).setSelected(true);
                ObjectiveId = homeTypeBean.getCourseObjectiveList().get(index).getObjectiveId();
                headerFilterView.getFilterView().getTitle(2, homeTypeBean.getCourseObjectiveList().get(index).getObjectiveName());
                break;
            case 3:
                for (int i = 0; i < homeTypeBean.getCourseTypeList().size(); i++) {
                    homeTypeBean.getCourseTypeList().get(i).setSelected(false);
                }
                homeTypeBean.getCourseTypeList().get(index).setSelected(true);
                typeID = homeTypeBean.getCourseTypeList().get(index).getTypeId();
                headerFilterView.getFilterView().getTitle(3, homeTypeBean.getCourseTypeList().get(index).getTypeName());
                break;
        }

        return homeTypeBean;
    }

    @Override
    public void setListener() {
        super.setListener();
        //设置刷新监听与加载监听
        smoothListView.setRefreshEnable(true);
        smoothListView.setLoadMoreEnable(true);
        smoothListView.setSmoothListViewListener(this);
        // A pull on this layout reloads everything through getCourseRelevant, not just the list.
        layoutRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getCourseRelevant();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });

        //选择城市
        layoutAddFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToActivity(CurrentCityActivity.class);
            }
        });

        //关键词搜索
        layoutSerch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToActivity(EducationSearchActivity.class);
            }
        });
    }

    private View itemHeaderBannerView, itemHeaderFilterView;     //headerBannerView HeaderFilterView的item对象(用于监听滚动的距离)

    /*
     * 渐隐title工具类
     */
    private void handleTitleBarColorEvaluate() {
        // While the banner still sits below the top, only the alpha changes: a top of 30 dp gives
        // 1 - 30/60 = 0.5, and 60 dp or more gives 0.
        float fraction;
        if (bannerViewTopMargin > 0) {
            fraction = bannerViewTopMargin * 1f / 60;
            fraction = (1 - fraction <= 0 ? 0 : 1 - fraction);
            rlBar.setAlpha(fraction);
            return;
        }
        // Once the banner has scrolled up, the color blends by how far it has moved through its
        // height minus the title bar. A top of -57 dp with heights 180 and 65 gives 57/115 ≈ 0.5.
        fraction = (Math.abs(bannerViewTopMargin) * 1f / (bannerViewHeight - titleViewHeight));
        if (fraction < 0f) {
            fraction = 0f;
        }
        if (fraction > 1f) {
            fraction = 1f;
        }
        rlBar.setAlpha(1);
        // Once the filter is stuck, or the banner has fully passed, the bar gets the solid primary
        // color with no blend.
        if (fraction >= 1f || isStickyTop) {
            isStickyTop = true;
            rlBar.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimary));
            return;
        }
        rlBar.setBackgroundColor(ColorUtil.getNewColorByStartEndColor(getActivity(), fraction, R.color.transparentColor, R.color.colorPrimary));
    }

    //刷新
    @Override
    public void onRefresh() {
        // Pulling down on the list rebuilds headers and filters as well, then reloads page 1
        // through getCourseRelevant.
        p = 1;
        getCourseRelevant();
    }

    //加载更多
    @Override
    public void onLoadMore() {
        // The page moves forward before the request; getPrivateCoachCourseList moves it back if
        // the load fails.
        p++;
        getPrivateCoachCourseList();
    }

    private void getCourseRelevant() {
        apiService.getCourseRelevant()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject object) {
                        if (object.getIntValue("code") == 1) {
                            // After the first successful load the outer refresh layout is hidden,
                            // so later refreshes come from the list's own pull.
                            layoutRefreshLayout.setVisibility(View.GONE);
                            //获取数据成功实例Banner
                            bannerList.clear();
                            bannerList.addAll(JSONArray.parseArray(object.getJSONObject("data").getJSONArray("bannerList").toJSONString(), HomeBannerBean.class));
                            // The banner header is added to the list only once; later refreshes
                            // only swap its data.
                            if (headerBannerView == null) {
                                headerBannerView = new PrivateHeaderBannerView(getActivity());  //实例bannerView
                                headerBannerView.fillView(bannerList, smoothListView);       //绑定到SmoothListView上
                            } else {
                                headerBannerView.dealWithTheView(bannerList);
                            }

                            //实例化headerFilterView与data(下面没有set)
                            if (headerFilterView == null) {
                                headerFilterView = new PrivateHeaderFilterView(getActivity());        //实例HeaderFilterView
                                headerFilterView.fillView(new Object(), smoothListView);  //绑定到SmoothListView上
                            }

                            //列表中的筛选条件的实体类获取
                            homeTypeBean = JSONObject.parseObject(object.getJSONObject("data").toJSONString(), HomeTypeBean.class);
                            // Filter options are parsed again on every refresh, so setTypeDate has
                            // to add the "全部" entries and the gender list again.
                            setTypeDate();
                            // The rebuilt filters start on "全部", and so do the query and both titles.
                            sex = "";
                            ShopId = 0;
                            ObjectiveId = 0;
                            typeID = 0;
                            realFilterView.setFilterData(getActivity(), homeTypeBean);
                            realFilterView.initTitle();
                            headerFilterView.getFilterView().setFilterData(getActivity(), homeTypeBean);
                            headerFilterView.getFilterView().initTitle();
                            // The floating copy of the filter stays hidden until the scroll
                            // listener finds the header filter under the title bar.
                            realFilterView.setVisibility(View.GONE);  // 默认隐藏


                            //实例话列表的适配器
                            mAdapter = new EducationAdapter(homeListBeanList, getActivity());
                            // The adapter is rebuilt on each refresh, but it wraps the same
                            // homeListBeanList, which getPrivateCoachCourseList fills.
                            smoothListView.setAdapter(mAdapter);
                            // Load more stays off until the first page reply shows whether more
                            // pages exist.
                            smoothListView.setLoadMoreEnable(false);

                            //监听SmoothListView的滚动事件
                            filterViewPosition = smoothListView.getHeaderViewsCount() - 1;   //获取到位置
                            // The header filter is the last header, so its index is the header
                            // count minus one.
                            smoothListView.setOnScrollListener(new SmoothListView.OnSmoothScrollListener() {
                                @Override
                                public void onScrollStateChanged(AbsListView view, int scrollState) {
                                    isScrollIdle = (scrollState == SCROLL_STATE_IDLE);
                                }

                                @Override
                                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                                    // Skips work once the list is at rest with the banner above
                                    // the top, since the positions cannot change then.
                                    if (isScrollIdle && bannerViewTopMargin < 0) {   //listView 处于停止状态,并且bannerView的Top为负数(说明向上移动了)
                                        return;
                                    }

                                    //获取到bannerView的对象进行监听
                                    if (itemHeaderBannerView == null) {    //获取第一个item
                                        // The child at index 1 is taken as the banner and cached
                                        // on first sight, so later passes read its moving top.
                                        itemHeaderBannerView = smoothListView.getChildAt(1);
                                    }
                                    if (itemHeaderBannerView != null) {
                                        bannerViewTopMargin = DensityUtil.px2dip(getActivity(), itemHeaderBannerView.getTop());
                                        bannerViewHeight = DensityUtil.px2dip(getActivity(), itemHeaderBannerView.getHeight());
                                    }


                                    //获取到headerFilterView进行监听它的高度
                                    if (itemHeaderFilterView == null) {
                                        // The child index is the filter's adapter position minus
                                        // the first visible position, and it is cached once found.
                                        itemHeaderFilterView = smoothListView.getChildAt(filterViewPosition - firstVisibleItem); //获取第三个item
                                    }
                                    if (itemHeaderFilterView != null) {
                                        filterViewTopMargin = DensityUtil.px2dip(getActivity(), itemHeaderFilterView.getTop());
                                    }

                                    //满足限制条件1(筛选条件未吸附Top)
                                    if (filterViewTopMargin > titleViewHeight && firstVisibleItem <= filterViewPosition) {
                                        // The filter counts as stuck when its top reaches the
                                        // title bar height or the list has scrolled past it; the
                                        // floating copy is shown only then.
                                        isStickyTop = false;
                                        realFilterView.setVisibility(View.GONE);
                                    } else {
                                        isStickyTop = true;
                                        realFilterView.setVisibility(View.VISIBLE);
                                    }

                                    //满足限制条件2(发生过点击事件,realFilterView 对应上headerFilterView)
                                    //并且筛选条件吸附到Top (注意默认是false的)
                                    if (isSmooth && isStickyTop) {
                                        isSmooth = false;   //重置
                                        realFilterView.show(filterPosition);
                                    }
                                    //TitleBar 颜色渐变
                                    handleTitleBarColorEvaluate();
                                }

                                @Override
                                public void onSmoothScrolling(View view) {
                                }
                            });

                            //两个筛选条件的按钮
                            headerFilterView.getFilterView().setOnFilterClickListener(new PrivateFilterView.OnFilterClickListener() {
                                @Override
                                public void onFilterClick(int position) {
                                    realFilterView.setFilterData(getActivity(), homeTypeBean);
                                    realFilterView.show(position);

                                    // Scrolls so the header filter lands just under the title bar
                                    // while the floating filter opens the panel for that column.
                                    smoothListView.smoothScrollToPositionFromTop(2,DensityUtil.dip2px(getActivity(),titleViewHeight));
                                }
                            });

                            realFilterView.setOnFilterClickListener(new PrivateFilterView.OnFilterClickListener() {
                                @Override
                                public void onFilterClick(int position) {
                                    realFilterView.setFilterData(getActivity(), homeTypeBean);
                                    realFilterView.show(position);
                                }
                            });
                            // The list request runs only here on a good reply, so the query fields
                            // and adapter are ready before it starts.
                            getPrivateCoachCourseList();

                        } else {
                            // On a failed reply the old headers and adapter stay in place, and
                            // only the list's refresh spinner stops.
                            ShowToast(object.getString("msg"));
                            smoothListView.stopRefresh();
                        }
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Both end paths finish the outer refresh, so its spinner stops whether
                        // the request succeeded or failed.
                        layoutRefreshLayout.finishRefreshing();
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
     * 获取列表数据
     */
    private void getPrivateCoachCourseList() {
        // Builds the query from the current page and filter fields. The search text is always
        // empty here.
        EducationAfferent educationAfferent = new EducationAfferent();
        educationAfferent.setObjectiveId(ObjectiveId);
        educationAfferent.setPage(p);
        educationAfferent.setPageSize(Constants.page);
        educationAfferent.setSearchCondition("");
        educationAfferent.setShopId(ShopId);
        educationAfferent.setSex(sex);
        educationAfferent.setTypeId(typeID);
        apiService.getPrivateCoachCourseList(educationAfferent)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject object) {
                        if (object.getIntValue("code") == 1) {
                            JSONArray jsonArray = object.getJSONObject("data").getJSONArray("records");
                            // Page 1 replaces the list and stamps the refresh time; later pages
                            // only end the load-more spinner and append.
                            if (p == 1) {
                                smoothListView.stopRefresh();
                                smoothListView.setRefreshTime(DateUtils.formatDate(System.currentTimeMillis(), "yyyy年M月d日 HH:mm:ss"));
                                homeListBeanList.clear();
                            } else {
                                smoothListView.stopLoadMore();
                            }
                            // A page with fewer than Constants.page records is treated as the last
                            // one.
                            if (jsonArray.size() < Constants.page) {
                                smoothListView.setLoadMoreEnable(false);
                            } else {
                                smoothListView.setLoadMoreEnable(true);
                            }
                            homeListBeanList.addAll(JSONArray.parseArray(object.getJSONObject("data").getJSONArray("records").toJSONString(), EducationBean.class));
                            mAdapter.notifyDataSetChanged();
                            // A short list gets a filler row so the list can still scroll far
                            // enough for the filter to stick.
                            if (homeListBeanList.size() < 8) {
                                setBlankHeight();
                            }
                        } else if (p == 1) {
                            smoothListView.stopRefresh();
                            smoothListView.setRefreshTime(DateUtils.formatDate(System.currentTimeMillis(), "yyyy年M月d日 HH:mm:ss"));
                        } else {
                            smoothListView.stopLoadMore();
                            // Moving the page back means the next load more asks for the same page
                            // again instead of skipping it.
                            p--;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // A failed first page keeps the rows already shown; a failed later page
                        // moves the page back, the same as a bad reply code.
                        if (p == 1) {
                            smoothListView.stopRefresh();
                            smoothListView.setRefreshTime(DateUtils.formatDate(System.currentTimeMillis(), "yyyy年M月d日 HH:mm:ss"));
                        } else {
                            smoothListView.stopLoadMore();
                            // 加载失败时回退页码
                            p--;
                        }
                    }
                });
    }

    /**
     * 筛选条件赋值
     */
    private HomeTypeBean setTypeDate() {
        // Each option list gets a "全部" entry with id 0 at the front, selected by default. A
        // missing or empty list becomes a list with only that entry, so setTypeData can index 0 in
        // every column.
        if (homeTypeBean.getShopList() != null && homeTypeBean.getShopList().size() > 0) {
            HomeTypeBean.ShopListBean bean = new HomeTypeBean.ShopListBean();
            bean.setShopName("全部");
            bean.setSelected(true);
            bean.setShopId(0);

            homeTypeBean.getShopList().add(0, bean);
        } else {
            List<HomeTypeBean.ShopListBean> list = new ArrayList<>();
            HomeTypeBean.ShopListBean bean = new HomeTypeBean.ShopListBean();
            bean.setShopName("全部");
            bean.setSelected(true);
            bean.setShopId(0);
            list.add(bean);
            homeTypeBean.setShopList(list);
        }
        if (homeTypeBean.getCourseObjectiveList() != null && homeTypeBean.getCourseObjectiveList().size() > 0) {
            HomeTypeBean.CourseObjectiveListBean bean = new HomeTypeBean.CourseObjectiveListBean();
            bean.setObjectiveName("全部");
            bean.setSelected(true);
            bean.setObjectiveId(0);

            homeTypeBean.getCourseObjectiveList().add(0, bean);
        } else {
            List<HomeTypeBean.CourseObjectiveListBean> list = new ArrayList<>();
            HomeTypeBean.CourseObjectiveListBean bean = new HomeTypeBean.CourseObjectiveListBean();
            bean.setObjectiveName("全部");
            bean.setSelected(true);
            bean.setObjectiveId(0);
            list.add(bean);
            homeTypeBean.setCourseObjectiveList(list);
        }
        if (homeTypeBean.getCourseTypeList() != null && homeTypeBean.getCourseTypeList().size() > 0) {
            HomeTypeBean.CourseTypeListBean bean = new HomeTypeBean.CourseTypeListBean();
            bean.setTypeName("全部");
            bean.setSelected(true);
            bean.setTypeId(0);

            homeTypeBean.getCourseTypeList().add(0, bean);
        } else {
            List<HomeTypeBean.CourseTypeListBean> list = new ArrayList<>();
            HomeTypeBean.CourseTypeListBean bean = new HomeTypeBean.CourseTypeListBean();
            bean.setTypeName("全部");
            bean.setSelected(true);
            bean.setTypeId(0);
            list.add(bean);
            homeTypeBean.setCourseTypeList(list);
        }


        // The gender column is built locally in order all, male, female, and only the first entry
        // starts selected.
        int[] array = {0, 1, 2};
        String[] strings = {"全部", "男", "女"};
        List<HomeTypeBean.DataBean> list = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            HomeTypeBean.DataBean bean = new HomeTypeBean.DataBean();
            bean.setSelected(i == 0);
            bean.setShopName(strings[i]);
            // Entry 0 sends an empty sex, and the others send "1" and "2".
            bean.setTime(array[i] == 0 ? "" : array[i] + "");
            list.add(bean);
        }
        homeTypeBean.setDataList(list);

        return homeTypeBean;
    }

    //计算列表的高度
    private void setBlankHeight() {
        // Runs only after getCourseRelevant has set the adapter; before that there is nothing to
        // measure.
        ListAdapter listAdapter = smoothListView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }
        int totalHeight = 0;
        // Each row is inflated and measured with unspecified sizes to add up the list's natural
        // height.
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, smoothListView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        // The list must be at least the screen height plus 300 px tall. If it already is, no
        // filler row is added.
        int targetHeight = sizeUtils.screenHeight() + 300;
        if (totalHeight >= targetHeight) {
            return;
        }
        // For example, a 1920 px screen with 800 px of rows gives 2220 - 800 + 150 = 1570 px of
        // filler.
        int blankHeight = targetHeight - totalHeight + 150;
        EducationBean bean = new EducationBean();
        // The filler row carries its height as text in nickName, and the row is appended after the
        // real records.
        bean.setNickName(blankHeight + "");
        homeListBeanList.add(bean);
        mAdapter.notifyDataSetChanged();
    }
}
