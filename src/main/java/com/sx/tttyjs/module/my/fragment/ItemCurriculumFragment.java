/*
 * Shows one of four course lists, picked by the "page" argument: 1 courses starting soon, 2
 * bought, 3 completed, 4 cancelled. initData sets up the pull-to-refresh layout and the adapter
 * for that page, then schedules a refresh. The refresh listener resets or advances the page
 * counter p and calls the matching loader. Each loader sends p, the page size and the "index"
 * argument as type, fills its list on success, and turns load-more on only when a full page came
 * back. onStopLoad closes the refresh or load-more indicator according to p when a request ends.
 */
package com.sx.tttyjs.module.my.fragment;

import android.os.Handler;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.sx.tttyjs.R;
import com.sx.tttyjs.adapter.CompleteCurriculumAdapter;
import com.sx.tttyjs.adapter.CurriculumAdapter;
import com.sx.tttyjs.afferent.UserMyCourseSoonStartAfferent;
import com.sx.tttyjs.base.BaseFragment;
import com.sx.tttyjs.bean.AllItemCurriculumBean;
import com.sx.tttyjs.bean.CompleteItemCurriculumBean;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心 课程 列表
 */
public class ItemCurriculumFragment extends BaseFragment {
    /**
     * ItemCurriculumFragment_ViewBinding assigns both views from the layout's ids, so they can be
     * used only after binding has run.
     */
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;

    /**
     * 1-based page number sent with every request; it is set to 1 on refresh, raised before a
     * load-more and lowered again when that load fails, so it never drops below 1.
     */
    private int p = 1;

    private CurriculumAdapter curriculumAdapter;
    /**
     * Backs curriculumAdapter for pages 1, 2 and 4; pages 1 and 2 keep date header entries and
     * course entries in this same list.
     */
    private List<AllItemCurriculumBean> allItemCurriculumBeanList = new ArrayList<>();
    private CompleteCurriculumAdapter completeCurriculumAdapter;
    /**
     * Backs completeCurriculumAdapter, which exists only for page 3.
     */
    private List<CompleteItemCurriculumBean> completeItemCurriculumBeanList = new ArrayList<>();

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_item_curriculum;
    }

    @Override
    protected void initData() {

        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.mipmap.arrow_down);
        headerView.setTextColor(0xff745D5C);
        layoutRefreshLayout.setHeaderView(headerView);
        LoadingView bottomView = new LoadingView(getActivity());
        layoutRefreshLayout.setBottomView(bottomView);
        // Load-more starts off, and a loader turns it on only after a response brings a full page
        // of records.
        layoutRefreshLayout.setEnableLoadmore(false);

        // Only one adapter is created: curriculumAdapter stays null on page 3 and
        // completeCurriculumAdapter stays null on the other pages. This holds because each loader
        // notifies only the adapter that its own page created.
        if (getArguments().getInt("page") == 3) {
            completeCurriculumAdapter = new CompleteCurriculumAdapter(completeItemCurriculumBeanList, getActivity());
            lvView.setAdapter(completeCurriculumAdapter);
        } else {
            // Unlike the page-3 adapter, CurriculumAdapter is also given the page number.
            curriculumAdapter = new CurriculumAdapter(allItemCurriculumBeanList, getActivity(), getArguments().getInt("page"));
            lvView.setAdapter(curriculumAdapter);
        }

        refresh();

    }

    public void refresh() {
        // Runs startRefresh 200 ms later on the thread that created the Handler, which opens the
        // header so the listener's onRefresh requests the first page.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                layoutRefreshLayout.startRefresh();
            }
        }, 200);
    }

    @Override
    public void setListener() {
        super.setListener();
        layoutRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts at page 1, so the loader clears the list
                // before adding rows.
                p = 1;
                // A page value other than 1 to 4 sends no request.
                if (getArguments().getInt("page") == 1) {
                    getUserMyCourseSoonStart();
                } else if (getArguments().getInt("page") == 2) {
                    getUserMyCourseBuy();
                } else if (getArguments().getInt("page") == 3) {
                    getUserMyCompleteCourse();
                } else if (getArguments().getInt("page") == 4) {
                    getUserMyCancelCourse();
                }
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // p is raised before the call so the loader asks for the next page; its onError
                // undoes this if the request fails.
                p++;
                if (getArguments().getInt("page") == 1) {
                    getUserMyCourseSoonStart();
                } else if (getArguments().getInt("page") == 2) {
                    getUserMyCourseBuy();
                } else if (getArguments().getInt("page") == 3) {
                    getUserMyCompleteCourse();
                } else if (getArguments().getInt("page") == 4) {
                    getUserMyCancelCourse();
                }
            }
        });
    }

    /**
     * 马上开始的 课程列表
     */
    private void getUserMyCourseSoonStart() {
        // All four loaders send the same request body: the current page, the page size from
        // Constants.page, an empty search condition and the "index" argument as type.
        UserMyCourseSoonStartAfferent afferent = new UserMyCourseSoonStartAfferent();
        afferent.setPage(p);
        afferent.setPageSize(Constants.page);
        afferent.setSearchCondition("");
        afferent.setType(getArguments().getInt("index"));
        apiService.getUserMyCourseSoonStart(afferent).
                compose(RxSchedulersHelper.io_main()).
                subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject data) {
                        // Only code 1 counts as success; any other code shows the server's msg as
                        // a toast and leaves the list as it was.
                        if (data.getIntValue("code") == 1) {
                            JSONObject dataObject = data.getJSONObject("data");
                            // Fewer records than the page size means the last page was reached.
                            // For example, with a page size of 10, 7 records turn load-more off
                            // while 10 keep it on. The count is of date groups, not of the courses
                            // inside them.
                            if (dataObject.getJSONArray("records").size() < Constants.page) {
                                layoutRefreshLayout.setEnableLoadmore(false);
                            } else {
                                layoutRefreshLayout.setEnableLoadmore(true);
                            }

                            // Page 1 replaces the list; later pages append to it.
                            if (p == 1) {
                                allItemCurriculumBeanList.clear();
                            }
                            // Each record becomes one entry that holds only its datePattern,
                            // followed by its courseList parsed as entries, so a record with 3
                            // courses adds 4 items.
                            for (int i = 0; i < dataObject.getJSONArray("records").size(); i++) {
                                AllItemCurriculumBean bean = new AllItemCurriculumBean();
                                bean.setDatePattern(dataObject.getJSONArray("records").getJSONObject(i).getString("datePattern"));
                                allItemCurriculumBeanList.add(bean);

                                allItemCurriculumBeanList.addAll(JSONArray.parseArray(dataObject.getJSONArray("records").getJSONObject(i).getJSONArray("courseList").toJSONString(), AllItemCurriculumBean.class));
                            }

                            // The list was changed in place, so the adapter only needs to be told
                            // to redraw.
                            curriculumAdapter.notifyDataSetChanged();

                        } else {
                            ShowToast(data.getString("msg"));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The success path ends here and closes whichever indicator p points to.
                        onStopLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onStopLoad must run before p is lowered so that it still sees the failed
                        // page. Otherwise a failed load-more on page 2 would drop p to 1 and
                        // finish refreshing instead of load-more.
                        super.onError(e);
                        onStopLoad();
                        // Rolls back the increment from onLoadMore so the same page is asked for
                        // next time; page 1 stays at 1.
                        p = (p != 1) ? p - 1 : 1;

                    }

                    @Override
                    public void onStart() {
                    }
                });
    }

    /**
     * 已购买的 课程列表
     */
    private void getUserMyCourseBuy() {
        UserMyCourseSoonStartAfferent afferent = new UserMyCourseSoonStartAfferent();
        afferent.setPage(p);
        afferent.setPageSize(Constants.page);
        afferent.setSearchCondition("");
        afferent.setType(getArguments().getInt("index"));
        apiService.getUserMyCourseBuy(afferent).
                compose(RxSchedulersHelper.io_main()).
                subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject data) {
                        if (data.getIntValue("code") == 1) {
                            JSONObject dataObject = data.getJSONObject("data");
                            if (dataObject.getJSONArray("records").size() < Constants.page) {
                                layoutRefreshLayout.setEnableLoadmore(false);
                            } else {
                                layoutRefreshLayout.setEnableLoadmore(true);
                            }

                            if (p == 1) {
                                allItemCurriculumBeanList.clear();
                            }
                            // This uses the same header-then-courses layout as the soon-start
                            // list, but each course entry also copies its group's datePattern, so
                            // a record with 2 courses adds 3 items that all share one date.
                            for (int i = 0; i < dataObject.getJSONArray("records").size(); i++) {
                                AllItemCurriculumBean bean = new AllItemCurriculumBean();
                                bean.setDatePattern(dataObject.getJSONArray("records").getJSONObject(i).getString("datePattern"));
                                allItemCurriculumBeanList.add(bean);

                                for (int j = 0; j < dataObject.getJSONArray("records").getJSONObject(i).getJSONArray("courseList").size(); j++) {
                                    AllItemCurriculumBean bean2 = JSONObject.parseObject(dataObject.getJSONArray("records").getJSONObject(i).getJSONArray("courseList").getJSONObject(j).toJSONString(), AllItemCurriculumBean.class);
                                    bean2.setDatePattern(dataObject.getJSONArray("records").getJSONObject(i).getString("datePattern"));
                                    allItemCurriculumBeanList.add(bean2);
                                }

                            }

                            curriculumAdapter.notifyDataSetChanged();

                        } else {
                            ShowToast(data.getString("msg"));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        onStopLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onStopLoad();
                        p = (p != 1) ? p - 1 : 1;

                    }

                    @Override
                    public void onStart() {
                    }
                });
    }


    /**
     * 已完成的 课程列表
     */
    private void getUserMyCompleteCourse() {
        UserMyCourseSoonStartAfferent afferent = new UserMyCourseSoonStartAfferent();
        afferent.setPage(p);
        afferent.setPageSize(Constants.page);
        afferent.setSearchCondition("");
        afferent.setType(getArguments().getInt("index"));
        apiService.getUserMyCompleteCourse(afferent).
                compose(RxSchedulersHelper.io_main()).
                subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject data) {
                        if (data.getIntValue("code") == 1) {
                            JSONObject dataObject = data.getJSONObject("data");
                            if (dataObject.getJSONArray("records").size() < Constants.page) {
                                layoutRefreshLayout.setEnableLoadmore(false);
                            } else {
                                layoutRefreshLayout.setEnableLoadmore(true);
                            }

                            if (p == 1) {
                                completeItemCurriculumBeanList.clear();
                            }

                            // Completed records are flat: each record maps straight to one
                            // CompleteItemCurriculumBean, with no date headers.
                            completeItemCurriculumBeanList.addAll(JSONArray.parseArray(dataObject.getJSONArray("records").toJSONString(), CompleteItemCurriculumBean.class));

                            completeCurriculumAdapter.notifyDataSetChanged();

                        } else {
                            ShowToast(data.getString("msg"));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        onStopLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onStopLoad();
                        // The rollback happens after onStopLoad, for the same reason as in the
                        // other loaders.
                        p = (p != 1) ? p - 1 : 1;

                    }

                    @Override
                    public void onStart() {
                    }
                });
    }

    /**
     * 取消的 课程列表
     */
    private void getUserMyCancelCourse() {
        UserMyCourseSoonStartAfferent afferent = new UserMyCourseSoonStartAfferent();
        afferent.setPage(p);
        afferent.setPageSize(Constants.page);
        afferent.setSearchCondition("");
        afferent.setType(getArguments().getInt("index"));
        apiService.getUserMyCancelCourse(afferent).
                compose(RxSchedulersHelper.io_main()).
                subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject data) {
                        if (data.getIntValue("code") == 1) {
                            JSONObject dataObject = data.getJSONObject("data");
                            if (dataObject.getJSONArray("records").size() < Constants.page) {
                                layoutRefreshLayout.setEnableLoadmore(false);
                            } else {
                                layoutRefreshLayout.setEnableLoadmore(true);
                            }

                            if (p == 1) {
                                allItemCurriculumBeanList.clear();
                            }

                            // Cancelled records are also flat and go into the shared list without
                            // date header entries.
                            allItemCurriculumBeanList.addAll(JSONArray.parseArray(dataObject.getJSONArray("records").toJSONString(), AllItemCurriculumBean.class));

                            curriculumAdapter.notifyDataSetChanged();

                        } else {
                            ShowToast(data.getString("msg"));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        onStopLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onStopLoad();
                        p = (p != 1) ? p - 1 : 1;

                    }

                    @Override
                    public void onStart() {
                    }
                });
    }


    /**
     * Picks the indicator from p: page 1 means a refresh was running, and any higher page means a
     * load-more. Both onCompleted and onError call it, whichever ends the request.
     */
    private void onStopLoad() {
        if (p == 1) {
            layoutRefreshLayout.finishRefreshing();
        } else {
            layoutRefreshLayout.finishLoadmore();
        }
    }

}
