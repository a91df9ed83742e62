/*
 * Shows, inside a fragment, a pull-to-refresh list of the coaches the user follows, fetched a page
 * at a time from the API. initData attaches the adapter to followCoachBeanList and starts the
 * first refresh. setListener turns pull and load-more gestures into calls of getUserMyFollowCoach
 * with the page counter set, and that request's callbacks replace or append list entries and stop
 * the refresh indicators through onStopLoad. The page field is shared state: it is set before each
 * request and rolled back when one fails. getPrivateCoachPrivateCoachFollow removes one coach from
 * the same list once the server answers code 1.
 */
package com.sx.tttyjs.module.my.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.sx.tttyjs.R;
import com.sx.tttyjs.adapter.FollowCoachAdapter;
import com.sx.tttyjs.afferent.EducationDetailsFollowAfferent;
import com.sx.tttyjs.afferent.UserMyFollowforumAfferent;
import com.sx.tttyjs.base.BaseFragment;
import com.sx.tttyjs.bean.FollowCoachBean;
import com.sx.tttyjs.module.education.activity.EducationDetailsActivity;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class FollowCoachActivity extends BaseFragment {

    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;

    /**
     * Backing list handed to the adapter; every update changes this same instance and then calls
     * notifyDataSetChanged, so it must not be reassigned.
     */
    private List<FollowCoachBean> followCoachBeanList=new ArrayList<>();

    private FollowCoachAdapter followCoachAdapter;

    /**
     * 1-based page of the current request; a refresh resets it to 1 and load-more increments it.
     */
    private int page=1;

    /**
     * Holds only the latest list request so onDestroyView can cancel it; the follow request is not
     * kept here.
     */
    private Subscription mSubscription;

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_follow_coach;
    }

    @Override
    protected void initData() {
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.mipmap.arrow_down);
        headerView.setTextColor(0xff745D5C);
        layoutRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(getActivity());
        layoutRefreshLayout.setBottomView(loadingView);
        // Load-more stays off until a response returns a full page.
        layoutRefreshLayout.setEnableLoadmore(false);
        followCoachAdapter=new FollowCoachAdapter(followCoachBeanList,getActivity());
        lvView.setAdapter(followCoachAdapter);


        // startRefresh runs the header animation and calls onRefresh, so 200 ms after setup page 1
        // is requested.
        new Handler().postDelayed(new Runnable() {
            @Override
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
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                getUserMyFollowCoach();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                page++;
                getUserMyFollowCoach();
            }
        });

        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getActivity(), EducationDetailsActivity.class);
                // The coach id is passed as a string extra under "id"; position indexes
                // followCoachBeanList directly.
                intent.putExtra("id",""+followCoachBeanList.get(position).getCoachId());
                jumpToActivity(intent);
            }
        });
    }

    /**
     * 我关注的导练列表
     */
    private void getUserMyFollowCoach(){
        UserMyFollowforumAfferent forumAfferent=new UserMyFollowforumAfferent();
        forumAfferent.setPage(page);
        forumAfferent.setPageSize(Constants.page);
        forumAfferent.setSearchCondition("");
        // Sends the current page, the page size from Constants.page and an empty search condition.
        mSubscription = apiService.getUserMyFollowCoach(forumAfferent).compose(RxSchedulersHelper.<JSONObject>io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void onStart() {

            }

            @Override
            public void _onNext(JSONObject object) {
                // A code of 1 means success; any other code shows the server's msg and undoes the
                // page increment.
                if(object.getIntValue("code")==1){
                    // A page shorter than Constants.page is taken as the last one: with a page
                    // size of 10, 7 records disable load-more and 10 records leave it on.
                    if(object.getJSONObject("data").getJSONArray("records").size()<Constants.page){
                        layoutRefreshLayout.setEnableLoadmore(false);
                    }else {
                        layoutRefreshLayout.setEnableLoadmore(true);
                    }
                    // Page 1 replaces the list, later pages append to it.
                    if(page==1){
                        followCoachBeanList.clear();
                    }

                    followCoachBeanList.addAll(JSONArray.parseArray(object.getJSONObject("data").getJSONArray("records").toJSONString(),FollowCoachBean.class));

                    followCoachAdapter.notifyDataSetChanged();

                }else {
                    ShowToast(object.getString("msg"));
                    // onStopLoad runs before page is rolled back, so it still sees the page that
                    // failed and finishes the matching indicator.
                    onStopLoad();
                    // Undoes the increment made by onLoadMore: a failed page 3 leaves page at 2,
                    // while page 1 stays 1.
                    page=(page!=1?page-1:1);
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
                page=(page!=1?page-1:1);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Finishes the header animation for a first-page request and the footer animation for any
     * later page, so it must run while page still holds the request's page.
     */
    private void onStopLoad() {
        if (page == 1) {
            layoutRefreshLayout.finishRefreshing();
        } else {
            layoutRefreshLayout.finishLoadmore();
        }
    }


    /**
     * Sends a request for the coach at position with type "2"; on code 1 that entry is removed
     * locally instead of the list being reloaded, otherwise the server's msg is shown.
     */
    public void getPrivateCoachPrivateCoachFollow(final int position){
        final EducationDetailsFollowAfferent afferent=new EducationDetailsFollowAfferent();
        afferent.setCoachId(""+followCoachBeanList.get(position).getCoachId());
        afferent.setType("2");

        apiService.getPrivateCoachPrivateCoachFollow(afferent).compose(RxSchedulersHelper.<JSONObject>io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void _onNext(JSONObject object) {

                if(object.getIntValue("code")==1){
                    // position must still point at the entry whose id was sent.
                    followCoachBeanList.remove(position);
                    followCoachAdapter.notifyDataSetChanged();
                }else {
                    ShowToast(object.getString("msg"));
                }

            }
        });
    }

}
