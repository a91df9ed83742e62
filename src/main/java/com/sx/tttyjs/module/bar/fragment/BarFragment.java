/*
 * Shows a list screen with a banner header and two tabs of posts, an essence tab and a personal
 * tab. Each tab has its own list, adapter and page counter. A pull-down refresh first loads the
 * banners and, only when that succeeds, reloads page 1 of the tab the type field selects;
 * load-more advances that tab's page and appends to its list. The static count field is set just
 * before other screens are opened and is read in onResume, which then picks a tab and refreshes.
 * Like counts change through a request made here or through an EventBus event, and scrolling
 * changes the title background.
 */
package com.sx.tttyjs.module.bar.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.sx.tttyjs.R;
import com.sx.tttyjs.WebViewActivity;
import com.sx.tttyjs.adapter.BarEssenceAdapter;
import com.sx.tttyjs.adapter.BarMyAdapter;
import com.sx.tttyjs.adapter.NetworkImageHolderView2W;
import com.sx.tttyjs.afferent.BarFabulousAfferent;
import com.sx.tttyjs.afferent.BarMyAfferent;
import com.sx.tttyjs.afferent.EssenceAfferent;
import com.sx.tttyjs.base.BaseFragment;
import com.sx.tttyjs.base.CurrencyEvent;
import com.sx.tttyjs.bean.BarMyBean;
import com.sx.tttyjs.bean.EssenceBean;
import com.sx.tttyjs.bean.HomeBannerBean;
import com.sx.tttyjs.module.bar.activity.BarDetailsActivity;
import com.sx.tttyjs.module.bar.activity.BarSearchActivity;
import com.sx.tttyjs.module.bar.activity.CircleActivity;
import com.sx.tttyjs.module.bar.activity.ReleaseActivity;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.ColorUtil;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.utils.DensityUtil;
import com.sx.tttyjs.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BarFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.layout_add_focus)
    RelativeLayout layoutAddFocus;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    @BindView(R.id.layout_serch)
    RelativeLayout layoutSerch;
    @BindView(R.id.layout_bg)
    RelativeLayout layoutBg;
    /**
     * Holds the inflated list header. It is built in initData and dereferenced by setListener,
     * onResume, onClick and the request callbacks, so initData must run before any of them.
     */
    private ViewHolder viewHolder;
    private ArrayList<HomeBannerBean> bannerList = new ArrayList<>();
    /**
     * The next page to request for each tab starts at 1. Page 1 replaces that tab's list, and
     * higher pages append to it.
     */
    private int essenceP = 1, barMyP = 1;
    /**
     * Also decides which list a refresh or load-more fetches, and whether a reply redraws its
     * adapter.
     */
    private int type = 1;//1=精华墙，2=个人
    private List<EssenceBean> essenceBeanList = new ArrayList<>();
    private List<BarMyBean> barMyBeanList = new ArrayList<>();
    private BarEssenceAdapter essenceAdapter;
    private BarMyAdapter barMyAdapter;
    /**
     * Static, so it is shared by every instance of the class. It is set to 2 by an essence row tap
     * and to 3 by the store, coach and hobby links, and onResume resets it to 0 once acted on.
     */
    public static int count;//2=详情，3=圈子


    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_bar;
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroyView, so callbackData only receives events
        // between the two calls.
        EventBus.getDefault().register(this);
        SinaRefreshView refreshHeadView = new SinaRefreshView(getActivity());
        refreshHeadView.setArrowResource(R.mipmap.arrow_down);
        refreshHeadView.setTextColor(0xff745D5C);
        layoutRefreshLayout.setHeaderView(refreshHeadView);
        layoutRefreshLayout.setBottomView(new LoadingView(getActivity()));
        // Load-more stays off until a page reply holds a full page of records.
        layoutRefreshLayout.setEnableLoadmore(false);
        // The header is inflated without a parent and added as the ListView's header, which shifts
        // list positions by one (see the item click listener).
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_bar_head, null);
        lvList.addHeaderView(headView);
        viewHolder = new ViewHolder(headView);
        viewHolder.layoutEssence.setSelected(true);
        essenceAdapter = new BarEssenceAdapter(essenceBeanList, getActivity());
        barMyAdapter = new BarMyAdapter(barMyBeanList, getActivity());
        lvList.setAdapter(essenceAdapter);
        // After 200 ms the refresh starts. This calls onRefresh and so getCourseRelevant, which
        // loads the banners and then page 1 of the essence tab.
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

    @Override
    public void onResume() {
        super.onResume();
        // A count of 1 or 2 returns to the essence tab and refreshes it, and 3 switches to the
        // personal tab and refreshes it. Any other value leaves the screen unchanged.
        if (count == 1) {
            count = 0;
            layoutRefreshLayout.setEnableLoadmore(true);
            type = 1;
            viewHolder.layoutEssence.setSelected(true);
            viewHolder.layoutMy.setSelected(false);
            lvList.setAdapter(essenceAdapter);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    layoutRefreshLayout.startRefresh();
                }
            }, 200);
        } else if (count == 2) {
            count = 0;
            layoutRefreshLayout.setEnableLoadmore(true);
            type = 1;
            viewHolder.layoutEssence.setSelected(true);
            viewHolder.layoutMy.setSelected(false);
            lvList.setAdapter(essenceAdapter);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    layoutRefreshLayout.startRefresh();
                }
            }, 200);
        } else if (count == 3) {
            count = 0;
            layoutRefreshLayout.setEnableLoadmore(true);
            type = 2;
            viewHolder.layoutEssence.setSelected(false);
            viewHolder.layoutMy.setSelected(true);
            lvList.setAdapter(barMyAdapter);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    layoutRefreshLayout.startRefresh();
                }
            }, 200);
        }

    }

    @Subscribe
    public void callbackData(CurrencyEvent<Object> event) {
        // The message is cast to a HashMap whose position and index entries are unboxed to int. An
        // index of 1 adds one to the row's like count and any other index subtracts one, and the
        // index is then stored as the row's like state. Example: index 2 on a row with 5 likes
        // gives 4 likes and state "2".
        if (event.getWhat() == Constants.EssenceListCode) {
            HashMap<String, Object> m = (HashMap<String, Object>) event.getMsg();
            int position = (int) m.get("position");
            if ((int) m.get("index") == 1) {
                essenceBeanList.get(position).setFabulousNum(essenceBeanList.get(position).getFabulousNum() + 1);
            } else {
                essenceBeanList.get(position).setFabulousNum(essenceBeanList.get(position).getFabulousNum() - 1);
            }
            essenceBeanList.get((int) m.get("position")).setIsFabulous(m.get("index") + "");
            essenceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        viewHolder.layoutEssence.setOnClickListener(this);
        viewHolder.layoutMy.setOnClickListener(this);

        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // skip the list header
                position -= 1;
                // Example: a tap on the first post arrives as 1 and becomes index 0, while a tap
                // on the header becomes -1 and is ignored.
                if (position < 0) {
                    return;
                }
                // Only essence rows open details, so taps on personal rows do nothing here. count
                // is set to 2 so that onResume refreshes the essence tab on return, and the row's
                // view count is raised locally at once.
                if (viewHolder.layoutEssence.isSelected()) {
                    count = 2;
                    BarFragment.this.startActivity(new Intent(getActivity(), BarDetailsActivity.class)
                            .putExtra("position", position + "")
                            .putExtra("id", essenceBeanList.get(position).getNoteId() + ""));
                    essenceBeanList.get(position).setSeeNum(essenceBeanList.get(position).getSeeNum() + 1);
                    essenceAdapter.notifyDataSetChanged();
                }
            }
        });
        layoutRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Only the banners are requested here, and the list request follows from
                // getCourseRelevant's success branch.
                getCourseRelevant();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // The page is advanced before the request. Each request's onError, or a reply with
                // a failure code, steps it back down, but never below 1.
                if (type == 1) {
                    essenceP++;
                    getmBarIndex();
                } else {
                    barMyP++;
                    getmBarIndexForumList();
                }
            }
        });
        // Each of the three links opens CircleActivity with index 0, 1 or 2 and sets count to 3,
        // so onResume selects and refreshes the personal tab on return.
        viewHolder.tvStore.setOnClickListener(new View.OnClickListener() {//门店
            @Override
            public void onClick(View v) {
                count = 3;
                startActivity(new Intent(getActivity(), CircleActivity.class)
                        .putExtra("index", 0));
            }
        });
        viewHolder.tvCoach.setOnClickListener(new View.OnClickListener() {//教练
            @Override
            public void onClick(View v) {
                count = 3;
                startActivity(new Intent(getActivity(), CircleActivity.class)
                        .putExtra("index", 1));
            }
        });
        viewHolder.tvHobby.setOnClickListener(new View.OnClickListener() {//爱好
            @Override
            public void onClick(View v) {
                count = 3;
                startActivity(new Intent(getActivity(), CircleActivity.class)
                        .putExtra("index", 2));
            }
        });
        lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The first child found is cached and reused on later calls. Until the list has a
                // child, the method returns without changing the title bar.
                if (itemHeaderBannerView == null) {
                    itemHeaderBannerView = lvList.getChildAt(0);
                }
                if (itemHeaderBannerView == null) {
                    return;
                }
                if (itemHeaderBannerView != null) {
                    // The header's top, in pixels, is converted by DensityUtil.px2dip. It is
                    // positive while the header sits below the list top and negative once it is
                    // scrolled up.
                    bannerViewTopMargin = DensityUtil.px2dip(getActivity(), itemHeaderBannerView.getTop());
                    Log.e("======","===="+bannerViewTopMargin);
                }
                handleTitleBarColorEvaluate();
            }
        });
        layoutSerch.setOnClickListener(new View.OnClickListener() {//搜索
            @Override
            public void onClick(View v) {
                jumpToActivity(BarSearchActivity.class);
            }
        });
    }

    private int bannerViewTopMargin;
    private View itemHeaderBannerView;

    /**
     * A positive margin sets alpha to 1 minus margin/60, floored at 0: a margin of 30 gives 0.5,
     * and 60 or more gives 0. A zero or negative margin keeps alpha at 1 and blends the colour by
     * |margin|/115, capped at 1: a margin of -23 gives a colour 0.2 of the way from
     * transparentColor to colorPrimary, and -115 or lower gives colorPrimary itself.
     */
    private void handleTitleBarColorEvaluate() {
        /*透明度最大距离*/
        int distance = 60;
        if (bannerViewTopMargin > 0) {
            float alpha = 1.0f - (float) bannerViewTopMargin * 1.0f / (float) distance;
            if (alpha < 0) {
                alpha = 0f;
            }
            layoutBg.setAlpha(alpha);
        } else {
            /*颜色变换距离*/
            int distanceColor = 115;
            float fraction = Math.abs(bannerViewTopMargin) * 1.0f / (float) distanceColor;
            if (fraction < 0) {
                fraction = 0;
            }
            if (fraction > 1) {
                fraction = 1;
            }
            layoutBg.setAlpha(1);
            if (fraction >= 1) {
                layoutBg.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimary));
            } else {
                /*颜色逐渐变化的效果*/
                layoutBg.setBackgroundColor(ColorUtil.getNewColorByStartEndColor(getActivity(), fraction, R.color.transparentColor, R.color.colorPrimary));

            }
        }
    }

    /**
     * Serves the publish button through the OnClick binding and the two tab layouts through
     * setListener, telling them apart by view id.
     */
    @Override
    @OnClick(R.id.layout_add_focus)
    public void onClick(View view) {
        switch (view.getId()) {
            // Switching to the essence tab only shows the list already held and starts no request.
            case R.id.layout_essence:
                layoutRefreshLayout.setEnableLoadmore(true);
                type = 1;
                viewHolder.layoutEssence.setSelected(true);
                viewHolder.layoutMy.setSelected(false);
                lvList.setAdapter(essenceAdapter);
                break;
            case R.id.layout_my:
                // When Constants.token equals the empty string, Utils.getLogin is called and the
                // tab stays as it was. The same check guards publishing and liking.
                if (Constants.token.equals("")) {
                    Utils.getLogin(getActivity());
                } else {
                    layoutRefreshLayout.setEnableLoadmore(true);
                    type = 2;
                    viewHolder.layoutEssence.setSelected(false);
                    viewHolder.layoutMy.setSelected(true);
                    lvList.setAdapter(barMyAdapter);
                    // An empty personal list is fetched by a refresh after 200 ms. A non-empty one
                    // is shown as it is, with load-more on when it holds exactly Constants.page
                    // rows.
                    if (barMyBeanList.size()==0) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                layoutRefreshLayout.startRefresh();
                            }
                        }, 200);
                    }else {
                        if (barMyBeanList.size() == Constants.page) {
                            layoutRefreshLayout.setEnableLoadmore(true);
                        }
                    }
                }
                break;
            case R.id.layout_add_focus://发布
                if (Constants.token.equals("")) {
                    Utils.getLogin(getActivity());
                } else {
                    startActivity(new Intent(getActivity(), ReleaseActivity.class).putExtra("type", "1"));

                }
                break;
        }
    }

    /**
     * 获取轮播图
     */
    private void getCourseRelevant() {
        // The reply is handled in _onNext, where the refresh either continues into a list request
        // or ends on a failure code; onError also ends it.
        apiService.getCourseRelevant().compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void onStart() {

            }

            @Override
            public void _onNext(JSONObject object) {
                // A code of 1 means success. Any other code is shown as a toast and ends the
                // refresh.
                if (object.getIntValue("code") == 1) {
                    // The banner list is replaced, not appended to, and is handed to the banner
                    // widget together with the holder factory, the indicator drawables and the
                    // click handler.
                    bannerList.clear();
                    bannerList.addAll(JSONArray.parseArray(object.getJSONObject("data").getJSONArray("bannerList").toJSONString(), HomeBannerBean.class));
                    viewHolder.conbanner.setPages(new CBViewHolderCreator<NetworkImageHolderView2W>() {
                        @Override
                        public NetworkImageHolderView2W createHolder() {
                            return new NetworkImageHolderView2W();
                        }
                    }, bannerList)
                            .setPageIndicator(new int[]{R.drawable.xml_round_grey_icon, R.drawable.xml_round_orange_icon})
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                            .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {

                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            })
                            .setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {//3打开浏览器 2跳转web页面
                                    // Target type "3" opens the banner's target URL with an
                                    // ACTION_VIEW intent. Type "2" opens WebViewActivity with a
                                    // page address built from Constants.URLHost and the banner id,
                                    // and any other type does nothing.
                                    if ("3".equals(bannerList.get(position).getTargetType())) {
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        Uri content_url = Uri.parse(bannerList.get(position).getTargetUrl());
                                        intent.setData(content_url);
                                        startActivity(intent);


                                    } else if ("2".equals(bannerList.get(position).getTargetType())) {
                                        startActivity(new Intent(getActivity(), WebViewActivity.class)
                                                .putExtra("title", "轮播图详情")
                                                .putExtra("url", Constants.URLHost + "fitness-web/WebContent/banner?id=" + bannerList.get(position).getBannerId()));
                                    }
                                }
                            });
                    // A single banner does not turn, loop or show indicator dots. Otherwise,
                    // including an empty list, dots are shown, looping is allowed and turning
                    // starts every 3000 ms unless it is already running, so repeated refreshes do
                    // not restart the timer.
                    if (bannerList.size() == 1) {
                        viewHolder.conbanner.stopTurning();
                        viewHolder.conbanner.setPointViewVisible(false);
                        viewHolder.conbanner.setCanLoop(false);
                    } else {
                        viewHolder.conbanner.setPointViewVisible(true);
                        if (!viewHolder.conbanner.isTurning()) {
                            viewHolder.conbanner.startTurning(3000);
                        }
                        viewHolder.conbanner.setCanLoop(true);
                    }
                    // Page 1 of the current tab is requested, so the pull-down indicator is
                    // finished later by that request's onStopLoad.
                    if (type == 1) {
                        essenceP = 1;
                        getmBarIndex();
                    } else {
                        barMyP = 1;
                        getmBarIndexForumList();
                    }

                } else {
                    ShowToast(object.getString("msg"));
                    layoutRefreshLayout.finishRefreshing();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                layoutRefreshLayout.finishRefreshing();
            }
        });
    }

    /**
     * 精华帖
     */
    private void getmBarIndex() {
        // Requests page essenceP with Constants.page rows and an empty search condition.
        EssenceAfferent afferent = new EssenceAfferent();
        afferent.setPageSize(Constants.page);
        afferent.setPage(essenceP);
        afferent.setSearchCondition("");
        apiService.getmBarIndex(afferent).compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void onStart() {

            }

            @Override
            public void _onNext(JSONObject object) {
                if (object.getIntValue("code") == 1) {
                    // A reply with fewer rows than Constants.page counts as the last page and
                    // turns load-more off. With a page size of 10, 7 records turn it off and 10
                    // keep it on.
                    if (object.getJSONObject("data").getJSONArray("records").size() < Constants.page) {
                        layoutRefreshLayout.setEnableLoadmore(false);
                    } else {
                        layoutRefreshLayout.setEnableLoadmore(true);
                    }
                    // Page 1 replaces the list, so a refresh drops older rows, while later pages
                    // append.
                    if (essenceP == 1) {
                        essenceBeanList.clear();
                    }
                    essenceBeanList.addAll(JSONArray.parseArray(object.getJSONObject("data").getJSONArray("records").toJSONString(), EssenceBean.class));
                    // If the personal tab was selected meanwhile, its list stays; the essence tab
                    // shows these rows when it is selected again.
                    if (type == 1) {
                        essenceAdapter.notifyDataSetChanged();
                    }

                } else {
                    ShowToast(object.getString("msg"));
                    // onStopLoad runs before the page is stepped back, so it finishes the
                    // indicator of the request that failed: a failed page 3 finishes load-more and
                    // leaves essenceP at 2.
                    onStopLoad(essenceP);
                    essenceP = essenceP == 1 ? 1 : essenceP - 1;
                }
            }

            @Override
            public void onCompleted() {
                // Also runs after a successful reply, finishing the refresh for page 1 or the
                // load-more for later pages.
                super.onCompleted();
                onStopLoad(essenceP);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onStopLoad(essenceP);
                essenceP = essenceP == 1 ? 1 : essenceP - 1;
            }
        });
    }

    /**
     * 我的
     */
    private void getmBarIndexForumList() {
        // Mirrors getmBarIndex for the personal tab, using barMyP, barMyBeanList and barMyAdapter,
        // and redraws only while type is 2.
        BarMyAfferent afferent = new BarMyAfferent();
        afferent.setPageSize(Constants.page);
        afferent.setPage(barMyP);
        afferent.setSearchCondition("");
        apiService.getmBarIndexForumList(afferent).compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void onStart() {

            }

            @Override
            public void _onNext(JSONObject object) {
                if (object.getIntValue("code") == 1) {
                    if (object.getJSONObject("data").getJSONArray("records").size() < Constants.page) {
                        layoutRefreshLayout.setEnableLoadmore(false);
                    } else {
                        layoutRefreshLayout.setEnableLoadmore(true);
                    }
                    if (barMyP == 1) {
                        barMyBeanList.clear();
                    }
                    barMyBeanList.addAll(JSONArray.parseArray(object.getJSONObject("data").getJSONArray("records").toJSONString(), BarMyBean.class));
                    // If the essence tab was selected meanwhile, its list stays; the personal tab
                    // shows these rows when it is selected again.
                    if (type == 2) {
                        barMyAdapter.notifyDataSetChanged();
                    }

                } else {
                    ShowToast(object.getString("msg"));
                    // As in getmBarIndex, the indicator is finished for the failed page before
                    // barMyP steps back, never below 1.
                    onStopLoad(barMyP);
                    barMyP = barMyP == 1 ? 1 : barMyP - 1;
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                onStopLoad(barMyP);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onStopLoad(barMyP);
                barMyP = barMyP == 1 ? 1 : barMyP - 1;
            }
        });
    }

    /**
     * 停止刷新和加载
     */
    private void onStopLoad(int page) {
        // The page of the list whose request ended decides whether the pull-down refresh or the
        // load-more footer is finished.
        if (page == 1) {
            layoutRefreshLayout.finishRefreshing();
        } else {
            layoutRefreshLayout.finishLoadmore();
        }
    }

    /**
     * 点赞/取消点赞
     * 1=点赞，2=取消
     */
    public void getmBarFabulousNote(final int position) {
        // The position indexes essenceBeanList directly, so this applies to essence rows only.
        if (Constants.token.equals("")) {
            Utils.getLogin(getActivity());
        } else {
            BarFabulousAfferent afferent = new BarFabulousAfferent();
            afferent.setNoteId(essenceBeanList.get(position).getNoteId());
            // The request type is the opposite of the row's current state: "2" when the state is
            // "1", otherwise "1".
            afferent.setType(essenceBeanList.get(position).getIsFabulous().equals("1") ? "2" : "1");
            apiService.getmBarFabulousNote(afferent).compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
                @Override
                public void _onNext(JSONObject object) {
                    if (object.getIntValue("code") == 1) {
                        // The state flips and the count moves only after a code of 1. Example:
                        // state "1" with 5 likes becomes "2" with 4, and state "2" with 4 becomes
                        // "1" with 5.
                        essenceBeanList.get(position).setIsFabulous(essenceBeanList.get(position).getIsFabulous().equals("1") ? "2" : "1");
                        if (essenceBeanList.get(position).getIsFabulous().equals("1")) {
                            essenceBeanList.get(position).setFabulousNum(essenceBeanList.get(position).getFabulousNum() + 1);
                        } else {
                            essenceBeanList.get(position).setFabulousNum(essenceBeanList.get(position).getFabulousNum() - 1);
                        }
                        essenceAdapter.notifyDataSetChanged();
                    } else {
                        ShowToast(object.getString("msg"));
                    }
                }
            });
        }
    }

    /**
     * 定义ViewHolder类
     */
    static class ViewHolder {
        @BindView(R.id.conbanner)
        ConvenientBanner conbanner;
        @BindView(R.id.layout_essence)
        RelativeLayout layoutEssence;
        @BindView(R.id.layout_my)
        RelativeLayout layoutMy;
        @BindView(R.id.tv_store)
        TextView tvStore;//门店
        @BindView(R.id.tv_coach)
        TextView tvCoach;//教练
        @BindView(R.id.tv_hobby)
        TextView tvHobby;//爱好

        /**
         * ButterKnife.bind fills these fields through BarFragment$ViewHolder_ViewBinding from
         * views under the header, so the header must contain all six ids.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
